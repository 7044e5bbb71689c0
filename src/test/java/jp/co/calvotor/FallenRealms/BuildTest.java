package jp.co.calvotor.FallenRealms;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.calvotor.FallenRealms.db_access.M_Level;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
	@Before
	public void setUp() {
		LichView.aCon = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void resLoadDecodesPinnedDrawable() {
		Bitmap b = LichView.resLoad(R.drawable.bg_main);
		assertNotNull(b);
		assertEquals(1, b.getWidth());
	}

	@Test
	public void masterCacheRoundTrip() {
		M_Level[] lv = new M_Level[2];
		for (int i = 0; i < 2; i++) {
			lv[i] = new M_Level();
			lv[i].level = (short) (i + 1);
			lv[i].exp = 100 * i;
			lv[i].friend_limit = 5;
		}
		assertEquals(0, M_Level.saveMaster(lv));
		assertEquals(2, M_Level.checkMaster());
		M_Level[] back = new M_Level[2];
		assertEquals(0, M_Level.loadMaster(back));
		assertEquals(100, M_Level.selectByPK(back, (short) 2).exp);
	}

	@Test
	public void checkAvailableEquipByJobList() {
		assertTrue(LichView.checkAvailableEquip("JB0002", "JB0001,JB0002"));
		assertFalse(LichView.checkAvailableEquip("JB0003", "JB0001,JB0002"));
	}
}
