/*
 * Stand-in for the driver app's backend, which cannot be reached here: the HTTP endpoints and the
 * socket.io events that the app's jobs call (remote config, fleet check, socket login, referral
 * edit_code / edited_code / referral_social, referral-earning report, report e-mail, marketplace
 * accept, flight info, notification tracking), and Google's directions and places web services.
 * Every answer is computed from the request and the state kept here, seeded from
 * backend-data.json. HTTP: the JDK's HttpServer, routed by path suffix so that any base URL works.
 * Socket: netty-socketio (Socket.IO v4); an event is answered through its ack, or else by emitting
 * the same event name back.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Serves the driver app's backend calls and Google's directions and places calls from the seeded
 * JSON and a few in-memory maps, and answers each request by its path suffix or socket event name.
 * Unlike the real backend and Google's services, it is stateless across restarts, and every change
 * it makes (codes, accepted bookings, balances, counts, mails) lives only in this object's maps.
 * HTTP routes and socket handlers all run inside synchronized (this), so they see those maps one
 * call at a time.
 */
public final class BackendStandIn {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Gson gson = new Gson();
    private final ObjectMapper jackson = new ObjectMapper();
    private final JsonObject data;
    private final HttpServer http;
    private final SocketIOServer socket;
    private final int socketPort;
    private final Map<String, Function<Req, Reply>> routes = new LinkedHashMap<>();

    // state
    private final Map<String, String> codeOf = new HashMap<>();        // driver -> referral code
    private final Set<String> codeEdited = new HashSet<>();            // drivers whose code is locked
    private final Map<String, String> acceptedBy = new HashMap<>();    // bookId -> driver
    private final Map<String, Double> balance = new HashMap<>();       // driver -> marketplace balance
    private final Map<String, Integer> tracked = new HashMap<>();      // campaign|action -> count
    private final Map<UUID, JsonObject> sessions = new HashMap<>();    // socket session -> login
    /** Report e-mails sent, newest last. */
    public final List<JsonObject> mails = new ArrayList<>();

    record Req(JsonObject p, String driver, String host) {}
    record Reply(int status, JsonObject body) {}

    private BackendStandIn(int httpPort, int socketPort) throws IOException {
        try (InputStreamReader r = new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        JsonObject ref = data.getAsJsonObject("referral");
        ref.getAsJsonObject("codes").entrySet().forEach(e -> codeOf.put(e.getKey(), e.getValue().getAsString()));
        for (JsonElement b : data.getAsJsonObject("marketplace").getAsJsonArray("bookings"))
            if (b.getAsJsonObject().has("acceptedBy"))
                acceptedBy.put(str(b, "bookId"), str(b, "acceptedBy"));

        routes.put("/api/fleet/info", this::fleetInfo);
        routes.put("/api/fleet/get-by-id", this::fleetById);
        routes.put("/api/log_level", this::logLevel);
        routes.put("/api/v3/referral/edit_code", this::editCode);
        routes.put("/api/v3/referral/edited_code", this::editedCode);
        routes.put("/api/setting/referral_social", this::referralSocial);
        routes.put("/api/v1/report/referral-earning", this::referralEarning);
        routes.put("/api/v3/marketplace/accept_booking", this::acceptBooking);
        routes.put("/api/notification_tracking", this::trackNotification);
        routes.put("/maps/api/directions/json", this::directions);
        routes.put("/maps/api/place/autocomplete/json", this::autocomplete);
        routes.put("/maps/api/place/details/json", this::placeDetails);
        routes.put("/maps/api/geocode/json", this::geocode);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        http.createContext("/", this::serve);
        this.socketPort = socketPort != 0 ? socketPort : freePort();
        Configuration cfg = new Configuration();
        cfg.setHostname("localhost");
        cfg.setPort(this.socketPort);
        socket = new SocketIOServer(cfg);
        on("login", this::login);
        on("getFlightInfo", (c, in) -> flightInfo(in));
        on("sendMailApp", this::sendMail);
        socket.addDisconnectListener(c -> { synchronized (this) { sessions.remove(c.getSessionId()); } });
    }

    public static BackendStandIn start(int httpPort, int socketPort) throws IOException {
        BackendStandIn b = new BackendStandIn(httpPort, socketPort);
        b.http.start();
        b.socket.start();
        return b;
    }

    public int getHttpPort() { return http.getAddress().getPort(); }
    public int getSocketPort() { return socketPort; }

    public void stop() {
        http.stop(0);
        socket.stop();
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http " + b.getHttpPort() + " socket " + b.getSocketPort());
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject p = new JsonObject();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        else parseForm(body, p);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String driver = first(p, "driverId", "userId");
        if (driver == null && auth != null) driver = auth.replaceFirst("^(Bearer|Token|Basic)\\s+", "");
        Req req = new Req(p, driver == null ? "anonymous" : driver, ex.getRequestHeaders().getFirst("Host"));
        Reply reply;
        try {
            Function<Req, Reply> route = routes.entrySet().stream().filter(e -> path.endsWith(e.getKey()))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
            if (route != null) synchronized (this) { reply = route.apply(req); }
            else if (path.contains("/static/") && path.endsWith(".json"))
                reply = remoteConfig(path.substring(path.lastIndexOf('/') + 1, path.length() - 5), req);
            else reply = new Reply(404, obj("returnCode", 404, "error", "NotFound", "message", "no route " + path));
        } catch (RuntimeException e) {            // a malformed request: say why instead of dropping it
            reply = new Reply(500, obj("returnCode", 500, "error", "server_error", "message", String.valueOf(e)));
        }
        byte[] out = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static void parseForm(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8).replace("[]", "");
            String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (into.has(k)) {                        // repeated key: collect into an array
                JsonElement old = into.get(k);
                JsonArray a = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                if (!old.isJsonArray()) a.add(old);
                a.add(v);
                into.add(k, a);
            } else into.addProperty(k, v);
        }
    }

