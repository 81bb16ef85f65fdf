/*
 * Stand-in for the app's registration web service, which can't be had here (a small working
 * replacement, not the real service). Run from anywhere: java stubs/RegistrationService.java PORT
 * It listens on 127.0.0.1:PORT; the app reaches it through the JVM's http.proxyHost/http.proxyPort.
 * - /Services/languages.json and /Services/countries.json: the data files beside this source.
 * - .../Android Freelance Project Register.php: checks the registration's parameters (query or
 *   form body), keeps and prints each registration, answers {"success":1} or {"success":0,"message":..}.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegistrationService {

	static final String[] REQUIRED = { "id_app", "name", "e_mail", "id_user", "use_app", "use_description",
			"prfx_country", "prfx_language", "phone_number", "description", "detail", "value_string", "value_int",
			"hash", "allow_terms", "date_creation" };
	static final List<Map<String, String>> registrations = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path dir = Paths.get(RegistrationService.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			try {
				if (path.endsWith("/Android Freelance Project Register.php"))
					send(exchange, 200, register(parameters(exchange)));
				else if (path.matches("/Services/\\w+\\.json") && Files.isRegularFile(dir.resolve(path.substring(10))))
					send(exchange, 200, new String(Files.readAllBytes(dir.resolve(path.substring(10))), StandardCharsets.UTF_8));
				else
					send(exchange, 404, "{\"status\":\"false\",\"message\":\"Not found: " + path + "\"}");
			} catch (RuntimeException e) {
				send(exchange, 500, "{\"status\":\"false\",\"message\":\"" + e + "\"}");
			}
		});
		server.start();
		System.out.println("Registration stand-in listening on 127.0.0.1:" + port);
	}

	/* The query's parameters, then the form body's. */
	static Map<String, String> parameters(HttpExchange exchange) throws IOException {
		Map<String, String> parameters = new LinkedHashMap<>();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		byte[] buffer = new byte[4096];
		for (int read; (read = in.read(buffer)) != -1; )
			body.write(buffer, 0, read);
		for (String query : new String[] { exchange.getRequestURI().getRawQuery(), body.toString("UTF-8") }) {
			if (query == null || query.isEmpty())
				continue;
			for (String pair : query.split("&")) {
				int equals = pair.indexOf('=');
				String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
				parameters.put(name, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return parameters;
	}

	static synchronized String register(Map<String, String> parameters) {
		List<String> missing = new ArrayList<>();
		for (String name : REQUIRED)
			if (parameters.getOrDefault(name, "").trim().isEmpty())
				missing.add(name);
		if (!missing.isEmpty()) {
			System.out.println("Registration refused, missing " + missing + ": " + parameters);
			return "{\"success\":0,\"message\":\"Required field(s) missing: " + String.join(", ", missing) + "\"}";
		}
		registrations.add(parameters);
		System.out.println("Registration #" + registrations.size() + ": " + parameters);
		return "{\"success\":1,\"message\":\"Registration #" + registrations.size() + " kept\"}";
	}

	static void send(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
