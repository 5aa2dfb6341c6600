package policyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the policy server (the app's own server is not to be had here): answers
 * POST api/getPolicyInfo from a small table of the app's two umengids, and serves the pages
 * under /m/. Run: java stubs/policyserver/PolicyServer.java [port] (default 8090).
 */
public final class PolicyServer {

    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("com.teshd.ncxfs.cxsds", "privacy.html");
        PAGES.put("com.teshd.ncxfs.cxsds.UserRule", "agreement.html");
    }

    private PolicyServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("policy server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts on the port of 127.0.0.1 (0: any free port). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/getPolicyInfo", PolicyServer::policyInfo);
        server.createContext("/m/", PolicyServer::page);
        server.start();
        return server;
    }

    private static void policyInfo(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String page = PAGES.get(form.get("umengid"));
        String json = page == null
                ? "{\"code\":404,\"msg\":\"unknown umengid\"}"
                : "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":\"" + page + "\"}}";
        send(exchange, 200, "application/json", json);
    }

    private static void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/m/".length());
        if (!PAGES.containsValue(name)) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        String title = name.equals("privacy.html") ? "隐私政策" : "用户协议";
        send(exchange, 200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title
                + "</title><script>function setCompany(n){document.getElementById('company').textContent=n;}"
                + "function textModify(n){document.getElementById('app').textContent=n;}</script></head><body><h2>" + title
                + "</h2><p><span id=\"company\"></span> · <span id=\"app\"></span></p></body></html>");
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