    private void on(String event, BiFunction<SocketIOClient, JsonObject, JsonObject> handler) {
        socket.addEventListener(event, Object.class, (client, in, ack) -> {
            JsonElement tree = gson.toJsonTree(in instanceof String s && s.trim().startsWith("{") ? JsonParser.parseString(s) : in);
            JsonObject answer;
            synchronized (this) { answer = handler.apply(client, tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject()); }
            Object payload = jackson.readTree(gson.toJson(answer));
            if (ack.isAckRequested()) ack.sendAckData(payload);
            else client.sendEvent(event, payload);
        });
    }

    // ---- launcher ----

    private Reply remoteConfig(String appId, Req r) {
        JsonObject app = data.getAsJsonObject("apps").getAsJsonObject(appId);
        if (app == null) return ok(obj("reset", true, "domain", null));  // unknown app: drop any stored config
        String base = "http://" + r.host();
        String socketBase = "http://" + r.host().replaceFirst(":\\d+$", "") + ":" + socketPort;
        return ok(obj("reset", false, "domain", obj("server", base, "serverName", str(app, "serverName"),
                "newServerLocation", base, "newServerReport", base, "socketServer", socketBase,
                "signUp", base + "/signup", "mapProvider", str(app, "mapProvider"))));
    }

    private Reply fleetInfo(Req r) {
        JsonObject f = fleet(first(r.p(), "fleetId"));
        if (f == null) return ok(obj("returnCode", 404, "fleetId", first(r.p(), "fleetId"), "globalZones", new JsonArray()));
        String app = first(r.p(), "appName");
        if (app != null && !f.getAsJsonArray("apps").contains(gson.toJsonTree(app)))   // fleet not open to this app
            return ok(obj("returnCode", 304, "fleetId", str(f, "fleetId"), "globalZones", new JsonArray()));
        double[] geo = lngLat(r.p().get("geo"));
        JsonArray zones = new JsonArray();
        for (JsonElement z : f.getAsJsonArray("zones"))
            if (geo == null || inPolygon(geo, z.getAsJsonObject().getAsJsonObject("geo").getAsJsonArray("coordinates").get(0).getAsJsonArray()))
                zones.add(z);
        JsonObject body = fleetBody(f);
        body.add("globalZones", zones);
        return ok(body);
    }

    private Reply fleetById(Req r) {
        JsonObject f = fleet(first(r.p(), "fleetId"));
        return ok(f == null ? obj("returnCode", 404, "fleetId", first(r.p(), "fleetId")) : fleetBody(f));
    }

