// Stand-in for the city portal server (Constant/Connection.URL): the app's four calls on 127.0.0.1,
// served from files in DATA_DIR, seeded from stubs/*.json. Run: java stubs/PortalStub.java PORT DATA_DIR
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.*;

public class PortalStub {

    public static void main(String[] args) throws Exception {
        Path data = Files.createDirectories(Paths.get(args[1]));
        for (String seed : new String[]{"tree_list.json", "application_list.json"}) {
            if (!Files.exists(data.resolve(seed))) {
                Files.copy(Paths.get("stubs", seed), data.resolve(seed));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String call = exchange.getRequestURI().getPath().replaceAll(".*/", "");
            byte[] body = exchange.getRequestBody().readAllBytes();
            Path list = data.resolve("application_list.json");
            String answer = "ok";
            if (call.matches("tree_list|application_list")) {
                answer = Files.readString(data.resolve(call + ".json"));
            } else if (call.equals("submit_application")) {
                String applications = Files.readString(list);
                int next = applications.split("\"application_no\"").length; // numbers run from 1
                Files.write(data.resolve("application_" + next + ".json"), body);
                Files.writeString(list, applications.replaceFirst("]\\s*$", ",\n{\"application_no\":\"" + next + "\",\"status\":\"1\"}]\n"));
                answer = "{\"application_no\":\"" + next + "\"}";
            } else if (call.equals("upload_pic")) {
                Files.write(data.resolve("pic_" + exchange.getRequestURI().getQuery().substring(15)), body);
            } else {
                answer = "bad request";
            }
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(answer.equals("bad request") ? 400 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }
}
