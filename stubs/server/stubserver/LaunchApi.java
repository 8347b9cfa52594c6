package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in endpoints for the app's start: the upgrade check, the package it offers, and where a
 * signed-in user is sent.
 */
final class LaunchApi {

    private LaunchApi() {
    }

    static void install(StubServer server) {
        // Compares the app-version header with the data's versions: below the minimum must upgrade
        // (3), below the latest may (2), else nothing to do (1).
        server.post("pkg/app/driver/upgrade", false, request -> {
            JsonObject upgrade = server.table("upgrade").get(0).getAsJsonObject();
            String version = request.header("app-version");
            String latest = upgrade.get("latestVersion").getAsString();
            int status = compare(version, upgrade.get("minVersion").getAsString()) < 0 ? 3
                    : compare(version, latest) < 0 ? 2 : 1;
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            data.addProperty("appVersion", latest);
            data.addProperty("softUrl", request.baseUrl + "pkg/app/driver/apk/" + latest);
            data.add("logUpdate", upgrade.get("logUpdate"));
            return data;
        });

        // The package of a version: a zip made here, standing for the released APK.
        server.get("pkg/app/driver/apk/{version}", false, request ->
                new StubServer.Raw(200, "application/vnd.android.package-archive", apk(request.pathParams.get("version"))));

        // isStaff 2 is staff; submitAuth says whether verification was submitted.
        server.get("renter/v1/submitCheck", true, request -> {
            JsonObject user = request.user;
            JsonObject data = new JsonObject();
            data.addProperty("isStaff", user.get("isStaff").getAsInt());
            JsonElement renter = user.get("renter");
            data.addProperty("submitAuth", renter != null && !renter.isJsonNull());
            data.add("recommendUrl", user.get("recommendUrl"));
            // The page can't be filled in again once closed: its URL is handed out once.
            user.addProperty("recommendUrl", "");
            return data;
        });
    }

    /** Compares dotted versions part by part as numbers: "1.10.0" is above "1.9.2". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] apk(String version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.quararix.mk.manage\" android:versionName=\"" + version + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[64 * 1024]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
