// Stand-in for the Papaya payment SDK (com.jalvedex): billing is not rebuilt, so every payment answers
// unpaid and the balance is 0 unless a test sets it with setBalance.
package com.jalvedex.purchase;

import org.json.JSONObject;

public class PPYPayment {
	private static int balance = 0;

	public PPYPayment(String name, String description, int papayas, JSONObject payload, PPYPaymentDelegate delegate) {
	}

	/** テスト専用: 残高を設定する */
	public static void setBalance(int papayas) {
		balance = papayas;
	}

	public int getPapayas() {
		return balance;
	}
}
