/*
 * Stand-in for the app's server, which can't be had here: a plain HTTP server on this machine that
 * answers each path under the base URL (R.string.server_base_url) with the reply file of that path
 * in a folder (stubs/server/replies/ by default: <path>.json, e.g. Registration/generateotp.json;
 * a path that ends in .json, such as ApplicationUpdate.json, is its own file name),
 * and 404 where there is none. It computes nothing: each reply is fixed, in the shape of the pojo
 * that the app's caller parses. It records each request (method, path, headers, parameters) in a list
 * that tests read and, when given a file, in that file. It starts only from a test, StartApp or main().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StandInServer {

    public static final File DEFAULT_REPLIES = new File("stubs/server/replies");

    /** One request as it came: the path under the base URL, its headers (any case) and its parameters (query and form). */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> parameters;
        public final int status;

        Request(String method, String path, Map<String, String> headers, Map<String, String> parameters, int status) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.parameters = parameters;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + " -> " + status + " headers=" + headers + " parameters=" + parameters;
        }
    }

    private final HttpServer server;
    private final String basePath;
    private final File replies;
    private final PrintStream logFile;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    /** Listens on the host and port of the base URL and answers the paths under its path from the replies folder. */
    public StandInServer(String baseUrl, File replies, File log) throws IOException {
        URI base = URI.create(baseUrl);
        this.basePath = base.getPath().replaceAll("/+$", "");
        this.replies = replies;
        this.logFile = log == null ? null : new PrintStream(new FileOutputStream(log, true), true, "UTF-8");
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        if (logFile != null) {
            logFile.close();
        }
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<Request>(requests);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(basePath + "/")) {
            path = path.substring(basePath.length());
        }
        Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey(), header.getValue().get(0));
        }
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        readParameters(exchange.getRequestURI().getRawQuery(), parameters);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readParameters(new String(readAll(exchange.getRequestBody()), "UTF-8"), parameters);
        }

        File file = new File(replies, path.endsWith(".json") ? path : path + ".json");
        boolean found = !path.contains("..") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : ("no reply for " + path).getBytes("UTF-8");
        Request request = new Request(exchange.getRequestMethod(), path, headers, parameters, found ? 200 : 404);
        requests.add(request);
        if (logFile != null) {
            logFile.println(request);
        }

        exchange.getResponseHeaders().set("Content-Type", found ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(request.status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Percent-decodes name=value pairs; a '+' stays a '+', as the app puts raw Base64 in some URLs. */
    private static void readParameters(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name.replace("+", "%2B"), "UTF-8"), URLDecoder.decode(value.replace("+", "%2B"), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in by itself: [base URL] [replies folder] [log file]; stops on Enter. */
    public static void main(String[] args) throws IOException {
        String base = args.length > 0 ? args[0] : "http://127.0.0.1:18014/API/V14/index.php";
        File folder = args.length > 1 ? new File(args[1]) : DEFAULT_REPLIES;
        StandInServer server = new StandInServer(base, folder, args.length > 2 ? new File(args[2]) : null).start();
        System.out.println("stand-in server at " + base + ", replies from " + folder + "; Enter stops it");
        System.in.read();
        server.stop();
    }
}