    private Reply logLevel(Req r) {
        JsonObject f = fleet(first(r.p(), "env", "fleetId"));
        return ok(f == null ? obj("returnCode", 404, "level", 0) : obj("returnCode", 200, "level", f.get("logLevel").getAsInt()));
    }

    private JsonObject login(SocketIOClient c, JsonObject in) {
        JsonObject f = fleet(first(in, "fleetId"));
        String who = first(in, "userName", "username", "phone", "phoneNumber", "token", "userId");
        if (f == null) return obj("returnCode", 404, "message", "fleet not found");
        if (who == null) return obj("returnCode", 401, "message", "no credentials");
        JsonObject s = obj("userId", who, "fleetId", str(f, "fleetId"), "fleetName", str(f, "name"),
                "sessionId", c.getSessionId().toString(), "verified", "1".equals(first(in, "verifyCode")));
        sessions.put(c.getSessionId(), s);
        JsonObject answer = s.deepCopy();
        answer.addProperty("onlineSessions", sessions.size());
        return obj("returnCode", 200, "response", answer);
    }

    // ---- referral ----

    private Reply editCode(Req r) {
        String code = Optional.ofNullable(first(r.p(), "code")).orElse("").trim().toUpperCase(Locale.ROOT);
        if (code.isEmpty()) return error(400, "CodeInvalid");
        if (codeEdited.contains(r.driver())) return error(400, "CodeUpdatedAlready");
        for (Map.Entry<String, String> e : codeOf.entrySet())
            if (e.getValue().equalsIgnoreCase(code) && !e.getKey().equals(r.driver())) return error(400, "CodeAlreadyExists");
        codeOf.put(r.driver(), code);
        codeEdited.add(r.driver());
        return ok(obj("returnCode", 200, "code", code));
    }

    private Reply editedCode(Req r) {      // the driver confirms the code: it is locked from now on
        codeEdited.add(r.driver());
        return ok(obj("returnCode", 200, "code", codeOf.get(r.driver()), "hasSeen", true, "edited", true));
    }

    private Reply referralSocial(Req r) {
        JsonObject f = fleet(first(r.p(), "fleetId"));
        JsonObject t = data.getAsJsonObject("referral").getAsJsonObject("share");
        String fleetName = f == null ? "us" : str(f, "name");
        String code = Optional.ofNullable(first(r.p(), "code")).orElse(""), promo = Optional.ofNullable(first(r.p(), "promo", "promoCode")).orElse("");
        return ok(obj("returnCode", 200, "socialMedia", obj(
                "sendReferralsCode", str(t, "message").replace("{code}", code).replace("{promo}", promo).replace("{fleet}", fleetName),
                "sendReferralsCodeSubject", str(t, "subject").replace("{fleet}", fleetName))));
    }

