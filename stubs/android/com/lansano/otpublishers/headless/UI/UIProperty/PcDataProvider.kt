// Stands in for com.lansano.otpublishers.headless.UI.UIProperty.PcDataProvider of the OneTrust consent SDK (no registry
// serves it): reads the preference-centre data that startSDK stored (the "preferenceCenter" object of the app's UX
// parameters) into PCData. A text, link or button with no text is hidden; the time of the last saved consent comes
// from the SDK's preferences.
package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.lansano.otpublishers.headless.Internal.Helper.PreferencesHelper
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONObject
import java.text.DateFormat
import java.util.Date

class PcDataProvider(private val context: Context) {

    var uiConfig = UIConfig(null)
        private set

    internal fun getOTPCProperty(themeMode: Int, context: Context?, pcData: JSONObject): PCData {
        uiConfig = UIConfig(UnderlineProperty(pcData.optBoolean("linksUnderlined", true)))
        val savedAt = PreferencesHelper.getPreferences(this.context, "CMP_Prefs", 0).getLong("OT_CMP_CONSENT_TIMESTAMP", 0L)
        val close = pcData.optJSONObject("closeButton") ?: JSONObject()
        val showCloseImage = close.optBoolean("showImage", true)
        val logoUrl = pcData.optJSONObject("logo")?.string("url")
        val property = OTPCUIProperty(
            backgroundColor = pcData.string("backgroundColor") ?: "#FFFFFF",
            summaryTitleTextProperty = text(pcData, "summaryTitle"),
            summaryTitleDescriptionTextProperty = text(pcData, "summaryDescription"),
            policyLinkProperty = link(pcData, "policyLink"),
            vendorSdkTitleTextProperty = text(pcData, "vendorSdkTitle"),
            vendorListLinkProperty = link(pcData, "vendorListLink"),
            sdkListLinkProperty = link(pcData, "sdkListLink"),
            purposeTitleTextProperty = text(pcData, "purposeTitle"),
            itemTitleTextColor = pcData.string("itemTitleTextColor"),
            logoProperty = LogoProperty(
                if (logoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE,
                pcData.optJSONObject("logo")?.string("voiceOverText"), logoUrl,
            ),
            acceptAllButtonProperty = button(pcData, "acceptAllButton"),
            rejectAllButtonProperty = button(pcData, "rejectAllButton"),
            confirmMyChoiceProperty = button(pcData, "confirmButton"),
            closeButtonProperty = CloseButtonProperty(
                ImageProperty(
                    if (showCloseImage) View.VISIBLE else View.GONE,
                    close.string("voiceOverText"), close.string("imageColor") ?: "#696969",
                ),
                button(pcData, "closeButton"),
                close.optBoolean("showAsLink"),
                if (showCloseImage || close.string("text") != null) View.VISIBLE else View.GONE,
            ),
            lineBreakColor = pcData.string("lineBreakColor"),
            showDsIdDividerBar = pcData.optBoolean("showDsIdDividerBar"),
            showDsId = pcData.string("showDsId"),
            dsIdTitleTextProperty = text(pcData, "dsIdTitle"),
            dsIdDescriptionTextProperty = text(pcData, "dsIdDescription"),
            dsIdTextProperty = text(pcData, "dsId", ""),
            timeStampTitleTextProperty = text(pcData, "timestampTitle", if (savedAt == 0L) null else pcData.optJSONObject("timestampTitle")?.string("text")),
            timeStampTextProperty = text(pcData, "timestamp", if (savedAt == 0L) null else DateFormat.getDateTimeInstance().format(Date(savedAt))),
            copyButtonProperty = CopyButtonProperty(pcData.string("copyButtonLabel")),
            regionAriaLabel = pcData.string("regionAriaLabel"),
            poweredByTextProperty = text(pcData, "poweredBy"),
        )
        return PCData(
            useRTL = pcData.optBoolean("useRTL"),
            isIabV2Template = false,
            consentText = pcData.string("consentText"),
            legIntText = null,
            illustrationsTitleText = null,
            allowAllConsentText = pcData.string("allowAllConsentText"),
            sdkLevelOptOutShow = false,
            sdkListLabel = pcData.optJSONObject("sdkListLink")?.string("text"),
            buttonBorderShow = pcData.optBoolean("buttonBorderShow"),
            showOTLogo = property.poweredByTextProperty.visibility == View.VISIBLE,
            pcUIProperty = property,
        )
    }

    private fun JSONObject.string(key: String): String? = if (isNull(key)) null else optString(key).ifEmpty { null }

    private fun font(json: JSONObject) =
        FontProperty(json.string("fontSize"), if (json.optBoolean("bold")) Typeface.BOLD else Typeface.NORMAL)

    /** [value], when given, replaces the text of the JSON (null hides the view). */
    private fun text(pcData: JSONObject, key: String, value: String? = pcData.optJSONObject(key)?.string("text")): TextProperty {
        val json = pcData.optJSONObject(key) ?: JSONObject()
        val alignment = when (json.string("textAlignment")) {
            "start" -> View.TEXT_ALIGNMENT_VIEW_START
            "center" -> View.TEXT_ALIGNMENT_CENTER
            "end" -> View.TEXT_ALIGNMENT_VIEW_END
            else -> null
        }
        return TextProperty(font(json), if (value == null) View.GONE else View.VISIBLE, json.string("textColor"), value, alignment)
    }

    private fun link(pcData: JSONObject, key: String) =
        LinkProperty(text(pcData, key), pcData.optJSONObject(key)?.string("url"))

    private fun button(pcData: JSONObject, key: String): ButtonProperty {
        val json = pcData.optJSONObject(key) ?: JSONObject()
        val text = json.string("text")
        return ButtonProperty(
            font(json), text, json.string("textColor") ?: "#000000", json.string("backgroundColor"),
            json.string("borderColor"), if (text == null) View.GONE else View.VISIBLE, json.optInt("displayOrder"),
        )
    }
}
