// Stand-in for the Papaya SDK internals (com.jalvedex.si): one step of a BannerTask's rotation.
package com.jalvedex.si;

public class BannerTaskStarter implements Runnable {
	private final BannerTask task;

	public BannerTaskStarter(BannerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.showNext(this);
	}
}
