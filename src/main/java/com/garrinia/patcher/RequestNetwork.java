/*
 * Each call to startRequestNetwork starts a new thread that opens the connection with 15-second
 * connect and read timeouts, reads the whole body into memory and decodes it as UTF-8. It then
 * posts onResponse or onErrorResponse through the stored activity's runOnUiThread, passing the
 * caller's tag back unchanged.
 */
package com.garrinia.patcher;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Sends one HTTP request off the UI thread and hands its answer to the listener on the UI thread.
public class RequestNetwork {
	
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener requestListener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					// Status 400 and above read the error stream instead, so an HTTP error still
					// reaches onResponse with its body; only an IOException reaches
					// onErrorResponse.
					InputStream stream = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					// getErrorStream can be null when the server sent no body, and the response is
					// then the empty string.
					if (stream != null) {
						byte[] buffer = new byte[4096];
						int count;
						while ((count = stream.read(buffer)) != -1) {
							body.write(buffer, 0, count);
						}
						stream.close();
					}
					connection.disconnect();
					final String response = body.toString("UTF-8");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onResponse(tag, response);
						}
					});
				} catch (final IOException e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String tag, String response);
		void onErrorResponse(String tag, String message);
	}
}
