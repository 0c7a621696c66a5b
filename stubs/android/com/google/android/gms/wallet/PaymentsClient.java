// Stands in for com.google.android.gms.wallet.PaymentsClient of Google Pay (play-services-wallet is not served).
// No wallet stands behind it: it answers "not ready" and the user never pays (the payment sheet is cancelled),
// unless a test's own call to setTestAnswer says otherwise.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static volatile boolean readyToPay;
    private static volatile String paidPaymentDataJson;

    PaymentsClient() {
    }

    /**
     * Only tests call this. readyToPay is what isReadyToPay answers; paymentDataJson is the payment data (JSON, as
     * Google Pay gives it) that loadPaymentData pays with, or null for a cancelled sheet. It holds until the next call.
     */
    public static void setTestAnswer(boolean readyToPay, String paymentDataJson) {
        PaymentsClient.readyToPay = readyToPay;
        PaymentsClient.paidPaymentDataJson = paymentDataJson;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = paidPaymentDataJson;
        return json == null ? Tasks.forCanceled() : Tasks.forResult(new PaymentData(json));
    }
}
