// Stand-in for the Papaya payment SDK (com.jalvedex): billing is not rebuilt, so every payment answers
// unpaid and the balance is 0.
package com.jalvedex.purchase;

import org.json.JSONObject;

public class PPYPayment {
	public PPYPayment(String name, String description, int papayas, JSONObject payload, PPYPaymentDelegate delegate) {
	}

	public int getPapayas() {
		return 0;
	}
}
