/*
 * Checks that LichView.resLoad decodes a drawable resource into a bitmap through the static
 * context, expecting the main background to be 800 pixels wide.
 */
package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
	@Before
	public void setUp() {
		// resLoad reads the static aCon, so a fresh activity is stored there before each test.
		LichView.aCon = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void resLoadDecodesPinnedDrawable() {
		Bitmap b = LichView.resLoad(R.drawable.bg_main);
		assertNotNull(b);
		assertEquals(800, b.getWidth());
	}
}
