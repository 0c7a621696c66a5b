package app.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text styles for the app theme; textField and button are meant only for those controls.
 */
data class SmartShopTypography(

    val display4: TextStyle,

    val display3: TextStyle,

    val display2: TextStyle,

    val display1: TextStyle,

    val link1: TextStyle,

    val label1: TextStyle,

    val label2: TextStyle,

    val body1: TextStyle,

    val body2: TextStyle,

    /**
     * Style to be used specifically for text fields
     */
    val textField: TextStyle,

    val caption: TextStyle,

    val caption2: TextStyle,

    /**
     * Style to be used specifically for buttons
     */
    val button: TextStyle,

    val robotoTitle: TextStyle,

    val robotoBody: TextStyle,

    val badge: TextStyle,
)
