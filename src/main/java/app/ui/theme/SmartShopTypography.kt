package app.ui.theme

import I0.P_2

/**
 * Text styles for the app theme; textField and button are meant only for those controls.
 */
data class SmartShopTypography(

    val display4: P_2,

    val display3: P_2,

    val display2: P_2,

    val display1: P_2,

    val link1: P_2,

    val label1: P_2,

    val label2: P_2,

    val body1: P_2,

    val body2: P_2,

    /**
     * Style to be used specifically for text fields
     */
    val textField: P_2,

    val caption: P_2,

    val caption2: P_2,

    /**
     * Style to be used specifically for buttons
     */
    val button: P_2,

    val robotoTitle: P_2,

    val robotoBody: P_2,

    val badge: P_2,
)
