/*
 * Sends one form-encoded POST to a fixed site and returns whether the response page contains a
 * fixed keyword. The request body and the joined response are kept in static fields, and any
 * exception, including having no network, gives false.
 */
package it.ixletia.calculator;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class WebReader {
	public  static String body;
	public  static String output;

	public static boolean checkForUpdate() {
		try {
			URL site = new URL("http://calcauthor.example");
			URLConnection webconn = site.openConnection();
			BufferedReader inputStream;
			DataOutputStream out;
			String type = URLEncoder.encode("a_keyword", "UTF-8");
			WebReader.body = "keywords"+type;
			((HttpURLConnection) webconn).setRequestMethod("POST");
			webconn.setDoInput(true);
			webconn.setDoOutput(true);
			webconn.setUseCaches(false);
			webconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Length in characters matches the bytes sent, because writeBytes writes only the low
			// byte of each character.
			webconn.setRequestProperty("Content-Length", ""+WebReader.body.length());
			out = new DataOutputStream(webconn.getOutputStream());
			out.writeBytes(WebReader.body);
			out.flush();
			out.close();
			// The request, body included, goes out when the response is asked for.
			inputStream = new BufferedReader(new InputStreamReader(webconn.getInputStream()));
			String buffer = null;
			WebReader.output = "";
			// readLine strips line terminators, so the lines are joined with no separators.
			while ((buffer = inputStream.readLine()) != null) {
				WebReader.output += buffer;
			}
			inputStream.close();
			System.out.println("Successfully loaded info from http://calcauthor.example");
			return WebReader.output.contains("a_keyword");
		} catch (Exception e) {
			System.out.println("Failed to find http://calcauthor.example or perhaps you are not connected to the Internet");
		}
		return false;
	}
}
