package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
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
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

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
    private volatile boolean maintenance;
    /** Each user's seller and buyer introductions, by phone. */
    private final Map<String, JsonObject> introductions = new ConcurrentHashMap<>();
    private static final int INTRODUCE_LIMIT = 200;
    /** Uploaded pictures by upload id. */
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    /** Each user's personal authentication: name, idCard, status and the three photos' ids. */
    private final Map<String, JsonObject> personAuth = new ConcurrentHashMap<>();
    private static final String[] PERSON_PHOTOS = {"front", "back", "hand"};
    /** Each user's company authentication. */
    private final Map<String, JsonObject> companyAuth = new ConcurrentHashMap<>();
    private static final String[] COMPANY_FIELDS = {"companyName", "legalPerson", "cardNo", "companyType", "creditCode", "organizationCode"};

    private static final class Upload {
        final String phone;
        final byte[] bytes;

        Upload(String phone, byte[] bytes) {
            this.phone = phone;
            this.bytes = bytes;
        }
    }
    private static final int PAGE_SIZE = 10;
    /** The key the app encrypts its base parameters with. */
    private static final String DES_KEY = "KEY_HERE";

    public StubServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/mobile/login.do", this::login);
        page("/mobile/calendar.html", StubServer::calendar);
        route("/monitor/initApp.action", form -> reply(0, "", initApp()));
        route("/mobile/init.do", this::init);
        page("/mobile/appFunction.html", query -> "<html><head><meta charset=\"utf-8\"><title>功能介绍</title></head><body>"
                + "<h2>功能介绍</h2><ul><li>资讯：行业动态与市场行情</li><li>认证：个人与企业认证</li>"
                + "<li>日历：按月查看日期</li></ul></body></html>");
        route("/mobile/updateEnterIntroduce.do", this::updateIntroduce);
        upload("/mobile/uploadPersonImage.do");
        route("/mobile/verifyIdentity.do", this::verifyIdentity);
        route("/mobile/savePersonAuth.do", form -> withUser(form, phone -> savePersonAuth(phone, form)));
        route("/mobile/submitPersonAuth.do", form -> withUser(form, phone -> submitPersonAuth(phone, form)));
        route("/mobile/personAuthStatus.do", form -> withUser(form, phone -> reply(0, "",
                personAuth.getOrDefault(phone, new JsonObject()))));
        server.createContext("/mobile/image.do", exchange -> {
            Upload upload = uploads.get(parse(exchange.getRequestURI().getRawQuery()).getOrDefault("id", ""));
            send(exchange, "image/jpeg", upload == null ? new byte[0] : upload.bytes);
        });
        upload("/mobile/uploadCompanyImage.do");
        route("/mobile/saveCompanyAuth.do", form -> withUser(form, phone -> saveCompanyAuth(phone, form)));
        route("/mobile/submitCompanyAuth.do", form -> withUser(form, phone -> submitCompanyAuth(phone, form)));
        route("/mobile/companyAuthInfo.do", form -> withUser(form, phone -> reply(0, "",
                companyAuth.getOrDefault(phone, new JsonObject()))));
        route("/mobile/getInfoTab.do", form -> reply(0, "", read("tabs.json")));
        route("/mobile/getInfoRecommend.do", this::recommend);
        route("/mobile/getArticleList.do", this::articles);
        page("/mobile/article.html", this::article);
        server.createContext("/mobile/pic.png", exchange -> send(exchange, "image/png",
                picture(parse(exchange.getRequestURI().getRawQuery()).getOrDefault("c", "9E9E9E"))));
    }

    /** Answers the server check with maintenance on or off. */
    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    /** Arguments: [port] [maintenance]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer stub = new StubServer(Paths.get("stubs/server/data"), port);
        stub.setMaintenance(args.length > 1 && args[1].equals("maintenance"));
        int bound = stub.start();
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

    /** Serves an HTML page built from the request's query. */
    private void page(String path, Function<Map<String, String>, String> handler) {
        server.createContext(path, exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            send(exchange, "text/html; charset=utf-8", handler.apply(query).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The month of {@code month} (yyyy-MM), or the current one, with links to the months beside it. */
    private static String calendar(Map<String, String> query) {
        LocalDate today = LocalDate.now();
        YearMonth month = query.containsKey("month") ? YearMonth.parse(query.get("month")) : YearMonth.from(today);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(month).append("</title></head><body><h2>").append(month.getYear()).append("年")
                .append(month.getMonthValue()).append("月</h2><table><tr>");
        for (String day : new String[]{"一", "二", "三", "四", "五", "六", "日"}) {
            html.append("<th>").append(day).append("</th>");
        }
        html.append("</tr><tr>");
        int column = month.atDay(1).getDayOfWeek().getValue() - 1;
        html.append("<td></td>".repeat(column));
        for (int day = 1; day <= month.lengthOfMonth(); day++, column++) {
            if (column > 0 && column % 7 == 0) {
                html.append("</tr><tr>");
            }
            boolean isToday = month.atDay(day).equals(today);
            html.append(isToday ? "<td><b>" : "<td>").append(day).append(isToday ? "</b></td>" : "</td>");
        }
        return html.append("</tr></table><a href=\"calendar.html?month=").append(month.minusMonths(1))
                .append("\">上月</a> <a href=\"calendar.html?month=").append(month.plusMonths(1))
                .append("\">下月</a></body></html>").toString();
    }

    /** Decrypts the app's base parameters and answers whether its version is older than the latest. */
    private JsonObject init(Map<String, String> form) {
        JsonObject parameters;
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            parameters = JsonParser.parseString(new String(cipher.doFinal(
                    Base64.getDecoder().decode(form.getOrDefault("requestDate", ""))), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | IllegalArgumentException | IllegalStateException e) {
            return reply(3, "参数无法解密", null);
        }
        if (!parameters.has("version")) {
            return reply(2, "缺少版本号", null);
        }
        JsonObject versions = read("versions.json").getAsJsonObject();
        boolean older;
        try {
            older = compareVersions(parameters.get("version").getAsString(), versions.get("latest").getAsString()) < 0;
        } catch (NumberFormatException e) {
            return reply(2, "版本号有误", null);
        }
        JsonObject result = new JsonObject();
        result.addProperty("needUpdate", String.valueOf(older));
        result.addProperty("updateLog", older ? versions.get("updateLog").getAsString() : "");
        return reply(0, "", result);
    }

    /** Compares dotted versions part by part, "1.9" before "1.10". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** Answers for the token's user, or refuses a missing or unknown token. */
    private JsonObject withUser(Map<String, String> form, Function<String, JsonObject> handler) {
        String phone = tokens.get(form.getOrDefault("tokenId", ""));
        return phone == null ? reply(1, "请先登录", null) : handler.apply(phone);
    }

    /** Takes a multipart picture ("file") with the user's tokenId and answers its upload id. */
    private void upload(String path) {
        server.createContext(path, exchange -> {
            Map<String, byte[]> parts = multipart(exchange);
            String phone = tokens.get(new String(parts.getOrDefault("tokenId", new byte[0]), StandardCharsets.UTF_8));
            JsonObject reply;
            if (phone == null) {
                reply = reply(1, "请先登录", null);
            } else if (!parts.containsKey("file") || parts.get("file").length == 0) {
                reply = reply(2, "没有收到图片", null);
            } else {
                String id = UUID.randomUUID().toString();
                uploads.put(id, new Upload(phone, parts.get("file")));
                JsonObject result = new JsonObject();
                result.addProperty("uploadId", id);
                reply = reply(0, "", result);
            }
            answer(exchange, reply);
        });
    }

    private JsonObject verifyIdentity(Map<String, String> form) {
        return withUser(form, phone -> {
            String name = form.getOrDefault("name", "").trim();
            String idCard = form.getOrDefault("idCard", "");
            if (name.isEmpty()) {
                return reply(2, "姓名不能为空", null);
            }
            String problem = idCardProblem(idCard);
            if (problem != null) {
                return reply(2, problem, null);
            }
            JsonObject result = new JsonObject();
            result.addProperty("identifyStatus", "1");
            result.addProperty("message", name + "，身份信息校验通过，确认提交认证？");
            return reply(0, "", result);
        });
    }

    /** Why an 18-character ID number is not valid (its birth date, its check digit), or null. */
    static String idCardProblem(String idCard) {
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return "身份证号应为18位";
        }
        try {
            LocalDate birth = LocalDate.parse(idCard.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) {
                return "身份证号的出生日期有误";
            }
        } catch (java.time.format.DateTimeParseException e) {
            return "身份证号的出生日期有误";
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17)) ? null : "身份证号校验位有误";
    }

    private JsonObject savePersonAuth(String phone, Map<String, String> form) {
        JsonObject auth = personAuth.computeIfAbsent(phone, key -> new JsonObject());
        for (String key : new String[]{"name", "idCard"}) {
            if (form.containsKey(key)) {
                auth.addProperty(key, form.get(key));
            }
        }
        return reply(0, "", new JsonPrimitive("认证信息已保存"));
    }

    /** Refuses upload ids that are unknown or another user's; else the status becomes PROCESS. */
    private JsonObject submitPersonAuth(String phone, Map<String, String> form) {
        String problem = idCardProblem(form.getOrDefault("idCard", ""));
        if (problem != null) {
            return reply(2, problem, null);
        }
        if (!ownsUploads(phone, java.util.Arrays.asList(PERSON_PHOTOS), form)) {
            return reply(2, "照片未上传或已失效", null);
        }
        JsonObject auth = personAuth.computeIfAbsent(phone, key -> new JsonObject());
        auth.addProperty("idCard", form.get("idCard"));
        auth.addProperty("status", "PROCESS");
        recordPhotos(auth, java.util.Arrays.asList(PERSON_PHOTOS), form);
        return reply(0, "", new JsonPrimitive("认证已提交，请等待审核"));
    }

    private JsonObject saveCompanyAuth(String phone, Map<String, String> form) {
        JsonObject auth = companyAuth.computeIfAbsent(phone, key -> new JsonObject());
        for (String field : COMPANY_FIELDS) {
            if (form.containsKey(field)) {
                auth.addProperty(field, form.get(field));
            }
        }
        return reply(0, "", new JsonPrimitive("企业信息已保存"));
    }

    /**
     * Checks the unified social credit code's form (companyType 1) or the organization code's
     * (companyType 2), the legal person's ID number and the photos that the code asks for.
     */
    private JsonObject submitCompanyAuth(String phone, Map<String, String> form) {
        boolean creditCode = !"2".equals(form.get("companyType"));
        if (form.getOrDefault("companyName", "").trim().isEmpty() || form.getOrDefault("legalPerson", "").trim().isEmpty()) {
            return reply(2, "企业名称和法人姓名不能为空", null);
        }
        if (creditCode && !form.getOrDefault("creditCode", "").matches("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}")) {
            return reply(2, "统一社会信用代码格式有误", null);
        }
        if (!creditCode && !form.getOrDefault("organizationCode", "").matches("[0-9A-Z]{8}-?[0-9X]")) {
            return reply(2, "组织机构代码格式有误", null);
        }
        String problem = idCardProblem(form.getOrDefault("cardNo", ""));
        if (problem != null) {
            return reply(2, "法人" + problem, null);
        }
        List<String> photos = new ArrayList<>(java.util.Arrays.asList("idFront", "idBack", "license"));
        if (!creditCode) {
            photos.add("orgCode");
            photos.add("taxLicense");
        }
        if (!ownsUploads(phone, photos, form)) {
            return reply(2, "照片未上传或已失效", null);
        }
        saveCompanyAuth(phone, form);
        JsonObject auth = companyAuth.get(phone);
        auth.addProperty("status", "PROCESS");
        recordPhotos(auth, photos, form);
        return reply(0, "", new JsonPrimitive("企业认证已提交，请等待审核"));
    }

    /** Whether each photo's upload id in the form names one of this user's uploads. */
    private boolean ownsUploads(String phone, List<String> photos, Map<String, String> form) {
        for (String photo : photos) {
            Upload upload = uploads.get(form.getOrDefault(photo + "Id", ""));
            if (upload == null || !upload.phone.equals(phone)) {
                return false;
            }
        }
        return true;
    }

    /** Keeps each photo's upload id and the address this server shows it at. */
    private void recordPhotos(JsonObject auth, List<String> photos, Map<String, String> form) {
        for (String photo : photos) {
            auth.addProperty(photo + "Id", form.get(photo + "Id"));
            auth.addProperty(photo + "Url", base() + "/mobile/image.do?id=" + form.get(photo + "Id"));
        }
    }

    /** This server's own address. */
    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                parts.put(name, java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Stores the token user's two introductions, each at most INTRODUCE_LIMIT characters. */
    private JsonObject updateIntroduce(Map<String, String> form) {
        String phone = tokens.get(form.getOrDefault("tokenId", ""));
        if (phone == null) {
            return reply(1, "请先登录", null);
        }
        String seller = form.getOrDefault("sellerIntroduce", "");
        String buyer = form.getOrDefault("buyerIntroduce", "");
        if (seller.length() > INTRODUCE_LIMIT || buyer.length() > INTRODUCE_LIMIT) {
            return reply(2, "简介不能超过" + INTRODUCE_LIMIT + "字", null);
        }
        JsonObject introduction = new JsonObject();
        introduction.addProperty("sellerIntroduce", seller);
        introduction.addProperty("buyerIntroduce", buyer);
        introductions.put(phone, introduction);
        return reply(0, "", new JsonPrimitive("简介已更新"));
    }

    private JsonObject initApp() {
        JsonObject info = new JsonObject();
        info.addProperty("needUpdate", "false");
        info.addProperty("releaseStatus", String.valueOf(maintenance));
        return info;
    }

    /** The banner's recommendations of one tab, or all of them for an empty tabId. */
    private JsonObject recommend(Map<String, String> form) {
        String tabId = form.getOrDefault("tabId", "");
        JsonArray result = new JsonArray();
        for (JsonElement element : read("recommend.json").getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (tabId.isEmpty() || tabId.equals(item.get("tabId").getAsString())) {
                absolute(item, "picUrl", "articleUrl");
                result.add(item);
            }
        }
        return reply(0, "", result);
    }

    /** One page of a folder's articles, newest first; folder "0" holds all, a folder its sub-folders' too. */
    private JsonObject articles(Map<String, String> form) {
        String folderId = form.get("folderId");
        int page;
        try {
            page = Integer.parseInt(form.get("currentPage"));
        } catch (NumberFormatException e) {
            return reply(2, "页码有误", null);
        }
        if (folderId == null || page < 0) {
            return reply(2, "参数有误", null);
        }
        Map<String, String> parents = new HashMap<>();
        for (JsonElement tab : read("tabs.json").getAsJsonArray()) {
            for (JsonElement sub : tab.getAsJsonObject().getAsJsonArray("subFolders")) {
                parents.put(sub.getAsJsonObject().get("folderId").getAsString(), tab.getAsJsonObject().get("folderId").getAsString());
            }
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : read("articles.json").getAsJsonArray()) {
            JsonObject article = element.getAsJsonObject();
            String folder = article.get("folderId").getAsString();
            if (folderId.equals("0") || folderId.equals(folder) || folderId.equals(parents.get(folder))) {
                matches.add(article);
            }
        }
        matches.sort(Comparator.comparing((JsonObject a) -> a.get("createTime").getAsString()).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject article : matches.subList(Math.min(matches.size(), page * PAGE_SIZE),
                Math.min(matches.size(), (page + 1) * PAGE_SIZE))) {
            article.addProperty("timeDesc", article.get("createTime").getAsString().substring(11, 16));
            absolute(article, "picUrl", "articleUrl");
            result.add(article);
        }
        return reply(0, "", result);
    }

    private String article(Map<String, String> query) {
        for (JsonElement element : read("articles.json").getAsJsonArray()) {
            JsonObject article = element.getAsJsonObject();
            if (article.get("articleId").getAsString().equals(query.get("id"))) {
                return "<html><head><meta charset=\"utf-8\"><title>" + article.get("tag").getAsString()
                        + "</title></head><body><h2>" + article.get("title").getAsString() + "</h2><p>"
                        + article.get("createTime").getAsString() + "</p></body></html>";
            }
        }
        return "<html><body>没有这篇文章</body></html>";
    }

    /** A 64×40 picture of one colour (RRGGBB). */
    private static byte[] picture(String colour) throws IOException {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(colour, 16)));
        graphics.fillRect(0, 0, 64, 40);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Makes the data's paths into addresses on this server. */
    private void absolute(JsonObject item, String... keys) {
        for (String key : keys) {
            item.addProperty(key, base() + item.get(key).getAsString());
        }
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
        return parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body == null ? new String[0] : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
