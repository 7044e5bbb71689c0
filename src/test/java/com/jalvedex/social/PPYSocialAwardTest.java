/*
 * Checks that an award keeps its delegate and papaya count until it is cancelled, and that after
 * cancel it reports cancelled and no longer holds the delegate.
 */
package com.jalvedex.social;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PPYSocialAwardTest {
	@Test
	public void awardWithDelegateCancelled() {
		// The callbacks stay empty because only the delegate's identity is compared.
		PPYSocialAward.AwardDelegate delegate = new PPYSocialAward.AwardDelegate() {
			public void onAwardFailed(PPYSocialAward award, String error) {
			}

			public void onAwardResponse(PPYSocialAward award, JSONObject data) {
			}
		};
		PPYSocialAward award = new PPYSocialAward(5, delegate);
		assertSame(delegate, award.getAwardDelegate());
		assertEquals(5, award.getPapayas());
		award.cancel();
		assertTrue(award.isCanceled());
		assertNull(award.getAwardDelegate());
	}
}
