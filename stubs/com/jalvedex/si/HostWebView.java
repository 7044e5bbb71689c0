// Stand-in for the Papaya SDK internals (com.jalvedex.si): the web view showing a Papaya page; native views
// such as the map are laid over it (it is an AbsoluteLayout).
package com.jalvedex.si;

import android.content.Context;
import android.webkit.WebView;

public class HostWebView extends WebView {
	public HostWebView(Context context) {
		super(context);
	}
}
