package com.garrinia.patcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.robolectric.shadows.ShadowAlertDialog;

/** Serves the app's zips and pings from 127.0.0.1 and points every https URL of the test JVM at it. */
final class TestServer implements AutoCloseable {
	private static final String PORT = "patcher.test.port";

	/** Bodies by raw request path; any other path answers 404. */
	final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** Raw request paths whose answer breaks off after half its body, as a dropped connection does. */
	final Set<String> dropped = ConcurrentHashMap.newKeySet();
	/** "METHOD path" of each request, in order. */
	final List<String> requests = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	TestServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getRawPath();
			requests.add(exchange.getRequestMethod() + " " + path);
			byte[] body = files.get(path);
			boolean drop = body != null && dropped.contains(path);
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : drop ? 0 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body, 0, drop ? body.length / 2 : body.length);
			}
			if (drop) {
				exchange.getResponseBody().flush();
				throw new IOException("connection dropped");
			}
			exchange.close();
		});
		server.start();
		System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
		try {
			URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) throws IOException {
					return new URL("http", "127.0.0.1", Integer.getInteger(PORT), u.getFile()).openConnection();
				}
			} : null);
		} catch (Error alreadySet) {
			// a JVM takes one factory: the first one reads the port of the newest server
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/** A zip of name/content pairs; a name ending in "/" is a folder. */
	static byte[] zip(String... entries) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			for (int i = 0; i < entries.length; i += 2) {
				out.putNextEntry(new ZipEntry(entries[i]));
				out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
				out.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	/** The first bytes of a zip of one entry, cut off inside the entry's data. */
	static byte[] truncatedZip(String name) throws IOException {
		return Arrays.copyOf(zip(name, "an entry whose compressed data the archive ends in"), 30 + name.length() + 4);
	}

	/** Taps the item, answers Yes, waits for the download task, then runs its onPostExecute; returns the dialog. */
	static AlertDialog tapAndConfirm(Activity screen, int item) throws InterruptedException {
		screen.findViewById(item).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		CountDownLatch drained = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
		assertTrue(drained.await(10, TimeUnit.SECONDS));
		shadowOf(getMainLooper()).idle();
		return dialog;
	}

	static File gameDir() {
		return new File(Environment.getExternalStorageDirectory(), "Android/data/com.mobile.legends/files/dragon2017");
	}
}
