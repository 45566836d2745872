package it.ixletia.calculator;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class WebReaderTest {

	@Test
	public void updateCheckPostsItsKeywordAndReadsTheTextAnswer() throws Exception {
		// a one-request site, reached as the proxy, that answers with the body it was sent: the
		// keyword comes back only if it went out (not Calc.site: the JDK's server answers the
		// path-less address the check posts to with 404 by itself)
		try (ServerSocket site = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket s = site.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), ISO_8859_1));
					int length = 0;
					for (String line; !(line = in.readLine()).isEmpty();)
						if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
					char[] body = new char[length];
					for (int n = 0; n < length;) n += in.read(body, n, length - n);
					s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " + length
							+ "\r\nConnection: close\r\n\r\n" + new String(body)).getBytes(ISO_8859_1));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}).start();
			System.setProperty("http.proxyHost", site.getInetAddress().getHostAddress());
			System.setProperty("http.proxyPort", String.valueOf(site.getLocalPort()));
			assertTrue(WebReader.checkForUpdate());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
