// Stands in for the UI property models in com.lansano.otpublishers.headless.UI.UIProperty of the OneTrust consent SDK
// (no registry serves it): how the preference centre shows each text, link, button and logo (OTPCUIProperty and the
// parts it is made of), as PcDataProvider reads them from the stored preference-centre data.
package com.lansano.otpublishers.headless.UI.UIProperty

class FontProperty(val fontSize: String?, val fontStyle: Int)

class TextProperty(
    val fontProperty: FontProperty,
    val visibility: Int,
    val textColor: String?,
    val text: String?,
    val textAlignment: Int?,
)

class LinkProperty(val linkTextProperty: TextProperty, val linkUrl: String?) {
    fun getLinkText(): String? = linkTextProperty.text
}

class ButtonProperty(
    val fontProperty: FontProperty,
    private val text: String?,
    private val textColor: String?,
    val backgroundColor: String?,
    val borderColor: String?,
    private val visibility: Int,
    val displayOrder: Int,
) {
    fun getButtonText(): String? = text
    fun getButtonTextColor(): String? = textColor
    fun getButtonVisibility(): Int = visibility
}

class ImageProperty(val visibility: Int, private val voiceOverText: String?, val imageColor: String?) {
    fun getVoiceOverText(): String? = voiceOverText
}

class LogoProperty(val visibility: Int, val voiceOverText: String?, private val logoUrl: String?) {
    fun getLogoUrl(): String? = logoUrl
}

class CloseButtonProperty(
    val closeImageProperty: ImageProperty,
    val buttonProperty: ButtonProperty,
    val showAsLink: Boolean,
    val visibility: Int,
)

class CopyButtonProperty(private val voiceOverLabel: String?) {
    fun getVoiceOverLabel(): String? = voiceOverLabel
}

class UnderlineProperty(val isUnderlined: Boolean)

class UIConfig(private val underlineProperty: UnderlineProperty?) {
    fun getUnderlineProperty(): UnderlineProperty? = underlineProperty
}

class OTPCUIProperty(
    val backgroundColor: String,
    val summaryTitleTextProperty: TextProperty,
    val summaryTitleDescriptionTextProperty: TextProperty,
    val policyLinkProperty: LinkProperty,
    val vendorSdkTitleTextProperty: TextProperty,
    val vendorListLinkProperty: LinkProperty,
    val sdkListLinkProperty: LinkProperty,
    val purposeTitleTextProperty: TextProperty,
    val itemTitleTextColor: String?,
    val logoProperty: LogoProperty,
    val acceptAllButtonProperty: ButtonProperty,
    val rejectAllButtonProperty: ButtonProperty,
    val confirmMyChoiceProperty: ButtonProperty,
    val closeButtonProperty: CloseButtonProperty,
    val lineBreakColor: String?,
    val showDsIdDividerBar: Boolean,
    val showDsId: String?,
    val dsIdTitleTextProperty: TextProperty,
    val dsIdDescriptionTextProperty: TextProperty,
    val dsIdTextProperty: TextProperty,
    val timeStampTitleTextProperty: TextProperty,
    val timeStampTextProperty: TextProperty,
    val copyButtonProperty: CopyButtonProperty,
    val regionAriaLabel: String?,
    val poweredByTextProperty: TextProperty,
)
