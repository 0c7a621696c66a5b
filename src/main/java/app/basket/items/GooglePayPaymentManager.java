/*
 * Declares a payment starter that takes a basket, a callback given an amount and a function, and a
 * result function. It also holds a five-value enum of payment outcomes.
 */
package app.basket.items;

import com.alnolia.ssa.domain.models.Basket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface GooglePayPaymentManager {

    public interface GooglePayCallback {
        void onAmount(double amount, Function1 callback);
    }

    enum GooglePayFailureReason {
        Success,
        RestrictionCheckRequired,
        RescanRequired,
        PaymentCancelled,
        PaymentError;

        /**
         * The entries list is built once from values() and shared by every getEntries call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<GooglePayFailureReason> getEntries() {
            return $ENTRIES;
        }
    }

    void startPayment(Basket basket, GooglePayCallback callback, Function1 onResult);
}
