// Stand-in for the Papaya SDK internals (com.jalvedex.si): one HTTP GET on its own thread; the delegate
// hears the answer on the main thread. Bitmaps of caching requests are kept by URL.
package com.jalvedex.si;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class WebConnection extends Thread {
	public interface Delegate {
		void connectionFailed(WebConnection connection, int errorCode);
		void connectionFinished(WebConnection connection);
	}

	private static final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	private final HttpRequest request;
	private final Delegate delegate;
	private byte[] data;
	private Bitmap bitmap;

	WebConnection(HttpRequest request, Delegate delegate) {
		this.request = request;
		this.delegate = delegate;
	}

	public static synchronized Bitmap getCachedBitmap(String url) {
		return bitmaps.get(url);
	}

	public HttpRequest getRequest() {
		return request;
	}

	public Bitmap getBitmap() {
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (request.cacheBitmap) synchronized (WebConnection.class) {
				bitmaps.put(request.url.toString(), bitmap);
			}
		}
		return bitmap;
	}

	String getString() {
		return new String(data, StandardCharsets.UTF_8);
	}

	@Override
	public void run() {
		int code;
		try {
			HttpURLConnection c = (HttpURLConnection) request.url.openConnection();
			code = c.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				try (InputStream in = c.getInputStream()) {
					data = in.readAllBytes();
				}
			}
		} catch (IOException e) {
			code = -1;
		}
		final int errorCode = code;
		UiThread.post(new Runnable() {
			public void run() {
				if (delegate == null) return;
				if (data != null) delegate.connectionFinished(WebConnection.this);
				else delegate.connectionFailed(WebConnection.this, errorCode);
			}
		});
	}
}
