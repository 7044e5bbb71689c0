// Stand-in for the Papaya SDK's views (com.jalvedex.view): an ImageView whose image comes from a URL,
// fetched in the background (then kept in WebConnection's cache).
package com.jalvedex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalvedex.si.HttpRequest;
import com.jalvedex.si.UrlFactory;
import com.jalvedex.si.WebConnection;

import java.net.URL;

public class LazyImageView extends ImageView implements WebConnection.Delegate {
	private HttpRequest request;

	public LazyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		Bitmap b = WebConnection.getCachedBitmap(url);
		URL u = UrlFactory.createURL(url);
		if (b != null) {
			setImageBitmap(b);
		} else if (u != null) {
			request = new HttpRequest(u, true);
			request.setDelegate(this);
			request.start(true);
		}
	}

	@Override
	public void connectionFailed(WebConnection connection, int errorCode) {
	}

	@Override
	public void connectionFinished(WebConnection connection) {
		if (connection.getRequest() == request) setImageBitmap(connection.getBitmap());
	}
}