    /** Tickets of the driver (and fleet, when given) completed in [from, to], with totals over them all. */
    private List<JsonObject> tickets(JsonObject p) {
        LocalDateTime from = time(first(p, "from", "fromDate")), to = time(first(p, "to", "toDate"));
        if (from == null || to == null || from.isAfter(to)) return null;
        String driver = first(p, "driverId", "userId"), fleet = first(p, "companyId", "fleetId");
        double rate = 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("referralTickets")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            LocalDateTime at = time(str(t, "completedTime"));
            if (at.isBefore(from) || at.isAfter(to)) continue;
            if (driver != null && !driver.equals(str(t, "referrerId"))) continue;
            if (fleet != null && !fleet.isEmpty() && !fleet.equals(str(t, "fleetId"))) continue;
            JsonObject f = fleet(str(t, "fleetId"));
            rate = f == null ? 0 : f.get("referralRatePercent").getAsDouble();
            double after = t.get("subTotal").getAsDouble() - t.get("promoAmount").getAsDouble();
            t.addProperty("subTotalAfterPromotion", round(after));
            t.addProperty("referralEarning", round(after * rate / 100));
            out.add(t);
        }
        return out;
    }

    private Reply referralEarning(Req r) {
        List<JsonObject> all = tickets(r.p());
        if (all == null) return ok(obj("returnCode", 405, "message", "invalid date range"));
        int start = Math.max(0, num(first(r.p(), "start", "offset"), 0)), number = num(first(r.p(), "number", "size", "limit"), 20);
        JsonArray page = new JsonArray();
        all.subList(Math.min(start, all.size()), Math.min(start + Math.max(number, 0), all.size())).forEach(page::add);
        double sub = all.stream().mapToDouble(t -> t.get("subTotalAfterPromotion").getAsDouble()).sum();
        double earn = all.stream().mapToDouble(t -> t.get("referralEarning").getAsDouble()).sum();
        return ok(obj("returnCode", 200, "response", obj("ticket", page,
                "total", obj("size", all.size(), "subTotalAfterPromotion", round(sub), "referralEarning", round(earn)))));
    }

    private JsonObject sendMail(SocketIOClient c, JsonObject in) {
        if ("reportIssues".equals(first(in, "type"))) { // the receipt screen's issue report: kept with its driver
            JsonObject report = obj("type", "reportIssues", "userId", first(in, "userId"), "sentAt", LocalDateTime.now().format(TIME));
            mails.add(report);
            return obj("returnCode", 200, "response", report.deepCopy());
        }
        String email = first(in, "email", "mail", "to");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return obj("returnCode", 400, "message", "invalid e-mail");
        List<JsonObject> t = tickets(in);
        JsonObject mail = obj("email", email.trim(), "tickets", t == null ? 0 : t.size(), "sentAt", LocalDateTime.now().format(TIME));
        mails.add(mail);
        return obj("returnCode", 200, "response", mail.deepCopy());
    }

    // ---- marketplace ----

    private Reply acceptBooking(Req r) {
        JsonObject m = data.getAsJsonObject("marketplace");
        String id = first(r.p(), "bookId");
        JsonObject b = null;
        for (JsonElement e : m.getAsJsonArray("bookings")) if (str(e, "bookId").equals(id)) b = e.getAsJsonObject();
        if (b == null) return ok(obj("returnCode", 404, "message", "booking not found"));
        int cancel = switch (str(b, "status")) {
            case "canceledByPax" -> 305; case "canceledByCC" -> 306; case "canceledByWeb" -> 309; case "canceledTimeout" -> 310;
            default -> 0;
        };
        if (cancel != 0) return ok(obj("returnCode", cancel, "bookId", id));
        String d = r.driver(), holder = acceptedBy.get(id);
        if (holder != null) return ok(obj("returnCode", holder.equals(d) ? 200 : 304, "bookId", id));
        if (LocalDateTime.now().isAfter(time(str(b, "acceptBefore")))) return ok(obj("returnCode", 307, "bookId", id));
        LocalDateTime start = time(str(b, "pickupTime")), end = start.plusMinutes(b.get("durationMinutes").getAsLong());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("bookings")) if (d.equals(acceptedBy.get(str(e, "bookId")))) mine.add(e.getAsJsonObject());
        for (JsonObject o : mine) {
            LocalDateTime os = time(str(o, "pickupTime")), oe = os.plusMinutes(o.get("durationMinutes").getAsLong());
            if (os.isBefore(end) && start.isBefore(oe)) return ok(obj("returnCode", 301, "bookId", id));
        }
        int maxAll = m.get("maxAcceptAllTime").getAsInt(), maxDay = m.get("maxAcceptPerDay").getAsInt();
        if (mine.size() >= maxAll) return ok(obj("returnCode", 302, "bookId", id, "limit", maxAll));
        if (mine.stream().filter(o -> time(str(o, "pickupTime")).toLocalDate().equals(start.toLocalDate())).count() >= maxDay)
            return ok(obj("returnCode", 303, "bookId", id, "limit", maxDay));
        double have = balance.computeIfAbsent(d, k -> m.get("driverBalance").getAsDouble()), fee = b.get("fee").getAsDouble();
        if (have < fee) return ok(obj("returnCode", 308, "bookId", id, "balance", have));
        balance.put(d, round(have - fee));
        acceptedBy.put(id, d);
        return ok(obj("returnCode", 200, "bookId", id, "balance", balance.get(d)));
    }

    private JsonObject flightInfo(JsonObject in) {
        String ident = Optional.ofNullable(first(in, "ident")).orElse("").toUpperCase(Locale.ROOT);
        JsonObject f = null;
        for (JsonElement e : data.getAsJsonArray("flights")) if (str(e, "ident").equals(ident)) f = e.getAsJsonObject();
        if (f == null) return obj("returnCode", 404, "ident", ident);
        long now = System.currentTimeMillis(), dep = num(first(in, "departuretime"), (int) (now / 1000));
        boolean ms = dep > 100_000_000_000L;                   // answer in the unit the request used
        long depMs = ms ? dep : dep * 1000, arrMs = depMs + f.get("durationMinutes").getAsLong() * 60_000;
        String status = now < depMs ? "Scheduled" : now < arrMs ? "En Route" : "Arrived";
        String fa = Optional.ofNullable(first(in, "faFlightID")).orElse(ident + "-" + depMs / 1000);
        return obj("returnCode", 200, "response", obj("ident", ident, "faFlightID", fa, "airline", str(f, "airline"),
                "origin", str(f, "origin"), "destination", str(f, "destination"), "status", status,
                "filed_departuretime", ms ? depMs : depMs / 1000, "estimatedarrivaltime", ms ? arrMs : arrMs / 1000));
    }

    private Reply trackNotification(Req r) {
        String campaign = first(r.p(), "campaignId", "notificationId", "id");
        if (campaign == null) return ok(obj("returnCode", 400, "message", "campaignId missing"));
        String action = Optional.ofNullable(first(r.p(), "action", "type", "status")).orElse("open");
        int n = tracked.merge(campaign + "|" + action, 1, Integer::sum);
        return ok(obj("returnCode", 200, "response", obj("campaignId", campaign, "action", action, "count", n)));
    }

    // ---- Google directions and places ----

    private Reply directions(Req r) {
        // Any non-null key passes here, and the key is never checked further, unlike Google's
        // Directions API, which answers REQUEST_DENIED for a key it does not accept.
        if (first(r.p(), "key") == null) return ok(obj("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.", "routes", new JsonArray()));
        JsonObject a = locate(first(r.p(), "origin")), b = locate(first(r.p(), "destination"));
        if (a == null || b == null) return ok(obj("status", "NOT_FOUND", "routes", new JsonArray(), "geocoded_waypoints", new JsonArray()));
        double la = a.get("lat").getAsDouble(), na = a.get("lng").getAsDouble(), lb = b.get("lat").getAsDouble(), nb = b.get("lng").getAsDouble();
        // The duration assumes one fixed speed taken from the seed data, whereas Google's
        // Directions API estimates travel time along the roads it routes over.
        double meters = haversine(la, na, lb, nb), seconds = meters / (data.get("speedKmh").getAsDouble() / 3.6);
        boolean imperial = "imperial".equals(first(r.p(), "units"));
        List<double[]> pts = new ArrayList<>();
        // The route is a straight line from origin to destination cut into ten equal steps, giving
        // eleven points, where Google's Directions API follows the roads. Example: from 10,20 to
        // 11,22 the points are 10,20 then 10.1,20.2 and so on up to 11,22.
        for (int i = 0; i <= 10; i++) pts.add(new double[]{la + (lb - la) * i / 10, na + (nb - na) * i / 10});
        JsonObject dist = obj("value", Math.round(meters), "text", imperial ? String.format(Locale.US, "%.1f mi", meters / 1609.344) : String.format(Locale.US, "%.1f km", meters / 1000));
        // The text always ends in "mins", so a one-minute trip reads "1 mins", while Google writes
        // "1 min" for a single minute.
        JsonObject dur = obj("value", Math.round(seconds), "text", Math.max(1, Math.round(seconds / 60)) + " mins");
        JsonObject leg = obj("distance", dist, "duration", dur, "start_address", str(a, "address"), "end_address", str(b, "address"),
                "start_location", latLng(la, na), "end_location", latLng(lb, nb), "steps", arr(obj("distance", dist.deepCopy(), "duration", dur.deepCopy(),
                        "start_location", latLng(la, na), "end_location", latLng(lb, nb), "travel_mode", "DRIVING",
                        "html_instructions", "Head to " + str(b, "address"), "polyline", obj("points", encode(pts)))));
        JsonObject route = obj("summary", "Straight line", "legs", arr(leg), "overview_polyline", obj("points", encode(pts)),
                "bounds", obj("northeast", latLng(Math.max(la, lb), Math.max(na, nb)), "southwest", latLng(Math.min(la, lb), Math.min(na, nb))),
                "warnings", new JsonArray(), "waypoint_order", new JsonArray(), "copyrights", "stand-in");
        // geocoded_waypoints is always empty here, whereas Google's Directions API lists one entry
        // per origin, waypoint and destination when the status is OK.
        return ok(obj("status", "OK", "geocoded_waypoints", new JsonArray(), "routes", arr(route)));
    }

    private Reply autocomplete(Req r) {
        if (first(r.p(), "key") == null) return ok(obj("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.", "predictions", new JsonArray()));
        String input = first(r.p(), "input");
        if (input == null || input.isBlank()) return ok(obj("status", "INVALID_REQUEST", "predictions", new JsonArray()));
        double[] near = lngLat(r.p().get("location"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            String desc = str(e, "name") + ", " + str(e, "address");
            // A prediction here is any seeded place whose "name, address" holds the input as a
            // case-insensitive substring, rather than Google's own prediction search.
            if (desc.toLowerCase(Locale.ROOT).contains(input.trim().toLowerCase(Locale.ROOT))) hits.add(e.getAsJsonObject());
        }
        if (near != null) hits.sort(Comparator.comparingDouble(p -> haversine(near[1], near[0], p.get("lat").getAsDouble(), p.get("lng").getAsDouble())));
        JsonArray out = new JsonArray();
        for (JsonObject p : hits.subList(0, Math.min(5, hits.size()))) {
            String desc = str(p, "name") + ", " + str(p, "address");
            int at = desc.toLowerCase(Locale.ROOT).indexOf(input.trim().toLowerCase(Locale.ROOT));
            out.add(obj("description", desc, "place_id", str(p, "place_id"), "types", p.get("types"),
                    "matched_substrings", arr(obj("offset", at, "length", input.trim().length())),
                    "structured_formatting", obj("main_text", str(p, "name"), "secondary_text", str(p, "address")),
                    "terms", arr(obj("offset", 0, "value", str(p, "name")))));
        }
        return ok(obj("status", out.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", out));
    }

    private Reply placeDetails(Req r) {
        if (first(r.p(), "key") == null) return ok(obj("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid."));
        JsonObject p = place(first(r.p(), "place_id", "placeid"));
        return ok(p == null ? obj("status", "NOT_FOUND") : obj("status", "OK", "result", placeResult(p)));
    }

    private Reply geocode(Req r) {
        if (first(r.p(), "key") == null) return ok(obj("status", "REQUEST_DENIED", "results", new JsonArray()));
        JsonObject p = place(first(r.p(), "place_id"));
        // Reverse geocoding here gives back only the single nearest seeded place, however far away
        // it is, while Google's Geocoding API can return several results for the given point.
        if (p == null && first(r.p(), "latlng") != null) {           // reverse geocoding: the nearest place
            double[] q = lngLat(new JsonPrimitive(first(r.p(), "latlng"))); // "lat,lng"
            p = data.getAsJsonArray("places").asList().stream().map(JsonElement::getAsJsonObject)
                    .min(Comparator.comparingDouble(x -> haversine(q[1], q[0], x.get("lat").getAsDouble(), x.get("lng").getAsDouble()))).orElse(null);
        }
        // Forward geocoding here is a case-insensitive substring match against the seeded "name,
        // address" text, so it returns the first seeded place that matches, not a place Google
        // resolves from the address.
        if (p == null && first(r.p(), "address") != null) p = locatePlace(first(r.p(), "address"));
        return ok(p == null ? obj("status", "ZERO_RESULTS", "results", new JsonArray()) : obj("status", "OK", "results", arr(placeResult(p))));
    }

    private JsonObject placeResult(JsonObject p) {
        JsonArray comps = new JsonArray();
        String[] parts = str(p, "address").split(",\\s*");
        for (int i = 0; i < parts.length; i++) {
            // The address component types here come only from position in the comma-separated
            // address: the last part is country, the one before it is locality, and every earlier
            // part is route. Google instead types each component from the place's real address.
            // Example: "1 Main St, Springfield, US" gives route, locality, country.
            String type = i == parts.length - 1 ? "country" : i == parts.length - 2 ? "locality" : "route";
            comps.add(obj("long_name", parts[i], "short_name", parts[i], "types", arr(type)));
        }
        return obj("place_id", str(p, "place_id"), "name", str(p, "name"), "formatted_address", str(p, "address"),
                "vicinity", str(p, "vicinity"), "types", p.get("types"), "address_components", comps,
                "geometry", obj("location", latLng(p.get("lat").getAsDouble(), p.get("lng").getAsDouble())));
    }

    /** "lat,lng", "place_id:ID" or text naming a place: a point with an address, or null. */
    private JsonObject locate(String q) {
        if (q == null) return null;
        if (q.matches("\\s*-?[\\d.]+\\s*,\\s*-?[\\d.]+\\s*")) {
            String[] s = q.split(",");
            return obj("lat", Double.parseDouble(s[0].trim()), "lng", Double.parseDouble(s[1].trim()), "address", q.trim());
        }
        JsonObject p = q.startsWith("place_id:") ? place(q.substring(9)) : locatePlace(q);
        return p;
    }

    private JsonObject locatePlace(String text) {
        for (JsonElement e : data.getAsJsonArray("places"))
            if ((str(e, "name") + ", " + str(e, "address")).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject place(String id) {
        for (JsonElement e : data.getAsJsonArray("places")) if (str(e, "place_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    // ---- helpers ----

    private JsonObject fleet(String id) {
        for (JsonElement e : data.getAsJsonArray("fleets")) if (str(e, "fleetId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject fleetBody(JsonObject f) {
        return obj("returnCode", 200, "fleetId", str(f, "fleetId"), "name", str(f, "name"), "currencyISO", str(f, "currencyISO"));
    }

    /** A point as [lng, lat] from a JSON array [lng, lat] (GeoJSON order) or a "lat,lng" string. */
    private static double[] lngLat(JsonElement g) {
        if (g == null || g.isJsonNull()) return null;
        if (g.isJsonArray() && g.getAsJsonArray().size() == 2)
            return new double[]{g.getAsJsonArray().get(0).getAsDouble(), g.getAsJsonArray().get(1).getAsDouble()};
        if (g.isJsonPrimitive()) {
            String s = g.getAsString().replaceAll("[\\[\\]\\s]", "");
            if (s.startsWith("{") || s.isEmpty()) return null;
            String[] v = s.split(",");
            if (v.length == 2) return new double[]{Double.parseDouble(v[1]), Double.parseDouble(v[0])};
        }
        return null;
    }

    private static boolean inPolygon(double[] pt, JsonArray ring) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double xi = ring.get(i).getAsJsonArray().get(0).getAsDouble(), yi = ring.get(i).getAsJsonArray().get(1).getAsDouble();
            double xj = ring.get(j).getAsJsonArray().get(0).getAsDouble(), yj = ring.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > pt[1]) != (yj > pt[1]) && pt[0] < (xj - xi) * (pt[1] - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    private static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** Google's encoded polyline format. */
    private static String encode(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - pLat, lng - pLng}) {
                long e = v < 0 ? ~(v << 1) : v << 1;
                while (e >= 0x20) { sb.append((char) ((0x20 | (e & 0x1f)) + 63)); e >>= 5; }
                sb.append((char) (e + 63));
            }
            pLat = lat; pLng = lng;
        }
        return sb.toString();
    }

    private static JsonObject latLng(double lat, double lng) { return obj("lat", lat, "lng", lng); }
    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static LocalDateTime time(String s) {
        try { return s == null ? null : LocalDateTime.parse(s.trim().replace('T', ' ').replace('/', '-'), TIME); }
        catch (RuntimeException e) { return null; }
    }

    private static int num(String s, int dflt) {
        try { return s == null ? dflt : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return dflt; }
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** The first of the given parameter names that the request holds, as a string. */
    private static String first(JsonObject p, String... keys) {
        for (String k : keys) {
            JsonElement v = p.get(k);
            if (v != null && !v.isJsonNull()) return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
        return null;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement j) o.add((String) kv[i], j);
            else if (v instanceof Number n) o.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) kv[i], b);
            else if (v == null) o.add((String) kv[i], null);
            else o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement j ? j : new JsonPrimitive(i.toString()));
        return a;
    }

    private static Reply ok(JsonObject body) { return new Reply(200, body); }

    /** An HTTP error whose body names the error, as the app's API error conversion reads it. */
    private static Reply error(int status, String code) {
        return new Reply(status, obj("returnCode", status, "error", code, "code", code, "message", code));
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }
}
