/*
 * Stand-in for the app's SDK server, which can't be reached here. It answers
 * GET /prelax_sdk/SDK-2/Web-services/Displayrecord.php?PackageName=...&&DAId=...
 * with the record that records.json holds for that package and DAId ({package: {DAId: record}}),
 * or with a record that has no apps and no ads. Run it from the project's root:
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar stubs/sdk-server/SdkServer.java [port]
 * The port is 8090 unless given, the one that APIClient.BASE_URL names.
 */
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class SdkServer {

    static final String EMPTY_RECORD =
            "{\"ads_show_flag\":\"0\",\"jsonData\":{},\"CrossPlatformData\":[],\"AllHotlink\":[],\"VideoAds\":[]}";

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        JsonObject records = JsonParser.parseString(
                Files.readString(Path.of("stubs/sdk-server/records.json"))).getAsJsonObject();

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/prelax_sdk/SDK-2/Web-services/Displayrecord.php", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            JsonElement app = records.get(String.valueOf(query.get("PackageName")));
            JsonElement record = app == null ? null : app.getAsJsonObject().get(String.valueOf(query.get("DAId")));
            byte[] body = (record == null ? EMPTY_RECORD : record.toString()).getBytes(StandardCharsets.UTF_8);

            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("SDK server stand-in on http://localhost:" + port + "/");
    }
}
