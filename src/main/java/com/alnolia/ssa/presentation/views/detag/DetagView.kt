/*
 * Three calls on the screen: two fill it with the products and the total paid, one handles done.
 */
package com.alnolia.ssa.presentation.views.detag

/**
 * The tagged-items screen (DetagFragment): the security-tagged products the user paid for, to have
 * their tags removed before leaving.
 */
interface DetagView {
    fun showSecurityTaggedProducts(securityTaggedProducts: List<SecurityTaggedProductData>)
    fun showTotalPaid(totalPaid: Double)
    fun onDoneRequested()
}
