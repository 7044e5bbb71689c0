// Stand-in for the Papaya SDK internals (com.jalvedex.si): Papaya's welcome screen. The stand-in never
// forces it; showWelcome opens Papaya's welcome page.
package com.jalvedex.si;

import android.content.Context;

public class WelcomeManager {
	private static final WelcomeManager instance = new WelcomeManager();

	public static WelcomeManager getInstance() {
		return instance;
	}

	public boolean isForceShowWelcome() {
		return false;
	}

	public void showWelcome(Context context) {
		LinkLauncher.openPRIALink(context, "static_welcome");
	}

	/** セッションの状態は変わらないので知らせることはない */
	public void addDelegate(StateDelegate delegate, boolean notify) {
	}
}
