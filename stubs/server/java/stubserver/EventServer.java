/*
 * Stand-in for the event backend.
 *
 * It answers the app's HTTP API at the server base URL, that is every path the Retrofit interface
 * ru.melrovio.sharedlibrary.api.ApiService resolves against the base URL, plus the image and icon
 * endpoints that AppSettingsServiceImpl builds from it (Images/thumbnail?id=, Images/original?id=,
 * Images/icon?id=, Images/?id=, Icons/?id=). It is written for local runs and for the app's tests:
 * state is kept in memory only and seeded from one JSON file (stubs/server/data.json). It is not the
 * real backend; meetings, polls and participant editing are not here. The real-time chat hub (SignalR) is
 * ChatHub, reached through POST events.SignalR/chat/negotiate here.
 *
 * Every JSON answer is the app's envelope ResponseObject: {"Success", "ErrorCode", "ErrorMessage",
 * "Data"}. ErrorCode is 0 on success (the app unboxes it). Errors the app must read arrive as HTTP 200
 * with Success=false; a missing, unknown or expired access token arrives as HTTP 401 so that the app's
 * AccessTokenAuthenticator calls auth/refresh and retries.
 *
 * Usage: java -cp gson-2.8.5.jar:<classes> stubserver.EventServer [port] [path/to/data.json]
 * In tests: EventServer s = EventServer.start(0, Path.of("stubs/server/data.json")); s.baseUrl(); s.stop();
 */
