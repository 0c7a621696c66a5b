package com.alnolia.ssa.presentation.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CheckoutQRCodeTest {

    @Test
    fun aTillCodeNeedsBothStoreAndPos() {
        // without a camera the emulator's default till of store 0069 stands in, with no pos id
        assertEquals(CheckoutQRCode("0069", ""), CheckoutQRCode.parse("NO_CAMERA_EMULATOR_SUPPORT"))
        assertEquals(CheckoutQRCode("2154", "7"), CheckoutQRCode.parse("retailer/<SSL>?store=2154&pos=7"))
        assertNull(CheckoutQRCode.parse("retailer/<SSL>?store=2154"))
        assertNull(CheckoutQRCode.parse("5000128104517"))
        assertNull(CheckoutQRCode.parse(""))
    }
}
