package vendor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the vendor's HTTP server (/api.php?m=module&a=action), for tests and local runs;
 * never part of the app. It answers the actions the app calls from its own in-memory store:
 * accounts with tokens, profiles, friends, custom modes, the uploaded records (readable through
 * records(action)) and the audit list, plus the read-only catalog and the seed accounts of
 * vendor/catalog.json (passwords as the app sends them: MD5 of what is typed), where "${base}"
 * stands for this server. It serves vendor/media/* and uploaded files under /media/.
 * Bodies are JSON, or a form with a jsonData field and file parts. A call that needs a token and
 * has no valid one gets HTTP 401 with body "-100".
 * Start: java -cp target/test-classes:gson.jar vendor.VendorServer [port]
 */
public class VendorServer implements HttpHandler {
    private static final Set<String> OPEN = Set.of("register", "login", "openlogin", "getCode", "findPassword",
            "getDevice", "checkvesion", "getversion");
    private static final Set<String> KEPT = Set.of("uploadforeplayrecode", "uploadPlaneUseRecord", "uploadorgasmrecode",
            "videoCount", "telnetOperate", "memberReport", "feedBack", "setIndexMode");

    private final HttpServer http;
    private final JsonObject catalog;
    private final Map<String, JsonObject> users = new LinkedHashMap<>(); // uid -> user
    private final Map<String, String> tokens = new HashMap<>(); // token -> uid
    private final Map<String, String> codes = new HashMap<>(); // email -> verification code
    private final Map<String, List<JsonObject>> records = new HashMap<>(); // action -> bodies
    private final Map<String, byte[]> files = new HashMap<>(); // uploaded files by name
    private final List<JsonObject> customModes = new ArrayList<>();
    private final Set<String> audit = new LinkedHashSet<>(); // uids whose profile changed
    private int nextId = 100001;

    private static class Refused extends RuntimeException {
    }