package stubserver;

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

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class EventServer {

    /** Error codes as in ru.melrovio.sharedlibrary.api.model.response.ErrorCode. */
    public static final int InvalidCode = 1001, DataNotFound = 1002, BadRequest = 1003, InvalidPin = 1004, InvalidToken = 1005;
    /** The app parses every date with Joda pattern "YYYY-MM-dd HH:mm:ss". */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long SMS_CODE_TTL_MS = 10 * 60 * 1000L;

    // ------------------------------------------------------------------ state visible to tests

    public static final class User {
        public final String id;
        public String phone, name = "", surname = "", patronymic = "", email;
        public Long imageId;
        public boolean isAdmin;
        User(String id) { this.id = id; }
        public String fullName() { return String.join(" ", List.of(surname, name, patronymic).stream().filter(s -> s != null && !s.isEmpty()).toList()); }
    }

    public record Comment(long id, String guid, long eventId, String reference, String userId, String text, String date) {}

    public record Answer(long id, String guid, String userId, String text, String date) {}

    public static final class Question {
        public final long id, eventId, activityId; public final String guid, userId, text, date;
        public Answer answer;
        Question(long id, String guid, long eventId, long activityId, String userId, String text, String date) {
            this.id = id; this.guid = guid; this.eventId = eventId; this.activityId = activityId; this.userId = userId; this.text = text; this.date = date;
        }
    }

    public static final class GalleryItem {
        public final long id, eventId, imageId; public final String guid, userId, description, date;
        /** GalleryModerationStatus: 0 Accepted, 1 Pending, 2 Rejected. */
        public int moderStatus; public String moderComment;
        GalleryItem(long id, String guid, long eventId, long imageId, String userId, String description, String date, int moderStatus) {
            this.id = id; this.guid = guid; this.eventId = eventId; this.imageId = imageId; this.userId = userId; this.description = description; this.date = date; this.moderStatus = moderStatus;
        }
    }

    public record PushRegistration(String userId, String deviceToken, int platform, String date) {}

    private static final class Token { final String userId; long expiresAt; Token(String u, long e) { userId = u; expiresAt = e; } }

    private final Map<Long, JsonObject> events = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();            // phone -> last code sent
    private final Map<String, Long> smsValidUntil = new HashMap<>();        // phone -> expiry of the active code
    private final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, Set<String>> favourites = new HashMap<>();   // userId|eventId -> references (guids)
    private final Map<String, Map<String, Integer>> votes = new HashMap<>(); // reference -> userId -> +1 like / -1 dislike
    private final List<Comment> comments = new ArrayList<>();
    private final List<Question> questions = new ArrayList<>();
    private final List<GalleryItem> gallery = new ArrayList<>();
    private final Map<Long, byte[]> uploadedImages = new HashMap<>();
    private final Map<Long, Color> seededImages = new HashMap<>();
    private final List<PushRegistration> pushRegistrations = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    private long nextId = 100_000;
    private long accessTtlSeconds = 3600, refreshTtlSeconds = 30L * 24 * 3600;
    private boolean verbose;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final ChatHub chatHub;

    // ------------------------------------------------------------------ lifecycle

    private EventServer(int port, Path dataFile) throws IOException {
        load(new JsonParser().parse(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-event-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        chatHub = new ChatHub(this);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static EventServer start(int port, Path dataFile) {
        try {
            return new EventServer(port, dataFile);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start stub event server: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); chatHub.stop(); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        EventServer server = start(port, data);
        server.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub event server listening on " + server.baseUrl() + " (data: " + data.toAbsolutePath() + ")");
    }

    // ------------------------------------------------------------------ inspection and hooks for tests

    /** The last one-time code sent to the phone (also printed as "SMS to PHONE: CODE"), or null. */
    public synchronized String lastSmsCode(String phone) { return lastSms.get(normalizePhone(phone)); }
    public synchronized User user(String userId) { return users.get(userId); }
    public synchronized User userByPhone(String phone) { return findUserByPhone(normalizePhone(phone)); }
    public synchronized List<User> users() { return List.copyOf(users.values()); }
    /** References (guids) the user marked as favourite in the event, in the order they were added. */
    public synchronized List<String> favourites(String userId, long eventId) { return List.copyOf(favourites.getOrDefault(userId + "|" + eventId, Set.of())); }
    /** userId -> +1 (like) or -1 (dislike) for a reference. */
    public synchronized Map<String, Integer> votes(String reference) { return Map.copyOf(votes.getOrDefault(reference, Map.of())); }
    public synchronized int likeCount(String reference) { return count(reference, 1); }
    public synchronized int dislikeCount(String reference) { return count(reference, -1); }
    public synchronized List<Comment> comments() { return List.copyOf(comments); }
    public synchronized List<Question> questions() { return List.copyOf(questions); }
    public synchronized List<GalleryItem> gallery(long eventId) { return gallery.stream().filter(g -> g.eventId == eventId).toList(); }
    public synchronized List<PushRegistration> pushRegistrations() { return List.copyOf(pushRegistrations); }
    /** Bytes stored by Images/Add, or null. */
    public synchronized byte[] uploadedImage(long imageId) { return uploadedImages.get(imageId); }
    /** "METHOD /path?query" of every request served, oldest first. */
    public synchronized List<String> requestLog() { return List.copyOf(requestLog); }
    /** Every access token issued so far expires now (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() { accessTokens.values().forEach(t -> t.expiresAt = 0); }
    public synchronized void expireAccessToken(String token) { Token t = accessTokens.get(token); if (t != null) t.expiresAt = 0; }
    public synchronized void setTokenLifetimes(long accessSeconds, long refreshSeconds) { accessTtlSeconds = accessSeconds; refreshTtlSeconds = refreshSeconds; }
    /** Signs a registered phone in without the SMS step; returns the SignInResult JSON the app would get. */
    public synchronized String signInDirectly(String phone) {
        User u = findUserByPhone(normalizePhone(phone));
        if (u == null) throw new IllegalArgumentException("No account for " + phone);
        return gson.toJson(issueTokens(u));
    }
    public record ChatMessage(long id, String guid, String userId, String text, String date) {}
    /** The messages of a chat, oldest first. */
    public synchronized List<ChatMessage> chatMessages(long eventId, long chatId) {
        JsonObject chat = byId(arr(events.get(eventId), "Chats"), chatId);
        return objs(arr(chat, "Messages")).stream().sorted(Comparator.comparing(m -> orEmpty(str(m, "Date"))))
                .map(m -> new ChatMessage(lng(m, "Id"), str(m, "Guid"), str(m, "UserId"), str(m, "Text"), str(m, "Date"))).toList();
    }
    /** Whether the user's app holds a connection to the chat hub. */
    public boolean chatConnected(String userId) { return chatHub.isConnected(userId); }
    /** The user writes to the chat, as the hub's SendMessage does for an app. */
    public synchronized void sendChatMessage(String fromUserId, long eventId, long chatId, String text) {
        JsonObject data = obj("Guid", UUID.randomUUID().toString(), "EventId", eventId, "chatId", chatId, "Message", obj("Text", text));
        hubSendMessage(users.get(fromUserId), data);
    }
    /** The whole user-written state as JSON, for debugging tests. */
    public synchronized String stateJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("favourites", favourites); m.put("votes", votes); m.put("comments", comments); m.put("questions", questions);
        m.put("gallery", gallery); m.put("uploadedImages", uploadedImages.keySet()); m.put("pushRegistrations", pushRegistrations);
        m.put("users", users.values());
        return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(m);
    }

    // ------------------------------------------------------------------ seed loading

    private void load(JsonObject root) {
        for (JsonObject u : objs(arr(root, "Users"))) {
            User user = new User(str(u, "Id"));
            user.phone = u.has("Phone") && !u.get("Phone").isJsonNull() ? normalizePhone(str(u, "Phone")) : null;
            user.name = orEmpty(str(u, "Name")); user.surname = orEmpty(str(u, "Surname")); user.patronymic = orEmpty(str(u, "Patronymic"));
            user.email = str(u, "Email"); user.imageId = lngOrNull(u, "ImageId"); user.isAdmin = u.has("isAdmin") && u.get("isAdmin").getAsBoolean();
            users.put(user.id, user);
        }
        if (root.has("Images")) for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("Images").entrySet())
            seededImages.put(Long.parseLong(e.getKey()), Color.decode(e.getValue().getAsString()));
        for (JsonObject ev : objs(arr(root, "Events"))) {
            long eventId = lng(ev, "Id");
            events.put(eventId, ev);
            for (JsonObject g : objs(arr(ev, "Gallery")))
                gallery.add(new GalleryItem(lng(g, "Id"), str(g, "Guid"), eventId, lng(g, "ImageId"), str(g, "UserId"), str(g, "Desc"), str(g, "Date"), (int) lngOr(g, "ModerStatus", 0)));
            for (JsonObject c : objs(arr(ev, "Comments"))) {
                long id = newId();
                comments.add(new Comment(id, guid(id), eventId, str(c, "Reference"), str(c, "UserId"), str(c, "Text"), str(c, "Date")));
            }
            for (JsonObject q : objs(arr(ev, "Questions"))) {
                long qid = newId();
                Question question = new Question(qid, guid(qid), eventId, lng(q, "ActivityId"), str(q, "UserId"), str(q, "Text"), str(q, "Date"));
                if (q.has("Answer")) {
                    JsonObject a = q.getAsJsonObject("Answer");
                    long aid = newId();
                    question.answer = new Answer(aid, guid(aid), str(a, "UserId"), str(a, "Text"), str(a, "Date"));
                }
                questions.add(question);
            }
            for (JsonObject l : objs(arr(ev, "Likes")))
                votes.computeIfAbsent(str(l, "Reference"), k -> new LinkedHashMap<>()).put(str(l, "UserId"), (int) lng(l, "Vote"));
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private record Req(String method, List<String> seg, Map<String, String> query, List<String> auth, byte[] body) {
        String q(String name) { return query.get(name.toLowerCase(Locale.ROOT)); }
    }

    private record Raw(int status, String contentType, byte[] body) {}

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http, code;
        ApiError(int http, int code, String message) { super(message); this.http = http; this.code = code; }
    }

    private static ApiError fail(int code, String message) { return new ApiError(200, code, message); }

    private void handle(HttpExchange ex) {
        int status = 200; String type = "application/json; charset=utf-8"; byte[] out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) seg.add(s);
            Map<String, String> query = new HashMap<>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                query.put(k.toLowerCase(Locale.ROOT), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
            List<String> auth = ex.getRequestHeaders().getOrDefault("Authorization", List.of());
            Req req = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), seg, query, auth, body);
            String line = req.method + " " + ex.getRequestURI();
            Object result;
            try {
                synchronized (this) {
                    requestLog.add(line);
                    result = route(req);
                }
            } finally {
                if (verbose) System.out.println(line);
            }
            if (result instanceof Raw raw) { status = raw.status; type = raw.contentType; out = raw.body; }
            else out = gson.toJson(envelope(true, 0, null, (JsonElement) result)).getBytes(StandardCharsets.UTF_8);
        } catch (ApiError e) {
            status = e.http;
            out = gson.toJson(envelope(false, e.code, e.getMessage(), JsonNull.INSTANCE)).getBytes(StandardCharsets.UTF_8);
            if (status == 401) ex.getResponseHeaders().add("WWW-Authenticate", "Bearer");
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(envelope(false, BadRequest, "Internal stub error: " + e, JsonNull.INSTANCE)).getBytes(StandardCharsets.UTF_8);
        }
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            os.write(out);
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(boolean success, int code, String message, JsonElement data) {
        return obj("Success", success, "ErrorCode", code, "ErrorMessage", message, "Data", data);
    }

    private static void only(Req r, String method) {
        if (!r.method.equals(method)) throw new ApiError(405, BadRequest, "Method " + r.method + " not allowed here, use " + method);
    }

    private static ApiError notFound(Req r) { return new ApiError(404, DataNotFound, "No such endpoint: /" + String.join("/", r.seg)); }

    /** True if the path segments t match the pattern; "*" matches any one segment, literals ignore case. */
    private static boolean is(List<String> t, String... pattern) {
        if (t.size() != pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) if (!pattern[i].equals("*") && !pattern[i].equalsIgnoreCase(t.get(i))) return false;
        return true;
    }

    private static long number(String s, String what) {
        try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { throw fail(BadRequest, "Bad " + what + ": " + s); }
    }

    private JsonObject jsonBody(Req r) {
        try {
            JsonElement e = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) { /* fall through */ }
        throw fail(BadRequest, "Request body must be a JSON object");
    }

    private String requiredText(Req r) {
        String text = str(jsonBody(r), "Text");
        if (text == null || text.isBlank()) throw fail(BadRequest, "Text is empty");
        return text.trim();
    }

    private String reference(Req r) {
        String ref = r.q("reference");
        if (ref == null || ref.isBlank()) throw fail(BadRequest, "Query parameter 'reference' is required");
        return ref.trim();
    }

    /** The signed-in user, or null if the request carries no token. A token that is present but unknown or expired answers 401. */
    private User optionalUser(Req r) {
        boolean presented = false;
        for (String header : r.auth) {
            String token = header.trim();
            if (token.regionMatches(true, 0, "Bearer", 0, 6)) token = token.substring(6).trim();
            if (token.isEmpty()) continue;
            presented = true;
            Token t = accessTokens.get(token);
            if (t != null && t.expiresAt > System.currentTimeMillis() && users.containsKey(t.userId)) return users.get(t.userId);
        }
        if (presented) throw new ApiError(401, InvalidToken, "Access token is unknown or expired");
        return null;
    }

    private static User require(User me) {
        if (me == null) throw new ApiError(401, InvalidToken, "Authorization: Bearer <access token> required");
        return me;
    }

    // ------------------------------------------------------------------ routing

    private Object route(Req r) {
        List<String> s = r.seg;
        if (s.isEmpty()) throw notFound(r);
        switch (s.get(0).toLowerCase(Locale.ROOT)) {
            case "auth":
                if (is(s, "auth", "request")) { only(r, "POST"); return requestPin(r); }
                if (is(s, "auth", "login")) { only(r, "POST"); return login(r); }
                if (is(s, "auth", "refresh")) { only(r, "GET"); return refresh(r); }
                throw notFound(r);
            case "accounts":
                if (s.size() != 1) throw notFound(r);
                only(r, "POST");
                return register(r);
            case "users":
                if (is(s, "users")) { only(r, "GET"); return userJson(require(optionalUser(r)), true); }
                if (is(s, "users", "edit")) { only(r, "PUT"); return editUser(require(optionalUser(r)), jsonBody(r)); }
                throw notFound(r);
            case "push":
                if (!is(s, "push", "device")) throw notFound(r);
                only(r, "POST");
                return registerPush(require(optionalUser(r)), jsonBody(r));
            case "images":
                if (is(s, "images", "add")) { only(r, "POST"); return uploadImage(require(optionalUser(r)), r.body); }
                if (s.size() > 2) throw notFound(r);
                only(r, "GET");
                return image(r, false);
            case "icons":
                if (s.size() > 2) throw notFound(r);
                only(r, "GET");
                return image(r, true);
            case "events":
                return events(r);
            case "events.signalr": {
                // The chat hub listens on a port of its own; the SignalR client follows this redirect.
                if (!is(s, "events.SignalR", "chat", "negotiate")) throw notFound(r);
                only(r, "POST");
                String token = r.auth.isEmpty() ? "" : r.auth.get(0).replaceFirst("(?i)^Bearer\\s*", "");
                return new Raw(200, "application/json; charset=utf-8", gson.toJson(obj("url", chatHub.url(), "accessToken", token)).getBytes(StandardCharsets.UTF_8));
            }
            default:
                throw notFound(r);
        }
    }

    private Object events(Req r) {
        User me = optionalUser(r);
        List<String> s = r.seg;
        if (s.size() == 1) {
            only(r, "GET");
            JsonArray a = new JsonArray();
            for (JsonObject ev : events.values()) a.add(pick(ev, "Id", "Guid", "Name", "Description", "BeginDate", "EndDate", "Location", "Code", "IsClosed"));
            return a;
        }
        if (is(s, "events", "bycode", "*")) {
            only(r, "GET");
            String code = s.get(2).trim();
            JsonObject ev = events.values().stream().filter(e -> code.equalsIgnoreCase(str(e, "Code"))).findFirst()
                    .orElseThrow(() -> fail(InvalidCode, "Неверный код события: " + code));
            return pick(ev, "Id", "Guid", "Name", "Description", "BeginDate", "EndDate", "Code", "bgImageId", "ImageId", "ImagePosition", "IsClosed");
        }
        long eventId = number(s.get(1), "event id");
        JsonObject ev = events.get(eventId);
        if (ev == null) throw fail(DataNotFound, "Событие не найдено: " + eventId);
        List<String> t = s.subList(2, s.size());
        if (t.isEmpty()) throw notFound(r);

        switch (t.get(0).toLowerCase(Locale.ROOT)) {
            case "activities": {
                only(r, "GET");
                if (t.size() == 1) return array(sortedActivities(ev), a -> activityGeneral(ev, a, me, true));
                if (is(t, "Activities", "Sections")) {
                    JsonArray out = new JsonArray();
                    for (JsonObject sec : objs(arr(ev, "Sections"))) out.add(section(ev, sec, me));
                    return out;
                }
                if (is(t, "Activities", "Sections", "*")) return section(ev, find(ev, "Sections", number(t.get(2), "section id"), "Секция"), me);
                if (t.size() == 2) return activityGeneral(ev, find(ev, "Activities", number(t.get(1), "activity id"), "Мероприятие программы"), me, true);
                throw notFound(r);
            }
            case "participants": {
                if (t.size() > 1 && List.of("add", "edit", "attrlist").contains(t.get(1).toLowerCase(Locale.ROOT))) throw notFound(r); // not stubbed
                only(r, "GET");
                if (t.size() == 1) {
                    JsonArray out = new JsonArray();
                    for (JsonObject g : objs(arr(ev, "ParticipantGroups"))) out.add(group(ev, g, me, true));
                    return out;
                }
                if (is(t, "Participants", "user")) {
                    User u = require(me);
                    JsonObject p = objs(arr(ev, "Participants")).stream().filter(x -> u.id.equals(str(x, "UserId"))).findFirst()
                            .orElseThrow(() -> fail(DataNotFound, "Пользователь не является участником события"));
                    return participantDto(ev, p, me, true);
                }
                if (t.size() == 2) return participantGeneral(ev, findParticipant(ev, t.get(1)), me, true);
                throw notFound(r);
            }
            case "news":
                if (t.size() != 1) throw notFound(r);
                only(r, "GET");
                return array(objs(arr(ev, "News")).stream().sorted(Comparator.comparing((JsonObject n) -> orEmpty(str(n, "Date"))).reversed()).toList(), n -> news(ev, n, me));
            case "gallery": return galleryRoute(r, ev, t, me);
            case "locations":
                if (t.size() != 1) throw notFound(r);
                only(r, "GET");
                return array(objs(arr(ev, "Locations")).stream().sorted(Comparator.comparingLong(l -> lngOr(l, "SortOrder", 0))).toList(),
                        l -> pick(l, "Id", "Name", "VenueDescription", "VenueCoordinates", "ImageId", "SortOrder", "Address"));
            case "mainscreen": {
                only(r, "GET");
                if (is(t, "MainScreen", "menuitems"))
                    return array(objs(arr(ev, "MenuItems")).stream().sorted(Comparator.comparingLong(m -> lngOr(m, "SortOrder", 0))).toList(),
                            m -> pick(m, "Id", "Name", "ContentUrl", "Icon", "SortOrder", "FillColor", "ModuleId", "IsVisible"));
                if (is(t, "MainScreen", "highlights")) return arr(ev, "Highlights").deepCopy();
                if (is(t, "MainScreen", "activities")) return array(nearestActivities(ev), a -> activityGeneral(ev, a, me, true));
                throw notFound(r);
            }
            case "custompages": {
                if (t.size() != 1) throw notFound(r);
                only(r, "GET");
                String id = r.q("id");
                if (id == null) throw fail(BadRequest, "Query parameter 'id' is required");
                return pick(find(ev, "CustomPages", number(id, "id"), "Страница"), "content");
            }
            case "generics": {
                only(r, "GET");
                if (is(t, "Generics", "Elements")) {
                    String id = r.q("id");
                    if (id == null) throw fail(BadRequest, "Query parameter 'id' is required");
                    long listId = number(id, "id");
                    for (JsonObject g : objs(arr(ev, "Generics")))
                        for (JsonObject list : objs(arr(g, "Values"))) if (lng(list, "Id") == listId) return genericList(list);
                    throw fail(DataNotFound, "Элемент не найден: " + listId);
                }
                if (t.size() == 2) {
                    JsonObject g = find(ev, "Generics", number(t.get(1), "id"), "Раздел");
                    JsonObject o = pick(g, "Id", "Name", "IconId");
                    o.add("Values", array(objs(arr(g, "Values")), this::genericList));
                    return o;
                }
                throw notFound(r);
            }
            case "chats": {
                only(r, "GET");
                User u = require(me);
                if (t.size() == 1) return array(visibleChats(ev, u), c -> chat(ev, c, u));
                if (is(t, "Chats", "*", "Messages")) return chatMessages(ev, t.get(1), u);
                throw notFound(r);
            }
            case "comments": return commentsRoute(r, ev, t, me);
            case "questions": return questionsRoute(r, ev, t, me);
            case "likes": return likesRoute(r, ev, t, me);
            case "favorites": return favouritesRoute(r, ev, t, me);
            default:
                throw notFound(r); // Meetings* and Polls/EditQuestion are not stubbed
        }
    }

    // ------------------------------------------------------------------ phone sign-in and users

    private Object requestPin(Req r) {
        String phone = normalizePhone(r.q("authPhone"));
        if (phone == null) throw fail(BadRequest, "Query parameter 'authPhone' is required");
        if (findUserByPhone(phone) == null) throw fail(BadRequest, "Пользователь с таким номером не зарегистрирован");
        String code = String.format("%04d", random.nextInt(10_000));
        lastSms.put(phone, code);
        smsValidUntil.put(phone, System.currentTimeMillis() + SMS_CODE_TTL_MS);
        System.out.println("SMS to " + phone + ": " + code);
        return new JsonPrimitive(true);
    }

    private Object register(Req r) {
        String phone = normalizePhone(r.q("authPhone"));
        if (phone == null) throw fail(BadRequest, "Query parameter 'authPhone' is required");
        if (findUserByPhone(phone) != null) return new JsonPrimitive(false); // already registered
        User u = new User(String.format("10000000-0000-4000-8000-%012d", newId()));
        u.phone = phone;
        users.put(u.id, u);
        System.out.println("Registered account " + u.id + " for " + phone);
        return new JsonPrimitive(true);
    }

    private Object login(Req r) {
        JsonObject b = jsonBody(r);
        String phone = normalizePhone(b.has("authPhone") ? str(b, "authPhone") : str(b, "phone"));
        String pin = str(b, "pin");
        if (phone == null || pin == null) throw fail(BadRequest, "authPhone and pin are required");
        User u = findUserByPhone(phone);
        if (u == null) throw fail(BadRequest, "Пользователь с таким номером не зарегистрирован");
        Long validUntil = smsValidUntil.get(phone);
        if (validUntil == null || validUntil < System.currentTimeMillis() || !pin.trim().equals(lastSms.get(phone)))
            throw fail(InvalidCode, "Неверный код подтверждения"); // the app reads 1001 here (EnterCodePresenter)
        smsValidUntil.remove(phone); // one-time code
        return issueTokens(u);
    }

    /** Answers HTTP 200 even for a bad refresh token: a 401 here would re-enter the app's AccessTokenAuthenticator. */
    private Object refresh(Req r) {
        String rt = r.q("refreshToken");
        Token t = rt == null ? null : refreshTokens.get(rt);
        if (t == null || t.expiresAt < System.currentTimeMillis() || !users.containsKey(t.userId))
            throw fail(InvalidToken, "Refresh token is unknown or expired");
        refreshTokens.remove(rt);
        return issueTokens(users.get(t.userId));
    }

    /** SignInResult: {"accessToken":{"token","expiresIn"},"id","refreshToken":{"token","expiresIn"}}, expiresIn in seconds. */
    private JsonObject issueTokens(User u) {
        long now = System.currentTimeMillis();
        String access = "at-" + UUID.randomUUID().toString().replace("-", ""), refresh = "rt-" + UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new Token(u.id, now + accessTtlSeconds * 1000));
        refreshTokens.put(refresh, new Token(u.id, now + refreshTtlSeconds * 1000));
        return obj("accessToken", obj("token", access, "expiresIn", accessTtlSeconds), "id", u.id,
                "refreshToken", obj("token", refresh, "expiresIn", refreshTtlSeconds));
    }

    private Object editUser(User me, JsonObject b) {
        if (b.has("Name")) me.name = orEmpty(str(b, "Name"));
        if (b.has("Surname")) me.surname = orEmpty(str(b, "Surname"));
        if (b.has("Patronymic")) me.patronymic = orEmpty(str(b, "Patronymic"));
        if (b.has("Email")) me.email = str(b, "Email");
        if (b.has("ImageId")) me.imageId = lngOrNull(b, "ImageId");
        return userJson(me, true);
    }

    private Object registerPush(User me, JsonObject b) {
        String deviceToken = str(b, "DeviceToken");
        if (deviceToken == null || deviceToken.isBlank()) throw fail(BadRequest, "DeviceToken is required");
        pushRegistrations.removeIf(p -> p.deviceToken().equals(deviceToken));
        pushRegistrations.add(new PushRegistration(me.id, deviceToken, (int) lngOr(b, "Platform", 0), now()));
        return new JsonPrimitive(true);
    }

    /** UserDetailsDto. Phone and e-mail only for the user's own profile. */
    private JsonObject userJson(User u, boolean own) {
        if (u == null) u = new User("");
        return obj("Id", u.id, "Name", u.name, "Surname", u.surname, "Patronymic", u.patronymic, "FullName", u.fullName(), "Guid", u.id,
                "Phone", own ? u.phone : null, "Email", own ? u.email : null, "ImageId", u.imageId, "isAdmin", u.isAdmin);
    }

    private User findUserByPhone(String phone) {
        return phone == null ? null : users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    /** Digits only, 8XXXXXXXXXX becomes 7XXXXXXXXXX, then a leading '+'. A raw '+' in a query string decodes to a space. */
    static String normalizePhone(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("\\D", "");
        if (digits.isEmpty()) return null;
        if (digits.length() == 11 && digits.startsWith("8")) digits = "7" + digits.substring(1);
        return "+" + digits;
    }

    // ------------------------------------------------------------------ images

    /** Images/Add: the app posts the JPEG bytes as application/octet-stream; base64 text (optionally a data: URI or a JSON string) is decoded too. */
    private Object uploadImage(User me, byte[] body) {
        byte[] bytes = body;
        String text = new String(body, StandardCharsets.ISO_8859_1).trim();
        if (text.startsWith("\"") && text.endsWith("\"") && text.length() > 1) text = text.substring(1, text.length() - 1);
        if (text.startsWith("data:") && text.contains(",")) text = text.substring(text.indexOf(',') + 1);
        text = text.replaceAll("\\s", "");
        if (!text.isEmpty() && text.matches("[A-Za-z0-9+/]+={0,2}")) {
            try { bytes = Base64.getDecoder().decode(text); } catch (IllegalArgumentException ignored) { /* raw bytes after all */ }
        }
        if (bytes.length == 0) throw fail(BadRequest, "Image body is empty");
        long id = newId();
        uploadedImages.put(id, bytes);
        return obj("ImageId", id);
    }

    /** Images/{thumbnail|original|icon|}?id=&width=&height= and Icons/?id=. Uploaded bytes come back as sent; seeded images and icons are solid-colour PNGs. */
    private Object image(Req r, boolean icon) {
        String idText = r.q("id");
        if (idText == null) throw fail(BadRequest, "Query parameter 'id' is required");
        long id = number(idText, "image id");
        byte[] stored = icon ? null : uploadedImages.get(id);
        if (stored != null) return new Raw(200, sniffType(stored), stored);
        Color color = seededImages.get(id);
        if (color == null && !icon) return new Raw(404, "text/plain; charset=utf-8", ("No image " + id).getBytes(StandardCharsets.UTF_8));
        if (color == null) color = Color.getHSBColor((id * 0.618034f) % 1f, 0.55f, 0.85f);
        int w = size(r.q("width"), icon ? 48 : 128), h = size(r.q("height"), w);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", png); } catch (IOException e) { throw new IllegalStateException(e); }
        return new Raw(200, "image/png", png.toByteArray());
    }

    private static int size(String s, int def) {
        try { int v = Integer.parseInt(s); return v > 0 ? Math.min(v, 1024) : def; } catch (RuntimeException e) { return def; }
    }

    private static String sniffType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        return "application/octet-stream";
    }

    // ------------------------------------------------------------------ activities, sections, participants

    private List<JsonObject> sortedActivities(JsonObject ev) {
        return objs(arr(ev, "Activities")).stream().sorted(Comparator.comparing(a -> orEmpty(str(a, "BeginDate")))).toList();
    }

    /** Up to three activities that have not ended yet, soonest first; the first three of the programme once the event is over. */
    private List<JsonObject> nearestActivities(JsonObject ev) {
        String now = now();
        List<JsonObject> all = sortedActivities(ev);
        List<JsonObject> upcoming = all.stream().filter(a -> orEmpty(str(a, "EndDate")).compareTo(now) >= 0).limit(3).toList();
        return upcoming.isEmpty() ? all.stream().limit(3).toList() : upcoming;
    }

    private JsonObject section(JsonObject ev, JsonObject sec, User me) {
        JsonObject o = pick(sec, "Id", "Name", "Description");
        long id = lng(sec, "Id");
        o.add("Activities", array(sortedActivities(ev).stream().filter(a -> Objects.equals(lngOrNull(a, "SectionId"), id)).toList(),
                a -> activityGeneral(ev, a, me, true)));
        return o;
    }

    /** ActivityGeneralDto: {"IsFavorite", "Activity", "Likes"}. */
    private JsonObject activityGeneral(JsonObject ev, JsonObject a, User me, boolean withGroups) {
        return obj("IsFavorite", isFavourite(me, ev, str(a, "Guid")), "Activity", activityDto(ev, a, me, withGroups), "Likes", likes(str(a, "Guid"), me));
    }

    /** ActivityDto. Venue fields come from the location named by ActivityVenueId; groups are expanded from ParticipantIds. */
    private JsonObject activityDto(JsonObject ev, JsonObject a, User me, boolean withGroups) {
        JsonObject o = pick(a, "Id", "Guid", "Name", "ShortDescription", "FullDescription", "BeginDate", "EndDate", "Kind", "ImageId", "SectionId", "SectionLinkId", "ActivityVenueId");
        if (o.get("Kind").isJsonNull()) o.addProperty("Kind", 1);
        Long venueId = lngOrNull(a, "ActivityVenueId");
        JsonObject venue = venueId == null ? null : byId(arr(ev, "Locations"), venueId);
        o.addProperty("ActivityVenueName", venue == null ? null : str(venue, "Name"));
        o.addProperty("ActivityVenueColor", venue == null ? null : str(venue, "Color"));
        o.addProperty("ActivityVenueGuid", venue == null ? null : str(venue, "Guid"));
        o.add("Attributes", arr(a, "Attributes").deepCopy());
        o.add("Values", arr(a, "Values").deepCopy());
        o.add("ParticipantGroups", withGroups ? array(objs(arr(a, "ParticipantGroups")), g -> group(ev, g, me, false)) : new JsonArray());
        return o;
    }

    /** ParticipantGroupDto, from a seed group {"Type","StatusId","EventParticipantStatus","ActivityParticipantStatus","ParticipantIds"}. */
    private JsonObject group(JsonObject ev, JsonObject g, User me, boolean withActivities) {
        JsonObject o = pick(g, "Type", "StatusId", "EventParticipantStatus", "ActivityParticipantStatus");
        JsonArray ps = new JsonArray();
        for (JsonElement pid : arr(g, "ParticipantIds")) {
            JsonObject p = byId(arr(ev, "Participants"), pid.getAsLong());
            if (p != null) ps.add(participantGeneral(ev, p, me, withActivities));
        }
        o.add("Participants", ps);
        return o;
    }

    private JsonObject findParticipant(JsonObject ev, String idOrGuid) {
        List<JsonObject> all = objs(arr(ev, "Participants"));
        Predicate<JsonObject> match = idOrGuid.matches("\\d+")
                ? p -> lng(p, "Id") == Long.parseLong(idOrGuid)
                : p -> idOrGuid.equalsIgnoreCase(orEmpty(str(p, "UserId"))) || idOrGuid.equalsIgnoreCase(orEmpty(str(p, "Guid")));
        return all.stream().filter(match).findFirst().orElseThrow(() -> fail(DataNotFound, "Участник не найден: " + idOrGuid));
    }

    private List<JsonObject> activitiesOf(JsonObject ev, JsonObject p) {
        long pid = lng(p, "Id");
        return sortedActivities(ev).stream().filter(a -> objs(arr(a, "ParticipantGroups")).stream()
                .anyMatch(g -> arr(g, "ParticipantIds").contains(new JsonPrimitive(pid)))).toList();
    }

    /** ParticipantDto. Status comes from the participant's event group, company name from CompanyId, employees are persons with this CompanyId. */
    private JsonObject participantDto(JsonObject ev, JsonObject p, User me, boolean withActivities) {
        JsonObject o = pick(p, "Id", "UserId", "Guid", "ImageId", "Surname", "Name", "Patronymic", "PhoneNumber", "CompanyId", "CompanyName",
                "Description", "Website", "Kind", "EventParticipantStatus", "Country", "BgColor");
        long pid = lng(p, "Id");
        if (o.get("Kind").isJsonNull()) o.addProperty("Kind", 1);
        if (o.get("EventParticipantStatus").isJsonNull())
            objs(arr(ev, "ParticipantGroups")).stream().filter(g -> arr(g, "ParticipantIds").contains(new JsonPrimitive(pid)))
                    .findFirst().ifPresent(g -> o.addProperty("EventParticipantStatus", str(g, "EventParticipantStatus")));
        Long companyId = lngOrNull(p, "CompanyId");
        JsonObject company = companyId == null ? null : byId(arr(ev, "Participants"), companyId);
        if (company != null && o.get("CompanyName").isJsonNull()) o.addProperty("CompanyName", str(company, "Name"));
        o.add("Attributes", arr(p, "Attributes").deepCopy());
        o.add("Activities", withActivities ? array(activitiesOf(ev, p), a -> activityDto(ev, a, me, false)) : new JsonArray());
        o.add("Employees", lngOr(p, "Kind", 1) == 2
                ? array(objs(arr(ev, "Participants")).stream().filter(e -> Objects.equals(lngOrNull(e, "CompanyId"), pid)).toList(), e -> participantDto(ev, e, me, false))
                : new JsonArray());
        return o;
    }

    /** ParticipantGeneralDto: the ParticipantDto fields flat (the app reads both forms), Likes, IsFavorite, and the same data nested under "Participant". */
    private JsonObject participantGeneral(JsonObject ev, JsonObject p, User me, boolean withActivities) {
        JsonObject o = participantDto(ev, p, me, false);
        o.add("Activities", withActivities ? array(activitiesOf(ev, p), a -> activityGeneral(ev, a, me, false)) : new JsonArray());
        o.add("Likes", likes(str(p, "Guid"), me));
        o.addProperty("IsFavorite", isFavourite(me, ev, str(p, "Guid")));
        o.add("Participant", participantDto(ev, p, me, withActivities));
        return o;
    }

    // ------------------------------------------------------------------ news, gallery, generics, chats

    /** NewsItemGeneralDto: {"News": NewsItemDto, "IsFavorite", "Likes"}. */
    private JsonObject news(JsonObject ev, JsonObject n, User me) {
        JsonObject item = pick(n, "Id", "Guid", "Title", "Text", "Date");
        item.add("ImageIds", arr(n, "ImageIds").deepCopy());
        String author = str(n, "UserId");
        item.add("User", author == null ? JsonNull.INSTANCE : userJson(users.get(author), false));
        return obj("News", item, "IsFavorite", isFavourite(me, ev, str(n, "Guid")), "Likes", likes(str(n, "Guid"), me));
    }

    private Object galleryRoute(Req r, JsonObject ev, List<String> t, User me) {
        long eventId = lng(ev, "Id");
        if (t.size() == 1) {
            only(r, "GET");
            // Accepted photos for everybody; the author also sees own pending and rejected ones.
            return array(gallery.stream().filter(g -> g.eventId == eventId && (g.moderStatus == 0 || me != null && me.id.equals(g.userId)))
                    .sorted(Comparator.comparing((GalleryItem g) -> orEmpty(g.date)).reversed()).toList(), g -> galleryItem(ev, g, me));
        }
        if (is(t, "Gallery", "Add")) {
            only(r, "POST");
            User u = require(me);
            JsonObject b = jsonBody(r);
            Long imageId = lngOrNull(b, "ImageId");
            if (imageId == null) throw fail(BadRequest, "ImageId is required");
            if (!uploadedImages.containsKey(imageId) && !seededImages.containsKey(imageId)) throw fail(DataNotFound, "Изображение не найдено: " + imageId);
            // Filed as Pending (1) whatever ModerStatus the app sends.
            long id = newId();
            GalleryItem g = new GalleryItem(id, guid(id), eventId, imageId, u.id, str(b, "Desc"), now(), 1);
            gallery.add(g);
            return galleryItem(ev, g, u);
        }
        if (is(t, "Gallery", "Remove")) {
            only(r, "DELETE");
            User u = require(me);
            String id = r.q("id");
            if (id == null) throw fail(BadRequest, "Query parameter 'id' is required");
            long itemId = number(id, "id");
            GalleryItem g = gallery.stream().filter(x -> x.eventId == eventId && x.id == itemId).findFirst()
                    .orElseThrow(() -> fail(DataNotFound, "Фотография не найдена: " + itemId));
            if (!u.isAdmin && !u.id.equals(g.userId)) throw fail(BadRequest, "Можно удалить только свою фотографию");
            gallery.remove(g);
            return new JsonPrimitive(true);
        }
        throw notFound(r);
    }

    /** GalleryImageGeneralItemDto: {"GalleryItem", "IsFavorite", "Likes"}; the app needs GalleryItem.User to be present. */
    private JsonObject galleryItem(JsonObject ev, GalleryItem g, User me) {
        User author = users.get(g.userId);
        JsonObject item = obj("Id", g.id, "Guid", g.guid, "ImageId", g.imageId, "Desc", g.description, "Date", g.date, "UserId", g.userId,
                "UserName", author == null ? null : author.fullName(), "User", userJson(author, false), "ModerStatus", g.moderStatus, "ModerComment", g.moderComment);
        return obj("GalleryItem", item, "IsFavorite", isFavourite(me, ev, g.guid), "Likes", likes(g.guid, me));
    }

    private JsonObject genericList(JsonObject list) {
        JsonObject o = pick(list, "Id", "Guid", "Name", "IconId");
        o.add("Values", array(objs(arr(list, "Values")), v -> {
            JsonObject item = pick(v, "AttributeId", "AttributeType", "LinkText", "Value");
            item.add("ImageIds", arr(v, "ImageIds").deepCopy());
            return item;
        }));
        return o;
    }

    /** Chats the user is a member of; a chat without "UserIds" is open to every signed-in user. */
    private List<JsonObject> visibleChats(JsonObject ev, User me) {
        return objs(arr(ev, "Chats")).stream().filter(c -> arr(c, "UserIds").size() == 0 || arr(c, "UserIds").contains(new JsonPrimitive(me.id))).toList();
    }

    private static String peerOf(JsonObject chat, User me) {
        if (str(chat, "PeerId") != null) return str(chat, "PeerId");
        for (JsonElement id : arr(chat, "UserIds")) if (!id.getAsString().equals(me.id)) return id.getAsString();
        return null;
    }

    /** ChatsDto; a two-person chat without a name is named after the other person. */
    private JsonObject chat(JsonObject ev, JsonObject c, User me) {
        JsonObject o = pick(c, "Id", "Guid", "Name", "ImageId", "IsAdmin");
        String peer = peerOf(c, me);
        if (o.get("Name").isJsonNull() && peer != null && users.containsKey(peer)) o.addProperty("Name", users.get(peer).fullName());
        o.addProperty("PeerId", peer);
        List<JsonObject> msgs = objs(arr(c, "Messages"));
        o.addProperty("UnreadCount", msgs.stream().filter(m -> !me.id.equals(str(m, "UserId")) && lngOr(m, "Status", 0) != 2).count());
        JsonObject last = msgs.stream().max(Comparator.comparing(m -> orEmpty(str(m, "Date")))).orElse(null);
        if (last == null) o.add("LastMessage", JsonNull.INSTANCE);
        else {
            JsonObject lm = chatMessage(last, me);
            lm.remove("Guid"); lm.remove("Status");
            o.add("LastMessage", lm);
        }
        return o;
    }

    /** Chats/{chatId}/Messages or Chats/{peerId}/Messages; a peer without a chat yet gets an empty dialog. */
    private JsonArray chatMessages(JsonObject ev, String chatOrPeer, User me) {
        List<JsonObject> mine = visibleChats(ev, me);
        JsonObject c = mine.stream().filter(x -> chatOrPeer.matches("\\d+") ? lng(x, "Id") == Long.parseLong(chatOrPeer) : chatOrPeer.equalsIgnoreCase(orEmpty(peerOf(x, me))))
                .findFirst().orElse(null);
        if (c == null && chatOrPeer.matches("\\d+")) throw fail(DataNotFound, "Чат не найден: " + chatOrPeer);
        if (c == null) return new JsonArray();
        return array(objs(arr(c, "Messages")).stream().sorted(Comparator.comparing(m -> orEmpty(str(m, "Date")))).toList(), m -> chatMessage(m, me));
    }

    /** ChatDialogItemDto; Incoming is relative to the signed-in user. The stored Status is 0 sent, 1 delivered, 2 read. */
    private JsonObject chatMessage(JsonObject m, User me) {
        JsonObject o = pick(m, "Id", "Guid", "Date", "Status", "Text");
        // The app reads Status as its own sending state (1 sending, 2 failed): a message the server has is sent.
        o.addProperty("Status", 0);
        o.addProperty("Incoming", !me.id.equals(str(m, "UserId")));
        o.add("User", userJson(users.get(str(m, "UserId")), false));
        return o;
    }

    // ------------------------------------------------------------------ the chat hub's methods (ChatHub)

    static final DateTimeFormatter HUB_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");

    /** The user of a valid access token, or null. */
    synchronized User hubUser(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        return t != null && t.expiresAt > System.currentTimeMillis() ? users.get(t.userId) : null;
    }

    private JsonObject hubEvent(long eventId) {
        JsonObject ev = events.get(eventId);
        if (ev == null) throw new IllegalArgumentException("Событие не найдено: " + eventId);
        return ev;
    }

    /** Who gets a chat's messages besides the writer: its members, or for an open chat its peer. */
    private List<String> recipients(JsonObject chat, User from) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : arr(chat, "UserIds")) ids.add(id.getAsString());
        if (ids.isEmpty() && str(chat, "PeerId") != null) ids.add(str(chat, "PeerId"));
        ids.remove(from.id);
        return ids;
    }

    /** SendMessage(ChatMessageData {Guid, EventId, chatId, Message {Text}}): stores the message, delivers it, answers the writer's ChatDialogDto. */
    synchronized JsonObject hubSendMessage(User me, JsonObject data) {
        JsonObject ev = hubEvent(lng(data, "EventId"));
        long chatId = lng(data, "chatId");
        JsonObject chat = visibleChats(ev, me).stream().filter(c -> lng(c, "Id") == chatId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Чат не найден: " + chatId));
        JsonObject message = data.has("Message") && data.get("Message").isJsonObject() ? data.getAsJsonObject("Message") : null;
        String text = message == null ? null : str(message, "Text");
        if (text == null || text.isBlank()) throw new IllegalArgumentException("Text is empty");
        JsonObject m = obj("Id", newId(), "Guid", str(data, "Guid"), "Date", now(), "UserId", me.id, "Text", text, "Status", 1);
        if (!chat.has("Messages") || !chat.get("Messages").isJsonArray()) chat.add("Messages", new JsonArray());
        chat.getAsJsonArray("Messages").add(m);
        for (String userId : recipients(chat, me)) {
            User to = users.get(userId);
            if (to == null) continue;
            chatHub.deliver(to.id, "ReceiveMessage", chatDialog(ev, chat, m, to));
            chatHub.deliver(to.id, "ReceiveCounter", obj("unreadCount", unread(ev, to)));
        }
        return chatDialog(ev, chat, m, me);
    }

    /** CreateChat(ChatCreate {eventId, peerId}); peerId "-1" is the administrator. Answers the ChatDto of the new or existing chat. */
    synchronized JsonObject hubCreateChat(User me, JsonObject create) {
        JsonObject ev = hubEvent(lng(create, "eventId"));
        String peerId = str(create, "peerId");
        User peer = "-1".equals(peerId) ? users.values().stream().filter(u -> u.isAdmin).findFirst().orElse(null) : users.get(peerId);
        if (peer == null || peer.id.equals(me.id)) throw new IllegalArgumentException("Нельзя начать чат с " + peerId);
        JsonObject chat = visibleChats(ev, me).stream().filter(c -> peer.id.equals(peerOf(c, me)) && arr(c, "UserIds").size() > 0).findFirst().orElse(null);
        if (chat == null) {
            long id = newId();
            JsonArray userIds = new JsonArray();
            userIds.add(me.id);
            userIds.add(peer.id);
            chat = obj("Id", id, "Guid", guid(id), "Name", null, "ImageId", null, "IsAdmin", peer.isAdmin, "PeerId", peer.id, "UserIds", userIds, "Messages", new JsonArray());
            if (!ev.has("Chats") || !ev.get("Chats").isJsonArray()) ev.add("Chats", new JsonArray());
            ev.getAsJsonArray("Chats").add(chat);
        }
        JsonObject listed = chat(ev, chat, me);
        JsonObject last = listed.get("LastMessage").isJsonNull() ? null : listed.getAsJsonObject("LastMessage");
        return obj("eventId", lng(ev, "Id"), "guid", str(chat, "Guid"), "id", lng(chat, "Id"), "imageId", lngOrNull(chat, "ImageId"),
                "name", str(listed, "Name"), "lastMessage", last == null ? null : hubMessage(byId(arr(chat, "Messages"), lng(last, "Id"))));
    }

    /** ReadMessage(ChatReadingMessageData {EventId, MessageId, ChatId}): the others' messages up to MessageId are read. */
    synchronized JsonElement hubReadMessage(User me, JsonObject reading) {
        JsonObject ev = hubEvent(lng(reading, "EventId"));
        long chatId = lng(reading, "ChatId"), upTo = lng(reading, "MessageId");
        JsonObject chat = visibleChats(ev, me).stream().filter(c -> lng(c, "Id") == chatId).findFirst().orElse(null);
        if (chat == null) return null;
        for (JsonObject m : objs(arr(chat, "Messages")))
            if (!me.id.equals(str(m, "UserId")) && lng(m, "Id") <= upTo) m.addProperty("Status", 2);
        chatHub.deliver(me.id, "ReceiveCounter", obj("unreadCount", unread(ev, me)));
        return null;
    }

    /** GetUnreadCount(eventId) -> ChatCounterDto. */
    synchronized JsonObject hubUnreadCount(User me, long eventId) {
        return obj("unreadCount", unread(hubEvent(eventId), me));
    }

    private int unread(JsonObject ev, User me) {
        return visibleChats(ev, me).stream().mapToInt(c -> chat(ev, c, me).get("UnreadCount").getAsInt()).sum();
    }

    /** ChatDialogDto for the user: the chat as listed for them, its last message the given one; dates are day-first here. */
    private JsonObject chatDialog(JsonObject ev, JsonObject chat, JsonObject m, User to) {
        JsonObject listed = chat(ev, chat, to);
        return obj("eventId", lng(ev, "Id"), "guid", str(chat, "Guid"), "id", lng(chat, "Id"), "imageId", lngOrNull(listed, "ImageId"),
                "name", str(listed, "Name"), "isAdmin", listed.get("IsAdmin").isJsonNull() ? false : listed.get("IsAdmin").getAsBoolean(),
                "peerId", str(listed, "PeerId"), "unreadCount", listed.get("UnreadCount").getAsInt(), "lastMessage", hubMessage(m));
    }

    /** ChatMessageDto {date, id, text, user: ChatUserDetailsDto}. */
    private JsonObject hubMessage(JsonObject m) {
        User author = users.get(str(m, "UserId"));
        JsonObject user = author == null ? null : obj("fullName", author.fullName(), "id", author.id, "imageId", author.imageId, "name", author.name,
                "patronymic", author.patronymic, "surname", author.surname);
        return obj("date", LocalDateTime.parse(str(m, "Date"), DATE).format(HUB_DATE), "id", lng(m, "Id"), "text", str(m, "Text"), "user", user);
    }

    // ------------------------------------------------------------------ comments and questions

    private Object commentsRoute(Req r, JsonObject ev, List<String> t, User me) {
        long eventId = lng(ev, "Id");
        if (is(t, "Comments", "Add", "*")) {
            only(r, "POST");
            User u = require(me);
            String ref = t.get(2);
            if (!List.of("activity", "news", "participant", "gallery").contains(String.valueOf(kindOf(ev, ref)))) throw fail(DataNotFound, "Нечего комментировать: " + ref);
            long id = newId();
            Comment c = new Comment(id, guid(id), eventId, ref, u.id, requiredText(r), now());
            comments.add(c);
            return commentItem(c, u);
        }
        if (is(t, "Comments", "Remove", "*")) {
            only(r, "DELETE");
            User u = require(me);
            long id = number(t.get(2), "comment id");
            Comment c = comments.stream().filter(x -> x.eventId == eventId && x.id == id).findFirst().orElseThrow(() -> fail(DataNotFound, "Комментарий не найден: " + id));
            if (!u.isAdmin && !u.id.equals(c.userId())) throw fail(BadRequest, "Можно удалить только свой комментарий");
            comments.remove(c);
            votes.remove(c.guid());
            return new JsonPrimitive(true);
        }
        if (t.size() == 2) {
            only(r, "GET");
            return array(comments.stream().filter(c -> c.eventId() == eventId && c.reference().equalsIgnoreCase(t.get(1)))
                    .sorted(Comparator.comparing((Comment c) -> c.date())).toList(), c -> commentItem(c, me));
        }
        throw notFound(r);
    }

    /** CommentItemDto: {"Comment": CommentInfoDto, "Likes": CommentLikesDto}; the app needs Comment.User and Likes. */
    private JsonObject commentItem(Comment c, User me) {
        JsonObject m = message(c.id(), c.guid(), c.userId(), c.text(), c.date());
        return obj("Comment", m, "Likes", likes(c.guid(), me));
    }

    private Object questionsRoute(Req r, JsonObject ev, List<String> t, User me) {
        long eventId = lng(ev, "Id");
        if (is(t, "Questions", "Add", "*")) {
            only(r, "POST");
            User u = require(me);
            JsonObject a = find(ev, "Activities", number(t.get(2), "activity id"), "Мероприятие программы");
            long id = newId();
            Question q = new Question(id, guid(id), eventId, lng(a, "Id"), u.id, requiredText(r), now());
            questions.add(q);
            return question(ev, q, u);
        }
        if (is(t, "Questions", "Remove", "*")) {
            only(r, "DELETE");
            User u = require(me);
            Question q = findQuestion(eventId, x -> x.id == number(t.get(2), "question id"), t.get(2));
            if (!u.isAdmin && !u.id.equals(q.userId)) throw fail(BadRequest, "Можно удалить только свой вопрос");
            questions.remove(q);
            votes.remove(q.guid);
            if (q.answer != null) votes.remove(q.answer.guid());
            return new JsonPrimitive(true);
        }
        if (is(t, "Questions", "RemoveAnswer", "*")) {
            only(r, "DELETE");
            User u = require(me);
            long answerId = number(t.get(2), "answer id");
            Question q = findQuestion(eventId, x -> x.answer != null && x.answer.id() == answerId, t.get(2));
            if (!u.isAdmin && !u.id.equals(q.answer.userId())) throw fail(BadRequest, "Можно удалить только свой ответ");
            votes.remove(q.answer.guid());
            q.answer = null;
            return new JsonPrimitive(true);
        }
        if (is(t, "Questions", "*", "Answer")) {
            only(r, "POST");
            User u = require(me);
            Question q = findQuestion(eventId, x -> x.id == number(t.get(1), "question id"), t.get(1));
            if (!canAnswer(ev, q.activityId, u)) throw fail(BadRequest, "Отвечать на вопросы могут только спикеры мероприятия");
            if (q.answer != null) votes.remove(q.answer.guid());
            long id = newId();
            q.answer = new Answer(id, guid(id), u.id, requiredText(r), now());
            return question(ev, q, u);
        }
        if (t.size() == 2) {
            only(r, "GET");
            long activityId = lng(find(ev, "Activities", number(t.get(1), "activity id"), "Мероприятие программы"), "Id");
            return array(questions.stream().filter(q -> q.eventId == eventId && q.activityId == activityId)
                    .sorted(Comparator.comparing((Question q) -> q.date).reversed()).toList(), q -> question(ev, q, me));
        }
        throw notFound(r);
    }

    private Question findQuestion(long eventId, Predicate<Question> p, String what) {
        return questions.stream().filter(q -> q.eventId == eventId && p.test(q)).findFirst().orElseThrow(() -> fail(DataNotFound, "Вопрос не найден: " + what));
    }

    /** Speakers of the activity (participants linked to the user, in a group with StatusId 3) and admins may answer. */
    private boolean canAnswer(JsonObject ev, long activityId, User me) {
        if (me == null) return false;
        if (me.isAdmin) return true;
        JsonObject a = byId(arr(ev, "Activities"), activityId);
        if (a == null) return false;
        for (JsonObject g : objs(arr(a, "ParticipantGroups"))) {
            if (lngOr(g, "StatusId", 0) != 3) continue;
            for (JsonElement pid : arr(g, "ParticipantIds")) {
                JsonObject p = byId(arr(ev, "Participants"), pid.getAsLong());
                if (p != null && me.id.equals(str(p, "UserId"))) return true;
            }
        }
        return false;
    }

    /** QuestionDto: {"CanAnswer", "Likes", "Question": {..., "Answer": {"Message", "Likes"} | null}}. */
    private JsonObject question(JsonObject ev, Question q, User me) {
        JsonObject m = message(q.id, q.guid, q.userId, q.text, q.date);
        Answer a = q.answer;
        m.add("Answer", a == null ? JsonNull.INSTANCE : obj("Message", message(a.id(), a.guid(), a.userId(), a.text(), a.date()), "Likes", likes(a.guid(), me)));
        return obj("CanAnswer", canAnswer(ev, q.activityId, me), "Likes", likes(q.guid, me), "Question", m);
    }

    private JsonObject message(long id, String guid, String userId, String text, String date) {
        User author = users.get(userId);
        return obj("Id", id, "Guid", guid, "Date", date, "Text", text, "ByModer", author != null && author.isAdmin, "ModerationStatus", 0, "UserId", userId,
                "UserName", author == null ? null : author.fullName(), "UserImageId", author == null ? null : author.imageId, "User", userJson(author, false));
    }

    // ------------------------------------------------------------------ likes and favourites

    private Object likesRoute(Req r, JsonObject ev, List<String> t, User me) {
        if (t.size() != 2) throw notFound(r);
        String ref = reference(r);
        JsonObject o = new JsonObject();
        switch (t.get(1).toLowerCase(Locale.ROOT)) {
            case "getlike": only(r, "GET"); o.addProperty("isLiked", me != null && Integer.valueOf(1).equals(vote(ref, me))); return o;
            case "getdislike": only(r, "GET"); o.addProperty("isDisliked", me != null && Integer.valueOf(-1).equals(vote(ref, me))); return o;
            case "getalllikes": only(r, "GET"); o.addProperty("count", count(ref, 1)); return o;
            case "getalldislikes": only(r, "GET"); o.addProperty("count", count(ref, -1)); return o;
            case "addlike":
            case "adddislike": {
                only(r, "POST");
                User u = require(me);
                if (kindOf(ev, ref) == null) throw fail(DataNotFound, "Неизвестная ссылка: " + ref);
                votes.computeIfAbsent(ref, k -> new LinkedHashMap<>()).put(u.id, t.get(1).equalsIgnoreCase("AddLike") ? 1 : -1);
                return likes(ref, u);
            }
            case "remove": {
                only(r, "DELETE");
                User u = require(me);
                Map<String, Integer> m = votes.get(ref);
                return new JsonPrimitive(m != null && m.remove(u.id) != null);
            }
            default: throw notFound(r);
        }
    }

    private Integer vote(String ref, User me) { return me == null ? null : votes.getOrDefault(ref, Map.of()).get(me.id); }

    private int count(String ref, int sign) { return (int) votes.getOrDefault(ref, Map.of()).values().stream().filter(v -> v == sign).count(); }

    /** LikesGeneralDto / CommentLikesDto: IsLiked is true (liked), false (disliked) or null (no vote, or anonymous). */
    private JsonObject likes(String ref, User me) {
        Integer v = ref == null ? null : vote(ref, me);
        return obj("IsLiked", v == null ? null : v > 0, "TotalLikes", ref == null ? 0 : count(ref, 1), "TotalDislikes", ref == null ? 0 : count(ref, -1));
    }

    private boolean isFavourite(User me, JsonObject ev, String ref) {
        return me != null && ref != null && favourites.getOrDefault(me.id + "|" + lng(ev, "Id"), Set.of()).contains(ref);
    }

    private Object favouritesRoute(Req r, JsonObject ev, List<String> t, User me) {
        String key = me == null ? null : me.id + "|" + lng(ev, "Id");
        if (t.size() == 1) {
            only(r, "GET");
            require(me);
            JsonObject o = new JsonObject();
            JsonArray activities = new JsonArray(), news = new JsonArray(), participants = new JsonArray(), photos = new JsonArray();
            for (String ref : favourites.getOrDefault(key, Set.of())) {
                String kind = String.valueOf(kindOf(ev, ref));
                switch (kind) {
                    case "activity" -> activities.add(activityGeneral(ev, byGuid(ev, "Activities", ref), me, true));
                    case "news" -> news.add(news(ev, byGuid(ev, "News", ref), me));
                    case "participant" -> participants.add(participantGeneral(ev, byGuid(ev, "Participants", ref), me, true));
                    case "gallery" -> gallery.stream().filter(g -> g.guid.equals(ref)).findFirst().ifPresent(g -> photos.add(galleryItem(ev, g, me)));
                    default -> { /* the item is gone */ }
                }
            }
            o.add("Activities", activities); o.add("News", news); o.add("Participants", participants); o.add("GalleryItems", photos);
            return o;
        }
        if (t.size() != 2) throw notFound(r);
        String ref = reference(r);
        switch (t.get(1).toLowerCase(Locale.ROOT)) {
            case "add": {
                only(r, "POST");
                require(me);
                if (!List.of("activity", "news", "participant", "gallery").contains(String.valueOf(kindOf(ev, ref)))) throw fail(DataNotFound, "Неизвестная ссылка: " + ref);
                favourites.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(ref);
                return new JsonPrimitive(true);
            }
            case "remove": {
                only(r, "DELETE");
                require(me);
                Set<String> set = favourites.get(key);
                return new JsonPrimitive(set != null && set.remove(ref));
            }
            case "isfavorite": {
                only(r, "GET");
                JsonObject o = new JsonObject();
                o.addProperty("isFavorite", isFavourite(me, ev, ref));
                return o;
            }
            default: throw notFound(r);
        }
    }

    /** What a reference (guid) points at in the event: activity, news, participant, gallery, comment, question, answer; or null. */
    private String kindOf(JsonObject ev, String ref) {
        long eventId = lng(ev, "Id");
        if (byGuid(ev, "Activities", ref) != null) return "activity";
        if (byGuid(ev, "News", ref) != null) return "news";
        if (byGuid(ev, "Participants", ref) != null) return "participant";
        if (gallery.stream().anyMatch(g -> g.eventId == eventId && g.guid.equalsIgnoreCase(ref))) return "gallery";
        if (comments.stream().anyMatch(c -> c.eventId() == eventId && c.guid().equalsIgnoreCase(ref))) return "comment";
        if (questions.stream().anyMatch(q -> q.eventId == eventId && q.guid.equalsIgnoreCase(ref))) return "question";
        if (questions.stream().anyMatch(q -> q.eventId == eventId && q.answer != null && q.answer.guid().equalsIgnoreCase(ref))) return "answer";
        return null;
    }

    // ------------------------------------------------------------------ JSON helpers

    /** Ids for things the server creates (seeded comments and questions too) start at 100000; their guids derive from the id. */
    private long newId() { return ++nextId; }

    private static String guid(long id) { return String.format("00000000-0000-4000-8000-%012d", id); }

    private static String now() { return LocalDateTime.now().format(DATE); }

    private static String orEmpty(String s) { return s == null ? "" : s; }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Long lngOrNull(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsLong();
    }

    private static long lngOr(JsonObject o, String key, long def) { Long v = lngOrNull(o, key); return v == null ? def : v; }

    private static long lng(JsonObject o, String key) { return lngOr(o, key, -1); }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject byId(JsonArray a, long id) { return objs(a).stream().filter(o -> lng(o, "Id") == id).findFirst().orElse(null); }

    private static JsonObject byGuid(JsonObject ev, String list, String guid) {
        return objs(arr(ev, list)).stream().filter(o -> guid.equalsIgnoreCase(orEmpty(str(o, "Guid")))).findFirst().orElse(null);
    }

    private static JsonObject find(JsonObject ev, String list, long id, String what) {
        JsonObject o = byId(arr(ev, list), id);
        if (o == null) throw fail(DataNotFound, what + " не найден(а): " + id);
        return o;
    }

    /** A copy of the listed keys; missing keys become explicit nulls (never used for list fields). */
    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    /** A JSON object from key/value pairs; a value is a JsonElement, String, Number, Boolean or null. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static <T> JsonArray array(List<T> items, java.util.function.Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T item : items) a.add(f.apply(item));
        return a;
    }
}
