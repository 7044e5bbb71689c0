// Stand-in for the Papaya SDK internals (com.jalvedex.si): view helpers (dp scaling, parents, layout params).
package com.jalvedex.si;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

public class ViewHelper {
	/** dp → px */
	public static int rp(int dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static Bitmap bitmapFromFD(ParcelFileDescriptor fd) {
		return fd == null ? null : BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
	}

	public static void removeFromSuperView(View v) {
		if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
	}

	public static void runInHandlerThread(Runnable r) {
		UiThread.post(r);
	}

	/** 大きさと位置は px のまま */
	public static AbsoluteLayout.LayoutParams rawAbsoluteLayoutParams(Context context, int width, int height, int x, int y) {
		return new AbsoluteLayout.LayoutParams(width, height, x, y);
	}
}
