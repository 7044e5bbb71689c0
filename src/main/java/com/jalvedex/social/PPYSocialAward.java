/*
 * Holds a papaya amount and an optional delegate for award results. cancel sets the canceled flag
 * and drops the delegate, so getAwardDelegate returns null afterwards; setAwardDelegate returns
 * this so calls can be chained.
 */
package com.jalvedex.social;

import org.json.JSONObject;

public final class PPYSocialAward {

	private AwardDelegate awardDelegate;
	private boolean canceled = false;
	private int papayas = 0;

	public interface AwardDelegate {
		public void onAwardFailed(PPYSocialAward award, String error);
		public void onAwardResponse(PPYSocialAward award, JSONObject data);
	}

	public PPYSocialAward(int papayas) {
		this(papayas, null);
	}

	public PPYSocialAward(int papayas, AwardDelegate delegate) {
		this.awardDelegate = delegate;
		this.papayas = papayas;
	}

	public final PPYSocialAward setAwardDelegate(AwardDelegate delegate) {
		this.awardDelegate = delegate;
		return this;
	}

	public final AwardDelegate getAwardDelegate() {
		return awardDelegate;
	}

	public final int getPapayas() {
		return papayas;
	}

	public final void setPapayas(int papayas) {
		this.papayas = papayas;
	}

	public final void cancel() {
		this.canceled = true;
		this.awardDelegate = null;
	}

	public final boolean isCanceled() {
		return canceled;
	}
}
