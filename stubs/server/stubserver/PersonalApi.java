package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in endpoints for personal info.
 */
final class PersonalApi {

    /** The photo locations of a renter record; each is answered with an access URL beside it. */
    private static final String[] PHOTOS = {"idCardPhotograph", "idCardPhotographBack", "renterPhotograph",
            "licensePhotograph", "licensePhotographDuplicate"};

    private PersonalApi() {
    }

    static void install(StubServer server) {
        // The signed-in user's renter record, with its city's name and a URL for each photo.
        server.get("renter/v1/getRenterDetail", true, request -> {
            JsonElement renter = request.user.get("renter");
            if (renter == null || renter.isJsonNull()) {
                throw new StubServer.ApiError(PassportApi.CODE_ERROR, "未提交认证资料");
            }
            JsonObject data = renter.getAsJsonObject().deepCopy();
            JsonElement cityOpenId = data.get("cityOpenId");
            JsonObject city = cityOpenId == null || cityOpenId.isJsonNull() ? null
                    : server.find("cities", "cityOpenId", cityOpenId.getAsString());
            data.addProperty("cityName", city == null ? null : city.get("cityName").getAsString());
            for (String photo : PHOTOS) {
                JsonElement location = data.get(photo);
                data.addProperty(photo + "AccessUrl", StorageApi.accessUrl(request,
                        location == null || location.isJsonNull() ? null : location.getAsString()));
            }
            return data;
        });
    }
}
