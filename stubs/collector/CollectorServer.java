/*
 * Stand-in for the event collector server that EventCore uploads to. Not the real server: a small
 * loopback HTTP server for tests and the demo. Run alone with:
 *   java stubs/collector/CollectorServer.java <port> <appkey>:<appsec> ...
 */
package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class CollectorServer {
    /** The SDK version this stand-in calls the latest. */
    public static final String LATEST_VERSION = "1.0.0";

    private final int port;
    private final Map<String, String> appsecByAppkey;
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public CollectorServer(int port, Map<String, String> appsecByAppkey) {
        this.port = port;
        this.appsecByAppkey = appsecByAppkey;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The bodies of the reports accepted so far. */
    public List<String> getReports() {
        return reports;
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String appsec = appsecByAppkey.get(query.get("appkey"));
        if (exchange.getRequestURI().getPath().endsWith("/up")) {
            int flag = LATEST_VERSION.equals(query.get("v")) ? 1 : 0;
            send(exchange, 200, "{\"code\":0,\"updateFlag\":" + flag + ",\"latestVersion\":\"" + LATEST_VERSION + "\"}");
        } else if ("1".equals(query.get("init"))) {
            if (appsec == null) {
                send(exchange, 403, "{\"code\":403,\"msg\":\"unknown appkey\"}");
            } else {
                send(exchange, 200, "{\"code\":0,\"token\":\"" + UUID.randomUUID() + "\",\"method\":\"report\"}");
            }
        } else if (appsec != null && sha256(sha256(body) + appsec).equals(query.get("sign"))) {
            reports.add(body);
            send(exchange, 200, "{\"code\":0,\"token\":\"" + UUID.randomUUID() + "\"}");
        } else {
            send(exchange, 403, "{\"code\":403,\"msg\":\"bad sign\"}");
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Arguments: port appkey:appsec ... */
    public static void main(String[] args) throws IOException {
        Map<String, String> appsecs = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            int c = args[i].indexOf(':');
            appsecs.put(args[i].substring(0, c), args[i].substring(c + 1));
        }
        CollectorServer server = new CollectorServer(Integer.parseInt(args[0]), appsecs);
        server.start();
        System.out.println("collector stand-in at http://127.0.0.1:" + server.getPort());
    }
}
