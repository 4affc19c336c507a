// A stand-in file host for tests: serves stubs/files/<host>/<path> on 127.0.0.1 (HTTP 80, HTTPS 443) in place of the app's outside hosts.
package filehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Picks the folder by the request's Host header (port dropped) and the file by the URL-decoded path; the query is
 * ignored. Answers 200 with the bytes, 404 for anything else. Paths are relative to
 * the working directory, the project root under Maven. The servers run on daemon threads, so they never keep a JVM
 * alive. With the JVM options -Djdk.net.hosts.file=stubs/filehost/hosts
 * -Djavax.net.ssl.trustStore=stubs/filehost/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit the app's
 * URLs reach it unchanged. Ports 80 and 443 need root.
 */
public final class FileHost
{
	private static final File ROOT = new File("stubs/files");
	private static final char[] PASSWORD = "changeit".toCharArray();
	// A system property, not a static field, marks the start: test runners may load this class in more than one
	// class loader, and the JVM has only one pair of ports.
	private static final String STARTED = "filehost.started";

	private FileHost() {}

	/** Starts the host once per JVM; later calls do nothing. */
	public static synchronized void start()
	{
		if (System.getProperty(STARTED) != null) return;
		System.setProperty(STARTED, "true");
		// Servers started from a daemon thread get daemon dispatcher threads.
		Thread t = new Thread(FileHost::bind, "FileHost-start");
		t.setDaemon(true);
		t.start();
		try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
	}

	private static void bind()
	{
		try
		{
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (FileInputStream in = new FileInputStream("stubs/filehost/host.p12")) { ks.load(in, PASSWORD); }
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, PASSWORD);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			serve(https);
			serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
		} catch (Exception e)
		{
			// For example the ports are taken (another JVM already serves them) or not open to this user.
			System.err.println("FileHost: not started: " + e);
		}
	}

	private static void serve(HttpServer server)
	{
		server.createContext("/", FileHost::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "FileHost"); t.setDaemon(true); return t; }));
		server.start();
	}

	private static void handle(HttpExchange ex) throws IOException
	{
		try (ex)
		{
			File file = find(ex.getRequestHeaders().getFirst("Host"), ex.getRequestURI().getPath());
			if (file == null)
			{
				ex.sendResponseHeaders(404, -1);
				return;
			}
			byte[] bytes = Files.readAllBytes(file.toPath());
			ex.getResponseHeaders().set("Content-Type", contentType(file.getName()));
			ex.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
		}
	}

	/** The file for this host and decoded path, or null when there is none or the path leaves the host's folder. */
	private static File find(String host, String path) throws IOException
	{
		if (host == null || path == null) return null;
		host = host.replaceFirst(":\\d+$", "").toLowerCase();
		File root = ROOT.getCanonicalFile();
		File dir = new File(root, host).getCanonicalFile();
		File file = new File(dir, path).getCanonicalFile();
		boolean inside = root.equals(dir.getParentFile()) && file.toPath().startsWith(dir.toPath()) && !file.equals(dir);
		return inside && file.isFile() ? file : null;
	}

	private static String contentType(String name)
	{
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		switch (ext)
		{
			case "pdf": return "application/pdf";
			case "png": return "image/png";
			case "jpg": case "jpeg": return "image/jpeg";
			default: return "application/octet-stream";
		}
	}
}
