// Stand-in for the Papaya SDK internals (com.jalvedex.si): an HTTP GET, fetched by a WebConnection on its
// own thread and answered to the delegate on the main thread.
package com.jalvedex.si;

import java.net.URL;

public class HttpRequest {
	final URL url;
	final boolean cacheBitmap;	// 画像を WebConnection のキャッシュに残す
	private WebConnection.Delegate delegate;

	public HttpRequest(URL url, boolean cacheBitmap) {
		this.url = url;
		this.cacheBitmap = cacheBitmap;
	}

	public void setDelegate(WebConnection.Delegate delegate) {
		this.delegate = delegate;
	}

	/** スタンドインのセッションには sid がないので付けるものはない */
	public void setRequireSid(boolean requireSid) {
	}

	/** 優先度の指定 (Papaya の取得キュー) はここでは意味を持たない */
	public void start(boolean priority) {
		new WebConnection(this, delegate).start();
	}
}
