// Stand-in for the app's backend (not served): a small HTTP server on the JDK's HttpServer and Gson, with an
// in-memory store loaded from the seed (/seed.json on the class path, or the file named by -Dseldevex.seed).
// Every ApiService call is `POST /api/<methodName>`: a JSON body carries the form or map, scalar parameters come as
// query parameters, uploads are multipart (parts file / img / studentId). What each call does is one row of the
// table in Endpoints. Answers use the envelope {code,result,msg,resultData} ("200" on success; a missing or stale
// token answers "10009" with HTTP 200). Uploaded files are served at /files/<id>, record pages at /page/<method>/<id>.
package com.seldevex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class BackendServer {

    /** System property: a seed file to load instead of /seed.json. */
    public static final String SEED_PROPERTY = "seldevex.seed";
    /** System property: "true" prints each call on stderr. */
    public static final String LOG_PROPERTY = "seldevex.server.log";

    static final String OK = "200";
    static final String TOKEN_EXPIRED = "10009";
    static final String SIGNED_IN_ELSEWHERE = "10001";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern RANGE_FROM = Pattern.compile("^(search)?(begin|start|Begin|Start)[A-Z].*|.*(Start|Begin)$");
    private static final Pattern RANGE_TO = Pattern.compile("^(search)?(end|End)[A-Z].*|.*End$");
    private static final Pattern SEARCH_FIELD = Pattern.compile("^search[A-Z].*");
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}( .*)?");
    private static final List<String> PAGING = List.of("pageNumber", "pageNum", "pageSize", "page", "current", "size", "total", "rows", "limit");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final boolean log;
    private final SecureRandom random = new SecureRandom();
    /** accountToken → userCode */
    private final Map<String, String> accountTokens = new ConcurrentHashMap<>();
    /** accountToken → the oaTeacherToken issued for it by systemLogin */
    private final Map<String, String> oaTokens = new ConcurrentHashMap<>();
    /** accountToken → the code its calls now answer ("10009" expired, "10001" signed in elsewhere) */
    private final Map<String, String> endedTokens = new ConcurrentHashMap<>();
    /** phone → the last SMS code sent to it */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        this.log = Boolean.getBoolean(LOG_PROPERTY);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port) with the seed. */
    public static BackendServer start(int port) {
        // small answers go out at once (no Nagle wait), read by the JDK server when it first starts one
        if (System.getProperty("sun.net.httpserver.nodelay") == null) System.setProperty("sun.net.httpserver.nodelay", "true");
        try {
            BackendServer server = new BackendServer(port, Store.load(System.getProperty(SEED_PROPERTY)));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("后台替身启动失败: " + e.getMessage(), e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL for the app: http://127.0.0.1:port/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The in-memory store, for tests that set data before a call. */
    public Store store() {
        return store;
    }

    /** The last SMS code sent to a phone (null when none), as the user would read it on the phone. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Ends every session given so far: their calls answer "10009" (token expired). */
    public void expireTokens() {
        for (String token : accountTokens.keySet()) endedTokens.put(token, TOKEN_EXPIRED);
    }

    /** Ends the sessions of an account as if it signed in on another device: their calls answer "10001". */
    public void signInElsewhere(String userCode) {
        for (Map.Entry<String, String> t : accountTokens.entrySet()) {
            if (t.getValue().equals(userCode)) endedTokens.put(t.getKey(), SIGNED_IN_ELSEWHERE);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("后台替身已启动: " + server.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
            } else if (path.startsWith("/page/")) {
                page(ex, path.substring(6));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "没有这个地址".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope("500", false, "服务器错误: " + e, new JsonObject()));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method) throws IOException {
        Request req = Request.read(ex);
        Endpoint ep = Endpoints.get(method, req.jsonBody);
        if (ep == null) {
            sendJson(ex, 404, envelope("404", false, "没有这个接口: " + method, new JsonObject()));
            return;
        }
        for (Map.Entry<String, String> r : ep.renames.entrySet()) {
            JsonElement v = req.fields.remove(r.getKey());
            if (v != null) req.fields.add(r.getValue(), v);
        }
        for (String m : ep.months) {
            if (str(req.fields, m).length() > 7) req.fields.addProperty(m, str(req.fields, m).substring(0, 7));
        }
        if (log) System.err.println("[backend] " + method + " " + req.fields);
        String user = null;
        if (!ep.open) {
            String ended = endedTokens.get(String.valueOf(ex.getRequestHeaders().getFirst("accountToken")));
            user = ended == null ? user(ex) : null;
            if (user == null) {
                answer(ex, ep, SIGNED_IN_ELSEWHERE.equals(ended)
                        ? envelope(SIGNED_IN_ELSEWHERE, false, "账号已在其他设备登录", empty(ep.kind))
                        : envelope(TOKEN_EXPIRED, false, "登录已过期，请重新登录", empty(ep.kind)));
                return;
            }
        }
        answer(ex, ep, run(ex, ep, req, user));
    }

    private void answer(HttpExchange ex, Endpoint ep, JsonObject envelope) throws IOException {
        if (ep.kind == Endpoint.Kind.LOCATION) {
            JsonObject loc = new JsonObject();
            loc.add("code", envelope.get("code"));
            loc.add("msg", envelope.get("msg"));
            loc.add("success", envelope.get("result"));
            loc.add("data", envelope.get("resultData"));
            envelope = loc;
        }
        if (log) System.err.println("[backend]   → " + envelope);
        sendJson(ex, 200, envelope);
    }

    /** The userCode of the caller's tokens, or null when they are missing or stale. */
    private String user(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("accountToken");
        if (token == null || token.isEmpty()) return null;
        String user = accountTokens.get(token);
        if (user == null) return null;
        String oa = oaTokens.get(token);
        if (oa != null && !oa.equals(ex.getRequestHeaders().getFirst("oaTeacherToken"))) return null;
        return user;
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String id = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        Store.StoredFile f = store.file(id);
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.fileName == null ? id : f.fileName;
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + name.replaceAll("[^\\x20-\\x7e]|\"", "_")
                + "\"; filename*=UTF-8''" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        send(ex, 200, f.contentType == null ? "application/octet-stream" : f.contentType, f.bytes);
    }

    /** An HTML page showing one record: what the LINK calls (signature, resume links) point at. */
    private void page(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        Endpoint ep = slash < 0 ? null : Endpoints.get(rest.substring(0, slash));
        JsonObject rec = null;
        if (ep != null && ep.collection() != null) {
            String id = URLDecoder.decode(rest.substring(slash + 1), StandardCharsets.UTF_8);
            synchronized (store) {
                for (JsonObject r : store.records(ep.collection())) {
                    if (same(r.get(idField(ep)), id)) rec = r.deepCopy();
                }
            }
        }
        if (rec == null) {
            send(ex, 404, "text/plain; charset=utf-8", "页面不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><dl>");
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (e.getKey().equals("userPassword")) continue;
            html.append("<dt>").append(escape(e.getKey())).append("</dt><dd>")
                    .append(escape(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()))
                    .append("</dd>");
        }
        html.append("</dl></body></html>");
        send(ex, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static JsonObject envelope(String code, boolean ok, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("result", ok);
        o.addProperty("msg", msg);
        o.add("resultData", data == null || data.isJsonNull() ? new JsonObject() : data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(OK, true, "成功", data);
    }

    private static JsonObject fail(String code, String msg, Endpoint.Kind kind) {
        return envelope(code, false, msg, empty(kind));
    }

    /** The empty answer of a kind: [], an empty page, {}, "" or false. */
    static JsonElement empty(Endpoint.Kind kind) {
        switch (kind) {
            case LIST: case DAYS:
                return new JsonArray();
            case PAGE:
                return page(new ArrayList<>(), 1, 10);
            case CHECK_CODE:
                return new JsonPrimitive(false);
            case VALUE: case WRITE: case UPLOAD: case UPLOAD_ID: case LOGIN: case LOGIN_CODE: case SYSTEM_LOGIN:
            case SEND_CODE: case LINK:
                return new JsonPrimitive("");
            default:
                return new JsonObject();
        }
    }

    // ---- the calls ----

    private JsonObject run(HttpExchange ex, Endpoint ep, Request req, String user) {
        switch (ep.kind) {
            case LIST: {
                JsonArray out = new JsonArray();
                for (JsonObject r : matching(ep, req.fields, user)) {
                    if (ep.field == null) out.add(r);
                    else if (ep.joinCollection == null) {
                        if (r.get(ep.field) != null && !r.get(ep.field).isJsonNull()) out.add(r.get(ep.field));
                    }
                    else for (JsonObject j : join(r.get(ep.field), ep.joinCollection, ep.joinKey)) out.add(j);
                }
                return ok(out);
            }
            case PAGE: {
                int pageNumber = intField(req.fields, 1, "pageNumber", "pageNum", "current", "page");
                int pageSize = intField(req.fields, 0, "pageSize", "size", "rows", "limit");
                List<JsonElement> all = new ArrayList<>();
                for (JsonObject r : matching(ep, req.fields, user)) {
                    if (!picked(ep, req.fields, r)) continue;
                    if (ep.field == null) all.add(r);
                    else if (r.get(ep.field) != null && !r.get(ep.field).isJsonNull()) all.add(r.get(ep.field));
                }
                return ok(page(all, pageNumber, pageSize > 0 ? pageSize : Math.max(all.size(), 1)));
            }
            case ONE: case LOCATION: {
                List<JsonObject> all = matching(ep, req.fields, user);
                // a record that carries more of the request's fields first: a month's own row before the row for every month
                if (ep.kind == Endpoint.Kind.ONE) all.sort(java.util.Comparator.comparingInt(r -> -carried(r, req.fields)));
                if (all.isEmpty() && ep.blank) return ok(blank(ep.collection()));
                if (all.isEmpty() && ep.gone && !str(req.fields, ep.idField).isEmpty()) return fail("40004", "记录不存在", ep.kind);
                if (ep.count != null) return ok(count(ep, req.fields, all.isEmpty() ? null : all.get(0)));
                return ok(all.isEmpty() ? new JsonObject() : all.get(0));
            }
            case FACE_CHECK: {
                List<JsonObject> all = matching(ep, req.fields, user);
                JsonObject out = all.isEmpty() ? new JsonObject() : all.get(0);
                String from = str(req.fields, req.fields.has("beginDate") ? "beginDate" : "startTime");
                String to = str(req.fields, req.fields.has("endDate") ? "endDate" : "endTime");
                JsonObject me = account("userCode", user);
                out.addProperty(ep.field, brushed(ep, me == null ? "" : str(me, "userId"), from, to));
                if (out.has("studentList") && out.get("studentList").isJsonArray()) {
                    for (JsonElement s : out.getAsJsonArray("studentList")) {
                        if (s.isJsonObject()) s.getAsJsonObject().addProperty("ltClockFlag", brushed(ep, str(s.getAsJsonObject(), "studentId"), from, to));
                    }
                } else {
                    out.addProperty("studentClockFlag", brushed(ep, str(req.fields, "studentId"), from, to));
                }
                return ok(out);
            }
            case VALUE: {
                List<JsonObject> all = matching(ep, req.fields, user);
                JsonElement v = all.isEmpty() ? null : all.get(0).get(ep.field);
                return ok(v == null || v.isJsonNull() ? new JsonPrimitive("") : v);
            }
            case GROUP: {
                JsonObject days = new JsonObject();
                for (JsonObject r : matching(ep, req.fields, user)) {
                    String day = r.has(ep.field) ? r.get(ep.field).getAsString() : "";
                    day = day.length() > 10 ? day.substring(0, 10) : day;
                    if (!days.has(day)) days.add(day, new JsonArray());
                    days.getAsJsonArray(day).add(r);
                }
                return ok(days);
            }
            case DAYS: {
                Map<String, JsonArray> days = new java.util.TreeMap<>();
                for (JsonObject r : matching(ep, req.fields, user)) {
                    String day = str(r, ep.field);
                    day = day.length() > 10 ? day.substring(0, 10) : day;
                    days.computeIfAbsent(day, k -> new JsonArray()).add(r);
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                    JsonObject day = new JsonObject();
                    day.addProperty(ep.field, d.getKey());
                    day.add(ep.listField, d.getValue());
                    out.add(day);
                }
                return ok(out);
            }
            case ME: {
                JsonObject me = account("userCode", user);
                return me == null ? fail(TOKEN_EXPIRED, "登录已过期，请重新登录", ep.kind) : ok(me);
            }
            case WRITE: case WRITE_OBJ: {
                JsonObject rec = write(ep, req.fields, new Ctx(ep.method, user, base(ex)));
                return ok(ep.kind == Endpoint.Kind.WRITE ? orEmpty(rec.get(idField(ep))) : rec);
            }
            case APPROVE: case DELETE:
                return change(ep, req.fields, new Ctx(ep.method, user, base(ex)));
            case UPLOAD: case UPLOAD_ID: case UPLOAD_FILE:
                return upload(ex, ep, req, new Ctx(ep.method, user, base(ex)));
            case LOGIN:
                return login(ep, req.fields, false);
            case LOGIN_CODE:
                return login(ep, req.fields, true);
            case SYSTEM_LOGIN: {
                String token = ex.getRequestHeaders().getFirst("accountToken");
                if (token == null || !accountTokens.containsKey(token) || endedTokens.containsKey(token)) {
                    return fail(TOKEN_EXPIRED, "登录已过期，请重新登录", ep.kind);
                }
                String oa = "OA" + UUID.randomUUID().toString().replace("-", "");
                oaTokens.put(token, oa);
                return ok(new JsonPrimitive(oa));
            }
            case SEND_CODE: {
                String phone = phone(req.fields);
                if (phone == null) return fail("10003", "请输入手机号", ep.kind);
                if (ep.collection() != null && account("phoneNum", phone) == null) return fail("10003", "手机号未注册", ep.kind);
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.err.println("[backend] 短信验证码 " + phone + ": " + code);
                return ok(new JsonPrimitive(""));
            }
            case CHECK_CODE: {
                String phone = phone(req.fields);
                String sent = phone == null ? null : smsCodes.get(phone);
                boolean match = false;
                for (Map.Entry<String, JsonElement> e : req.fields.entrySet()) {
                    if (sent != null && e.getValue().isJsonPrimitive() && sent.equals(e.getValue().getAsString())) match = true;
                }
                return ok(new JsonPrimitive(match));
            }
            case LINK: {
                String id = str(req.fields, idField(ep));
                if (id.isEmpty()) id = str(req.fields, "id");
                if (id.isEmpty()) {
                    for (Map.Entry<String, JsonElement> e : req.fields.entrySet()) {
                        if (e.getValue().isJsonPrimitive() && id.isEmpty()) id = e.getValue().getAsString();
                    }
                }
                if (id.isEmpty()) return fail("40001", "缺少编号", ep.kind);
                return ok(new JsonPrimitive(base(ex) + "page/" + ep.method + "/" + URLEncoder.encode(id, StandardCharsets.UTF_8)));
            }
            default:
                return fail("404", "不是接口: " + ep.method, ep.kind);
        }
    }

    private JsonObject login(Endpoint ep, JsonObject f, boolean byCode) {
        JsonObject account = null;
        synchronized (store) {
            for (JsonObject a : store.records(ep.collection())) {
                if (!same(a.get("userCode"), str(f, "userCode"))) continue;
                if (f.has("teacherType") && a.has("teacherType") && !same(a.get("teacherType"), str(f, "teacherType"))) continue;
                if (byCode ? same(a.get("phoneNum"), str(f, "phoneNum")) : same(a.get("userPassword"), str(f, "userPassword"))) {
                    account = a;
                }
            }
        }
        if (account == null) return fail("10002", byCode ? "账号不存在" : "账号或密码错误", ep.kind);
        if (byCode) {
            String sent = smsCodes.get(str(f, "phoneNum"));
            if (sent == null || !sent.equals(str(f, "captcha"))) return fail("10004", "验证码错误", ep.kind);
        }
        String token = "AT" + UUID.randomUUID().toString().replace("-", "");
        accountTokens.put(token, account.get("userCode").getAsString());
        return ok(new JsonPrimitive(token));
    }

    private JsonObject account(String field, String value) {
        synchronized (store) {
            for (JsonObject a : store.records("accounts")) {
                if (same(a.get(field), value)) {
                    JsonObject me = a.deepCopy();
                    me.remove("userPassword");
                    return me;
                }
            }
        }
        return null;
    }

    private static String phone(JsonObject f) {
        for (Map.Entry<String, JsonElement> e : f.entrySet()) {
            String k = e.getKey().toLowerCase();
            if (k.contains("phone") && !k.contains("message") && !k.contains("code") && e.getValue().isJsonPrimitive()
                    && !e.getValue().getAsString().isEmpty()) {
                return e.getValue().getAsString();
            }
        }
        return null;
    }

    /** Stores the request as a record in each collection, updating the one its id names. */
    private JsonObject write(Endpoint ep, JsonObject fields, Ctx ctx) {
        JsonObject rec = fields.deepCopy();
        for (String p : PAGING) rec.remove(p);
        String idField = idField(ep);
        String id = str(rec, idField);
        if (id.isEmpty() && !idField.equals("id")) id = str(rec, "id");
        if (id.isEmpty() && ep.self) id = ctx.user;
        if (id.isEmpty()) id = store.newId();
        rec.addProperty(idField, id);
        // the state fields the request leaves empty keep the stored value, or take the default on a new record;
        // with flag set the write sets them (over what was sent or stored), each from the values before it
        for (Map.Entry<String, String> d : ep.defaults.entrySet()) {
            if (ep.sets) rec.addProperty(d.getKey(), defaultValue(d.getValue(), rec, idField, ctx));
            else if (str(rec, d.getKey()).isEmpty()) rec.remove(d.getKey());
        }
        synchronized (store) {
            // the record as stored before the write (stamp=…:w reaches the records its k named then)
            JsonObject was = ep.stamps.isEmpty() ? null : stored(ep.collection(), idField, id);
            was = was == null ? new JsonObject() : was.deepCopy();
            each(ep, rec, idField, id);
            names(ep, rec);
            expand(ep, rec);
            for (String[] sum : ep.sums) sum(rec, sum[0], sum[1]);
            for (String[] join : ep.joins) join(rec, join[0], join[1], join[2]);
            for (String c : ep.collections) {
                // every stored record with the id (the month's row of each class type), else new ones, filled out:
                // one for each record of the first collection with the id, taking the fields it lacks from it (in the
                // first collection, one for each of its records for every id when its fill names the id: one per class type)
                List<JsonObject> targets = new ArrayList<>();
                for (JsonObject r : store.records(c)) if (same(r.get(idField), id)) targets.add(r);
                if (!targets.isEmpty()) {
                    for (JsonObject target : targets) for (Map.Entry<String, JsonElement> e : rec.entrySet()) target.add(e.getKey(), e.getValue().deepCopy());
                } else {
                    if (ep.updateOnly.contains(c)) continue;
                    List<JsonObject> rows = new ArrayList<>();
                    if (!c.equals(ep.collection())) for (JsonObject r : store.records(ep.collection())) if (same(r.get(idField), id)) rows.add(r);
                    if (c.equals(ep.collection())) for (String[] fill : ep.fills) if (fill[0].equals(c) && fill[1].equals(idField)) for (JsonObject r : store.records(c)) if (!r.has(idField)) rows.add(r);
                    if (rows.isEmpty()) rows.add(new JsonObject());
                    for (JsonObject row : rows) {
                        JsonObject added = rec.deepCopy();
                        for (String alias : ep.idAliases) added.addProperty(alias, id);
                        for (Map.Entry<String, JsonElement> e : row.entrySet()) if (!added.has(e.getKey())) added.add(e.getKey(), e.getValue().deepCopy());
                        enrich(ep, added, idField, ctx, c);
                        targets.add(added);
                    }
                    for (JsonObject added : targets) store.records(c).add(0, added);
                }
                for (JsonObject target : targets) {
                    applyDefaults(ep, target, idField, ctx);
                    for (String[] move : ep.moves) move(target, str(rec, move[0]), move[1], move[2], move[3]);
                    for (String[] m : ep.marks) if (m.length == 3) mark(target, m[0], null, null, m[1], m[2]);
                }
            }
            for (String[] p : ep.puts) for (JsonObject r : store.records(p[1])) if (rec.has(p[0]) && same(r.get(p[2]), str(rec, p[2]))) r.add(p[3], rec.get(p[0]).deepCopy());
            for (String[] m : ep.marks) if (m.length == 4) for (JsonObject r : store.records(m[0])) mark(r, m[1], idField, id, m[2], m[3]);
            JsonObject first = stored(ep.collection(), idField, id);
            for (String[] m : ep.stamps) for (JsonObject r : store.records(m[1])) {
                if (first != null && same(r.get(m[0]), str(first, m[0]))) r.addProperty(m[2], m[3]);
                else if (m.length > 4 && same(r.get(m[0]), str(was, m[0]))) r.addProperty(m[2], m[4]);
            }
            for (String[] t : ep.tallies) for (JsonObject r : store.records(t[0])) {
                int before = r.has(t[3]) ? r.get(t[3]).getAsInt() : 0;
                if (tally(r, t, idField, id)) for (String[] q : ep.helds) if (q[0].equals(t[0]) && r.has(q[1])) for (JsonObject o : store.records(q[2])) held(o, q, r, r.get(t[3]).getAsInt() - before);
            }
            return first == null ? rec : first.deepCopy();
        }
    }

    /** The stored record of the collection whose id field holds the id (the last one, should two). */
    private JsonObject stored(String collection, String idField, String id) {
        JsonObject found = null;
        for (JsonObject r : store.records(collection)) if (same(r.get(idField), id)) found = r;
        return found;
    }

    /** A new record of collection c: its defaults, the fields `fill` brings (a fill from another of the write's own
     *  collections fills that collection's records only), defaults again. */
    private void enrich(Endpoint ep, JsonObject rec, String idField, Ctx ctx, String c) {
        applyDefaults(ep, rec, idField, ctx);
        for (String[] fill : ep.fills) {
            if (!fill[0].equals(c) && ep.collections.contains(fill[0])) continue;
            JsonObject from = null;
            for (JsonObject r : store.records(fill[0])) {
                if (same(r.get(fill[1]), str(rec, fill[1]))) {
                    from = r;
                    break;
                }
                if (from == null && !r.has(fill[1])) from = r;
            }
            if (from == null) continue;
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                if (!rec.has(e.getKey()) || str(rec, e.getKey()).isEmpty() && e.getValue().isJsonPrimitive()) rec.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        applyDefaults(ep, rec, idField, ctx);
    }

    /** Flag expand=f>c.k: each item of list f (an id, or an object with k) takes the fields it lacks from c's record with that k. */
    private void expand(Endpoint ep, JsonObject rec) {
        for (String[] x : ep.expands) {
            if (!rec.has(x[0]) || !rec.get(x[0]).isJsonArray()) continue;
            JsonArray items = new JsonArray();
            for (JsonElement item : rec.getAsJsonArray(x[0])) {
                JsonObject obj;
                if (item.isJsonObject()) {
                    obj = item.getAsJsonObject();
                } else {
                    obj = new JsonObject();
                    obj.add(x[2], item);
                }
                for (JsonObject r : store.records(x[1])) {
                    if (!same(r.get(x[2]), str(obj, x[2]))) continue;
                    for (Map.Entry<String, JsonElement> e : r.entrySet()) if (!obj.has(e.getKey())) obj.add(e.getKey(), e.getValue().deepCopy());
                }
                items.add(obj);
            }
            rec.add(x[0], items);
        }
    }

    /** Flag sum=f>t: t takes the size of list f, else the sum of the numbers in the fields named a lower-case word and f;
     *  sum=f.k>t: the number of list f's items whose k is 1. */
    private static void sum(JsonObject rec, String f, String t) {
        String[] lk = f.split("\\.");
        if (lk.length == 2 && rec.has(lk[0]) && rec.get(lk[0]).isJsonArray()) {
            int n = 0;
            for (JsonElement item : rec.getAsJsonArray(lk[0])) if (item.isJsonObject() && same(item.getAsJsonObject().get(lk[1]), "1")) n++;
            rec.addProperty(t, n);
            return;
        }
        if (rec.has(f) && rec.get(f).isJsonArray()) {
            rec.addProperty(t, rec.getAsJsonArray(f).size());
            return;
        }
        BigDecimal total = null;
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (e.getKey().equals(t) || !e.getKey().matches("[a-z]+" + f) || !str(rec, e.getKey()).matches("-?\\d+(\\.\\d+)?")) continue;
            total = (total == null ? BigDecimal.ZERO : total).add(new BigDecimal(str(rec, e.getKey())));
        }
        if (total != null) rec.addProperty(t, total.stripTrailingZeros().toPlainString());
    }

    /** Flag count=t/f</g>: the answer (else the first matching record of the second collection) takes in t the number of
     *  the second collection's records that match the request, in f the earliest of their f, in g the latest of their g. */
    private JsonObject count(Endpoint ep, JsonObject req, JsonObject out) {
        int n = 0;
        synchronized (store) {
            for (JsonObject r : store.records(ep.collections.get(1))) {
                if (!matches(r, req, ep)) continue;
                n++;
                if (out == null) out = r.deepCopy();
                for (int i = 1; i < ep.count.length; i++) {
                    String f = ep.count[i].substring(0, ep.count[i].length() - 1);
                    int c = moment(str(r, f)).compareTo(moment(str(out, f)));
                    if (!str(r, f).isEmpty() && (ep.count[i].endsWith("<") ? c < 0 : c > 0)) out.add(f, r.get(f).deepCopy());
                }
            }
        }
        if (out == null) out = new JsonObject();
        out.addProperty(ep.count[0], n);
        return out;
    }

    /** Flag join=f.n>t: t takes the n of list f's items, comma-joined. */
    private static void join(JsonObject rec, String f, String n, String t) {
        if (!rec.has(f) || !rec.get(f).isJsonArray()) return;
        List<String> out = new ArrayList<>();
        for (JsonElement item : rec.getAsJsonArray(f)) if (item.isJsonObject() && !str(item.getAsJsonObject(), n).isEmpty()) out.add(str(item.getAsJsonObject(), n));
        rec.addProperty(t, String.join(",", out));
    }

    /** Moves the items of list `from` whose `key` is one of the comma-joined ids to list `to` (to each list of "a+b"). */
    private static void move(JsonObject target, String ids, String from, String to, String key) {
        if (ids.isEmpty() || !target.has(from) || !target.get(from).isJsonArray()) return;
        List<String> wanted = java.util.Arrays.asList(ids.split("\\s*,\\s*"));
        JsonArray kept = new JsonArray();
        for (JsonElement item : target.getAsJsonArray(from)) {
            if (!item.isJsonObject() || !wanted.contains(str(item.getAsJsonObject(), key))) kept.add(item);
            else for (String t : to.split("\\+")) {
                if (!target.has(t) || !target.get(t).isJsonArray()) target.add(t, new JsonArray());
                target.getAsJsonArray(t).add(item.deepCopy());
            }
        }
        target.add(from, kept);
    }

    /** Flag mark=(c.)l.f:v: f takes v in each item of list l (with idField, only the items whose idField is the id);
     *  a v "!g" is the item's g negated. */
    private static void mark(JsonObject rec, String list, String idField, String id, String f, String v) {
        if (!rec.has(list) || !rec.get(list).isJsonArray()) return;
        for (JsonElement e : rec.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (idField != null && !same(item.get(idField), id)) continue;
            item.add(f, v.startsWith("!") ? new JsonPrimitive(!"true".equals(str(item, v.substring(1)))) : JsonParser.parseString(v));
        }
    }

    /** Flag tally=c.l(+m).k>t/u/a: a record whose lists hold an item with the id takes in t the number of their items
     *  whose k is 1, in u the number of the others, in a 1 when there are no others, else 0 ("-": none). */
    private static boolean tally(JsonObject rec, String[] t, String idField, String id) {
        List<JsonObject> items = new ArrayList<>();
        for (String l : t[1].split("\\+")) if (rec.has(l) && rec.get(l).isJsonArray()) for (JsonElement e : rec.getAsJsonArray(l)) items.add(e.getAsJsonObject());
        if (items.stream().noneMatch(i -> same(i.get(idField), id))) return false;
        int done = (int) items.stream().filter(i -> same(i.get(t[2]), "1")).count();
        int[] values = {done, items.size() - done, done == items.size() ? 1 : 0};
        for (int i = 0; i < 3 && 3 + i < t.length; i++) if (!t[3 + i].equals("-")) rec.addProperty(t[3 + i], values[i]);
        return true;
    }

    /** Flag held=c.k>o.y: the rows (at any depth) under e whose showTargetType is y and whose showTargetDataList
     *  holds the k of the tallied record r add n (the rise of its tallied held lessons) to the a of their a/b. */
    private static void held(JsonElement e, String[] q, JsonObject r, int n) {
        if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) held(i, q, r, n);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : o.entrySet()) held(f.getValue(), q, r, n);
        if (!same(o.get("showTargetType"), q[3]) || !o.has("showTargetDataList") || !o.get("showTargetDataList").isJsonArray()) return;
        for (JsonElement i : o.getAsJsonArray("showTargetDataList")) {
            if (i.isJsonObject() && same(i.getAsJsonObject().get(q[1]), str(r, q[1]))) {
                String[] c = str(o, "showContent").split("/");
                o.addProperty("showContent", (Integer.parseInt(c[0]) + n) + "/" + c[1]);
            }
        }
    }

    /** Flag each=f>t:c.k: t's records with the id become one for each item of list f (t's own with that k, else c's). */
    private void each(Endpoint ep, JsonObject rec, String idField, String id) {
        for (String[] e : ep.eaches) {
            if (!rec.has(e[0]) || !rec.get(e[0]).isJsonArray()) continue;
            List<JsonObject> old = new ArrayList<>(store.records(e[1]));
            old.removeIf(r -> !same(r.get(idField), id));
            store.records(e[1]).removeIf(r -> same(r.get(idField), id));
            for (JsonElement item : rec.getAsJsonArray(e[0])) {
                JsonObject row = new JsonObject();
                for (List<JsonObject> from : List.of(old, store.records(e[2]))) {
                    for (JsonObject r : from) if (row.size() == 0 && same(r.get(e[3]), item.getAsString())) row = r.deepCopy();
                }
                row.add(e[3], item);
                row.addProperty(idField, id);
                store.records(e[1]).add(row);
            }
        }
    }

    /** Flag name=: each id field's names, from the records (at any depth) of the dictionary collection, or of one
     *  list of its records when the flag names one (c.list.k.n). */
    private void names(Endpoint ep, JsonObject rec) {
        for (String[] n : ep.names) {
            JsonElement ids = rec.get(n[0]);
            if (ids == null || ids.isJsonNull()) continue;
            List<JsonElement> in = new ArrayList<>();
            for (JsonObject r : store.records(n[2])) if (n.length == 5 || r.has(n[3])) in.add(n.length == 5 ? r : r.get(n[3]));
            String key = n[n.length - 2], field = n[n.length - 1];
            if (ids.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement id : ids.getAsJsonArray()) {
                    String name = id.isJsonPrimitive() ? lookUp(in, key, id.getAsString(), field) : null;
                    if (name != null) out.add(name);
                }
                rec.add(n[1], out);
            } else if (ids.isJsonPrimitive() && !ids.getAsString().isEmpty()) {
                List<String> out = new ArrayList<>();
                for (String id : ids.getAsString().split(",")) {
                    String name = lookUp(in, key, id.trim(), field);
                    if (name != null) out.add(name);
                }
                if (!out.isEmpty()) rec.addProperty(n[1], String.join(",", out));
            }
        }
    }

    /** The `field` of the first object (records and the objects nested in them) whose `key` is the id. */
    private static String lookUp(Iterable<? extends JsonElement> items, String key, String id, String field) {
        for (JsonElement e : items) {
            if (e.isJsonArray()) {
                String found = lookUp(e.getAsJsonArray(), key, id, field);
                if (found != null) return found;
            } else if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (same(o.get(key), id) && !str(o, field).isEmpty()) return str(o, field);
                List<JsonElement> values = new ArrayList<>();
                for (Map.Entry<String, JsonElement> v : o.entrySet()) values.add(v.getValue());
                String found = lookUp(values, key, id, field);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void applyDefaults(Endpoint ep, JsonObject rec, String idField, Ctx ctx) {
        for (Map.Entry<String, String> d : ep.defaults.entrySet()) {
            if (str(rec, d.getKey()).isEmpty()) rec.addProperty(d.getKey(), defaultValue(d.getValue(), rec, idField, ctx));
        }
    }

    /** APPROVE merges the request into the record its id names; DELETE removes that record. */
    private JsonObject change(Endpoint ep, JsonObject fields, Ctx ctx) {
        String idField = idField(ep);
        String id = str(fields, idField);
        if (id.isEmpty()) id = str(fields, "id");
        boolean found = false;
        synchronized (store) {
            for (String c : ep.collections) {
                Iterator<JsonObject> it = store.records(c).iterator();
                while (it.hasNext()) {
                    JsonObject r = it.next();
                    if (!r.has(idField) || !same(r.get(idField), id)) continue;
                    found = true;
                    if (ep.kind == Endpoint.Kind.DELETE) {
                        it.remove();
                        continue;
                    }
                    for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                        if (!PAGING.contains(e.getKey()) && !e.getValue().isJsonNull()) r.add(e.getKey(), e.getValue().deepCopy());
                    }
                    names(ep, r);
                    for (Map.Entry<String, String> d : ep.defaults.entrySet()) {
                        if (str(fields, d.getKey()).isEmpty()) r.addProperty(d.getKey(), defaultValue(d.getValue(), r, idField, ctx));
                    }
                    // the word beside the state (its …Content, when the record holds one) follows the state written
                    String word = ep.field == null ? null : Endpoints.STATE_WORDS.get(str(r, ep.field));
                    if (word != null && r.has(ep.field + "Content")) r.addProperty(ep.field + "Content", word);
                    if (ep.step != null) step(ep, r, fields, ctx);
                    for (String[] a : ep.attends) {
                        String me = defaultValue("@userId", r, null, ctx);
                        mark(r, a[0], "userId", me, a[1], "1");
                        mark(r, a[0], "userId", me, a[2], GSON.toJson(defaultValue("@now", r, null, ctx)));
                    }
                    for (String[] sum : ep.sums) sum(r, sum[0], sum[1]);
                }
            }
        }
        return found ? ok(new JsonObject()) : fail("40004", "记录不存在", ep.kind);
    }

    /** Flag step=L.k:v: the role's step of the record's trail L (its last item whose k is v, else a new one before the
     *  steps still waiting) takes the
     *  caller, the state written, its word after 审核状态： (the flag's own word for state 2), the view sent (the state field's …View), the time and the doubt reasons
     *  sent (doubtViewDTO: an item per …DTO, typed by impeachRemarkTypes' doubtCode, its values joined, a camId named), the record's own too. */
    private void step(Endpoint ep, JsonObject rec, JsonObject fields, Ctx ctx) {
        if (!rec.has(ep.step[0]) || !rec.get(ep.step[0]).isJsonArray()) rec.add(ep.step[0], new JsonArray());
        JsonObject step = null;
        for (JsonElement e : rec.getAsJsonArray(ep.step[0])) if (e.isJsonObject() && same(e.getAsJsonObject().get(ep.step[1]), ep.step[2])) step = e.getAsJsonObject();
        if (step == null) {
            step = new JsonObject();
            step.addProperty(ep.step[1], ep.step[2]);
            JsonArray trail = rec.getAsJsonArray(ep.step[0]);
            trail.add(step);
            // after the steps done, before those still waiting
            for (int i = trail.size() - 1; i > 0 && "0".equals(str(trail.get(i - 1).getAsJsonObject(), "auditStatus")); i--) {
                trail.set(i, trail.get(i - 1));
                trail.set(i - 1, step);
            }
        }
        String state = str(rec, ep.field);
        step.addProperty("userId", defaultValue("@userId", rec, null, ctx));
        step.addProperty("userName", defaultValue("@userName", rec, null, ctx));
        step.addProperty("auditStatus", state);
        step.addProperty("auditStatusContext", "审核状态：" + word(ep, state));
        step.addProperty("auditView", str(fields, ep.field.replace("Status", "View")));
        step.addProperty("auditDate", defaultValue("@now", rec, null, ctx));
        JsonArray doubts = new JsonArray();
        JsonElement dto = fields.get("doubtViewDTO");
        for (Map.Entry<String, JsonElement> m : dto != null && dto.isJsonObject() ? dto.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
            if (!m.getValue().isJsonObject()) continue;
            String code = m.getKey().replace("DTO", "").replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase();
            JsonObject doubt = new JsonObject();
            for (JsonObject t : store.records("impeachRemarkTypes")) {
                if (!same(t.get("doubtCode"), code)) continue;
                doubt.add("doubtType", t.get("doubtType"));
                doubt.add("doubtTypeContent", t.get("doubtContent"));
            }
            List<String> views = new ArrayList<>();
            for (Map.Entry<String, JsonElement> v : m.getValue().getAsJsonObject().entrySet()) {
                String value = v.getValue().isJsonPrimitive() ? v.getValue().getAsString().replaceFirst("(\\d\\d:\\d\\d):\\d\\d$", "$1") : "";
                String campus = v.getKey().equals("camId") ? lookUp(store.records("campusProvinces"), "camId", value, "campusName") : null;
                views.add(campus == null ? value : campus);
            }
            doubt.addProperty("doubtView", String.join(" 至 ", views));
            doubts.add(doubt);
        }
        step.add("recordDoubtList", doubts);
        if (doubts.size() > 0) rec.add("recordDoubtList", doubts.deepCopy());
    }

    /** The word of a state: the role's own for 2 (step=…:存疑), else the one of STATE_WORDS. */
    private static String word(Endpoint ep, String state) {
        return state.equals("2") && ep.step != null && ep.step.length > 3 ? ep.step[3] : Endpoints.STATE_WORDS.getOrDefault(state, state);
    }

    private JsonObject upload(HttpExchange ex, Endpoint ep, Request req, Ctx ctx) {
        String user = ctx.user;
        Request.Part file = req.file();
        if (file == null) return fail("40002", "没有收到文件", ep.kind);
        ctx.file = file.bytes;
        String fileId = store.putFile(file.bytes, file.contentType, file.fileName);
        String url = fileUrl(base(ex), fileId, file.fileName);
        JsonObject info = new JsonObject();
        info.addProperty("fileId", fileId);
        info.addProperty("fileName", file.fileName == null ? fileId : file.fileName);
        info.addProperty("fileUrl", url);
        if (ep.collection() != null) {
            JsonObject rec = req.fields.deepCopy();
            for (Map.Entry<String, JsonElement> e : info.entrySet()) rec.add(e.getKey(), e.getValue());
            rec.addProperty(idField(ep), fileId);
            if (ep.self && ep.replaceBy != null && str(rec, ep.replaceBy).isEmpty()) rec.addProperty(ep.replaceBy, user);
            synchronized (store) {
                enrich(ep, rec, idField(ep), ctx, ep.collection());
                for (String c : ep.collections) {
                    // one current record per owner (e.g. a face photo per person): a new upload replaces it
                    if (ep.replaceBy != null) {
                        String owner = str(rec, ep.replaceBy);
                        store.records(c).removeIf(r -> str(r, ep.replaceBy).equals(owner));
                    }
                    store.records(c).add(0, rec.deepCopy());
                }
            }
        }
        switch (ep.kind) {
            case UPLOAD_ID: return ok(new JsonPrimitive(fileId));
            case UPLOAD_FILE: return ok(info);
            default: return ok(new JsonPrimitive(url));
        }
    }

    /** What a default of the table may refer to: the caller, the server's address, the uploaded bytes. */
    static final class Ctx {
        final String method;
        final String user;
        final String base;
        byte[] file;

        Ctx(String method, String user, String base) {
            this.method = method;
            this.user = user;
            this.base = base;
        }
    }

    /**
     * A default from the table: @now / @today (the time of the call), @userName / @userId / @userCode (the caller's
     * account), @link (a page of this server showing the record), @base64 (the uploaded bytes), @json (the record as
     * JSON text), @code (a QR code image of the record's url, kept as a file: its URL), @field (the record's field;
     * @field:date its day, @field:time its HH:mm; @a~b:hours the hours from its time a to its time b); anything else is
     * the value itself.
     */
    private String defaultValue(String dflt, JsonObject rec, String idField, Ctx ctx) {
        if (!dflt.startsWith("@")) return dflt;
        String name = dflt.substring(1);
        switch (name) {
            case "now":
                return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            case "today":
                return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            case "userName": case "userId": case "userCode": {
                JsonObject me = ctx.user == null ? null : account("userCode", ctx.user);
                return me == null ? "" : str(me, name);
            }
            case "link":
                return ctx.base + "page/" + ctx.method + "/" + URLEncoder.encode(str(rec, idField), StandardCharsets.UTF_8);
            case "base64":
                return ctx.file == null ? "" : java.util.Base64.getEncoder().encodeToString(ctx.file);
            case "json":
                return GSON.toJson(rec);
            case "code":
                return fileUrl(ctx.base, store.putFile(qrCode(str(rec, "url")), "image/png", "code.png"), "code.png");
            default:
                if (name.endsWith(":date")) return cut(str(rec, name.substring(0, name.length() - 5)), 0, 10);
                if (name.endsWith(":time")) return cut(str(rec, name.substring(0, name.length() - 5)), 11, 16);
                if (name.endsWith(":word")) return word(Endpoints.get(ctx.method), str(rec, name.substring(0, name.length() - 5)));
                if (name.endsWith(":hours")) return hours(str(rec, name.substring(0, name.indexOf('~'))), str(rec, name.substring(name.indexOf('~') + 1, name.length() - 6)));
                return str(rec, name);
        }
    }

    /** The hours from one HH:mm to another, as "2" or "1.5" ("" when either is no time). */
    private static String hours(String from, String to) {
        if (!from.matches("\\d\\d?:\\d\\d") || !to.matches("\\d\\d?:\\d\\d")) return "";
        int minutes = java.time.LocalTime.parse(moment(to)).toSecondOfDay() / 60 - java.time.LocalTime.parse(moment(from)).toSecondOfDay() / 60;
        return new BigDecimal(minutes).divide(new BigDecimal(60), 1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String cut(String s, int from, int to) {
        return s.length() < to ? s : s.substring(from, to);
    }

    /** A PNG of the QR code of the text. */
    private static byte[] qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text.isEmpty() ? " " : text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                    java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | IOException e) {
            throw new IllegalStateException("二维码生成失败: " + e.getMessage(), e);
        }
    }

    /** The URL of a kept file: its id, then its name %-encoded as a web server serves it (UTF-8, a space as %20). */
    private static String fileUrl(String base, String id, String fileName) {
        if (fileName == null) return base + "files/" + id;
        return base + "files/" + id + "/" + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + "/";
    }

    // ---- reading ----

    /** Copies of the records of the endpoint's collection that match the request. */
    private List<JsonObject> matching(Endpoint ep, JsonObject req, String user) {
        List<JsonObject> out = new ArrayList<>();
        if (ep.collection() == null) return out;
        synchronized (store) {
            for (JsonObject r : store.records(ep.collection())) {
                if (ep.self && str(req, ep.idField).isEmpty() && !same(r.get(ep.idField), user)) continue;
                if (matches(r, req, ep)) {
                    JsonObject copy = r.deepCopy();
                    copy.remove("userPassword");
                    for (Map.Entry<String, String> e : ep.shows.entrySet()) {
                        copy.add(e.getKey(), r.get(e.getValue()));
                        copy.add(e.getKey() + "Content", r.get(e.getValue() + "Content"));
                    }
                    out.add(copy);
                }
            }
        }
        if (ep.sortKey != null) {
            java.util.Comparator<JsonObject> order = java.util.Comparator.comparing(r -> moment(str(r, ep.sortField)));
            out.sort(str(req, ep.sortKey).equals(ep.sortAscending) ? order : order.reversed());
        }
        if (ep.nearField != null) {
            out.sort(java.util.Comparator.comparingDouble(r -> distance(str(r, ep.nearField), str(req, ep.nearField))));
        }
        return out;
    }

    /** Flag pick=f>p: false when the record has no field with the prefix the request's f names; else those fields
     *  are copied under prefix p (the copy only). */
    private static boolean picked(Endpoint ep, JsonObject req, JsonObject rec) {
        for (Map.Entry<String, String> e : ep.picks.entrySet()) {
            String prefix = str(req, e.getKey());
            if (prefix.isEmpty()) continue;
            boolean any = false;
            for (String key : new ArrayList<>(rec.keySet())) {
                if (key.startsWith(prefix) && key.length() > prefix.length() && Character.isUpperCase(key.charAt(prefix.length()))) {
                    rec.add(e.getValue() + key.substring(prefix.length()), rec.get(key));
                    any = true;
                }
            }
            if (!any) return false;
        }
        return true;
    }

    /** Equality on the fields both the record and the request carry, leaving out paging and empty values; a range
     *  field keeps the records whose date lies inside it, a search or like field those whose value contains it. */
    static boolean matches(JsonObject rec, JsonObject req, Endpoint ep) {
        for (Map.Entry<String, String> o : ep.only.entrySet()) if (!same(rec.get(o.getKey()), o.getValue())) return false;
        for (String f : ep.owns) if (!str(req, f).isEmpty() && !rec.has(f)) return false;
        if (ep.newer != null && !newer(str(rec, ep.newer[1]), str(req, ep.newer[0]))) return false;
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            String key = e.getKey();
            if (PAGING.contains(key) || ep.ignored.contains(key) || key.equals("keyword")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonArray() && ep.renames.containsValue(key) && rec.has(key) && rec.get(key).isJsonPrimitive()) {
                // a list of ids renamed to the record's field (payIdList:payId): the record's value is one of them
                boolean any = false;
                for (JsonElement x : v.getAsJsonArray()) if (x.isJsonPrimitive() && same(rec.get(key), x.getAsString())) any = true;
                if (!any) return false;
                continue;
            }
            if (!v.isJsonPrimitive() || v.getAsString().isEmpty() || v.getAsString().equals(ep.wildcards.get(key))) continue;
            if (ep.ranges.containsKey(key) || RANGE_FROM.matcher(key).matches() || RANGE_TO.matcher(key).matches()) {
                if (!inRange(rec, key, ep.ranges.get(key), v.getAsString())) return false;
                continue;
            }
            String recKey = key;
            boolean like = ep.likes.contains(key);
            if (SEARCH_FIELD.matcher(key).matches()) {
                recKey = Character.toLowerCase(key.charAt(6)) + key.substring(7);
                like = true;
            }
            if (key.equals("id") && !rec.has("id") && ep.idField != null) recKey = ep.idField;
            JsonElement rv = rec.get(recKey);
            if (rv == null || rv.isJsonNull()) continue;
            if (rv.isJsonPrimitive()) {
                if (like ? !rv.getAsString().contains(v.getAsString()) : !same(rv, v.getAsString())) return false;
            } else if (rv.isJsonArray()) {
                boolean any = false;
                for (JsonElement x : rv.getAsJsonArray()) if (x.isJsonPrimitive() && same(x, v.getAsString())) any = true;
                if (!any) return false;
            }
        }
        return true;
    }

    /**
     * Whether the record's date or time lies on the side of the bound that the range field names (begin/start from
     * below, end from above, else the same day), compared on the length both share ("2026-12" holds "2026-12-10").
     * The record's field is the one the table names, else the one of the same name, else the name without
     * begin/end/start; a record without it, or holding a value of another form (a time against a date), passes.
     */
    private static boolean inRange(JsonObject rec, String key, String field, String bound) {
        if (field == null) field = rec.has(key) ? key : key.replaceFirst("^(search)?(begin|end|start|Begin|End|Start)(?=[A-Z])|(Start|End|Begin)$", "");
        if (!field.isEmpty() && !rec.has(field)) field = Character.toLowerCase(field.charAt(0)) + field.substring(1);
        String value = moment(str(rec, field));
        bound = moment(bound);
        String form = "\\d{4}(-\\d\\d(-\\d\\d.*)?)?|\\d\\d:\\d\\d.*";
        if (!value.matches(form) || !bound.matches(form) || value.charAt(2) == ':' != (bound.charAt(2) == ':')) return true;
        int n = Math.min(value.length(), bound.length());
        int c = value.substring(0, n).compareTo(bound.substring(0, n));
        return RANGE_FROM.matcher(key).matches() ? c >= 0 : RANGE_TO.matcher(key).matches() ? c <= 0 : c == 0;
    }

    /** Whether the endpoint's second collection holds a face log of the user from 20 min before `from` to `to`. */
    private boolean brushed(Endpoint ep, String userId, String from, String to) {
        String start = moment(from);
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            start = f.format(new java.util.Date(f.parse(start).getTime() - 20 * 60_000L));
        } catch (java.text.ParseException e) {
            // not a date and time: the window starts at `from` itself
        }
        synchronized (store) {
            for (JsonObject log : store.records(ep.collections.get(1))) {
                String at = moment(str(log, "checkTime"));
                if (!userId.isEmpty() && same(log.get("userId"), userId) && at.compareTo(start) >= 0
                        && at.substring(0, Math.min(at.length(), moment(to).length())).compareTo(moment(to)) <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the version (dotted numbers) is newer than the one sent; nothing is newer than an unknown one. */
    static boolean newer(String version, String sent) {
        if (version.isEmpty() || sent.isEmpty()) return false;
        String[] a = version.split("\\D+");
        String[] b = sent.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    /** The distance in degrees between two "longitude,latitude" points (far when either is not one). */
    private static double distance(String a, String b) {
        try {
            String[] p = a.split(",");
            String[] q = b.split(",");
            return Math.hypot(Double.parseDouble(p[0]) - Double.parseDouble(q[0]), Double.parseDouble(p[1]) - Double.parseDouble(q[1]));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    /** A date or time in one form: "2026/1/5 8:00" → "2026-01-05 08:00". */
    private static String moment(String s) {
        return s.trim().replace('/', '-').replace('.', '-').replaceAll("(?<!\\d)(\\d)(?!\\d)", "0$1");
    }

    /** The records of a collection whose key is one of the ids (an array, or a comma-joined string); a key
     *  "list.key" gives the records whose list holds such items, each with its list cut down to them. */
    private List<JsonObject> join(JsonElement ids, String collection, String key) {
        List<String> wanted = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) if (e.isJsonPrimitive()) wanted.add(e.getAsString());
        } else if (ids != null && ids.isJsonPrimitive()) {
            for (String s : ids.getAsString().split(",")) if (!s.trim().isEmpty()) wanted.add(s.trim());
        }
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            if (key.contains(".")) {
                String list = key.substring(0, key.indexOf('.'));
                String itemKey = key.substring(key.indexOf('.') + 1);
                for (JsonObject r : store.records(collection)) {
                    if (!r.has(list) || !r.get(list).isJsonArray()) continue;
                    JsonArray kept = new JsonArray();
                    for (JsonElement item : r.getAsJsonArray(list)) {
                        if (item.isJsonObject() && wanted.contains(str(item.getAsJsonObject(), itemKey))) kept.add(item.deepCopy());
                    }
                    if (kept.size() == 0) continue;
                    JsonObject copy = r.deepCopy();
                    copy.add(list, kept);
                    out.add(copy);
                }
                return out;
            }
            for (JsonObject r : store.records(collection)) {
                for (String id : wanted) {
                    if (same(r.get(key), id)) {
                        out.add(r.deepCopy());
                        break;
                    }
                }
            }
        }
        return out;
    }

    static boolean same(JsonElement a, String b) {
        if (a == null || a.isJsonNull() || !a.isJsonPrimitive() || b == null) return false;
        String s = a.getAsString();
        if (s.equals(b)) return true;
        try {
            return new BigDecimal(s).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            // dates compare as dates: "2026-10-1" is "2026-10-01"
            return DATE.matcher(s).matches() && DATE.matcher(b).matches() && moment(s).equals(moment(b));
        }
    }

    /** How many of the request's filled fields the record carries. */
    private static int carried(JsonObject rec, JsonObject req) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : req.entrySet()) if (!str(req, e.getKey()).isEmpty() && rec.has(e.getKey())) n++;
        return n;
    }

    /** Flag blank: the shape of the collection's first record with zero values: numbers (also "12", "5.5%") 0, list
     *  items keep their other values (keys, names, colours), other values null. */
    private JsonElement blank(String collection) {
        synchronized (store) {
            return store.records(collection).isEmpty() ? new JsonObject() : zeroed(store.records(collection).get(0), false);
        }
    }

    private static JsonElement zeroed(JsonElement e, boolean item) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(zeroed(x, true));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) o.add(f.getKey(), zeroed(f.getValue(), item));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return new JsonPrimitive(0);
        if (e.isJsonPrimitive() && e.getAsString().matches("-?\\d+(\\.\\d+)?%?")) return new JsonPrimitive(e.getAsString().replaceFirst("^-?[\\d.]+", "0"));
        return item ? e.deepCopy() : JsonNull.INSTANCE;
    }

    static JsonObject page(List<? extends JsonElement> all, int pageNumber, int pageSize) {
        JsonArray records = new JsonArray();
        int from = Math.max(0, (pageNumber - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) records.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("total", all.size());
        p.addProperty("size", pageSize);
        p.addProperty("current", pageNumber);
        p.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        p.add("records", records);
        return p;
    }

    private static String idField(Endpoint ep) {
        return ep.idField == null ? "id" : ep.idField;
    }

    private static JsonElement orEmpty(JsonElement e) {
        return e == null || e.isJsonNull() ? new JsonPrimitive("") : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int intField(JsonObject o, int dflt, String... keys) {
        for (String k : keys) {
            try {
                if (!str(o, k).isEmpty()) return (int) Double.parseDouble(str(o, k));
            } catch (NumberFormatException ignored) {
                // not a number: try the next name
            }
        }
        return dflt;
    }

    // ---- requests ----

    /** A call's fields (query parameters, then the JSON body's or multipart's fields) and uploaded parts. */
    static final class Request {
        static final class Part {
            String name;
            String fileName;
            String contentType;
            byte[] bytes;
        }

        final JsonObject fields = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        boolean jsonBody;

        Part file() {
            for (Part p : parts) if (p.fileName != null) return p;
            for (Part p : parts) if ("file".equals(p.name) || "img".equals(p.name)) return p;
            return parts.isEmpty() ? null : parts.get(0);
        }

        static Request read(HttpExchange ex) throws IOException {
            Request req = new Request();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) req.form(query);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("multipart/")) {
                req.multipart(body, type);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                req.form(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 2 && body[0] == '-' && body[1] == '-') {
                // a multipart body sent without its content type: the first line is the boundary
                int eol = 2;
                while (eol < body.length && body[eol] != '\r' && body[eol] != '\n') eol++;
                req.multipart(body, "multipart/mixed; boundary=" + new String(body, 2, eol - 2, StandardCharsets.ISO_8859_1));
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement json = null;
                if (text.startsWith("{") || text.startsWith("[")) {
                    try {
                        json = JsonParser.parseString(text);
                    } catch (com.google.gson.JsonParseException e) {
                        json = null;
                    }
                }
                if (json == null) {
                    // a bare file body
                    Part part = new Part();
                    part.name = "file";
                    part.contentType = type.isEmpty() ? null : type;
                    part.bytes = body;
                    req.parts.add(part);
                } else {
                    if (json.isJsonObject()) {
                        req.jsonBody = true;
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) req.fields.add(e.getKey(), e.getValue());
                    } else {
                        req.fields.add("body", json);
                    }
                }
            }
            return req;
        }

        private void form(String query) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                fields.addProperty(k, v);
            }
        }

        private void multipart(byte[] body, String type) {
            String boundary = null;
            for (String p : type.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) return;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next - 2; // CRLF before the next boundary
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > end) break;
                Part part = new Part();
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = param(line, "name");
                        part.fileName = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                part.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                if (part.fileName == null && part.name != null && !"file".equals(part.name) && !"img".equals(part.name)) {
                    fields.addProperty(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                } else {
                    parts.add(part);
                }
                pos = next;
            }
        }

        private static String param(String header, String name) {
            java.util.regex.Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
            if (m.find()) return m.group(1);
            m = Pattern.compile("(?:^|[;\\s])" + name + "=([^;]+)").matcher(header);
            return m.find() ? m.group(1).trim() : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
