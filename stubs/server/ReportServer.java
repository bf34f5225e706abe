// Stands in for the ad/report server: records and prints every request it gets, answers each from the request itself.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// GET /file/<name>?size=N answers N bytes (default 1024) of the name repeated; any other request answers its
// body, or its query when it has no body. Run: java stubs/server/ReportServer.java [port]  (default 8765)
public class ReportServer implements HttpHandler {

    public static class Request {
        public final String method, uri, userAgent, body;

        Request(String method, String uri, String userAgent, String body) {
            this.method = method;
            this.uri = uri;
            this.userAgent = userAgent;
            this.body = body;
        }

        public String toString() {
            return method + " " + uri + (body.isEmpty() ? "" : " " + body) + " [" + userAgent + "]";
        }
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer server;

    public static ReportServer start(int port) throws IOException {
        ReportServer s = new ReportServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    // the recorded requests whose uri contains the text
    public List<Request> find(String text) {
        List<Request> found = new ArrayList<Request>();
        synchronized (requests) {
            for (Request r : requests) {
                if (r.uri.contains(text)) {
                    found.add(r);
                }
            }
        }
        return found;
    }

    public void handle(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().toString();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
        Request request = new Request(exchange.getRequestMethod(), uri,
                exchange.getRequestHeaders().getFirst("User-Agent"), body);
        requests.add(request);
        System.out.println("ReportServer << " + request);
        byte[] answer;
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/file/")) {
            String name = path.substring(6);
            int size = query != null && query.startsWith("size=") ? Integer.parseInt(query.substring(5)) : 1024;
            answer = new byte[size];
            byte[] bytes = name.getBytes("UTF-8");
            for (int i = 0; i < size; i++) {
                answer[i] = bytes[i % bytes.length];
            }
        } else {
            answer = (body.isEmpty() ? (query == null ? "" : query) : body).getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("ReportServer listening on http://127.0.0.1:" + port);
    }
}
