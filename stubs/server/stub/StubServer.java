package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for the app's backend: a small HTTP server on the loopback address that answers each
 * endpoint the app calls from its own data files (stubs/server/data) and the state it keeps in
 * memory. Every reply is {"errorCode":…, "errorDesc":…, "resultObject":…}.
 * Alone: {@code java -cp <test class path> stub.StubServer [port]} from the project's folder.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final Path dataDir;
    /** Tokens issued at login, each with the phone of its user. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public StubServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/mobile/login.do", this::login);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int bound = new StubServer(Paths.get("stubs/server/data"), port).start();
        System.out.println("stub server on http://127.0.0.1:" + bound);
    }

    /** Starts serving and gives the port, which the system picks when 0 was asked for. */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void route(String path, Function<Map<String, String>, JsonObject> handler) {
        server.createContext(path, exchange -> answer(exchange, handler.apply(form(exchange))));
    }

    private JsonObject login(Map<String, String> form) {
        String phone = form.get("phone");
        String password = form.get("password");
        if (phone == null || password == null) {
            return reply(2, "缺少手机号或密码", null);
        }
        for (JsonElement element : read("users.json").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if (phone.equals(user.get("phone").getAsString()) && password.equals(user.get("password").getAsString())) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, phone);
                JsonObject result = new JsonObject();
                result.addProperty("tokenId", token);
                result.add("authStatus", user.remove("authStatus"));
                result.add("buyer", user.remove("buyer"));
                result.add("factory", user.remove("factory"));
                user.remove("password");
                result.add("user", user);
                return reply(0, "", result);
            }
        }
        return reply(1, "手机号或密码错误", null);
    }

    private JsonElement read(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject reply(int errorCode, String errorDesc, JsonElement resultObject) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", errorCode);
        reply.addProperty("errorDesc", errorDesc);
        reply.add("resultObject", resultObject);
        return reply;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