    public VendorServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        catalog = JsonParser.parseString(new String(resource("catalog.json"), StandardCharsets.UTF_8)
                .replace("${base}", baseUrl())).getAsJsonObject();
        for (JsonElement seed : catalog.getAsJsonArray("users")) {
            addUser(seed.getAsJsonObject().deepCopy());
        }
        http.createContext("/", this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        VendorServer server = new VendorServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Vendor server stand-in at " + server.baseUrl() + " (-Dhackbuteer.server=" + server.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized List<JsonObject> records(String action) {
        return new ArrayList<>(records.getOrDefault(action, new ArrayList<>()));
    }

    public void stop() {
        http.stop(0);
    }

    private static byte[] resource(String name) throws IOException {
        InputStream in = VendorServer.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/media/")) {
            String name = path.substring(7);
            synchronized (this) {
                out = files.containsKey(name) ? files.get(name) : name.contains("/") ? null : resource("media/" + name);
            }
            type = "application/octet-stream";
            if (out == null) {
                status = 404;
                out = new byte[0];
            }
        } else if (!path.equals("/api.php")) {
            status = 404;
            out = new byte[0];
        } else {
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            Map<String, byte[]> parts = new LinkedHashMap<>();
            String action = query.getOrDefault("a", "");
            JsonObject reply;
            try {
                JsonObject in = parse(ex.getRequestHeaders().getFirst("Content-Type"), body, parts);
                synchronized (this) {
                    reply = call(action, in, parts);
                }
            } catch (Refused e) {
                reply = null;
            } catch (RuntimeException e) {
                reply = error(-1, "bad request: " + e);
            }
            if (reply == null) {
                status = 401;
                out = "-100".getBytes(StandardCharsets.UTF_8);
            } else {
                if (reply.get("retCode").getAsInt() == -404) {
                    status = 404;
                }
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8).trim(),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** The request's JSON: the body itself, or a form's jsonData field; file parts go into parts. */
    private static JsonObject parse(String type, byte[] body, Map<String, byte[]> parts) {
        String json = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/form-data")) {
            json = "";
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) {
                    continue;
                }
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) {
                    parts.put(name.group(1), content);
                } else if (name.group(1).equals("jsonData")) {
                    json = new String(content, StandardCharsets.UTF_8);
                }
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            json = form(json).getOrDefault("jsonData", "");
        }
        return json.isBlank() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
    }

    private JsonObject call(String action, JsonObject in, Map<String, byte[]> parts) {
        JsonObject me = null;
        if (!OPEN.contains(action)) {
            String uid = tokens.get(str(in, "token"));
            if (uid == null) {
                throw new Refused();
            }
            me = users.get(uid);
        }
        JsonObject reply = ok();
        if (KEPT.contains(action)) {
            JsonObject record = in.deepCopy();
            record.remove("token");
            record.addProperty("uid", str(me, "uid"));
            records.computeIfAbsent(action, k -> new ArrayList<>()).add(record);
            return reply;
        }
        switch (action) {
            case "register": {
                if (str(in, "username").isEmpty() || str(in, "password").isEmpty()) {
                    return error(-2, "username and password are required");
                }
                if (byName(str(in, "username")) != null) {
                    return error(-1, "user already exists");
                }
                JsonObject user = in.deepCopy();
                user.addProperty("email", str(in, "username"));
                user.addProperty("nickname", str(in, "username").replaceAll("@.*", ""));
                reply.addProperty("uid", str(addUser(user), "uid"));
                return reply;
            }
            case "login": {
                String name = in.has("username") ? str(in, "username") : str(in, "toChatUsername");
                JsonObject user = byName(name);
                if (user == null) {
                    return error(-2, "no such user");
                }
                if (!str(user, "password").equals(str(in, "password"))) {
                    return error(-3, "wrong password");
                }
                return loggedIn(user);
            }
            case "openlogin": {
                String name = str(in, "registfrom") + ":" + str(in, "openid");
                JsonObject user = byName(name);
                if (user == null) {
                    user = in.deepCopy();
                    user.addProperty("username", name);
                    user = addUser(user);
                }
                return loggedIn(user);
            }
            case "getuserinfo":
                reply.add("info", profile(me, me));
                return reply;
            case "getOtherInfo": {
                JsonObject other = in.has("uid") ? users.get(str(in, "uid")) : me;
                if (other == null) {
                    return error(-2, "no such user");
                }
                reply.add("info", profile(other, me));
                return reply;
            }
            case "uploaduserinfo": {
                copy(in, "userName", me, "nickname");
                copy(in, "sex", me, "sex");
                copy(in, "signature", me, "signature");
                copy(in, "location_cur", me, "location");
                copy(in, "location", me, "location");
                copy(in, "bg_img", me, "bg_img");
                for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                    String name = str(me, "uid") + "-" + (nextId++) + "-" + part.getKey();
                    files.put("upload/" + name, part.getValue());
                    String url = baseUrl() + "/media/upload/" + name;
                    if (part.getKey().equals("fileData")) {
                        me.addProperty("head_img", url);
                    } else if (part.getKey().startsWith("bgData")) {
                        JsonArray bg = me.getAsJsonArray("bg_img");
                        int slot = Integer.parseInt(part.getKey().substring(6));
                        if (slot < bg.size()) {
                            bg.set(slot, new JsonPrimitive(url));
                        } else {
                            bg.add(url);
                        }
                    }
                }
                if (in.has("userName") || in.has("signature") || in.has("bg_img") || !parts.isEmpty()) {
                    audit.add(str(me, "uid"));
                }
                reply.addProperty("head_img", str(me, "head_img"));
                return reply;
            }
            case "updatePassword":
                if (!str(me, "password").equals(str(in, "oldpassword"))) {
                    return error(-2, "old password is wrong");
                }
                me.addProperty("password", str(in, "newpassword"));
                return reply;
            case "getCode": {
                if (byName(str(in, "email")) == null) {
                    return error(-2, "no account with this email");
                }
                String code = String.format("%06d", new Random().nextInt(1000000));
                codes.put(str(in, "email"), code);
                System.out.println("verification code for " + str(in, "email") + ": " + code);
                return reply;
            }
            case "findPassword": {
                JsonObject user = byName(str(in, "email"));
                if (user == null || !str(in, "code").equals(codes.get(str(in, "email")))) {
                    return error(-2, "wrong verification code");
                }
                codes.remove(str(in, "email"));
                user.addProperty("password", str(in, "password"));
                return reply;
            }
            case "friend": {
                String keyword = str(in, "keyword");
                JsonArray found = new JsonArray();
                for (JsonObject user : users.values()) {
                    if (str(user, "uid").equals(keyword) || str(user, "username").contains(keyword)
                            || str(user, "nickname").contains(keyword)) {
                        JsonObject item = pick(user, "uid", "nickname", "sex", "head_img", "email", "signature");
                        item.addProperty("device_thumb", deviceThumb(user));
                        found.add(item);
                    }
                }
                if (found.size() == 0) {
                    return error(-2, "no user found");
                }
                reply.add("InfoList", found);
                return reply;
            }
            case "addFriend":
            case "delFriend": {
                JsonObject other = users.get(str(in, "to_uid"));
                if (other == null) {
                    return error(-2, "no such user");
                }
                JsonElement myId = me.get("uid"), otherId = other.get("uid");
                me.getAsJsonArray("friends").remove(otherId);
                other.getAsJsonArray("friends").remove(myId);
                if (action.equals("addFriend")) {
                    me.getAsJsonArray("friends").add(otherId);
                    other.getAsJsonArray("friends").add(myId);
                }
                return reply;
            }
            case "FriendList": {
                JsonArray list = new JsonArray();
                for (JsonElement id : me.getAsJsonArray("friends")) {
                    JsonObject friend = users.get(id.getAsString());
                    JsonObject item = new JsonObject();
                    item.addProperty("fid", str(friend, "uid"));
                    item.addProperty("f_nickname", str(friend, "nickname"));
                    item.addProperty("f_headimg", str(friend, "head_img"));
                    item.add("f_sex", friend.get("sex"));
                    item.addProperty("f_signature", str(friend, "signature"));
                    item.addProperty("device_thumb", deviceThumb(friend));
                    item.addProperty("f_issys", 0);
                    list.add(item);
                }
                reply.add("friend_list", list);
                return reply;
            }
            case "memberSignIn":
                me.addProperty("signed_in", LocalDate.now().toString());
                return reply;
            case "findFriendShowSelf":
                copy(in, "show", me, "show");
                return reply;
            case "getFindFriendTypeList":
                reply.add("data", catalog.get("find_friend_types"));
                return reply;
            case "getFindFriendList": {
                JsonObject type = null;
                for (JsonElement t : catalog.getAsJsonArray("find_friend_types")) {
                    if (str(t.getAsJsonObject(), "type").equals(str(in, "type"))) {
                        type = t.getAsJsonObject();
                    }
                }
                if (type == null) {
                    return error(-2, "no such category");
                }
                JsonArray data = new JsonArray();
                for (JsonObject user : users.values()) {
                    if (user != me && !"0".equals(str(user, "show"))
                            && (!type.has("sex") || str(type, "sex").equals(str(user, "sex")))
                            && (!type.has("signed_in") || LocalDate.now().toString().equals(str(user, "signed_in")))) {
                        JsonObject item = profile(user, me);
                        item.addProperty("device_thumb", deviceThumb(user));
                        data.add(item);
                    }
                }
                reply.addProperty("isSignIn", LocalDate.now().toString().equals(str(me, "signed_in")) ? 1 : 0);
                reply.add("data", data);
                return reply;
            }
            case "uploadDevice": {
                String mac = in.has("device_mac") ? str(in, "device_mac") : str(in, "device_id");
                JsonArray devices = me.getAsJsonArray("devices");
                for (Iterator<JsonElement> it = devices.iterator(); it.hasNext(); ) {
                    if (str(it.next().getAsJsonObject(), "device_mac").equals(mac)) {
                        it.remove();
                    }
                }
                JsonObject device = pick(in, "device_type", "device_name");
                device.addProperty("device_mac", mac);
                devices.add(device);
                return reply;
            }
            case "addcustom": {
                JsonObject mode = in.deepCopy();
                mode.remove("token");
                mode.addProperty("id", String.valueOf(nextId++));
                mode.addProperty("uid", str(me, "uid"));
                customModes.add(mode);
                reply.addProperty("id", str(mode, "id"));
                return reply;
            }
            case "uploadcustom":
                String owner = str(me, "uid"), device = str(in, "device_id");
                customModes.removeIf(mode -> str(mode, "uid").equals(owner) && str(mode, "device_id").equals(device));
                for (JsonElement e : in.getAsJsonArray("mode_list")) {
                    JsonObject mode = e.getAsJsonObject().deepCopy();
                    copy(in, "device_type", mode, "device_type");
                    copy(in, "device_id", mode, "device_id");
                    mode.addProperty("id", String.valueOf(nextId++));
                    mode.addProperty("uid", owner);
                    customModes.add(mode);
                }
                return reply;
            case "updatecustom":
            case "delCustom":
                for (JsonObject mode : customModes) {
                    if (str(mode, "id").equals(str(in, "id")) && str(mode, "uid").equals(str(me, "uid"))) {
                        if (action.equals("delCustom")) {
                            customModes.remove(mode);
                        } else {
                            for (String key : in.keySet()) {
                                if (!key.equals("token")) {
                                    mode.add(key, in.get(key));
                                }
                            }
                        }
                        return reply;
                    }
                }
                return error(-2, "no such mode");
            case "getcustom": {
                JsonArray list = new JsonArray();
                for (JsonObject mode : customModes) {
                    if (str(mode, "uid").equals(str(me, "uid"))
                            && (!in.has("device_type") || str(in, "device_type").equals(str(mode, "device_type")))) {
                        list.add(mode);
                    }
                }
                reply.add("InfoList", list);
                return reply;
            }
            case "getDevice":
                reply.add("device_list", catalog.get("device_list"));
                return reply;
            case "getVideo":
                reply.add("info", catalog.get("video"));
                return reply;
            case "getMusic": {
                JsonArray music = new JsonArray();
                for (JsonElement item : catalog.getAsJsonArray("music")) {
                    if (!in.has("sex") || "0".equals(str(in, "sex")) || str(in, "sex").equals(str(item.getAsJsonObject(), "sex"))) {
                        music.add(item);
                    }
                }
                reply.add("info", music);
                return reply;
            }
            case "mall":
            case "checkvesion":
            case "getversion": {
                JsonObject data = catalog.getAsJsonObject(action);
                for (String key : data.keySet()) {
                    reply.add(key, data.get(key));
                }
                return reply;
            }
            case "getAuditList": {
                if (!"1".equals(str(me, "is_admin"))) {
                    return error(-2, "not an administrator");
                }
                String keyword = in.has("keyword") ? str(in, "keyword") : "";
                int size = in.has("page_size") ? in.get("page_size").getAsInt() : 30;
                JsonArray list = new JsonArray();
                for (String uid : audit) {
                    JsonObject user = users.get(uid);
                    if (list.size() < size && (uid.contains(keyword) || str(user, "nickname").contains(keyword))) {
                        JsonObject item = pick(user, "uid", "nickname", "head_img", "bg_img", "signature");
                        item.addProperty("sex", str(user, "sex"));
                        list.add(item);
                    }
                }
                reply.add("list", list);
                return reply;
            }
            case "uploadAuditList": {
                if (!"1".equals(str(me, "is_admin"))) {
                    return error(-2, "not an administrator");
                }
                for (JsonElement e : in.getAsJsonArray("list")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject user = users.get(str(item, "uid"));
                    if (user != null) {
                        for (String key : new String[] {"nickname", "head_img", "signature", "bg_img"}) {
                            copy(item, key, user, key);
                        }
                        audit.remove(str(item, "uid"));
                    }
                }
                return reply;
            }
            default:
                return error(-404, "unknown action " + action);
        }
    }

    private JsonObject addUser(JsonObject user) {
        user.addProperty("uid", String.valueOf(nextId++));
        for (String key : new String[] {"nickname", "head_img", "signature", "location", "email"}) {
            if (!user.has(key)) {
                user.addProperty(key, "");
            }
        }
        for (String key : new String[] {"friends", "devices", "bg_img"}) {
            if (!user.has(key)) {
                user.add(key, new JsonArray());
            }
        }
        if (!user.has("sex")) {
            user.addProperty("sex", 1);
        }
        if (!user.has("is_admin")) {
            user.addProperty("is_admin", 0);
        }
        users.put(str(user, "uid"), user);
        return user;
    }

    private JsonObject byName(String name) {
        for (JsonObject user : users.values()) {
            if (str(user, "username").equals(name)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject loggedIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "uid"));
        JsonObject info = pick(user, "nickname", "sex", "head_img", "is_admin");
        info.addProperty("uid", user.get("uid").getAsInt());
        info.addProperty("token", token);
        info.addProperty("is_hx", 1);
        JsonObject reply = ok();
        reply.add("InfoList", info);
        return reply;
    }

    /** A user's public profile as seen by viewer: relation 0 self, 1 friend, 2 other. */
    private JsonObject profile(JsonObject user, JsonObject viewer) {
        JsonObject info = pick(user, "uid", "nickname", "head_img", "sex", "signature", "location", "bg_img");
        info.addProperty("username", str(user, "nickname"));
        info.addProperty("relation", user == viewer ? 0 : viewer.getAsJsonArray("friends").contains(user.get("uid")) ? 1 : 2);
        JsonArray devices = new JsonArray();
        for (JsonElement device : user.getAsJsonArray("devices")) {
            JsonObject item = device.getAsJsonObject().deepCopy();
            item.addProperty("app_thumb", thumb(str(item, "device_type")));
            devices.add(item);
        }
        info.add("device_list", devices);
        return info;
    }

    private String deviceThumb(JsonObject user) {
        JsonArray devices = user.getAsJsonArray("devices");
        return devices.size() == 0 ? "" : thumb(str(devices.get(devices.size() - 1).getAsJsonObject(), "device_type"));
    }

    private String thumb(String deviceType) {
        for (JsonElement device : catalog.getAsJsonArray("device_list")) {
            if (str(device.getAsJsonObject(), "device_type").equals(deviceType)) {
                return str(device.getAsJsonObject(), "device_thumb");
            }
        }
        return "";
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            copy(from, key, to, key);
        }
        return to;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String toKey) {
        if (from.has(key) && !from.get(key).isJsonNull()) {
            to.add(toKey, from.get(key).deepCopy());
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject ok() {
        return error(1, "ok");
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", code);
        o.addProperty("retMessage", message);
        return o;
    }
}
