package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.UUID;

/**
 * Stand-in for the app's file storage: uploaded images are kept (in the "files" table) under a
 * location, and served from an access URL. Seed locations are served from the data folder's
 * files/ folder.
 */
final class StorageApi {

    private StorageApi() {
    }

    static void install(StubServer server) {
        // Multipart, part "file": answers the location to keep and a URL that shows the image.
        server.post("storage/image/private", true, request -> {
            StubServer.Part file = request.parts.get("file");
            if (file == null || file.bytes.length == 0) {
                throw new StubServer.ApiError(PassportApi.CODE_ERROR, "请选择要上传的图片");
            }
            String name = file.filename == null ? "" : file.filename;
            String location = "img_" + UUID.randomUUID().toString().replace("-", "")
                    + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            JsonObject row = new JsonObject();
            row.addProperty("location", location);
            row.addProperty("contentType", file.contentType == null ? "image/jpeg" : file.contentType);
            row.addProperty("bytes", Base64.getEncoder().encodeToString(file.bytes));
            server.table("files").add(row);
            JsonObject data = new JsonObject();
            data.addProperty("fileLocation", location);
            data.addProperty("fileAccessUrl", accessUrl(request, location));
            return data;
        });

        server.get("storage/file/{location}", false, request -> {
            String location = request.pathParams.get("location");
            JsonObject row = server.find("files", "location", location);
            if (row != null) {
                return new StubServer.Raw(200, row.get("contentType").getAsString(),
                        Base64.getDecoder().decode(row.get("bytes").getAsString()));
            }
            Path seed = Paths.get(System.getProperty("stub.data", "stubs/server/data"), "files", location);
            try {
                return new StubServer.Raw(200, "image/png", Files.readAllBytes(seed));
            } catch (IOException e) {
                return new StubServer.Raw(404, "text/plain", new byte[0]);
            }
        });
    }

    /** The URL that shows the file kept under this location (null for none). */
    static String accessUrl(StubServer.Request request, String location) {
        return location == null || location.isEmpty() ? null : request.baseUrl + "storage/file/" + location;
    }
}
