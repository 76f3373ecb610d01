/*
 * A small stand-in for the app's server (App/app/macMGT.ashx), AMap's weather service and the
 * sound and file downloads, for tests and for trying the app. It loads seed.json from the class
 * path, keeps its state in memory and computes every answer from that state and the request.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    static final int PAGE = 20, USER_PAGE = 100;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Group {
        String groupNo, groupName, adminTel;
        int issf, isfx;
        double sf_CNY;
        List<Building> buildings;
        List<Door> doors;
        List<Notice> notices;
        List<Repair> repairs;
        List<Open> opens;
        List<Share> shares;
    }

    static class Building { String building_id, building_name, s_AddDate; }

    static class Door { String door_id, door_name, building_id, lock_Type, s_AddDate; int lock_NO; }

    static class Notice { int notice_id; String notice_title, notice_text, s_AddDate, s_UpdateDate; }

    static class Repair { int serf_id, serf_overstate; String userId, serf_text, serf_address, img, s_AddDate, s_UpdateDate; }

    static class Open { String userId, RealName, userTel, opendoor_name, building_name, houseNum, opentime; }

    static class Share { int gk_id; String gk_username, gk_datetime, gk_doorname, gk_remark; }

    static class User {
        String userId, groupNo, userTel, password, userName, ownerName, building_id, houseNum, StartDate, endData;
        int utype;
        List<String> keys;
    }

    static class Seed { List<Group> groups; List<User> users; Map<String, JsonObject> weather; }

    record Sound(String lock, String tones) { }

    record Reply(String type, byte[] body) { }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Seed db;
    private final Map<String, String> sessions = new HashMap<>();   // userId -> logGID of its latest login
    private final Map<String, String> outbox = new HashMap<>();     // phone -> latest code sent
    private final Map<String, String> codes = new HashMap<>();      // phone -> code not yet used
    private final Map<String, Sound> sounds = new HashMap<>();      // fileName -> what it opens
    private final Map<String, Integer> serials = new HashMap<>();
    private int logNo, noticeId;
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer() {
        db = gson.fromJson(new InputStreamReader(StandInServer.class.getResourceAsStream("/seed.json"), UTF_8), Seed.class);
        for (Group g : db.groups) {
            g.opens.forEach(this::fill);
            for (Notice n : g.notices) noticeId = Math.max(noticeId, n.notice_id);
        }
    }

    /** Starts the server on 127.0.0.1 at the port (0 = a free one). */
    public static StandInServer start(int port) {
        StandInServer s = new StandInServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The latest SMS code "sent" to that phone. */
    public synchronized String lastCode(String phone) {
        return outbox.get(phone);
    }

    /** The lock number a key sound (MP3_URL + fileName) was made for, or null. */
    public synchronized String lockOfSound(String fileName) {
        Sound s = sounds.get(fileName);
        return s == null ? null : s.lock();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server running at " + s.url());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Reply r;
        try {
            r = route(ex.getRequestURI().getPath(), params(ex));
            if (r == null) {
                status = 404;
                r = new Reply("text/plain", "not found".getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            r = new Reply("text/plain", String.valueOf(e).getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(status, r.body().length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(r.body());
        }
    }

    /** Query and form body together (wx_insertopen posts its fields in the query). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String all = (q == null ? "" : q) + "&" + new String(ex.getRequestBody().readAllBytes(), UTF_8);
        for (String s : all.split("&")) {
            if (s.isEmpty()) continue;
            int i = s.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? s : s.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(s.substring(i + 1), UTF_8));
        }
        return m;
    }

    private synchronized Reply route(String path, Map<String, String> p) throws Exception {
        if (path.equals("/App/app/macMGT.ashx")) return json(api(p));
        if (path.equals("/v3/weather/weatherInfo")) return json(weather(p));
        if (path.startsWith("/mp3/")) {
            Sound s = sounds.get(path.substring(5));
            return s == null ? null : new Reply("audio/wav", wav(s.tones()));
        }
        if (path.startsWith("/qrcode/") && path.endsWith(".png")) {
            Group g = group(path.substring(8, path.length() - 4));
            return g == null ? null : png(qr(g.groupNo));
        }
        if (path.startsWith("/img/")) {
            for (Group g : db.groups) for (Repair r : g.repairs) if (path.substring(5).equals(r.img)) return png(photo(r));
        }
        return null;
    }

    private Reply json(Object o) {
        return new Reply("application/json; charset=utf-8", gson.toJson(o).getBytes(UTF_8));
    }

    // ---- the app's API ----

    private Object api(Map<String, String> p) {
        String fun = p.getOrDefault("fun", "");
        switch (fun) {
            case "wx_appwyLogin": return login(p);
            case "wx_SendPhoneMessage": return byTel(p.get("userTel")).isEmpty() ? fail("该手机号未注册") : sendCode(p.get("userTel"));
            case "wx_userresetpw": return resetPwd(p);
            default: break;
        }
        User me = user(p.get("userId"));
        if (me == null || !Objects.equals(sessions.get(me.userId), p.get("logGID"))) return res(999, "登录已失效，请重新登录", null);
        Group g = group(me.groupNo);
        return switch (fun) {
            case "wx_getUserByUserId" -> ok(map("userId", me.userId, "userName", me.userName, "ownerName", me.ownerName,
                    "userTel", me.userTel, "groupName", g.groupName,
                    "userKeys", g.doors.stream().filter(d -> holds(me, d.building_id))
                            .map(d -> map("door_name", d.door_name, "lockNo", String.valueOf(d.lock_NO))).toList(),
                    "groups", byTel(me.userTel).stream().map(u -> map("groupName", group(u.groupNo).groupName, "userId", u.userId)).toList()));
            case "wx_SeluserWYzh" -> ok(byTel(me.userTel).stream()
                    .map(u -> map("userId", u.userId, "password", u.password, "groupName", group(u.groupNo).groupName)).toList());
            case "wx_selectData" -> {
                List<?> table = "door_table".equals(p.get("tableName")) ? g.doors : "building".equals(p.get("tableName")) ? g.buildings : null;
                yield table == null ? fail("没有该数据表") : ok(map("rows", rows(table, 0, Integer.MAX_VALUE, "RecNo", (t, o) -> o.addProperty("GID", g.groupNo))));
            }
            case "wx_Setbuidinganddoor" -> setDoor(g, p);
            case "wx_getUserKeyMP3" -> media(me, g, p);
            case "wx_insertopen" -> insertOpen(me, g, p);
            case "wx_getuserOpen" -> openRecords(g, p);
            case "wx_getGroupBarcode" -> ok(map("path", "qrcode/" + g.groupNo + ".png"));
            case "wx_nolistapi" -> notices(g, p);
            case "wx_serflistapi" -> num(p.get("serftype")) == 12 ? updateRepair(g, p) : repairs(g, p);
            case "wx_groupmessgeopen" -> setting(g, p);
            case "wx_givekeylog" -> ok(rows(g.shares.stream().sorted(Comparator.comparing((Share s) -> s.gk_datetime).reversed()).toList(),
                    num(p.get("idx")), PAGE, "r", null));
            case "wx_getUsersByGroup" -> users(g, p);
            case "wx_getAppuserkey", "wx_getusernotbuild", "wx_setUserkey", "wx_delUserkey", "wx_setUserkeytime" -> userKeys(fun, g, p);
            case "wx_admpowerset" -> admin(me, g, p);
            default -> fail("未知的操作：" + fun);
        };
    }

    private Object login(Map<String, String> p) {
        String id = p.get("appUserId");
        List<User> found = id != null && !id.isEmpty()
                ? db.users.stream().filter(u -> u.userId.equals(id)).toList() : byTel(p.get("userTel"));
        if (found.isEmpty()) return fail("该账号不存在");
        User u = found.stream().filter(x -> x.password.equals(p.get("password"))).findFirst().orElse(null);
        if (u == null) return fail("密码错误");
        String gid = UUID.randomUUID().toString();
        sessions.put(u.userId, gid);
        Map<String, Object> m = res(0, "登录成功", null);
        m.putAll(map("userId", u.userId, "userName", u.userName, "userTel", u.userTel, "groupNo", u.groupNo,
                "groupName", group(u.groupNo).groupName, "logNo", ++logNo, "logGID", gid));
        return m;
    }

    private Object sendCode(String tel) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        outbox.put(tel, code);
        codes.put(tel, code);
        System.out.println("[SMS to " + tel + "] 您的验证码是" + code);
        return res(0, "验证码已发送", "验证码已发送");
    }

    private boolean codeOk(String tel, String given) {
        String c = codes.get(tel);
        return c != null && num(given) == Integer.parseInt(c);
    }

    private Object resetPwd(Map<String, String> p) {
        String tel = p.get("userTel"), pw = p.get("resetpw");
        String err = byTel(tel).isEmpty() ? "该手机号未注册" : !codeOk(tel, p.get("yzcode")) ? "验证码错误"
                : blank(pw) ? "新密码不能为空" : null;
        if (err != null) return res(1, err, err);   // ResetPwdPresenter shows data on failure
        codes.remove(tel);
        byTel(tel).forEach(u -> u.password = pw);
        return res(0, "密码已重置", "密码已重置");
    }

    private Object setDoor(Group g, Map<String, String> p) {
        String name = p.get("setname");
        int lock = num(p.get("lockno"));
        if (lock <= 0 || lock >= 1001 && lock <= 1003) return fail("锁号无效，请扫描门禁上的二维码");
        if (blank(name)) return fail("请输入门名称");
        Door d = door(g, lock);
        if (d == null) {
            d = new Door();
            d.door_id = "D" + lock;
            d.lock_NO = lock;
            d.s_AddDate = now();
            g.doors.add(d);
        }
        d.door_name = name.trim();
        return res(0, "设置成功", null);
    }

    private Object media(User me, Group g, Map<String, String> p) {
        int lock = num(p.get("lockNo")), keynum = num(p.get("keynum"));
        if (lock == 1001 || lock == 1002) {   // Constants.LOCK_WRITE_CARD / LOCK_DELETE_CARD for the lock in keynum
            if (me.utype != 3) return fail("只有管理员可以写卡或删卡");
            if (door(g, keynum) == null && !(lock == 1002 && keynum == 0)) return fail("没有该门禁");
            return ok(sound(lock, keynum));
        }
        Door d = door(g, lock);
        return d == null || !holds(me, d.building_id) ? fail("您没有该门禁的钥匙") : ok(sound(0, lock));
    }

    /** A new key sound: DTMF tones of "*[command*]lock#serial#". */
    private Map<String, Object> sound(int command, int lock) {
        int serial = serials.merge(command + ":" + lock, 1, Integer::sum);
        String name = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + ".wav";
        sounds.put(name, new Sound(String.valueOf(lock), "*" + (command > 0 ? command + "*" : "") + lock + "#" + serial + "#"));
        return map("idx", serial, "lockNo", command > 0 ? command : lock, "recNo", sounds.size(), "keyCount", serial, "fileName", name);
    }

    private Object insertOpen(User me, Group g, Map<String, String> p) {
        Open o;
        try {
            o = gson.fromJson(p.get("opendata"), Open.class);
        } catch (JsonParseException e) {
            o = null;
        }
        if (o == null || blank(o.opendoor_name)) return fail("开门记录不完整");
        LocalDateTime t = time(o.opentime);
        o.opentime = (t == null ? LocalDateTime.now() : t).format(TIME);
        o.userId = me.userId;
        fill(o);
        g.opens.add(o);
        return res(0, "上传成功", null);
    }

    private void fill(Open o) {
        User u = user(o.userId);
        if (o.RealName == null) o.RealName = u.userName;
        if (o.userTel == null) o.userTel = u.userTel;
        o.building_name = buildingName(group(u.groupNo), u.building_id);
        o.houseNum = u.houseNum;
    }

    /** ret is the number of matching records; the page (20 a page) is the data. */
    private Object openRecords(Group g, Map<String, String> p) {
        String tel = p.getOrDefault("userTel", "");
        LocalDateTime from = time(p.get("stopentime")), to = time(p.get("edopentime"));
        List<Open> newest = new ArrayList<>(g.opens);
        Collections.reverse(newest);   // so that records of the same second come newest first
        List<Open> l = newest.stream().filter(o -> o.userTel.contains(tel)
                        && (from == null || !time(o.opentime).isBefore(from))
                        && (to == null || time(o.opentime).isBefore(to.plusDays(1))))
                .sorted(Comparator.comparing((Open o) -> o.opentime).reversed()).toList();
        return res(l.size(), "成功", page(l, num(p.get("nonum")), PAGE));
    }

    private Object notices(Group g, Map<String, String> p) {
        switch (num(p.get("apitype"))) {
            case 11:
                return ok(g.notices.stream().sorted(Comparator.comparing((Notice n) -> n.s_AddDate).thenComparingInt(n -> n.notice_id).reversed()).toList());
            case 13:
                if (blank(p.get("nottitle")) || blank(p.get("nottext"))) return fail("标题和内容不能为空");
                Notice n = new Notice();
                n.notice_id = ++noticeId;
                n.notice_title = p.get("nottitle").trim();
                n.notice_text = p.get("nottext").trim();
                n.s_AddDate = now();
                n.s_UpdateDate = "";
                g.notices.add(n);
                return res(0, "添加成功", null);
            case 12:
                int id = num(p.get("notice_id"));
                return g.notices.removeIf(x -> x.notice_id == id) ? res(0, "删除成功", null) : fail("公告不存在");
            default:
                return fail("未知的公告操作");
        }
    }

    private Object repairs(Group g, Map<String, String> p) {
        int state = num(p.get("querytype"));
        List<Repair> l = g.repairs.stream().filter(r -> r.serf_overstate == state)
                .sorted(Comparator.comparing((Repair r) -> r.s_AddDate).reversed()).toList();
        return ok(rows(l, num(p.get("nonum")), PAGE, "r", (r, o) -> {
            User u = user(r.userId);
            String building = buildingName(g, u.building_id);
            o.addProperty("serf_inuser", u.userId);
            o.addProperty("userName", u.userName);
            o.addProperty("ownerName", u.ownerName);
            o.addProperty("userTel", u.userTel);
            o.addProperty("building_name", building);
            o.addProperty("houseNum", u.houseNum);
            o.addProperty("serf_address", r.serf_address != null ? r.serf_address : g.groupName + building + u.houseNum);
            o.addProperty("serf_img", r.img == null ? "" : url() + "img/" + r.img);
        }));
    }

    private Object updateRepair(Group g, Map<String, String> p) {
        int id = num(p.get("serf_id")), state = num(p.get("serf_overstate"));
        Repair r = g.repairs.stream().filter(x -> x.serf_id == id).findFirst().orElse(null);
        if (r == null) return fail("报修单不存在");
        if (state != r.serf_overstate + 1 || state > 2) return fail("报修单只能前进到下一个状态");
        r.serf_overstate = state;
        r.s_UpdateDate = now();
        return res(0, "更新成功", null);
    }

    private Object setting(Group g, Map<String, String> p) {
        if (!p.containsKey("issf")) return ok(List.of(map("issf", g.issf, "isfx", g.isfx, "sf_CNY", g.sf_CNY)));
        double cny;
        try {
            cny = p.get("sfcny") == null ? g.sf_CNY : Double.parseDouble(p.get("sfcny").trim());
        } catch (NumberFormatException e) {
            return fail("收费金额必须是数字");
        }
        if (cny < 0 || Double.isNaN(cny) || Double.isInfinite(cny)) return fail("收费金额必须是数字");
        g.issf = num(p.get("issf")) == 1 ? 1 : 0;
        g.sf_CNY = cny;
        return res(0, "保存成功", null);
    }

    private Object users(Group g, Map<String, String> p) {
        int utype = num(p.get("utype"));
        String tn = p.getOrDefault("TelName", ""), b = p.getOrDefault("building", "");
        List<Map<String, Object>> l = db.users.stream()
                .filter(u -> u.groupNo.equals(g.groupNo) && u.utype == utype && (u.userTel.contains(tn) || u.userName.contains(tn))
                        && (b.isEmpty() || b.equals(u.building_id) || u.keys.contains(b)))
                .map(u -> map("userId", u.userId, "userName", u.userName, "userTel", u.userTel, "groupNo", u.groupNo, "groupName", g.groupName))
                .toList();
        List<Map<String, Object>> pg = page(l, num(p.get("nonum")), USER_PAGE);
        // No match answers ret 1 with an empty list: the user list screens take every ret but 999 as data.
        Map<String, Object> m = pg.isEmpty() ? res(1, "没有找到用户", pg) : ok(pg);
        m.put("hadmTel", g.adminTel);
        return m;
    }

    private Object userKeys(String fun, Group g, Map<String, String> p) {
        User t = db.users.stream().filter(u -> u.userId.equals(p.get("SELuserId")) && u.groupNo.equals(g.groupNo)).findFirst().orElse(null);
        if (t == null) return fail("该用户不存在");
        switch (fun) {
            case "wx_getAppuserkey":
                return ok(map("StartDate", t.StartDate, "endData", t.endData,
                        "buildings", g.buildings.stream().filter(b -> t.keys.contains(b.building_id)).toList()));
            case "wx_getusernotbuild":
                return ok(g.buildings.stream().filter(b -> !t.keys.contains(b.building_id)).toList());
            case "wx_setUserkey":
                String b = p.get("buding");
                if (buildingName(g, b) == null) return fail("没有该楼栋");
                if (t.keys.contains(b)) return fail("该用户已有此楼栋的钥匙");
                t.keys.add(b);
                if (t.utype == 0) t.utype = 1;
                if (t.StartDate == null || t.endData == null) {
                    t.StartDate = LocalDate.now().toString();
                    t.endData = LocalDate.now().plusYears(1).toString();
                }
                return res(0, "授权成功", null);
            case "wx_delUserkey":
                return t.keys.remove(p.get("building_id")) ? res(0, "删除成功", null) : fail("该用户没有此楼栋的钥匙");
            default:
                LocalDateTime s = time(p.get("StartDate")), e = time(p.get("endData"));
                if (s == null || e == null) return fail("请选择开始和结束日期");
                if (s.isAfter(e)) return fail("开始日期不能晚于结束日期");
                t.StartDate = s.toLocalDate().toString();
                t.endData = e.toLocalDate().toString();
                return res(0, "设置成功", null);
        }
    }

    private Object admin(User me, Group g, Map<String, String> p) {
        if (num(p.get("yzcode")) == 0) return sendCode(me.userTel);
        if (!codeOk(me.userTel, p.get("yzcode"))) return fail("验证码错误");
        User t = db.users.stream().filter(u -> u.userId.equals(p.get("targetuser")) && u.groupNo.equals(g.groupNo)).findFirst().orElse(null);
        int type = num(p.get("settype"));
        String err = t == null ? "该用户不存在" : me.utype != 3 ? "您不是管理员"
                : type == 101 ? (t.utype == 3 ? "该用户已是管理员" : null)
                : type == 102 ? (t.utype != 3 ? "该用户不是管理员" : t.userTel.equals(g.adminTel) ? "不能删除主管理员" : null)
                : type == 103 ? (!me.userTel.equals(g.adminTel) ? "当前账号不是主管理员无法移交" : t.utype != 3 || t == me ? "只能移交给其他管理员" : null)
                : "未知的设置类型";
        if (err != null) return fail(err);
        codes.remove(me.userTel);
        if (type == 101) t.utype = 3;
        else if (type == 102) t.utype = 1;
        else g.adminTel = t.userTel;
        return res(0, "成功", "update success");
    }

    // ---- AMap weather ----

    private Object weather(Map<String, String> p) {
        // Any key that is not blank is accepted here, whereas AMap checks the key itself and
        // answers INVALID_USER_KEY only for keys it rejects. A city is found only among the seeded
        // entries, by the exact text sent.
        JsonObject w = p.get("city") == null ? null : db.weather.get(p.get("city"));
        if (blank(p.get("key"))) return map("status", "0", "info", "INVALID_USER_KEY");
        if (w == null) return map("status", "0", "info", "INVALID_PARAMS");
        JsonObject live = w.deepCopy();
        live.addProperty("adcode", p.get("city"));
        live.addProperty("reporttime", now());
        // The answer carries only status, info and lives, without the count and infocode fields
        // that AMap also returns. The extensions parameter is ignored, so live weather comes back
        // even when forecasts are asked for.
        return map("status", "1", "info", "OK", "lives", List.of(live));
    }

    // ---- files ----

    /** 8 kHz mono 16-bit PCM WAV: each symbol a 100 ms DTMF tone and 50 ms of silence. */
    static byte[] wav(String tones) {
        String keys = "123A456B789C*0#D";
        int[] low = {697, 770, 852, 941}, high = {1209, 1336, 1477, 1633};
        int rate = 8000, on = 800, off = 400, data = tones.length() * (on + off) * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + data).put("WAVEfmt ".getBytes(UTF_8)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(UTF_8)).putInt(data);
        for (char c : tones.toCharArray()) {
            int k = keys.indexOf(c);
            for (int i = 0; i < on + off; i++) {
                double t = 2 * Math.PI * i / rate;
                b.putShort(i < on ? (short) (12000 * (Math.sin(low[k / 4] * t) + Math.sin(high[k % 4] * t)) / 2) : 0);
            }
        }
        return b.array();
    }

    static BufferedImage qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        return img;
    }

    /** A small picture for a repair photo, its colours taken from the order. */
    static BufferedImage photo(Repair r) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int base = (r.img.hashCode() * 31 + r.serf_id) & 0xFFFFFF;
        for (int x = 0; x < 160; x++) for (int y = 0; y < 120; y++) {
            int dx = x - 80, dy = y - 60;
            img.setRGB(x, y, dx * dx + dy * dy < 900 ? ~base & 0xFFFFFF : base + (y << 1));
        }
        return img;
    }

    static Reply png(BufferedImage img) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return new Reply("image/png", o.toByteArray());
    }

    // ---- helpers ----

    private User user(String id) {
        return db.users.stream().filter(u -> u.userId.equals(id)).findFirst().orElse(null);
    }

    private List<User> byTel(String tel) {
        return db.users.stream().filter(u -> u.userTel.equals(tel)).collect(Collectors.toList());
    }

    private Group group(String no) {
        return db.groups.stream().filter(g -> g.groupNo.equals(no)).findFirst().orElse(null);
    }

    private static Door door(Group g, int lock) {
        return g.doors.stream().filter(d -> d.lock_NO == lock).findFirst().orElse(null);
    }

    private static String buildingName(Group g, String id) {
        return g.buildings.stream().filter(b -> b.building_id.equals(id)).map(b -> b.building_name).findFirst().orElse(null);
    }

    /** The user holds a key for the building and today is within its dates. */
    private static boolean holds(User u, String building) {
        LocalDateTime s = time(u.StartDate), e = time(u.endData), now = LocalDateTime.now();
        return u.keys.contains(building) && s != null && e != null && !now.isBefore(s) && now.isBefore(e.plusDays(1));
    }

    /** Reads "y-M-d[ H:m:s]", padded or not; null when it is not a date. */
    static LocalDateTime time(String s) {
        try {
            String[] f = s.trim().split("\\D+");
            int[] v = new int[6];
            for (int i = 0; i < f.length && i < 6; i++) v[i] = Integer.parseInt(f[i]);
            return f.length < 3 ? null : LocalDateTime.of(v[0], v[1], v[2], v[3], v[4], v[5]);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static <T> List<T> page(List<T> l, int n, int size) {
        long from = (long) Math.max(n, 0) * size;
        return from >= l.size() ? List.of() : l.subList((int) from, (int) Math.min(l.size(), from + size));
    }

    /** One page of beans as JSON rows numbered under numKey, with extra fields from more. */
    private <T> List<JsonObject> rows(List<T> l, int n, int size, String numKey, BiConsumer<T, JsonObject> more) {
        List<T> pg = page(l, n, size);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < pg.size(); i++) {
            JsonObject o = gson.toJsonTree(pg.get(i)).getAsJsonObject();
            o.addProperty(numKey, Math.max(n, 0) * size + i + 1);
            if (more != null) more.accept(pg.get(i), o);
            out.add(o);
        }
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> res(int ret, String msg, Object data) {
        return map("ret", ret, "retMsg", msg, "data", data);
    }

    static Map<String, Object> ok(Object data) {
        return res(0, "成功", data);
    }

    static Map<String, Object> fail(String msg) {
        return res(1, msg, null);
    }
}
