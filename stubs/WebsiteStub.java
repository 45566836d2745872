/*
 * Stand-in for the program's website, which these machines can't reach. Not part of the program.
 * A small HTTP server on 127.0.0.1 that answers a GET with the file under FOLDER at the request's
 * path (the host is ignored, so it also serves requests that come to it as a proxy), 404 when
 * there is none.
 *
 *   java stubs/WebsiteStub.java PORT FOLDER
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT -jar target/ixletiacalc-0.4.0.0.0.jar
 *
 * The program asks for /upfiles/IxleTiaCalc/IxleTiaCalc.ver.vsc.txt (software version) and
 * /upfiles/IxleTiaCalc/IxleTiaCalc.liv.vsc.txt (licence version).
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class WebsiteStub {
	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		Path folder = Paths.get(args[1]).toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Path file = folder.resolve(URI.create(exchange.getRequestURI().toString()).getPath().substring(1)).normalize();
			byte[] body = "not found".getBytes();
			int status = 404;
			if (exchange.getRequestMethod().equals("GET") && file.startsWith(folder) && Files.isRegularFile(file)) {
				body = Files.readAllBytes(file);
				status = 200;
			}
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + status);
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("WebsiteStub on 127.0.0.1:" + port + " serving " + folder);
	}
}
