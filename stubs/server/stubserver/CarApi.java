package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in endpoints for car checks and driving-licence photos, over the "cars" table (its
 * status texts in "carStatuses"). A car waits for its first check (5), or lacks accessories after
 * it (10); a returning car waits for its check (15), or lacks accessories after it (20); a check
 * with every accessory present moves it on, to in stock (30) or returned (25).
 */
final class CarApi {

    static final int TO_CHECK = 5;
    static final int IN_LESS = 10;
    static final int BACK = 15;
    static final int BACK_LESS = 20;
    static final int RETURNED = 25;
    static final int IN_STOCK = 30;
    static final int MAX_PHOTOS = 3;

    private CarApi() {
    }

    static void install(StubServer server) {
        list(server, "wms/car/app/validate/pageList", TO_CHECK);
        list(server, "wms/checkCar/app/inBoundLessAccessory/list", IN_LESS);
        list(server, "wms/checkCar/app/backBound/list", BACK);
        list(server, "wms/checkCar/app/backBoundLessAccessory/list", BACK_LESS);
        // Licences are kept for every car of the fleet: all but those returned.
        list(server, "wms/car/app/servicing", 0);

        server.get("wms/checkCar/app/{openId}", true, request -> detail(server, request, car(server, request, request.pathParams.get("openId"))));
        server.get("wms/car/carServicing/license/app/{openId}", true, request -> detail(server, request, car(server, request, request.pathParams.get("openId"))));

        // Each check takes a car of its status; a missing or damaged accessory (2) leads to the
        // status that lacks accessories, else the check is done.
        submit(server, "wms/checkCar/app/validate/first", TO_CHECK, IN_LESS, IN_STOCK);
        submit(server, "wms/checkCar/app/lessAccessory/validate", IN_LESS, IN_LESS, IN_STOCK);
        submit(server, "wms/checkCar/app/backComplete/validate", BACK, BACK_LESS, RETURNED);
        submit(server, "wms/checkCar/app/backLessAccessory/validate", BACK_LESS, BACK_LESS, RETURNED);

        // Adds uploaded photos (their storage locations) to one side or both.
        server.post("wms/car/carServicing/license/app", true, request -> {
            JsonObject body = request.json();
            JsonObject car = car(server, request, string(body, "wmsCarOpenId"));
            add(server, car.getAsJsonArray("licenseFront"), body.get("licenseFrontPath"));
            add(server, car.getAsJsonArray("licenseDuplicate"), body.get("licenseDuplicatePath"));
            return null;
        });

        // Clears one side (1 front, 2 duplicate) and answers 204 with no body.
        server.delete("wms/car/carServicing/license/app", true, request -> {
            JsonObject body = request.json();
            JsonObject car = car(server, request, string(body, "wmsCarOpenId"));
            int side = body.has("licenseImageType") ? body.get("licenseImageType").getAsInt() : 0;
            if (side != 1 && side != 2) {
                throw new StubServer.ApiError(PassportApi.CODE_ERROR, "请选择行驶证正页或副页");
            }
            car.add(side == 1 ? "licenseFront" : "licenseDuplicate", new JsonArray());
            return new StubServer.Raw(204, null, new byte[0]);
        });
    }

