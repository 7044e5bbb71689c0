/*
 * Shows a full-screen LichView, giving it this activity as its static context, and releases
 * LichView's shared bgm player on destroy.
 */
package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
* 起動アクティビティ: LichView を表示する
**/
public class LichActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, which would otherwise throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LichView.aCon = this;
		setContentView(new LichView(this));
	}

	@Override
	protected void onDestroy() {
		if (LichView.bgm != null) LichView.bgm.release();
		LichView.bgm = null;
		super.onDestroy();
	}
}
