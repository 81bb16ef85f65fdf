/*
 * Stand-in for the app's registration web service, which can't be had here (a small working
 * replacement, not the real service). Run from anywhere: java stubs/RegistrationService.java PORT [KEYSTORE]
 * It listens on 127.0.0.1:PORT as the proxy that the app reaches it through (the JVM's http.proxyHost/
 * http.proxyPort, and https.proxyHost/https.proxyPort for the registration): an https request comes as
 * CONNECT and is served with a certificate for services.example, made with keytool in KEYSTORE
 * (stand-in.p12, password stand-in), which the client is to trust.
 * - /Services/languages.json and /Services/countries.json: the data files beside this source.
 * - .../Android Freelance Project Register.php: checks the registration's parameters (query or
 *   form body), keeps and prints each registration, answers {"success":1} or {"success":0,"message":..}.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class RegistrationService {

	static final String[] REQUIRED = { "id_app", "name", "e_mail", "id_user", "use_app", "use_description",
			"prfx_country", "prfx_language", "phone_number", "description", "detail", "value_string", "value_int",
			"hash", "allow_terms", "date_creation" };
	static final List<Map<String, String>> registrations = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path keyStore = Paths.get(args.length > 1 ? args[1] : "stand-in.p12");
		Path dir = Paths.get(RegistrationService.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
		HttpHandler handler = exchange -> {
			String path = exchange.getRequestURI().getPath();
			try {
				if (path.endsWith("/Android Freelance Project Register.php"))
					send(exchange, 200, register(parameters(exchange), exchange instanceof HttpsExchange ? "https" : "http"));
				else if (path.matches("/Services/\\w+\\.json") && Files.isRegularFile(dir.resolve(path.substring(10))))
					send(exchange, 200, new String(Files.readAllBytes(dir.resolve(path.substring(10))), StandardCharsets.UTF_8));
				else
					send(exchange, 404, "{\"status\":\"false\",\"message\":\"Not found: " + path + "\"}");
			} catch (RuntimeException e) {
				send(exchange, 500, "{\"status\":\"false\",\"message\":\"" + e + "\"}");
			}
		};
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", handler);
		server.start();
		HttpsServer secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		secure.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
		secure.createContext("/", handler);
		secure.start();
		ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("Registration stand-in listening on 127.0.0.1:" + port + ", its certificate in " + keyStore);
		while (true) {
			Socket client = proxy.accept();
			new Thread(() -> proxy(client, server.getAddress().getPort(), secure.getAddress().getPort())).start();
		}
	}

	/* A certificate for services.example, made anew in the key store. */
	static SSLContext sslContext(Path keyStore) throws Exception {
		char[] password = "stand-in".toCharArray();
		Files.deleteIfExists(keyStore);
		String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
		new ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-dname", "CN=services.example",
				"-ext", "SAN=dns:services.example", "-validity", "30", "-storetype", "PKCS12", "-keystore", keyStore.toString(),
				"-storepass", "stand-in").inheritIO().start().waitFor();
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore.toFile())) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	/* The proxy: a CONNECT is answered and its tunnel joined to the https server; any other request goes to the http one. */
	static void proxy(Socket client, int plainPort, int securePort) {
		try {
			InputStream in = client.getInputStream();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			for (int read; !head.toString("ISO-8859-1").endsWith("\r\n\r\n"); head.write(read))
				if ((read = in.read()) == -1)
					throw new IOException("The request ended in its head");
			boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
			Socket server = new Socket(InetAddress.getLoopbackAddress(), connect ? securePort : plainPort);
			if (connect)
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			else
				server.getOutputStream().write(head.toByteArray());
			new Thread(() -> copy(in, server)).start();
			copy(server.getInputStream(), client);
		} catch (IOException e) {
			copy(null, client);
		}
	}

	/* Copies until the input ends, then closes the socket written to. */
	static void copy(InputStream in, Socket to) {
		try (Socket socket = to) {
			byte[] buffer = new byte[8192];
			for (int read; in != null && (read = in.read(buffer)) != -1; )
				socket.getOutputStream().write(buffer, 0, read);
		} catch (IOException e) {
			// the other side has closed
		}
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

	static synchronized String register(Map<String, String> parameters, String scheme) {
		List<String> missing = new ArrayList<>();
		for (String name : REQUIRED)
			if (parameters.getOrDefault(name, "").trim().isEmpty())
				missing.add(name);
		if (!missing.isEmpty()) {
			System.out.println("Registration refused, missing " + missing + ": " + parameters);
			return "{\"success\":0,\"message\":\"Required field(s) missing: " + String.join(", ", missing) + "\"}";
		}
		registrations.add(parameters);
		System.out.println("Registration #" + registrations.size() + " over " + scheme + ": " + parameters);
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
