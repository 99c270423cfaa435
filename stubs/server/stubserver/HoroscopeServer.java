// Stand-in for the app's servers, which can't be had here: one small HTTP server on 127.0.0.1.
//   GET  /daily     {"date": today, "horoscope": [twelve {"description": ...}]}, the readings
//                   picked for the date from a data file (one reading a line).
//   POST /register  takes the form nid, did, dos, keeps it, answers "1" when nid is not empty,
//                   else "0".
// Run: java stubs/server/stubserver/HoroscopeServer.java [port] [data file]  (8089, stubs/server/readings.txt)
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HoroscopeServer {

    private final HttpServer server;
    private final List<String> readings;
    /** The registrations kept, oldest first. */
    public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());

    private HoroscopeServer(int port, String dataFile) throws IOException {
        readings = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                readings.add(line.trim());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/daily", this::daily);
        server.createContext("/register", this::register);
    }

    public static HoroscopeServer start(int port, String dataFile) throws IOException {
        HoroscopeServer horoscopeServer = new HoroscopeServer(port, dataFile);
        horoscopeServer.server.start();
        return horoscopeServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sign i reads the line (day of the year + 5 * i) of the data file, counted round. */
    private String dailyJson(LocalDate date) {
        StringBuilder json = new StringBuilder("{\"date\": \"").append(date).append("\", \"horoscope\": [");
        for (int sign = 0; sign < 12; sign++) {
            String reading = readings.get((date.getDayOfYear() + 5 * sign) % readings.size());
            json.append(sign == 0 ? "" : ", ").append("{\"description\": \"").append(escape(reading)).append("\"}");
        }
        return json.append("]}").toString();
    }

    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                escaped.append('\\').append(c);
            } else if (c < 0x20) {
                escaped.append(String.format("\\u%04x", (int) c));
            } else {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    private void daily(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
            return;
        }
        answer(exchange, 200, dailyJson(LocalDate.now()));
    }

    private void register(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
            return;
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : readBody(exchange.getRequestBody()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Map<String, String> registration = new LinkedHashMap<>();
        for (String field : new String[]{"nid", "did", "dos"}) {
            registration.put(field, form.getOrDefault(field, ""));
        }
        registrations.add(registration);
        System.out.println("registration kept: " + registration);
        answer(exchange, 200, registration.get("nid").isEmpty() ? "0" : "1");
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                body.startsWith("{") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String dataFile = args.length > 1 ? args[1] : "stubs/server/readings.txt";
        start(port, dataFile);
        System.out.println("horoscope server stand-in on http://127.0.0.1:" + port + " (daily: /daily, registration: /register)");
    }
}
