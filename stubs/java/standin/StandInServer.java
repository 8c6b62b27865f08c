// Stand-in for the help-centre backend server (the real one can't be reached).
// Used by the tests and by the README's "start" instructions: serves the knowledge base
// from a JSON data file and keeps user registrations in memory.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public final class StandInServer {
    private static final String KB_PATH = "/api/knowledgebase/getKnowledgeBaseData";
    private static final String USERS_PATH = "/api/users/putUserDetails";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private record Reply(int status, JsonObject body) {}

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<List<String>, JsonObject> registrations = new ConcurrentHashMap<>();

    private StandInServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static StandInServer start(int port, String dataFile) throws IOException {
        String text = Files.readString(Path.of(dataFile), StandardCharsets.UTF_8);
        StandInServer s = new StandInServer(port, JsonParser.parseString(text).getAsJsonObject());
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public JsonObject registration(String userUniqueKey, String deviceId) {
        if (userUniqueKey == null || deviceId == null) return null;
        JsonObject stored = registrations.get(List.of(userUniqueKey, deviceId));
        return stored == null ? null : stored.deepCopy();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/knowledgebase.json";
        StandInServer s = start(port, file);
        System.out.println("stand-in server listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Reply reply;
            if (path.equals(KB_PATH) && method.equals("POST")) {
                Map<String, String> form = parseForm(body);
                log(method + " " + path + " " + form);
                reply = knowledgeBase(form);
            } else if (path.equals(USERS_PATH) && method.equals("POST")) {
                log(method + " " + path + " " + body.replaceAll("\\s*\\R\\s*", " ").strip());
                reply = putUserDetails(body);
            } else {
                log(method + " " + ex.getRequestURI());
                boolean known = path.equals(KB_PATH) || path.equals(USERS_PATH);
                reply = known ? error(405, "Method not allowed") : error(404, "Not found");
            }
            send(ex, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, error(500, "Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void log(String line) {
        System.out.println("stand-in server: " + line);
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] bytes = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), bytes.length);
        ex.getResponseBody().write(bytes); // the stream is closed with the exchange
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return form;
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", status);
        o.addProperty("message", message);
        return new Reply(status, o);
    }

    private static Reply ok(String message, JsonElement data) {
        Reply r = error(200, message);
        r.body().add("data", data);
        return r;
    }

    /** Returns the 401 message when the credentials are wrong, or null when they are fine. */
    private String authError(String appKey, String resellerToken, String referenceId) {
        if (notEmpty(resellerToken)) {
            boolean good = resellerToken.equals(data.get("reseller_token").getAsString()) && notEmpty(referenceId);
            return good ? null : "Invalid reseller token";
        }
        return data.get("app_secret_key").getAsString().equals(appKey) ? null : "Invalid app secret key";
    }

    // ---- A. knowledge base ----

    private Reply knowledgeBase(Map<String, String> form) {
        String err = authError(form.get("app_secret_key"), form.get("reseller_token"), form.get("reference_id"));
        if (err != null) return error(401, err);
        String q = form.getOrDefault("search_text", "").toLowerCase(Locale.ROOT);
        String articleId = form.get("article_id");
        String categoryId = form.get("category_id");
        JsonObject out = new JsonObject();

        if (notEmpty(articleId)) {
            JsonObject article = findArticle(articleId);
            if (article == null) return error(404, "Article not found");
            out.add("articles", articlesOut(List.of(article)));
        } else if (notEmpty(categoryId)) {
            JsonObject cat = findById(list(data, "categories"), "category_id", categoryId);
            if (cat == null) return error(404, "Category not found");
            JsonArray detail = new JsonArray();
            detail.add(categoryOut(cat, allArticles(cat).size()));
            JsonArray sections = new JsonArray();
            for (JsonObject s : list(cat, "sections")) {
                List<JsonObject> hits = filter(list(s, "articles"), q);
                JsonObject so = categoryOut(s, hits.size());
                so.add("articles", articlesOut(hits));
                sections.add(so);
            }
            out.add("category_detail", detail);
            out.add("sections", sections);
            out.add("articles", articlesOut(filter(list(cat, "articles"), q)));
        } else {
            JsonArray cats = new JsonArray();
            for (JsonObject c : list(data, "categories")) {
                List<JsonObject> all = allArticles(c);
                boolean catMatches = q.isEmpty() || contains(c, "title", q) || contains(c, "description", q);
                int count = catMatches ? all.size() : filter(all, q).size();
                if (q.isEmpty() || count > 0) cats.add(categoryOut(c, count));
            }
            out.add("categories", cats);
            out.add("articles", articlesOut(filter(list(data, "articles"), q)));
        }
        return ok("Request successful", out);
    }

    private JsonObject findArticle(String id) {
        List<JsonObject> all = new ArrayList<>(list(data, "articles"));
        for (JsonObject c : list(data, "categories")) all.addAll(allArticles(c));
        return findById(all, "article_id", id);
    }

    private static JsonObject findById(List<JsonObject> items, String field, String id) {
        if (!id.trim().matches("-?\\d{1,18}")) return null;
        long wanted = Long.parseLong(id.trim());
        return items.stream().filter(o -> o.get(field).getAsLong() == wanted).findFirst().orElse(null);
    }

    private static List<JsonObject> list(JsonObject holder, String field) {
        List<JsonObject> items = new ArrayList<>();
        if (holder.has(field) && holder.get(field).isJsonArray()) {
            for (JsonElement e : holder.getAsJsonArray(field)) items.add(e.getAsJsonObject());
        }
        return items;
    }

    /** A top-level category's own articles followed by its sections' articles. */
    private static List<JsonObject> allArticles(JsonObject cat) {
        List<JsonObject> all = list(cat, "articles");
        for (JsonObject s : list(cat, "sections")) all.addAll(list(s, "articles"));
        return all;
    }

    private static List<JsonObject> filter(List<JsonObject> articles, String q) {
        return articles.stream()
                .filter(a -> q.isEmpty() || contains(a, "title", q) || contains(a, "content", q))
                .toList();
    }

    private static boolean contains(JsonObject o, String field, String lowerQuery) {
        String value = str(o, field);
        return value != null && value.toLowerCase(Locale.ROOT).contains(lowerQuery);
    }

    private static JsonObject categoryOut(JsonObject c, int count) {
        JsonObject o = new JsonObject();
        o.add("category_id", c.get("category_id"));
        o.addProperty("title", str(c, "title"));
        o.addProperty("description", str(c, "description"));
        o.addProperty("article_count", count);
        return o;
    }

    private static JsonArray articlesOut(List<JsonObject> articles) {
        JsonArray arr = new JsonArray();
        for (JsonObject a : articles) {
            JsonObject o = new JsonObject();
            o.add("article_id", a.get("article_id"));
            o.addProperty("title", str(a, "title"));
            String link = str(a, "open_link");
            o.addProperty("open_link", link == null ? "" : link);
            o.addProperty("content", str(a, "content"));
            arr.add(o);
        }
        return arr;
    }

    // ---- B. user registration ----

    private Reply putUserDetails(String raw) {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(raw);
        } catch (JsonParseException e) {
            parsed = null;
        }
        if (parsed == null || !parsed.isJsonObject()) return error(400, "Body must be a JSON object");
        JsonObject body = parsed.getAsJsonObject();
        String err = authError(str(body, "app_secret_key"), str(body, "reseller_token"), str(body, "reference_id"));
        if (err != null) return error(401, err);
        for (String field : List.of("user_unique_key", "device_id", "device_token")) {
            if (!notEmpty(str(body, field))) return error(400, field + " is required");
        }
        registrations.put(List.of(str(body, "user_unique_key"), str(body, "device_id")), body);
        return ok("User details saved", body);
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
