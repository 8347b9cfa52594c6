package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in endpoints for identity verification: the city list and the submitted renter record.
 */
final class VerifyApi {

    /** The renter record's fields, each with the message a missing required one answers (null: optional). */
    private static final String[][] RENTER_FIELDS = {
            {"cityOpenId", "所属城市不能为空"}, {"idCardPhotograph", "身份证正面照片不能为空"},
            {"idCardPhotographBack", "身份证反面照片不能为空"}, {"renterName", "姓名不能为空"},
            {"gender", "性别不能为空"}, {"nation", "民族不能为空"}, {"idCardNo", "身份证号码不能为空"},
            {"address", "住址不能为空"}, {"contactAddress", "通信住址不能为空"},
            {"licensePhotograph", "驾驶证正本不能为空"}, {"licensePhotographDuplicate", "驾驶证副本不能为空"},
            {"licenseNo", "驾驶证编号不能为空"}, {"licenseType", "驾照类型不能为空"},
            {"licenseIssueDate", "驾驶证初次领证日期不能为空"}, {"licenseBegin", "驾驶证有效期不能为空"},
            {"licenseEnd", "驾驶证有效期不能为空"}, {"renterPhotograph", null},
            {"emergencyContactPerson", null}, {"emergencyContactNumber", null}, {"emergencyContactAddress", null},
            {"census", null}, {"networkCarCertificateNo", null}, {"networkCarProofGetDate", null},
            {"networkCarIssueDate", null}, {"networkCarProofBegin", null}, {"networkCarProofEnd", null}};

    private static final String[] PHOTO_FIELDS = {"idCardPhotograph", "idCardPhotographBack", "licensePhotograph",
            "licensePhotographDuplicate", "renterPhotograph"};

    private VerifyApi() {
    }

    static void install(StubServer server) {
        // The open cities grouped by letter (letters and names in order), and the open city of the
        // region code given; a district's code (e.g. 330106) finds the city it belongs to (330100).
        server.get("city/v1/city/getList", false, request -> {
            String region = request.query.getOrDefault("regionNumber", "");
            Collator collator = Collator.getInstance(Locale.CHINA);
            Map<String, List<JsonObject>> groups = new TreeMap<>();
            JsonObject current = null;
            for (JsonElement element : server.table("cities")) {
                JsonObject row = element.getAsJsonObject();
                if (!row.get("open").getAsBoolean()) {
                    continue;
                }
                JsonObject city = city(row);
                groups.computeIfAbsent(row.get("cityLetter").getAsString(), k -> new ArrayList<>()).add(city);
                String number = row.get("regionNumber").getAsString();
                if (region.length() == 6 && (number.equals(region)
                        || current == null && number.equals(region.substring(0, 4) + "00"))) {
                    current = city;
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> group : groups.entrySet()) {
                group.getValue().sort((a, b) -> collator.compare(a.get("cityName").getAsString(),
                        b.get("cityName").getAsString()));
                JsonArray cities = new JsonArray();
                group.getValue().forEach(cities::add);
                JsonObject vo = new JsonObject();
                vo.addProperty("cityLetter", group.getKey());
                vo.add("cityVOList", cities);
                list.add(vo);
            }
            JsonObject data = new JsonObject();
            data.add("currentCity", current);
            data.add("cityGroupVOList", list);
            return data;
        });

        // Checks the record, keeps it as the signed-in user's renter record: verification is then
        // submitted (submitCheck) and the record is what getRenterDetail shows.
        server.post("renter/v1/submitRenterInfo", true, request -> {
            JsonObject body = request.json();
            JsonObject renter = new JsonObject();
            for (String[] field : RENTER_FIELDS) {
                JsonElement value = body.get(field[0]);
                boolean empty = value == null || value.isJsonNull() || value.getAsString().trim().isEmpty();
                if (empty && field[1] != null) {
                    throw new StubServer.ApiError(PassportApi.CODE_ERROR, field[1]);
                }
                renter.add(field[0], empty ? null : value);
            }
            JsonObject city = server.find("cities", "cityOpenId", renter.get("cityOpenId").getAsString());
            if (city == null || !city.get("open").getAsBoolean()) {
                throw new StubServer.ApiError(PassportApi.CODE_ERROR, "所属城市未开通");
            }
            int gender = renter.get("gender").getAsInt();
            if (gender != 0 && gender != 1) {
                throw new StubServer.ApiError(PassportApi.CODE_ERROR, "性别不正确");
            }
            for (String photo : PHOTO_FIELDS) {
                JsonElement location = renter.get(photo);
                if (location != null && !location.isJsonNull() && !stored(server, location.getAsString())) {
                    throw new StubServer.ApiError(PassportApi.CODE_ERROR, "照片未上传，请重新上传");
                }
            }
            request.user.add("renter", renter);
            server.log("renter record of " + request.user.get("id").getAsString() + " submitted");
            return null;
        });
    }

    private static JsonObject city(JsonObject row) {
        JsonObject city = new JsonObject();
        for (String field : new String[]{"cityOpenId", "cityName", "cityLetter", "regionNumber"}) {
            city.add(field, row.get(field));
        }
        return city;
    }

    /** Whether a location names an uploaded image or a seed one. */
    private static boolean stored(StubServer server, String location) {
        return server.find("files", "location", location) != null || !location.contains("/")
                && Files.isRegularFile(Paths.get(System.getProperty("stub.data", "stubs/server/data"), "files", location));
    }
}
