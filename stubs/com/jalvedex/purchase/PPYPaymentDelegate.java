// Stand-in for the Papaya payment SDK (com.jalvedex): the payment callbacks.
package com.jalvedex.purchase;

public interface PPYPaymentDelegate {
	void onPaymentFinished(PPYPayment payment);
	void onPaymentFailed(PPYPayment payment, int errorCode, String error);
	void onPaymentClosed(PPYPayment payment);
}
