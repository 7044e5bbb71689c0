// Stand-in for the Papaya SDK internals (com.jalvedex.si): tells a banner about Papaya session changes
// (the stand-in session never changes, so there is nothing to tell).
package com.jalvedex.si;

import com.jalvedex.social.PPYFeedView;

public class StateDelegate {
	public StateDelegate(PPYFeedView view) {
	}
}
