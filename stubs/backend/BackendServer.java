// Stand-in for the app's REST back end (the authentication API of authentication.AuthenticationServiceApi
// and the verification API of app.wellezo.api.WelleZoServiceApi, the fast balances of payment.PaymentServiceApi
// and the shell's navigation menu): a small HTTP server on 127.0.0.1 that checks the password, sends and checks one-time codes, asks and checks questions, and keeps
// sessions, all from its own small data. Codes "sent" to a phone or token land in outbox().
// Start: java -cp <classpath> backend.BackendServer <port>
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import challenge.Challenge;

public final class BackendServer {
    static final String AUTH = "/api/Authentication", WZ = "/api/WelleZo", TOKEN_HEADER = "X-Challenge-Token";
    static final int MAX_FAILURES = 3;

    /** The member's data: password, phones, knowledge questions (answer ids) and security questions. */
    final String user = "member", password = "correct horse";
    final String[][] phones = {{"Mobile", "555-0100"}, {"Home", "555-0199"}};
    final String[][] kba = {{"q1", "Which street have you lived on?", "a1", "Elm Street", "a2", "Oak Avenue", "a2"},
            {"q2", "Which car have you owned?", "a3", "Sedan", "a4", "Pickup", "a3"}};
    final String[][] scq = {{"s1", "Name of your first pet?", "rex"}, {"s2", "City you were born in?", "springfield"}};
    /** The method kinds offered, by path segment, with the challenge type each answers to. */
    final String[][] kinds = {{"sms", Challenge.TYPE_SMS}, {"call", Challenge.TYPE_PHONE_CALL}, {"rpc", Challenge.TYPE_RPC},
            {"otp", Challenge.TYPE_OTP}, {"kba", Challenge.TYPE_KBA}, {"scq", Challenge.TYPE_SCQ}};

    final HttpServer server;
    final SecureRandom random = new SecureRandom();
    final Gson gson = new Gson();
    final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    final Map<String, Session> byToken = new HashMap<>(), byCookie = new HashMap<>();

    static final class Session {
        final String token = UUID.randomUUID().toString();
        final List<String> methods = new ArrayList<>();
        String code, rpcId, cookie;
        boolean callAnswered, started;
        int failures;
    }

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/FastBalance", this::fastBalance);
        server.createContext("/api/NavigationMenu", this::navigationMenu);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** Messages sent to the member's phones or token: "&lt;phone or token&gt;: &lt;code&gt;". */
    public List<String> outbox() { return outbox; }

    /** The member takes the reverse phone call and keys in the authentication code shown in the app. */
    public synchronized boolean answerCall(String authenticationCode) {
        for (Session s : byToken.values()) {
            if (s.rpcId != null && s.code.equals(authenticationCode)) return s.callAnswered = true;
        }
        return false;
    }

    /** The member's accounts with their balances, for the fast-balance call of payment.PaymentServiceApi. */
    final String accounts = "[{\"id\":\"10\",\"description\":\"Share Savings\",\"nickname\":\"Rainy day\",\"availableBalance\":842.15,\"ledgerBalance\":842.15},"
            + "{\"id\":\"11\",\"description\":\"Share Draft Checking\",\"nickname\":\"Bills\",\"availableBalance\":96.4,\"ledgerBalance\":120.0}]";

    void fastBalance(HttpExchange ex) throws IOException {
        send(ex, 200, JsonParser.parseString(accounts));
    }

    /** The navigation menu the app shows after login as its tab bar: a title and a page path an item. */
    void navigationMenu(HttpExchange ex) throws IOException {
        send(ex, 200, JsonParser.parseString("[{\"title\":\"Accounts\",\"path\":\"/accounts\"},{\"title\":\"Transfers\",\"path\":\"/transfers\"}]"));
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        Session live = cookie == null ? null : byCookie.get(cookie.replace("sid=", "").trim());
        if (path.equals(AUTH + "/PreAuth")) {
            // the lowest app and OS versions it serves, with the message for each
            send(ex, 200, JsonParser.parseString("{\"minAppVersion\":\"1.0\",\"minOsVersion\":\"8.0\","
                    + "\"upgradeMessage\":\"Please install the new version.\",\"osMessage\":\"Please update Android.\"}"));
        } else if (path.equals(AUTH + "/login")) {
            JsonObject o = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            if (!o.has("username") || !user.equals(o.get("username").getAsString())
                    || !o.has("password") || !password.equals(o.get("password").getAsString())) {
                send(ex, 401, message("The username or password is not correct."));
                return;
            }
            Session s = new Session();
            for (String[] k : kinds) s.methods.add(k[0]);
            byToken.put(s.token, s);
            send(ex, 202, challenges(s, null));
        } else if (path.equals(AUTH + "/logout") || path.equals("/keepalive.aspx")) {
            if (live == null) {
                send(ex, 401, message("No session."));
            } else if (path.endsWith("logout")) {
                byCookie.remove(live.cookie);
                send(ex, 200, new JsonObject());
            } else {
                send(ex, 200, new JsonObject());
            }
        } else if (path.equals(WZ + "/DeviceInfo")) {
            send(ex, body.isJsonObject() && body.getAsJsonObject().has("deviceInfo") ? 200 : 400, new JsonObject());
        } else if (path.startsWith(WZ + "/")) {
            Session s = byToken.get(ex.getRequestHeaders().getFirst(TOKEN_HEADER));
            String[] part = path.substring(WZ.length() + 1).split("/");
            if (s == null || s.started) {
                send(ex, 403, message("The verification has ended."));
            } else if (part[0].equals("terminate")) {
                byToken.remove(s.token);
                send(ex, 200, new JsonObject());
            } else if (part.length != 2 || !s.methods.contains(part[0])) {
                send(ex, 404, message("No such verification method."));
            } else if (part[1].equals("cancel")) {
                s.methods.remove(part[0]);
                send(ex, 200, challenges(s, null));
            } else if (part[1].equals("initiate")) {
                initiate(ex, s, part[0], query.get("phoneName"));
            } else {
                validate(ex, s, part[0], query, body);
            }
        } else {
            send(ex, 404, message("Not found."));
        }
    }

