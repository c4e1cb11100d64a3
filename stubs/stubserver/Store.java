// Replaces the backend's data store: accounts, sessions, profiles, photos, follows, visits, friends, conditions,
// SMS codes, orders, files and chat messages, all in memory, seeded from backend.json. Shared with the IM server.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {
    /** Kept on the user record, never sent as profile fields. */
    static final Set<String> PRIVATE = new HashSet<>(Arrays.asList("password", "lat", "lng", "photos", "loveInfo",
            "condition", "bindings", "robot", "script", "robotsUsed", "exchanged", "logins", "lockedStatus", "vipEndTime"));

    final String base;
    final JSONObject data;
    final Map<Long, JSONObject> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** {follower, followed} and {viewer, viewed}, oldest first. */
    final List<long[]> follows = new ArrayList<>();
    final List<long[]> visits = new ArrayList<>();
    final Map<Long, Map<Long, Integer>> friends = new HashMap<>();
    final Map<String, JSONObject> orders = new HashMap<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final Random random = new Random();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Long, List<JSONObject>> messages = new HashMap<>();
    private long nextId = 1;
    private long nextUserId = 10001;

    Store(String base) throws IOException {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("backend.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base));
        }
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            JSONArray photos = new JSONArray();
            for (Object c : u.getJSONArray("photos")) photos.add(photo(base + "/files/ph-" + c + ".png", 1));
            u.put("photos", photos);
            u.put("photoUrl", photos.isEmpty() ? "" : photos.getJSONObject(0).get("photoUrl"));
            u.put("id", u.getLong("userId"));
            u.put("systemName", u.get("userName"));
            users.put(u.getLong("userId"), u);
            nextUserId = Math.max(nextUserId, u.getLong("userId") + 1);
        }
        for (Object o : data.getJSONArray("apps")) { // the catalogue's downloads, as plain bytes
            String url = ((JSONObject) o).getString("fileUrl");
            if (url.startsWith(base + "/files/")) files.put(url.substring(base.length() + 7), url.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- API for the IM server and tests ----

    /** IM login: user id and account password. */
    public synchronized boolean checkLogin(long userId, String password) {
        JSONObject u = users.get(userId);
        return u != null && u.getString("password").equals(password) && u.getIntValue("lockedStatus") == 0;
    }

    /** The live record of a user (full field names), or null. */
    public synchronized JSONObject user(long userId) {
        return users.get(userId);
    }

    /** Chat messages kept for a user; use them while holding the store's lock. */
    public synchronized List<JSONObject> messages(long userId) {
        return messages.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Keeps a file and answers the URL it is served at. */
    public synchronized String saveFile(byte[] bytes, String suffix) {
        String name = "f" + (nextId++) + suffix;
        files.put(name, bytes);
        return base + "/files/" + name;
    }

    /** The last SMS code sent to a phone (also printed on the console). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- used by BackendServer ----

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    long id() {
        return nextId++;
    }

    JSONObject photo(String url, int status) {
        JSONObject p = new JSONObject();
        p.put("id", id());
        p.put("photoUrl", url);
        p.put("photoUrlBig", url);
        p.put("status", status);
        return p;
    }

    JSONObject register(int sex, int age) {
        JSONObject u = (JSONObject) data.getJSONObject("newUser").clone();
        long uid = nextUserId++;
        u.put("userId", uid);
        u.put("id", uid);
        u.put("userName", "zm" + uid);
        u.put("systemName", "zm" + uid);
        u.put("nickName", u.getString("nickName") + uid);
        u.put("password", String.format("%06d", random.nextInt(1000000)));
        u.put("sex", sex);
        if (age > 0) u.put("age", age);
        u.put("photos", new JSONArray());
        users.put(uid, u);
        return u;
    }

    /** Opens a session for the user; answers the session id. */
    String login(JSONObject u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u.getLong("userId"));
        u.put("logins", u.getIntValue("logins") + 1);
        u.put("loginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return sid;
    }

    JSONObject session(String sid) {
        Long uid = sid == null ? null : sessions.get(sid);
        return uid == null ? null : users.get(uid);
    }

    JSONObject account(String name) {
        for (JSONObject u : users.values()) {
            if (name != null && (name.equals(u.getString("userName")) || name.equals(u.getString("systemName"))
                    || name.equals(u.getString("phoneMobile")))) return u;
        }
        return null;
    }

    JSONObject byPhone(String phone) {
        for (JSONObject u : users.values()) if (phone != null && phone.equals(u.getString("phoneMobile"))) return u;
        return null;
    }

    JSONObject byOpenid(String type, String openid) {
        for (JSONObject u : users.values()) {
            for (Object b : bindings(u)) {
                JSONObject o = (JSONObject) b;
                if (o.getString("typethird").equals(type) && o.getString("openid").equals(openid)) return u;
            }
        }
        return null;
    }

    JSONArray bindings(JSONObject u) {
        if (!u.containsKey("bindings")) u.put("bindings", new JSONArray());
        return u.getJSONArray("bindings");
    }

    /** Checks and spends an SMS code. */
    boolean checkCode(String phone, String code) {
        return code != null && phone != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    boolean isVip(JSONObject u) {
        return u.getIntValue("vip") == 1;
    }

    boolean following(JSONObject from, JSONObject to) {
        for (long[] f : follows) if (f[0] == uid(from) && f[1] == uid(to)) return true;
        return false;
    }

    /** Users related to u by a list of pairs, newest first, each once: followers or visitors. */
    List<JSONObject> pointingAt(List<long[]> pairs, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = pairs.size() - 1; i >= 0; i--) {
            JSONObject from = users.get(pairs.get(i)[0]);
            if (pairs.get(i)[1] == uid(u) && from != null && !out.contains(from)) out.add(from);
        }
        return out;
    }

    /** The profile as sent: public fields, follower count and, for another user, the distance to the viewer. */
    JSONObject info(JSONObject u, JSONObject viewer) {
        JSONObject i = new JSONObject();
        for (Map.Entry<String, Object> e : u.entrySet()) if (!PRIVATE.contains(e.getKey())) i.put(e.getKey(), e.getValue());
        i.put("likeNum", pointingAt(follows, u).size());
        Double d = viewer == null || viewer == u ? null : distance(u, viewer.getDouble("lat"), viewer.getDouble("lng"));
        if (d != null) i.put("distance", d);
        return i;
    }

    List<JSONObject> infos(List<JSONObject> list, JSONObject viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : list) out.add(info(u, viewer));
        return out;
    }

    /** Real users other than me, of the sex opposite to the given one (all when it is unknown). */
    List<JSONObject> others(JSONObject me, int sex) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : users.values()) {
            if (u != me && !u.containsKey("robot") && (sex <= 0 || u.getIntValue("sex") == 3 - sex)) out.add(u);
        }
        return out;
    }

    /** Metres between u and a point, or null when either is unknown. */
    static Double distance(JSONObject u, Double lat, Double lng) {
        Double la = u.getDouble("lat"), lo = u.getDouble("lng");
        if (la == null || lo == null || lat == null || lng == null) return null;
        double dLat = Math.toRadians(lat - la), dLng = Math.toRadians(lng - lo);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(la)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return (double) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    static long uid(JSONObject u) {
        return u.getLongValue("userId");
    }
}
