/*
 * What the shop introduction's presenter drives: location and camera permission state, and a
 * dialog whose parameters match CustomDialog's constructor, with the callback naming its answers
 * leftClick and rightClick.
 */
package app.introduction

import app.base.LocationStatus
import app.dialog.DialogButtonConfig

/**
 * The shop introduction's permission steps.
 */
interface ShopIntroductionView {
    fun updateLocationState(locationStatus: LocationStatus)
    fun updateCameraState(permissionGranted: Boolean)
    fun showDialog(
        title: String,
        info: String,
        buttonConfig: DialogButtonConfig,
        targetDelegate: ((leftClick: Boolean, rightClick: Boolean) -> Unit)?
    )
}
