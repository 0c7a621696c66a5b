/*
 * Checks how CheckoutPaymentState.getPaymentMethod chooses between mobile pay, till, or both, from
 * the store's mobilePay and tillPay flags, including when no store is set.
 */
package app.checkout

import app.checkout.CheckoutPaymentState.PaymentMethod
import com.alnolia.ssa.domain.models.StoreData
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutPaymentStateTest {

    /**
     * A fresh state for every case, so no store data carries over between assertions.
     */
    private fun method(store: StoreData?) = CheckoutPaymentState().apply { setStoreData(store) }.getPaymentMethod()

    @Test
    fun storeFlagsChooseMobilePayTillOrBoth() {
        assertEquals(PaymentMethod.MobilePay, method(StoreData(mobilePay = true, tillPay = null)))
        // A null tillPay counts as false; without any store the method falls back to Till.
        assertEquals(PaymentMethod.MobilePay, method(StoreData(mobilePay = true, tillPay = false)))
        assertEquals(PaymentMethod.MobilePayAndTillStore, method(StoreData(mobilePay = true, tillPay = true)))
        assertEquals(PaymentMethod.Till, method(StoreData(mobilePay = false, tillPay = true)))
        assertEquals(PaymentMethod.Till, method(null))
    }
}
