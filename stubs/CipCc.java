// Stand-in for cip.cc: answers with a page whose <pre> block holds the caller's address.
// Run: java stubs/CipCc.java PORT
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class CipCc {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ex -> {
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            byte[] page = ("<pre>IP\t: " + ip + "\nURL\t: http://www.cip.cc/" + ip + "</pre>").getBytes();
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        server.start();
    }
}
