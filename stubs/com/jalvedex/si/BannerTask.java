// Stand-in for the Papaya SDK internals (com.jalvedex.si): the banner's rotation, each feed item's "text"
// in turn every 4 seconds while the banner runs (a newer task of the same banner replaces it).
package com.jalvedex.si;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jalvedex.social.PPYFeedView;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class BannerTask extends Handler {
	private static final Map<PPYFeedView, BannerTask> running = new WeakHashMap<PPYFeedView, BannerTask>();
	public final JSONObject[] feedItems;
	private final PPYFeedView view;
	private int next = 0;

	public BannerTask(PPYFeedView view, JSONObject[] feedItems) {
		super(Looper.getMainLooper());
		this.view = view;
		this.feedItems = feedItems;
		BannerTask old = running.put(view, this);
		if (old != null) old.removeCallbacksAndMessages(null);
	}

	/** 次の行を出して、again を 4 秒後に予約する (TextSwitcher.setText と同じことを表示中の子から行う:
	 *  Robolectric の ViewAnimator の影は表示中の子を mWhichChild とは別に持つ) */
	void showNext(Runnable again) {
		if (!view.isenableRun()) return;
		TextSwitcher sw = view.getSw();
		PPYFeedView.currentTab = next;
		((TextView) sw.getChildAt(1 - sw.getDisplayedChild())).setText(feedItems[next].optString("text"));
		sw.showNext();
		next = (next + 1) % feedItems.length;
		postDelayed(again, 4000);
	}
}
