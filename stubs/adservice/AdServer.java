// Stand-in for the ad service at portal.example, which can't be had here. It answers
// CheckForTablighat at /WebServiceMobile/Tablighat.asmx with the ad id it was started with
// (0: no ad) and serves /Ads/default.aspx as a plain page naming that ad. The app reaches it
// through the http.proxyHost/http.proxyPort settings.
// Run: java -cp target/classes adservice.AdServer <port> <ad id>
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class AdServer {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    /** Starts the server on the port (0: any free one) of 127.0.0.1. */
    public static HttpServer start(int port, final String adId) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/WebServiceMobile/Tablighat.asmx", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String action = exchange.getRequestHeaders().getFirst("SOAPAction");
                if ("POST".equals(exchange.getRequestMethod()) && "http://tempuri.org/CheckForTablighat".equals(action)) {
                    reply(exchange, 200, "text/xml", "<soap:Body><CheckForTablighatResponse xmlns=\"http://tempuri.org/\">"
                            + "<CheckForTablighatResult>" + adId + "</CheckForTablighatResult></CheckForTablighatResponse></soap:Body>");
                } else {
                    reply(exchange, 500, "text/xml", "<soap:Body><soap:Fault><faultcode>soap:Client</faultcode>"
                            + "<faultstring>Unknown action " + action + "</faultstring></soap:Fault></soap:Body>");
                }
            }
        });
        server.createContext("/Ads/default.aspx", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 200, "text/html", "<html><body><h1>Ad " + adId + "</h1></body></html>");
            }
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        if (type.equals("text/xml")) {
            body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\">" + body + "</soap:Envelope>";
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
