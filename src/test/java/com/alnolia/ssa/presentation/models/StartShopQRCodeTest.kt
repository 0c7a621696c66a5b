/*
 * Checks which strings StartShopQRCode.parse turns into a store, with the emulator's no-camera
 * value giving store 0526.
 */
package com.alnolia.ssa.presentation.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StartShopQRCodeTest {

    @Test
    fun onlyTheBareStoreUrlWithANumericStoreIsAStartShopCode() {
        assertEquals(StartShopQRCode("2154"), StartShopQRCode.parse("retailer/<SSL>?store=2154"))
        assertEquals("0526", StartShopQRCode.parse("NO_CAMERA_EMULATOR_SUPPORT")?.getStoreId())
        // The prefix is removed and the rest must parse as a number as a whole.
        assertNull(StartShopQRCode.parse("retailer/<SSL>?store=21a4"))
        assertNull(StartShopQRCode.parse("https://retailer/<SSL>?store=2154"))
        assertNull(StartShopQRCode.parse("retailer/<SSL>?store="))
        assertNull(StartShopQRCode.parse("5000128104517"))
    }
}
