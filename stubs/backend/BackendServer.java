// Stand-in for the app's back ends, which can't be had here (all under .example hosts in the
// code): content (api/food/*, api/record/habit), calories (Api/Food/*, api/calorie/searchSport),
// account (api/user/*), pay (Api/PayCommodity/*, api/pay/*) and statistics (api/app/event).
// One small HTTP server (the JDK's com.sun.net.httpserver, Gson for JSON) on loopback that speaks
// the request and answer shapes of the app's Retrofit services and beans, working on the data
// file that ships with it (backend-data.json, see BackendData.load) and on what it keeps in
// memory (codes, users, orders). The app reaches it when the system property dietplan.backend
// holds its base URL (app.network.BackendRedirect); off by default.
//
// Routing is by path alone (case-insensitive): the back ends' paths don't collide, except
// api/user/info, which goes to statistics only when the app's redirect names a statistics host
// (header X-Backend-Host containing "statics"), else to the account service.
//
// Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port] [data-file]
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final int requestedPort;
    private final BackendData data;
    private final ContentApi content;
    private final CalorieApi calories;
    private final AccountApi accounts;
    private final PayApi pay;
    private final StaticsApi statics;
    private HttpServer server;
    private ExecutorService executor;

    /** A server on 127.0.0.1:port (0 picks a free port) with the shipped data file. */
    public BackendServer(int port) throws IOException {
        this(port, null);
    }

    /** A server on 127.0.0.1:port with the data file at dataPath (null: see BackendData.load). */
    public BackendServer(int port, String dataPath) throws IOException {
        this.requestedPort = port;
        this.data = BackendData.load(dataPath);
        this.content = new ContentApi(data);
        this.calories = new CalorieApi(data);
        this.accounts = new AccountApi(data);
        this.pay = new PayApi(data);
        this.statics = new StaticsApi();
    }

    /** Creates and starts a server on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port).start();
    }

    public synchronized BackendServer start() throws IOException {
        if (server != null) {
            return this;
        }
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        final AtomicInteger threads = new AtomicInteger();
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in-" + threads.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        created.setExecutor(executor);
        created.createContext("/", this::handle);
        created.start();
        server = created;
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** The value for the app's setting dietplan.backend, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public BackendData data() {
        return data;
    }

    /** The statistics events received so far (their fields). */
    public java.util.List<Map<String, String>> events() {
        return statics.events();
    }

    /** For tests: the last verification code any stand-in in this JVM issued for phone, or null. */
    public static String lastCodeFor(String phone) {
        return phone == null ? null : LAST_CODES.get(phone.trim());
    }

    static void recordCode(String phone, String code) {
        LAST_CODES.put(phone, code);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            BackendRequest request = BackendRequest.read(exchange);
            String route = request.path.toLowerCase(Locale.ROOT);
            if (route.startsWith("avatar/")) {
                serveAvatar(exchange, request.path.substring("avatar/".length()));
                return;
            }
            Reply reply = route(route, request);
            if (reply == null) {
                send(exchange, 404, Reply.fail(404, "no such path: " + request.path));
            } else {
                send(exchange, 200, reply);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, Reply.fail(500, "stand-in error: " + e));
        } finally {
            exchange.close();
        }
    }

    private Reply route(String route, BackendRequest request) {
        switch (route) {
            // content
            case "api/food/home":
                return content.home();
            case "api/food/sortlist":
                return content.sortList(request);
            case "api/food/subject":
                return content.subject(request);
            case "api/food/knowledge":
                return content.knowledge();
            case "api/record/habit":
                return content.habits();
            // calories
            case "api/food/index":
                return calories.index();
            case "api/food/search":
                return calories.search(request);
            case "api/calorie/searchsport":
                return calories.searchSport(request);
            case "api/food/detail":
                return calories.detail(request);
            // account
            case "api/user/checkcode":
                return accounts.checkCode(request);
            case "api/user/phonelogin":
                return accounts.phoneLogin(request);
            case "api/user/wechatlogin":
                return accounts.thirdPartyLogin("微信");
            case "api/user/qqlogin":
                return accounts.thirdPartyLogin("QQ");
            case "api/user/info":
                return request.backendHost.contains("statics")
                        ? statics.registerPushId(request) : accounts.info(request);
            case "api/user/modifyinfo":
                return accounts.modifyInfo(request);
            case "api/user/vipactive":
                return accounts.vipActive(request);
            case "api/user/addinvite":
                return accounts.addInvite(request);
            case "api/user/cancelinvite":
                return accounts.cancelInvite(request);
            case "api/user/cancel":
                return accounts.cancel(request);
            case "api/user/groupmembers":
                return accounts.groupMembers(request);
            // pay
            case "api/paycommodity/paycommoditylist":
                return pay.commodityList(request);
            case "api/paycommodity/paytypelist":
                return pay.payTypeList();
            case "api/pay/orderinfo":
                return pay.createOrder(request, false);
            case "api/pay/getorderinfo":
                return pay.createOrder(request, true);
            case "api/pay/ordernotify":
                return pay.orderNotify(request);
            // statistics
            case "api/app/event":
                return statics.event(request);
            default:
                return null;
        }
    }

    private void serveAvatar(HttpExchange exchange, String uuid) throws IOException {
        AccountApi.User user = accounts.avatarOwner(uuid);
        if (user == null) {
            send(exchange, 404, Reply.fail(404, "no avatar for " + uuid));
            return;
        }
        byte[] bytes = user.avatarBytes;
        String type = user.avatarType == null || user.avatarType.isEmpty() || user.avatarType.startsWith("multipart")
                ? "application/octet-stream" : user.avatarType;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void send(HttpExchange exchange, int status, Reply reply) throws IOException {
        byte[] bytes = gson.toJson(reply.toJson()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** args: [port (default 0: a free one)] [data file (default: the shipped one)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String dataPath = args.length > 1 ? args[1] : null;
        final BackendServer server = new BackendServer(port, dataPath).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Back-end stand-in on " + server.baseUrl());
        System.out.println("Point the app at it with -Ddietplan.backend=" + server.baseUrl());
    }
}