    /** Cars of a status (0: all but returned) whose VIN holds the query's vin, page pageNum of pageSize. */
    private static void list(StubServer server, String path, int status) {
        server.get(path, true, request -> {
            staff(request);
            String vin = request.query.getOrDefault("vin", "").trim().toUpperCase();
            int pageNum = Math.max(1, number(request.query.get("pageNum"), 1));
            int pageSize = Math.max(1, number(request.query.get("pageSize"), 10));
            JsonArray matched = new JsonArray();
            for (JsonElement e : server.table("cars")) {
                JsonObject car = e.getAsJsonObject();
                int s = car.get("status").getAsInt();
                if ((status == 0 ? s != RETURNED : s == status) && car.get("vin").getAsString().toUpperCase().contains(vin)) {
                    matched.add(car);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(matched.size(), pageNum * pageSize); i++) {
                JsonObject car = matched.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("wmsCarOpenId", car.get("openId"));
                row.add("vin", car.get("vin"));
                row.add("color", car.get("color"));
                row.add("propertyName", car.get("property"));
                row.addProperty("statusDesc", statusDesc(server, car));
                page.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", page);
            data.addProperty("total", matched.size());
            return data;
        });
    }

    private static void submit(StubServer server, String path, int from, int lacking, int done) {
        server.post(path, true, request -> {
            JsonObject body = request.json();
            JsonObject car = car(server, request, string(body, "wmsCarOpenId"));
            if (car.get("status").getAsInt() != from) {
                throw new StubServer.ApiError(PassportApi.CODE_ERROR, "车辆状态已变更，请刷新后重试");
            }
            JsonArray forms = body.has("accessoryForms") && body.get("accessoryForms").isJsonArray()
                    ? body.getAsJsonArray("accessoryForms") : new JsonArray();
            boolean lacks = false;
            JsonArray checked = new JsonArray();
            for (JsonElement e : car.getAsJsonArray("accessories")) {
                JsonObject accessory = e.getAsJsonObject().deepCopy();
                int result = 0;
                for (JsonElement f : forms) {
                    if (f.getAsJsonObject().get("accessoryType").getAsInt() == accessory.get("accessoryType").getAsInt()) {
                        result = f.getAsJsonObject().get("accessoryStatus").getAsInt();
                    }
                }
                if (result != 1 && result != 2) {
                    throw new StubServer.ApiError(PassportApi.CODE_ERROR, "请检查" + accessory.get("accessoryName").getAsString());
                }
                lacks |= result == 2;
                accessory.addProperty("accessoryStatus", result);
                checked.add(accessory);
            }
            JsonElement condition = car.get("condition");
            if (condition != null && condition.isJsonObject()) {
                int result = body.has("conditionStatus") ? body.get("conditionStatus").getAsInt() : 0;
                if (result != 1 && result != 2) {
                    throw new StubServer.ApiError(PassportApi.CODE_ERROR, "请选择车况");
                }
                condition.getAsJsonObject().addProperty("conditionStatus", result);
            }
            car.add("accessories", checked);
            car.add("otherDesc", body.get("otherDesc"));
            car.addProperty("status", lacks ? lacking : done);
            return null;
        });
    }

    /** One car as the detail screens read it, its photos with the URLs that show them. */
    private static JsonObject detail(StubServer server, StubServer.Request request, JsonObject car) {
        JsonObject data = new JsonObject();
        data.add("wmsCarOpenId", car.get("openId"));
        data.add("vin", car.get("vin"));
        data.add("color", car.get("color"));
        data.add("wmsCarModeTypeName", car.get("model"));
        data.add("engineNo", car.get("engineNo"));
        data.add("productionDate", car.get("productionDate"));
        data.add("category", car.get("category"));
        data.add("propertyName", car.get("property"));
        data.add("status", car.get("status"));
        data.addProperty("statusDesc", statusDesc(server, car));
        data.add("accessoryList", car.get("accessories").deepCopy());
        data.add("validateCarConDdtionDetailInfo", car.get("condition"));
        data.add("licenseFrontPath", photos(request, car.getAsJsonArray("licenseFront")));
        data.add("licenseDuplicatePath", photos(request, car.getAsJsonArray("licenseDuplicate")));
        return data;
    }

    private static JsonArray photos(StubServer.Request request, JsonArray locations) {
        JsonArray photos = new JsonArray();
        for (JsonElement location : locations) {
            JsonObject photo = new JsonObject();
            photo.add("fileLocation", location);
            photo.addProperty("fileAccessUrl", StorageApi.accessUrl(request, location.getAsString()));
            photos.add(photo);
        }
        return photos;
    }

    /** Adds stored locations to a side, up to MAX_PHOTOS. */
    private static void add(StubServer server, JsonArray side, JsonElement locations) throws StubServer.ApiError {
        if (locations == null || !locations.isJsonArray()) {
            return;
        }
        for (JsonElement location : locations.getAsJsonArray()) {
            if (server.find("files", "location", location.getAsString()) == null) {
                throw new StubServer.ApiError(PassportApi.CODE_ERROR, "图片不存在，请重新上传");
            }
            if (side.size() >= MAX_PHOTOS) {
                throw new StubServer.ApiError(PassportApi.CODE_ERROR, "每页最多" + MAX_PHOTOS + "张照片");
            }
            side.add(location);
        }
    }

    private static JsonObject car(StubServer server, StubServer.Request request, String openId) throws StubServer.ApiError {
        staff(request);
        JsonObject car = openId == null ? null : server.find("cars", "openId", openId);
        if (car == null) {
            throw new StubServer.ApiError(PassportApi.CODE_ERROR, "车辆不存在");
        }
        return car;
    }

    /** Car checks are staff work. */
    private static void staff(StubServer.Request request) throws StubServer.ApiError {
        if (request.user.get("isStaff").getAsInt() != 2) {
            throw new StubServer.ApiError(PassportApi.CODE_ERROR, "仅限员工操作");
        }
    }

    private static String statusDesc(StubServer server, JsonObject car) {
        JsonObject row = server.find("carStatuses", "status", car.get("status").getAsString());
        return row == null ? "" : row.get("statusDesc").getAsString();
    }

    private static String string(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
