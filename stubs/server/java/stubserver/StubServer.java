/*
 * Stand-in for the app's servers, written for this project (the real ones can't be had here).
 * One HTTPS server on 127.0.0.1:443 in the JVM of the tests and the start; the app's *.example hosts
 * reach it through stubs/server/hosts (-Djdk.net.hosts.file) and trust its certificate through the
 * trust store the build makes (-Djavax.net.ssl.trustStore). Requests are routed by host and path to
 * the handlers of Routes, which work on the data files in stubs/server/data. Every request is kept,
 * so a test can read what the app sent.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** One request as the server received it. */
    public static final class Request {
        public final String host;
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;
        /** The caller's address, e.g. 127.0.0.1. */
        public final String caller;

        Request(String host, String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body, String caller) {
            this.host = host;
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.caller = caller;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** An answer: status, content type and body. */
    public static final class Response {
        final int status;
        final String type;
        final byte[] body;

        public Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        /** An error answer: {"message": message}. */
        public static Response message(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            return json(status, error.toString());
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private static HttpsServer server;

    private StubServer() {}

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (server != null) return;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", "target/stub-server.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = null;
        // Another JVM of this machine may hold the port for a while (tests run one JVM per class).
        for (long end = System.currentTimeMillis() + 300_000; https == null; Thread.sleep(500)) {
            try {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        https.createContext("/", StubServer::serve);
        https.start();
        Hub.start(tls);
        server = https;
    }

    /** The requests received so far, oldest first. */
    public static List<Request> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The newest request whose path ends with the given text, or null. */
    public static Request last(String pathEnd) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(pathEnd)) return all.get(i);
        }
        return null;
    }

    public static void clearRequests() {
        received.clear();
    }

    /** A data file of stubs/server/data. */
    public static String data(String name) throws IOException {
        Path dir = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }

    /** While set, requests are dropped unanswered, as by a server that does not answer. */
    public static volatile boolean silent;

    private static void serve(HttpExchange exchange) throws IOException {
        if (silent) {
            exchange.close();
            return;
        }
        Response response;
        try {
            Request request = read(exchange);
            received.add(request);
            Handler handler = Routes.find(request);
            response = handler == null
                    ? Response.message(404, "No route for " + request.method + " " + request.host + request.path)
                    : handler.handle(request);
        } catch (Exception e) {
            response = Response.message(500, e.getClass().getSimpleName());
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), String.join(",", v)));
        String host = headers.getOrDefault("host", "").replaceFirst(":\\d+$", "");
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        return new Request(host, exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query, headers, body.toByteArray(),
                exchange.getRemoteAddress().getAddress().getHostAddress());
    }
}