    void initiate(HttpExchange ex, Session s, String kind, String phoneName) throws IOException {
        s.code = String.format("%06d", random.nextInt(1000000));
        if (kind.equals("kba") || kind.equals("scq")) {
            JsonArray questions = new JsonArray();
            for (String[] q : kind.equals("kba") ? kba : scq) {
                JsonObject o = new JsonObject();
                o.addProperty("id", q[0]);
                o.addProperty("text", q[1]);
                if (kind.equals("kba")) {
                    JsonArray answers = new JsonArray();
                    for (int i = 2; i + 1 < q.length; i += 2) {
                        JsonObject a = new JsonObject();
                        a.addProperty("id", q[i]);
                        a.addProperty("text", q[i + 1]);
                        answers.add(a);
                    }
                    o.add("answers", answers);
                }
                questions.add(o);
            }
            send(ex, 200, questions);
            return;
        }
        String phone = null;
        for (String[] p : phones) if (p[0].equals(phoneName)) phone = p[1];
        if (kind.equals("otp")) {
            outbox.add("token: " + s.code);
        } else if (phone == null) {
            send(ex, 400, message("Choose one of your phone numbers."));
            return;
        } else if (kind.equals("rpc")) {
            s.rpcId = UUID.randomUUID().toString();
            s.callAnswered = false;
            JsonObject update = new JsonObject();
            update.addProperty("authenticationCode", s.code);
            update.addProperty("queryStatusId", s.rpcId);
            outbox.add(phone + ": call");
            send(ex, 200, update);
            return;
        } else {
            outbox.add(phone + ": " + s.code);
        }
        send(ex, 200, new JsonObject());
    }

    void validate(HttpExchange ex, Session s, String kind, Map<String, String> query, JsonElement body) throws IOException {
        boolean ok;
        if (kind.equals("rpc")) {
            if (s.rpcId == null || !s.rpcId.equals(query.get("queryStatusId"))) {
                ok = false;
            } else if (!s.callAnswered) {
                send(ex, 202, message("Waiting for the call to be answered."));
                return;
            } else {
                ok = true;
            }
        } else if (kind.equals("kba") || kind.equals("scq")) {
            String[][] questions = kind.equals("kba") ? kba : scq;
            Map<String, String> given = new HashMap<>();
            if (body.isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    String value = a.has("answerId") ? a.get("answerId").getAsString() : a.has("answerText") ? a.get("answerText").getAsString() : null;
                    if (a.has("questionId") && value != null) given.put(a.get("questionId").getAsString(), value);
                }
            }
            ok = given.size() == questions.length;
            for (String[] q : questions) ok &= q[q.length - 1].equalsIgnoreCase(String.valueOf(given.get(q[0])).trim());
        } else {
            ok = s.code != null && s.code.equals(query.get("code"));
        }
        if (ok) {
            s.started = true;
            s.cookie = UUID.randomUUID().toString();
            byCookie.put(s.cookie, s);
            JsonObject login = new JsonObject();
            login.addProperty("antiForgeryToken", UUID.randomUUID().toString());
            login.addProperty("sessionTimeoutInMillis", 600000L);
            login.addProperty("sessionTimeoutWarningGracePeriodInMillis", 60000L);
            login.addProperty("usernameToken", UUID.randomUUID().toString());
            ex.getResponseHeaders().add("Set-Cookie", "sid=" + s.cookie);
            send(ex, 200, login);
        } else if (++s.failures >= MAX_FAILURES) {
            byToken.remove(s.token);
            send(ex, 403, message("Too many failed attempts."));
        } else {
            send(ex, 401, challenges(s, "The answer is not correct."));
        }
    }

    JsonObject challenges(Session s, String error) {
        JsonObject response = error == null ? new JsonObject() : message(error);
        JsonArray methods = new JsonArray();
        for (String[] k : kinds) {
            if (!s.methods.contains(k[0])) continue;
            JsonObject m = new JsonObject();
            m.addProperty("type", k[1]);
            m.addProperty("codeLength", 6);
            m.addProperty("autoInitiate", false);
            m.add("initiateChallengeAt", link(s, k[0] + "/initiate"));
            m.add("validateChallengeAt", link(s, k[0] + "/validate"));
            m.add("cancelMethodAt", link(s, k[0] + "/cancel"));
            if (k[0].equals("sms") || k[0].equals("call") || k[0].equals("rpc")) {
                JsonArray numbers = new JsonArray();
                for (String[] p : phones) {
                    JsonObject n = new JsonObject();
                    n.addProperty("name", p[0]);
                    n.addProperty("number", p[1].replaceAll(".(?=.{4})", "*"));
                    numbers.add(n);
                }
                m.add("phoneNumbers", numbers);
            }
            methods.add(m);
        }
        response.add("methods", methods);
        response.add("cancelAt", link(s, "terminate"));
        return response;
    }

    JsonObject link(Session s, String path) {
        JsonObject o = new JsonObject();
        o.addProperty("token", s.token);
        o.addProperty("path", WZ + "/" + path);
        return o;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    void send(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-end stand-in listening on http://127.0.0.1:" + server.port());
    }
}
