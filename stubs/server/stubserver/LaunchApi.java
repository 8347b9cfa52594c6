package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in endpoints for the app's start: where a signed-in user is sent.
 */
final class LaunchApi {

    private LaunchApi() {
    }

    static void install(StubServer server) {
        // isStaff 2 is staff; submitAuth says whether verification was submitted.
        server.get("renter/v1/submitCheck", true, request -> {
            JsonObject user = request.user;
            JsonObject data = new JsonObject();
            data.addProperty("isStaff", user.get("isStaff").getAsInt());
            JsonElement renter = user.get("renter");
            data.addProperty("submitAuth", renter != null && !renter.isJsonNull());
            data.add("recommendUrl", user.get("recommendUrl"));
            return data;
        });
    }
}
