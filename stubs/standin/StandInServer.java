/*
 * Stand-in for the app's backend server (HttpConstant.BASE_API_PATH), which cannot be had here: a
 * small working replacement on the JDK's com.sun.net.httpserver and Gson, with its state in memory,
 * seeded from stubs/standin/seed.json (the accounts are listed at its top). It answers the app's
 * IApi / ITeacherApi calls under /api/ in the {code, status, message, data} envelope, serves the
 * seed pictures (stubs/standin/files/) and the uploads under /files/, and answers the H5 site's
 * paths under /h5/ with a plain page naming the path. The SMS gateway's stand-in prints the codes.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    private static final Gson GSON = new Gson();
    private static final String DIR = "stubs/standin/";
    /** The calls answered without a token; every other one gets HTTP 405 without a known token. */
    private static final List<String> OPEN = Arrays.asList("sendCaptcha", "loginAndRegister", "getConfigContent");
    /** Tables the seed may leave out: they fill while the app runs. */
    private static final String[] RUNTIME = {"userCards", "orders", "shares", "playRecords", "watchRecords", "bindings", "signIns", "productions"};
    private static final int HISTORY_PAGE = 4, TYPE_PAGE = 10;
    private static StandInServer running;

    private final HttpServer http;
    private JsonObject db;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>(), printed = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    private final Random random = new SecureRandom();
    private int seq;

    /** A refused request: answered with status 0 and this message. */
    private static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    /**
     * Starts the server on 127.0.0.1 and a free port, or returns the one already running in this
     * JVM, and points the app at it (System property api.base, read by ApiServer).
     */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("api.base", running.baseUrl() + "/api/");
        return running;
    }

    private StandInServer() throws IOException {
        reseed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, so the dispatcher thread it makes is a daemon as well and
        // never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Puts the data back as seed.json holds it, so that each test starts from the same state. */
    public synchronized void reseed() {
        try {
            db = GSON.fromJson(new String(Files.readAllBytes(Paths.get(DIR + "seed.json")), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String table : RUNTIME) {
            if (!db.has(table)) db.add(table, new JsonArray());
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The last code the SMS stand-in printed for this phone. */
    public synchronized String lastCaptcha(String phone) {
        return printed.get(phone);
    }

    /** A new token for the user with this phone, as a login would give (null: no such user). */
    public synchronized String tokenFor(String phone) {
        JsonObject user = row("users", "phone", phone);
        return user == null ? null : newToken(num(user, "id"));
    }

    /** How many requests have reached paths ending with this text, e.g. "/api/drawCard". */
    public synchronized int hits(String pathEnd) {
        int n = 0;
        for (Map.Entry<String, Integer> e : hits.entrySet()) {
            if (e.getKey().endsWith(pathEnd)) n += e.getValue();
        }
        return n;
    }

    /* ------------------------------- http ------------------------------- */

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            synchronized (this) {
                hits.merge(path, 1, Integer::sum);
            }
            if (path.startsWith("/api/")) {
                api(ex, path);
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
            } else if (path.startsWith("/h5")) {
                String q = ex.getRequestURI().getQuery();
                send(ex, 200, "text/html; charset=utf-8", html(path, "<h1>" + esc(path) + "</h1><p>" + esc(q == null ? "" : q) + "</p>"));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = read(ex.getRequestBody());
        JsonObject answer = new JsonObject();
        synchronized (this) {
            Long uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            if (uid == null && !OPEN.contains(name)) {
                send(ex, 405, "text/plain; charset=utf-8", "用户登录失效");
                return;
            }
            put(answer, "code", 200);
            try {
                if (path.startsWith("/api/teacher/")) need("2".equals(str(row("users", "id", uid), "userType")), "仅限教师使用");
                Object data = call(name, ex, q, body, uid == null ? 0 : uid);
                put(answer, "status", 1, "message", "ok", "data", data);
            } catch (Refused r) {
                put(answer, "status", 0, "message", r.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8", answer.toString());
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (this) {
            data = uploads.get(path);
        }
        Path dir = Paths.get(DIR, "files").normalize(), resolved = dir.resolve(path).normalize();
        if (data == null && resolved.startsWith(dir) && Files.isRegularFile(resolved)) data = Files.readAllBytes(resolved);
        if (data == null) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg"
                : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    /* ------------------------------- the calls ------------------------------- */

    private Object call(String name, HttpExchange ex, Map<String, String> q, byte[] body, long uid) {
        String text = new String(body, StandardCharsets.UTF_8);
        JsonObject me = row("users", "id", uid);
        switch (name) {
            /* ---- user ---- */
            case "sendCaptcha": {
                String phone = String.valueOf(q.get("phone"));
                need(phone.matches("1\\d{10}"), "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(phone, code);
                printed.put(phone, code);
                System.out.println("[stand-in SMS] " + q.get("type") + " code for " + phone + ": " + code);
                return null;
            }
            case "loginAndRegister": {
                JsonObject form = obj(text);
                String phone = str(form, "phone");
                need(!phone.isEmpty() && str(form, "captcha").equals(captchas.get(phone)), "验证码错误");
                captchas.remove(phone);
                JsonObject user = row("users", "phone", phone);
                if (user == null) {
                    user = add("users", "id", nextId("users"), "phone", phone, "nickName", "用户" + phone.substring(7), "portrait", "", "userType", "1");
                }
                put(user, "androidDeviceId", str(form, "androidDeviceId"));
                return newToken(num(user, "id"));
            }
            case "queryUser":
                return put(me.deepCopy(), "token", ex.getRequestHeaders().getFirst("token"));
            case "updateUser": {
                JsonObject form = obj(text);
                need(!has(form, "id") || num(form, "id") == uid, "只能修改自己的资料");
                for (String key : new String[]{"nickName", "portrait"}) {
                    if (has(form, key)) me.add(key, form.get(key));
                }
                return "ok";
            }
            case "getConfigContent":
                need(config(String.valueOf(q.get("flag"))) != null, "配置不存在");
                return config(q.get("flag"));
            case "uploadFile":
            case "updateFileWatermark":
                return store(ex, body);
            case "queryMyBabies":
                return all("babies", o -> num(o, "userId") == uid);
            case "queryUserSig":
                // The user signature here is a plain hex HMAC-SHA256 of the text "sig:", the user
                // id and the IM app id, unlike the Tencent Cloud IM service, whose UserSig is a
                // compressed, Base64-encoded token carrying the app id, identifier, expiry and its
                // own HMAC.
                return sign("sig:" + uid + ":" + config("TX_IM_SDK_APPID"));

            /* ---- recorded courses ---- */
            case "queryCurriculumIndex": {
                JsonObject index = db.getAsJsonObject("homeVod").deepCopy();
                return put(index, "playKey", sign("vod:" + uid + ":" + str(index, "fileId")), "rotationPictures", db.get("banners"),
                        "curriculumTypes", db.get("curriculumTypes"), "vodCurriculumVos", all("vodCourses", o -> bool(o, "recommend")));
            }
            case "queryTypeVodCurriculum": {
                long type = number(q.get("type"));
                return page(all("vodCourses", o -> num(o, "typeId") == type), number(q.get("page")), TYPE_PAGE);
            }
            case "queryExcellentWork": {
                StringBuilder works = new StringBuilder("<h2>优秀作品</h2>");
                for (JsonObject production : all("productions", o -> !str(o, "img").isEmpty())) {
                    works.append("<div><img style=\"width:100%\" src=\"").append(esc(config("FILE_PREFIX") + str(production, "img")))
                            .append("\"><p>").append(esc(str(row("babies", "id", num(production, "babyId")), "nickName"))).append("：")
                            .append(esc(str(production, "sendWord"))).append("</p></div>");
                }
                return html("优秀作品", works.toString());
            }
            case "queryVodCurriculumDetail": {
                long cid = num(must("vodCourses", q.get("curriculumId")), "id");
                List<JsonObject> contents = all("contents", o -> num(o, "curriculumId") == cid);
                for (JsonObject c : contents) c.remove("fileId");
                JsonObject record = first("playRecords", o -> num(o, "userId") == uid && num(o, "curriculumId") == cid);
                return put(row("vodCourses", "id", cid).deepCopy(), "bought", owned(uid, cid), "curriculumType", 1, "curriculumContentVos", contents,
                        "lastContentId", record == null ? null : record.get("lastContentId"), "lastPlayTime", record == null ? 0 : record.get("lastPlayTime"));
            }
            case "queryVodId": {
                JsonObject content = must("contents", q.get("contentId")), course = row("vodCourses", "id", num(content, "curriculumId"));
                need(bool(content, "free") || free(course) || owned(uid, num(course, "id")), "请先购买课程");
                String file = str(content, "fileId");
                return put(new JsonObject(), "fileId", file, "playKey", sign("vod:" + uid + ":" + file), "appId", config("TX_YUN_APPID"),
                        "videoUrl", config("FILE_PREFIX") + file);
            }
            case "recordPlay": {
                long cid = num(must("vodCourses", q.get("curriculumId")), "id");
                JsonObject record = first("playRecords", o -> num(o, "userId") == uid && num(o, "curriculumId") == cid);
                if (record == null) record = add("playRecords", "userId", uid, "curriculumId", cid);
                put(record, "lastContentId", number(q.get("contentId")), "lastPlayTime", number(q.get("lastPlayTime")), "recordChannel", number(q.get("recordChannel")));
                return "ok";
            }
            case "applyCurriculum":
                return order("vodCourses", obj(text), uid);
            case "queryVodCurriculumCoupon":
            case "queryLiveCurriculumCoupon":
                return coupon(uid, number(q.get("curriculumId")));
            case "curriculumBindBaby":
                return bind("vodCourses", q, uid);
            case "shareVodCurriculum":
                return share(uid, "vod:" + num(must("vodCourses", q.get("curriculumId")), "id"));

            /* ---- cards ---- */
            case "getMyCard":
                return all("cards", c -> "gift".equals(str(c, "grant")) && !had(uid, num(c, "id")));
            case "getCurriculumCard": {
                long cid = number(q.get("curriculumId"));
                return all("cards", c -> "course".equals(str(c, "grant")) && has(c, "curriculumId")
                        && num(c, "curriculumId") == cid && !had(uid, num(c, "id")));
            }
            case "drawCard": {
                JsonObject card = row("cards", "id", num(obj(text), "id"));
                need(card != null && !"share".equals(str(card, "grant")), "卡券不存在");
                need(!had(uid, num(card, "id")), "已领取过该卡券");
                give(uid, card);
                return "ok";
            }
            case "shareGetCard":
                need(q.get("code") != null, "分享内容为空");
                return share(uid, "h5:" + q.get("code"));

            /* ---- live courses ---- */
            case "liveIndex": {
                JsonObject featured = first("liveCourses", o -> bool(o, "featured"));
                return put(new JsonObject(), "indexLive", featured, "sowingCulumVos", sessions(o -> num(o, "liveStatus") != 3, false));
            }
            case "historyLive":
                return page(sessions(o -> num(o, "liveStatus") == 3, true), number(q.get("page")), HISTORY_PAGE);
            case "queryLiveDetail": {
                JsonObject course = must("liveCourses", q.get("curriculumId"));
                long cid = num(course, "id");
                return put(course.deepCopy(), "bought", owned(uid, cid), "curriculumType", 2,
                        "hasVod", first("sessions", o -> num(o, "curriculumId") == cid && has(o, "vodFile")) != null,
                        "sowingCulumVos", sessions(o -> num(o, "curriculumId") == cid, false));
            }
            case "queryLiveSowingInfo": {
                JsonObject session = must("sessions", q.get("sowingCulumId")), course = row("liveCourses", "id", num(session, "curriculumId"));
                need(free(course) || owned(uid, num(course, "id")), "请先购买课程");
                return streams(session, course, false);
            }
            case "saveVodRecord":
            case "saveLiveRecord": {
                JsonObject record = obj(text);
                must("sessions", num(record, "sowingCulumId"));
                arr("watchRecords").add(put(record, "userId", uid, "kind", name, "time", now()));
                return "ok";
            }
            case "applyLiveCurriculum":
                return order("liveCourses", obj(text), uid);
            case "bindBaby":
                return bind("liveCourses", q, uid);
            case "shareLiveCurriculum":
                return share(uid, "live:" + num(must("liveCourses", q.get("curriculumId")), "id"));
            case "queryLivePic": {
                // A room's id is its teacher's user id (TeacherMainActivity's LiveRoomInfo).
                JsonObject teacher = must("users", q.get("liveId"));
                return has(teacher, "roomPic") ? str(teacher, "roomPic") : str(teacher, "portrait");
            }

            /* ---- teacher ---- */
            case "queryMyLiveList":
                return sessions(o -> num(o, "liveStatus") != 3 && teaches(uid, o), false);
            case "queryListOffline": {
                List<JsonObject> classes = all("offlineClasses", o -> num(o, "teacherId") == uid);
                for (JsonObject c : classes) put(c, "nickName", str(me, "nickName"));
                return classes;
            }
            case "queryLivePushUrl": {
                JsonObject session = ownSession(q.get("sowingCulumId"), uid);
                return streams(session, row("liveCourses", "id", num(session, "curriculumId")), true);
            }
            case "changeLiveCurriculumStatus": {
                JsonObject session = ownSession(q.get("sowingCulumId"), uid);
                long status = number(q.get("liveStatus"));
                need(status >= 0 && status <= 3, "直播状态错误");
                need(num(session, "liveStatus") != 3 || status == 0 || status == 3, "直播已结束");
                put(session, "liveStatus", status == 0 ? 3 : status);
                return null;
            }
            case "liveUploadFile": {
                need(number(q.get("liveId")) == uid, "只能上传自己直播间的图片");
                String stored = store(ex, body);
                put(must("users", uid), "roomPic", stored);
                return stored;
            }
            case "queryOfflineBabies": {
                JsonObject offlineClass = ownClass(q.get("offlineClassId"), uid);
                List<JsonObject> babies = babies(offlineClass);
                for (JsonObject baby : babies) put(baby, "sign", signedToday(offlineClass, num(baby, "id")) ? 1 : 0);
                return babies;
            }
            case "babySignIn": {
                JsonObject offlineClass = ownClass(q.get("offlineClassId"), uid);
                String ids = String.valueOf(q.get("babyIds"));
                List<Long> babyIds = new ArrayList<>();
                for (String id : ids.split(",")) {
                    long babyId = number(id.trim());
                    need(inClass(offlineClass, babyId), "孩子不在本班");
                    babyIds.add(babyId);
                }
                for (long babyId : babyIds) {
                    if (!signedToday(offlineClass, babyId)) add("signIns", "offlineClassId", num(offlineClass, "courseId"), "babyId", babyId, "day", LocalDate.now().toString());
                }
                return "签到成功";
            }
            case "listOfflineClassProduction": {
                JsonObject offlineClass = ownClass(q.get("offlineClassId"), uid);
                long date = number(q.get("date"));
                String day = day(date);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject baby : babies(offlineClass)) {
                    JsonObject saved = first("productions", o -> num(o, "offlineClassId") == num(offlineClass, "courseId")
                            && num(o, "babyId") == num(baby, "id") && day.equals(str(o, "day")));
                    JsonObject production = saved != null ? saved.deepCopy()
                            : put(new JsonObject(), "offlineClassId", num(offlineClass, "courseId"), "babyId", num(baby, "id"), "type", 1, "sendWord", "", "img", "");
                    rows.add(put(production, "babyName", str(baby, "nickName"), "portrait", str(baby, "portrait"), "date", date));
                }
                return rows;
            }
            case "saveProduction":
                return String.valueOf(save(obj(text), uid));
            case "saveProductions": {
                JsonArray rows = GSON.fromJson(text, JsonArray.class);
                need(rows != null, "没有要保存的作品");
                for (JsonElement production : rows) save(production.getAsJsonObject(), uid);
                return "ok";
            }
            default:
                throw new Refused("未知接口: " + name);
        }
    }

    /* ------------------------------- rules ------------------------------- */

    private String newToken(long uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    private boolean owned(long uid, long cid) {
        return first("orders", o -> num(o, "userId") == uid && num(o, "curriculumId") == cid && bool(o, "paid")) != null;
    }

    private static boolean free(JsonObject course) {
        return course.get("price").getAsBigDecimal().signum() <= 0;
    }

    /**
     * Makes an order. A free course, or one whose price the chosen unused card covers, is bought
     * at once (no payParam); else the order stays unpaid and carries the pay type's parameters.
     */
    private JsonObject order(String table, JsonObject form, long uid) {
        JsonObject course = must(table, num(form, "curriculumId"));
        long cid = num(course, "id");
        need(!owned(uid, cid), "已购买该课程");
        BigDecimal pay = course.get("price").getAsBigDecimal();
        JsonObject userCard = null;
        if (has(form, "cardId")) {
            userCard = first("userCards", o -> num(o, "userId") == uid && num(o, "cardId") == num(form, "cardId") && !bool(o, "used"));
            need(userCard != null && fits(card(userCard), cid), "卡券不可用");
            pay = pay.subtract(money(card(userCard))).max(BigDecimal.ZERO);
        }
        long payType = num(form, "payType");
        boolean paid = pay.signum() == 0;
        need(paid || payType == 1 || payType == 2, "不支持的支付方式");
        String orderNo = "SO" + System.currentTimeMillis() + (++seq);
        arr("orders").add(put(form.deepCopy(), "orderNo", orderNo, "userId", uid, "amount", pay, "paid", paid));
        if (paid && userCard != null) put(userCard, "used", true);
        return put(new JsonObject(), "orderNo", orderNo, "payType", payType, "payParam", paid ? null : payParam(orderNo, course, pay, payType));
    }

    /** WeChat: the PayReq fields as JSON; Alipay: the order string. Both signed. */
    private String payParam(String orderNo, JsonObject course, BigDecimal pay, long payType) {
        JsonObject pm = db.getAsJsonObject("payment");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (payType == 1) {
            // The prepayid is made up locally from an HMAC of the order number, whereas with
            // WeChat Pay the backend gets the prepay id from WeChat's unified order call, so no
            // real payment can follow from it.
            JsonObject wx = put(new JsonObject(), "appid", str(pm, "wxAppId"), "partnerid", str(pm, "wxPartnerId"),
                    "prepayid", "wx" + sign("prepay:" + orderNo).substring(0, 28), "package", "Sign=WXPay",
                    "noncestr", sign("nonce:" + orderNo).substring(0, 32), "timestamp", timestamp);
            // The sign is an uppercased HMAC-SHA256 over this JSON text, unlike WeChat Pay, which
            // signs the parameters sorted as key=value pairs joined with & and followed by the
            // merchant key.
            return put(wx, "sign", sign(wx.toString()).toUpperCase()).toString();
        }
        String order = "app_id=" + str(pm, "alipayAppId") + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + timestamp
                + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + pay.toPlainString()
                + "\",\"subject\":\"" + str(course, "title") + "\"}";
        // The order string is signed with a hex HMAC of the raw text and has no sign_type.
        // Alipay's app payment instead expects URL-encoded values and an RSA2 signature made with
        // the merchant's private key.
        return order + "&sign=" + sign(order);
    }

    private JsonObject card(JsonObject userCard) {
        return row("cards", "id", num(userCard, "cardId"));
    }

    private static BigDecimal money(JsonObject card) {
        return card.get("deductionMoney").getAsBigDecimal();
    }

    /** A card fits a course when it is for every course or for that one, and is valid now. */
    private static boolean fits(JsonObject card, long cid) {
        String now = now();
        return (!has(card, "curriculumId") || num(card, "curriculumId") == cid)
                && now.compareTo(str(card, "startTime")) >= 0 && now.compareTo(str(card, "endTime")) <= 0;
    }

    private boolean had(long uid, long cardId) {
        return first("userCards", o -> num(o, "userId") == uid && num(o, "cardId") == cardId) != null;
    }

    private void give(long uid, JsonObject card) {
        add("userCards", "userId", uid, "cardId", num(card, "id"), "used", false);
    }

    /** The user's best unused card for the course, or null. */
    private JsonObject coupon(long uid, long cid) {
        JsonObject best = null;
        for (JsonObject userCard : all("userCards", o -> num(o, "userId") == uid && !bool(o, "used"))) {
            JsonObject card = card(userCard);
            if (fits(card, cid) && (best == null || money(card).compareTo(money(best)) > 0)) best = card;
        }
        return best == null ? null : best.deepCopy();
    }

    /** The first share of a thing grants the share card; a later one grants nothing (null). */
    private JsonObject share(long uid, String key) {
        if (first("shares", o -> num(o, "userId") == uid && key.equals(str(o, "key"))) != null) return null;
        add("shares", "userId", uid, "key", key);
        JsonObject card = first("cards", o -> "share".equals(str(o, "grant")));
        if (card == null) return null;
        give(uid, card);
        return card.deepCopy();
    }

    private String bind(String table, Map<String, String> q, long uid) {
        need(q.get("babyId") != null, "请选择孩子");
        JsonObject baby = row("babies", "id", number(q.get("babyId")));
        need(baby != null && num(baby, "userId") == uid, "孩子不存在");
        JsonObject course = must(table, q.get("curriculumId"));
        need(free(course) || owned(uid, num(course, "id")), "请先购买课程");
        if (first("bindings", o -> num(o, "babyId") == num(baby, "id") && num(o, "curriculumId") == num(course, "id")) == null) {
            add("bindings", "userId", uid, "babyId", num(baby, "id"), "curriculumId", num(course, "id"));
        }
        return "绑定成功";
    }

    /** Sessions with their teacher's name, by play time (latest first if asked). */
    private List<JsonObject> sessions(Predicate<JsonObject> which, boolean latestFirst) {
        List<JsonObject> list = all("sessions", which);
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "playTime")));
        if (latestFirst) Collections.reverse(list);
        for (JsonObject s : list) {
            put(s, "teacherName", str(row("liveCourses", "id", num(s, "curriculumId")), "teacherName"));
            s.remove("vodFile");
            s.remove("pic");
        }
        return list;
    }

    /** A session's streams: liveStatus 0 once ended; the push URL for its teacher only. */
    private JsonObject streams(JsonObject session, JsonObject course, boolean push) {
        long status = num(session, "liveStatus");
        String stream = "/live/" + num(session, "id");
        return put(new JsonObject(), "id", num(session, "id"), "curriculumId", num(course, "id"), "title", str(session, "title"),
                "liveStatus", status == 3 ? 0 : status, "teacherId", num(course, "teacherId"), "pullFlowUrlFlv", baseUrl() + stream + ".flv",
                "pushFlowUrl", push ? baseUrl().replaceFirst("^http", "rtmp") + stream + "?txSecret=" + sign(stream).substring(0, 32) : null,
                "vodUrl", has(session, "vodFile") ? config("FILE_PREFIX") + str(session, "vodFile") : null);
    }

    private boolean teaches(long uid, JsonObject session) {
        return num(row("liveCourses", "id", num(session, "curriculumId")), "teacherId") == uid;
    }

    private JsonObject ownSession(String id, long uid) {
        JsonObject session = row("sessions", "id", number(id));
        need(session != null && teaches(uid, session), "不是你的直播课");
        return session;
    }

    private JsonObject ownClass(String id, long uid) {
        JsonObject offlineClass = row("offlineClasses", "courseId", number(id));
        need(offlineClass != null && num(offlineClass, "teacherId") == uid, "不是你的班级");
        return offlineClass;
    }

    private boolean signedToday(JsonObject offlineClass, long babyId) {
        String today = LocalDate.now().toString();
        return first("signIns", o -> num(o, "offlineClassId") == num(offlineClass, "courseId") && num(o, "babyId") == babyId && today.equals(str(o, "day"))) != null;
    }

    private static boolean inClass(JsonObject offlineClass, long babyId) {
        for (JsonElement id : offlineClass.getAsJsonArray("babyIds")) {
            if (id.getAsLong() == babyId) return true;
        }
        return false;
    }

    private List<JsonObject> babies(JsonObject offlineClass) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : offlineClass.getAsJsonArray("babyIds")) list.add(row("babies", "id", id.getAsLong()).deepCopy());
        return list;
    }

    /**
     * Saves a work: by its id, else the child's work of that type on that day, else a new one (a
     * new row with neither comment nor picture is not kept, and answers 0).
     */
    private long save(JsonObject form, long uid) {
        JsonObject offlineClass = ownClass(String.valueOf(num(form, "offlineClassId")), uid);
        long babyId = num(form, "babyId"), type = has(form, "type") ? num(form, "type") : 1;
        need(inClass(offlineClass, babyId), "孩子不在本班");
        String day = day(num(form, "date") > 0 ? num(form, "date") : System.currentTimeMillis());
        JsonObject production = has(form, "id") ? row("productions", "id", num(form, "id"))
                : first("productions", o -> num(o, "offlineClassId") == num(offlineClass, "courseId") && num(o, "babyId") == babyId
                && num(o, "type") == type && day.equals(str(o, "day")));
        need(production != null ? num(production, "offlineClassId") == num(offlineClass, "courseId") : !has(form, "id"), "作品不存在");
        if (production == null) {
            if (str(form, "sendWord").isEmpty() && str(form, "img").isEmpty()) return 0;
            production = add("productions", "id", nextId("productions"), "offlineClassId", num(offlineClass, "courseId"), "babyId", babyId, "day", day);
        }
        put(production, "type", type, "sendWord", str(form, "sendWord"), "img", str(form, "img"));
        return num(production, "id");
    }

    /** Keeps the multipart part "file" and answers its path under the file prefix. */
    private String store(HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int boundaryAt = type.indexOf("boundary=");
        need(boundaryAt >= 0, "请上传文件");
        String text = new String(body, StandardCharsets.ISO_8859_1), boundary = "\r\n--" + type.substring(boundaryAt + 9).replace("\"", "");
        int at = text.indexOf("name=\"file\"");
        need(at >= 0, "请上传文件");
        int start = text.indexOf("\r\n\r\n", at) + 4, end = text.indexOf(boundary, start);
        need(start >= 4 && end >= start, "文件不完整");
        String head = text.substring(at, start), ext = "";
        int filenameAt = head.indexOf("filename=\"");
        if (filenameAt >= 0) {
            String file = head.substring(filenameAt + 10, head.indexOf('"', filenameAt + 10));
            if (file.lastIndexOf('.') >= 0) ext = file.substring(file.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        }
        String path = "upload/" + (++seq) + ext;
        uploads.put(path, Arrays.copyOfRange(body, start, end));
        return path;
    }

    /* ------------------------------- helpers ------------------------------- */

    private String config(String key) {
        JsonElement v = db.getAsJsonObject("config").get(key);
        return v == null ? null : (v.isJsonPrimitive() ? v.getAsString() : v.toString()).replace("{base}", baseUrl());
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(str(db.getAsJsonObject("payment"), "signKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject page(List<JsonObject> list, long page, int size) {
        int from = (int) Math.min(list.size(), (Math.max(page, 1) - 1) * size), to = Math.min(list.size(), from + size);
        return put(new JsonObject(), "list", list.subList(from, to), "lastPage", to >= list.size());
    }

    /** Sets each key to its value (a JSON tree of it) and answers the object. */
    private static JsonObject put(JsonObject o, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    /** Adds a new row to the table and answers it. */
    private JsonObject add(String table, Object... keysAndValues) {
        JsonObject o = put(new JsonObject(), keysAndValues);
        arr(table).add(o);
        return o;
    }

    private JsonArray arr(String table) {
        return db.getAsJsonArray(table);
    }

    /** Copies of the rows that match. */
    private List<JsonObject> all(String table, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(table)) {
            if (which.test(e.getAsJsonObject())) list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    /** The first row that matches, itself, or null. */
    private JsonObject first(String table, Predicate<JsonObject> which) {
        for (JsonElement e : arr(table)) {
            if (which.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject row(String table, String key, Object value) {
        String v = String.valueOf(value);
        return first(table, o -> v.equals(str(o, key)));
    }

    /** The row of that table with that id, or a refusal naming what is missing. */
    private JsonObject must(String table, Object id) {
        JsonObject o = row(table, "id", number(String.valueOf(id)));
        need(o != null, (table.startsWith("sessions") ? "直播" : table.startsWith("contents") ? "视频" : "课程") + "不存在");
        return o;
    }

    private long nextId(String table) {
        long max = 0;
        for (JsonElement e : arr(table)) max = Math.max(max, num(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    private static void need(boolean ok, String message) {
        if (!ok) throw new Refused(message);
    }

    private static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    private static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : "";
    }

    private static long num(JsonObject o, String key) {
        return has(o, key) ? number(o.get(key).getAsString()) : 0;
    }

    private static boolean bool(JsonObject o, String key) {
        return has(o, key) && o.get(key).getAsBoolean();
    }

    private static long number(String s) {
        try {
            return Long.parseLong(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            throw new Refused("参数错误: " + s);
        }
    }

    private static JsonObject obj(String text) {
        JsonObject o = text.trim().startsWith("{") ? GSON.fromJson(text, JsonObject.class) : null;
        need(o != null, "请求内容为空");
        return o;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private static String day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
