/*
 * Shows the consent preference center as a bottom sheet and turns the user's taps into saved
 * consent and analytics events. onCreateView inflates the layout, binds every view into a field
 * and routes their clicks to this fragment. When the context is valid, it then parses the stored
 * preference-center JSON (per profile when multi-profile is enabled) into PCData and calls
 * setPcUi, which styles each view from OTPCUIProperty and fills the purpose list from stored
 * groups. onClick saves or resets consent through the SDK, sends events with eventDataCollector
 * and closes through dismissPc, which hands the status to the listener. The order matters:
 * onCreate creates the SDK, onCreateView must bind views and load the config before setPcUi runs,
 * and the dialog's show listener reads that config.
 */
package com.lansano.otpublishers.headless.cmp.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alnolia.ssa.R
import com.lansano.otpublishers.headless.Internal.Event.EventDataCollector
import com.lansano.otpublishers.headless.Internal.Event.EventRecord
import com.lansano.otpublishers.headless.Internal.Helper.BooleanLogger
import com.lansano.otpublishers.headless.Internal.Helper.DeviceUtils
import com.lansano.otpublishers.headless.Internal.Helper.MultiProfileCheck
import com.lansano.otpublishers.headless.Internal.Helper.MultiProfileHelper
import com.lansano.otpublishers.headless.Internal.Helper.PreferencesHelper
import com.lansano.otpublishers.headless.Internal.Helper.StringLogger
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.PcUiUtils
import com.lansano.otpublishers.headless.UI.Helper.TextColorUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.OTPCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PcDataProvider
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UnderlineProperty
import com.lansano.otpublishers.headless.UI.PcActionListener
import com.lansano.otpublishers.headless.UI.adapter.PcGroupListener
import com.lansano.otpublishers.headless.UI.extensions.loadLogo
import com.lansano.otpublishers.headless.UI.fragment.SdkListFragment
import com.lansano.otpublishers.headless.UI.fragment.VendorListFragment
import com.lansano.otpublishers.headless.UI.mobiledatautils.FragmentUtils
import com.lansano.otpublishers.headless.UI.mobiledatautils.LinkAccessibilityDelegate
import com.lansano.otpublishers.headless.cmp.ui.adapters.PcGroupAdapter
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import com.lansano.otpublishers.headless.cmp.ui.showOTLogo

import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.TreeMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the click listener for its own views, as the PcActionListener handed to SdkListFragment,
 * and as the PcGroupListener whose refreshGroups reloads the purpose list.
 */
class PreferenceCenterFragment : BottomSheetDialogFragment(), View.OnClickListener,
    PcActionListener, PcGroupListener {

    var poweredByText: TextView? = null
    var vendorSdkTitle: TextView? = null
    var sdkListLink: TextView? = null
    var vendorSdkDivider: View? = null
    var vendorListDivider: View? = null
    /**
     * Set in onCreateView from PcUiUtils.getThemeMode and passed to getOTPCProperty, so it must be
     * set before pcDataObj is built.
     */
    var themeMode: Int = 0
    /**
     * Assigned only in onCreateView, and only when the context check passes; setPcUi passes it to
     * the group adapter, so reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var pcDataObj: PCData
    var summaryDescription: TextView? = null
    var summaryTitle: TextView? = null
    var purposeTitle: TextView? = null
    var vendorListLink: TextView? = null
    var policyLink: TextView? = null
    var dsIdTitle: TextView? = null
    var dsId: TextView? = null
    var timestamp: TextView? = null
    var timestampTitle: TextView? = null
    var dsIdDescription: TextView? = null
    var purposeList: RecyclerView? = null
    var acceptAllButton: Button? = null
    var confirmChoicesButton: Button? = null
    var rejectAllButton: Button? = null
    /**
     * Null until the dialog's show listener runs; onConfigurationChanged passes it to
     * setDialogHeight as it is.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    var closeImage: ImageView? = null
    var logo: ImageView? = null
    var copyDsIdButton: ImageView? = null
    var closeTextLink: TextView? = null
    var closeButton: Button? = null
    var pcLayout: RelativeLayout? = null
    var fragmentContext: Context? = null
    var footerLayout: LinearLayout? = null
    var allowRejectLayout: LinearLayout? = null
    /**
     * onCreate builds an instance only while this is null, so an SDK assigned before onCreate is
     * kept; onCreateView hands it to both list fragments with !!.
     */
    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    var sdkListFragment: SdkListFragment? = null
    /**
     * When non-null, dismissPc passes the status here instead of sending its own close event.
     */
    var listener: PcActionListener? = null
    var otConfiguration: OTConfiguration? = null
    var uiUtils: PcUiUtils? = null
    /**
     * A null value counts as underlined: both the policy link and the close text link get
     * UNDERLINE_TEXT_FLAG unless this property says otherwise.
     */
    var underlineProperty: UnderlineProperty? = null
    var uiProperty: PcDataProvider? = null
    var pcDataConfig: OTPCUIProperty? = null
    var headerDivider: View? = null
    var summaryDivider: View? = null
    var vendorSdkSectionDivider: View? = null
    var purposeTitleDivider: View? = null
    var closeButtonDivider: View? = null
    var dsIdDivider: View? = null
    /**
     * Set to null in onDestroyView and not rebuilt in onCreateView, so events sent by a view
     * created again for this retained instance get a null collector.
     */
    var eventDataCollector: EventDataCollector? = EventDataCollector()
    /**
     * Filled from the OT_CMP_PC_DATA preference in onCreateView; setPcUi also copies it to the
     * class-level PcGroupAdapter.pcData, which every adapter instance shares.
     */
    var pcData: JSONObject = JSONObject()

    /**
     * Dismisses first and reports second. The statuses passed here are 1 after a consent button or
     * onPcAction(1), and 2 from the close controls and the back key. With a listener set, only the
     * listener hears about it. Without one, the close event is sent only when sendCloseEvent is
     * true, so status 1 dismissals send nothing more here.
     */
    fun dismissPc(status: Int, sendCloseEvent: Boolean) {
        dismiss()
        val listener = this.listener
        if (listener != null) {
            listener.onPcAction(status)
        } else if (sendCloseEvent) {
            val event = EventRecord(17)
            event.interactionType = "Preference Center - Close"
            uiUtils!!.sendEvent(event, eventDataCollector)
        }
    }

    /**
     * Text and visibility are always copied, while colour and size only change when set.
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, and
     * toFloat throws NumberFormatException for a non-numeric size. TextView.textSize takes sp, so
     * "14" gives 14sp.
     */
    fun setButtonProperties(button: Button, buttonProperty: ButtonProperty) {
        button.text = buttonProperty.getButtonText()
        button.visibility = buttonProperty.getButtonVisibility()
        val textColor = buttonProperty.getButtonTextColor()
        if (!textColor.isNullOrEmpty()) {
            button.setTextColor(Color.parseColor(buttonProperty.getButtonTextColor()))
        }
        if (!StringUtils.isNullOrEmpty(buttonProperty.fontProperty.fontSize)) {
            val fontSize = buttonProperty.fontProperty.fontSize
            // The 16f default is used only when fontSize reads null here.
            button.textSize = fontSize?.toFloat() ?: 16.0f
        }
        // Font and background go through PcUiUtils; requireContext throws if the fragment is no
        // longer attached.
        uiUtils!!.setButtonFont(button, buttonProperty.fontProperty, otConfiguration)
        PcUiUtils.setButtonBackground(
            requireContext(), button, buttonProperty,
            buttonProperty.backgroundColor, buttonProperty.borderColor
        )
    }

    /**
     * A null view throws at the first line. Visibility is always applied, but when it is not
     * VISIBLE the text, colour, alignment and font are left as they were, so a hidden view keeps
     * its old content.
     */
    fun setTextProperties(view: TextView?, textProperty: TextProperty) {
        view!!.visibility = textProperty.visibility
        if (textProperty.visibility == View.VISIBLE) {
            uiUtils!!.setText(requireContext(), view, textProperty.text)
            val textColor = textProperty.textColor
            if (!textColor.isNullOrEmpty()) {
                view.setTextColor(Color.parseColor(textProperty.textColor))
            }
            PcUiUtils.setTextAlignment(view, textProperty.textAlignment)
            if (!StringUtils.isNullOrEmpty(textProperty.fontProperty.fontSize)) {
                val fontSize = textProperty.fontProperty.fontSize
                // The 12f default mirrors the 16f one for buttons and applies only when fontSize
                // reads null.
                view.textSize = fontSize?.toFloat() ?: 12.0f
            }
            uiUtils!!.setTextFont(view, textProperty.fontProperty, otConfiguration)
        }
    }

    /**
     * Chooses the text property by comparing the view's identity with the bound fields. A view
     * that matches none of them only triggers the copy-button label update below.
     */
    fun setConsentDetailsText(config: OTPCUIProperty, view: TextView) {
        if (view == dsIdTitle) {
            setTextProperties(view, config.dsIdTitleTextProperty)
        } else if (view == dsIdDescription) {
            setTextProperties(view, config.dsIdDescriptionTextProperty)
        } else if (view == dsId) {
            setTextProperties(view, config.dsIdTextProperty)
            // Runs after setTextProperties, so the SDK's current active profile replaces whatever
            // text the configuration supplied.
            dsId!!.text = otPublishersHeadlessSDK!!.currentActiveProfile
        } else if (view == timestampTitle) {
            setTextProperties(view, config.timeStampTitleTextProperty)
        } else if (view == timestamp) {
            setTextProperties(view, config.timeStampTextProperty)
        }
        // Reset on every call; setPcUi calls this up to five times with the same config, so the
        // result is the same each time.
        copyDsIdButton!!.contentDescription = config.copyButtonProperty.getVoiceOverLabel()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Keeps this instance, with its SDK, fields and collector, when the activity is recreated;
        // onConfigurationChanged then only needs to resize the dialog.
        setRetainInstance(true)
        if (FragmentUtils.isValidContext(context, "OT_PC")) {
            val applicationContext = requireContext().applicationContext
            if (applicationContext != null && otPublishersHeadlessSDK == null) {
                // Built on the application context rather than the fragment's context.
                otPublishersHeadlessSDK = OTPublishersHeadlessSDK(applicationContext)
            }
        }
        FragmentUtils.checkFragment(this, activity, "OT_PC")
    }

    /**
     * Does nothing while pcDataConfig is null. Otherwise it styles the views in a fixed order:
     * background, headings and links, logo, buttons and their order, close control, purpose list,
     * dividers, the vendor/SDK section, the powered-by text, and finally the DS ID and timestamp
     * rows. Every bound view is read with !!, so onCreateView must have bound them first.
     */
    fun setPcUi() {
        val config = pcDataConfig
        if (config != null) {
            val backgroundColor = config.backgroundColor
            // One configured colour paints the root layout, the list and the footer; a colour
            // parseColor cannot read throws here and stops the rest of the styling.
            pcLayout!!.setBackgroundColor(Color.parseColor(backgroundColor))
            purposeList!!.setBackgroundColor(Color.parseColor(backgroundColor))
            footerLayout!!.setBackgroundColor(Color.parseColor(backgroundColor))
            OTLogger.log("OT_Automation", 3, "BG color PC: $backgroundColor")
            setTextProperties(summaryTitle, config.summaryTitleTextProperty)
            ViewCompat.setAccessibilityHeading(summaryTitle!!, true)
            setTextProperties(summaryDescription, config.summaryTitleDescriptionTextProperty)
            setTextProperties(policyLink, config.policyLinkProperty.linkTextProperty)
            ViewCompat.setAccessibilityDelegate(
                policyLink!!,
                LinkAccessibilityDelegate(config.policyLinkProperty.getLinkText())
            )
            val policyLinkView = policyLink!!
            val policyUnderline = underlineProperty
            // Underlines the policy link unless an underline property exists and turns underlining
            // off.
            if (policyUnderline == null || policyUnderline.isUnderlined) {
                policyLinkView.paintFlags = policyLinkView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            setTextProperties(vendorSdkTitle, config.vendorSdkTitleTextProperty)
            ViewCompat.setAccessibilityHeading(vendorSdkTitle!!, true)
            setTextProperties(vendorListLink, config.vendorListLinkProperty.linkTextProperty)
            setTextProperties(sdkListLink, config.sdkListLinkProperty.linkTextProperty)
            setTextProperties(purposeTitle, config.purposeTitleTextProperty)
            // The divider under the purpose title follows the title's visibility, so hiding the
            // title also hides the line.
            purposeTitleDivider!!.visibility = config.purposeTitleTextProperty.visibility
            ViewCompat.setAccessibilityHeading(purposeTitle!!, true)
            val itemTitleTextColor = config.itemTitleTextColor
            // The link and copy-icon colours change only when an item title colour is configured;
            // otherwise they keep their layout colours.
            if (!StringUtils.isNullOrEmpty(itemTitleTextColor)) {
                TextColorUtils.setLinkTextColor(vendorListLink!!, itemTitleTextColor!!)
                TextColorUtils.setLinkTextColor(sdkListLink!!, itemTitleTextColor)
                PcUiUtils.setImageTint(copyDsIdButton!!, itemTitleTextColor)
            }
            val logoProperty = pcDataConfig?.logoProperty
            // A null logoProperty throws here before any logo work starts.
            logo!!.visibility = logoProperty!!.visibility
            logo!!.contentDescription = pcDataConfig?.logoProperty?.let { it.voiceOverText ?: "" }
            if (logoProperty.visibility == View.VISIBLE) {
                // The logo box is half the value returned for false wide and a ninth of the value
                // returned for true high, with integer division: 1080 and 2340 give 540 by 260.
                val screenHeight = PcUiUtils.getScreenDimension(requireActivity(), true)
                val logoWidth = PcUiUtils.getScreenDimension(requireActivity(), false) / 2
                val logoHeight = screenHeight / 9
                val marginTop = resources.getDimensionPixelSize(R.dimen.pc_logo_margin_top)
                val params = RelativeLayout.LayoutParams(logoWidth, logoHeight)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params.setMargins(0, marginTop, 0, 0)
                logo!!.layoutParams = params
                // On tablets the centred parameters are replaced, with the same size, by
                // start-aligned ones that add an end margin.
                if (DeviceUtils.isTablet(requireContext())) {
                    val startParams = RelativeLayout.LayoutParams(logoWidth, logoHeight)
                    startParams.addRule(RelativeLayout.ALIGN_START)
                    startParams.setMargins(
                        0, marginTop,
                        resources.getDimensionPixelSize(R.dimen.pc_logo_margin_end), 0
                    )
                    logo!!.layoutParams = startParams
                }
                val context = requireContext()
                val defaultUserPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
                )
                // Offline flags are read from the default-user preferences, wrapped in
                // MultiProfilePreferences for the active profile id when the multi-profile flag is
                // on. Mode 0 is Context.MODE_PRIVATE.
                val offlineDataPreferences: SharedPreferences = if (MultiProfileHelper.getBoolean(
                        false, PreferencesHelper.getPreferences(context, "OTT_DEFAULT_USER", 0),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    MultiProfilePreferences(
                        context, defaultUserPreferences,
                        defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    )
                } else {
                    defaultUserPreferences
                }
                var offlineLogoMessage: String? = null
                // Three outcomes. If OTT_LOAD_OFFLINE_DATA is true, no network load happens and
                // the configured offline logo is used if there is one. If offline data is flagged
                // as set and there is no network, the same applies. In every other case the remote
                // logo URL is loaded.
                if (!offlineDataPreferences.getBoolean("OTT_LOAD_OFFLINE_DATA", false)) {
                    val context1 = requireContext()
                    val defaultUserPreferences1 = context1.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
                    )
                    // Reads the same preference file a second time for the offline-data-set flag.
                    val offlineFlagPreferences: SharedPreferences = if (MultiProfileHelper.getBoolean(
                            false, PreferencesHelper.getPreferences(context1, "OTT_DEFAULT_USER", 0),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        MultiProfilePreferences(
                            context1, defaultUserPreferences1,
                            defaultUserPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                        )
                    } else {
                        defaultUserPreferences1
                    }
                    var useOfflineLogo = false
                    if (offlineFlagPreferences.getBoolean("OTT_OFFLINE_DATA_SET_FLAG", false)) {
                        val activeNetworkInfo = (requireContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                        // A null active network counts as not connected.
                        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                        BooleanLogger.log("isConnected = ", isConnected, "NWUtils", 4)
                        if (!isConnected) {
                            // Offline data is set and there is no network: only a configured offline logo is shown
                            useOfflineLogo = true
                            if (otConfiguration?.pcLogo != null) {
                                offlineLogoMessage = "Loading offline set logo for PC."
                            }
                        }
                    }
                    // Reached when online, or when offline data is not flagged as set; without an
                    // offline logo the offline path above leaves the image as it was.
                    if (!useOfflineLogo) {
                        val logoUrl = logoProperty.getLogoUrl()
                        // A logo URL that java.net.URL rejects is logged and leaves the proxy URL
                        // null; loadLogo is still called with the raw URL.
                        val proxyDomainURLString: String? = try {
                            OTCustomConfigurator.getProxyDomainURLString(OTProxyType.PCLogo(URL(logoUrl)))
                        } catch (e: MalformedURLException) {
                            OTLogger.log("OTCMPPC", 6, "Error while fetching PC Logo using proxy" + e.message)
                            null
                        }
                        loadLogo(
                            R.drawable.ot_logo_placeholder, 10000, logo!!,
                            proxyDomainURLString, logoUrl, "Preference Center"
                        )
                    }
                } else if (otConfiguration?.pcLogo != null) {
                    offlineLogoMessage = "Loading offline logo for PC."
                }
                // The message is set only when otConfiguration.pcLogo was non-null, so this branch
                // never applies a null drawable.
                if (offlineLogoMessage != null) {
                    OTLogger.log("OTCMPPC", 3, offlineLogoMessage)
                    logo!!.setImageDrawable(otConfiguration!!.pcLogo)
                }
            }
            // The buttons are styled before reordering, so the reorder only moves views that are
            // already styled.
            setButtonProperties(acceptAllButton!!, config.acceptAllButtonProperty)
            setButtonProperties(rejectAllButton!!, config.rejectAllButtonProperty)
            setButtonProperties(confirmChoicesButton!!, config.confirmMyChoiceProperty)
            val acceptAllOrder = config.acceptAllButtonProperty.displayOrder
            val rejectAllOrder = config.rejectAllButtonProperty.displayOrder
            val confirmOrder = config.confirmMyChoiceProperty.displayOrder
            // When all three orders are 0, the layout's own arrangement is kept.
            if (acceptAllOrder == 0 && rejectAllOrder == 0 && confirmOrder == 0) {
                OTLogger.log("OTCMPPC", 3, "Reordering PC buttons not required")
            } else {
                try {
                    OTLogger.log("OTCMPPC", 3, "Reordering PC buttons as per admin configuration")
                    // The map is keyed by order, so duplicate orders overwrite: with accept 1 and
                    // reject 1, only reject is kept and accept is removed from both layouts. The
                    // TreeMap then visits keys in ascending order.
                    val buttonsByOrder = HashMap<Int, View?>()
                    buttonsByOrder[acceptAllOrder] = acceptAllButton
                    buttonsByOrder[rejectAllOrder] = rejectAllButton
                    buttonsByOrder[confirmOrder] = confirmChoicesButton
                    val sortedButtons = TreeMap(buttonsByOrder)
                    // Both layouts are emptied before re-adding, because addView throws
                    // IllegalStateException for a view that still has a parent.
                    allowRejectLayout!!.removeAllViews()
                    footerLayout!!.removeAllViews()
                    // Orders below 10 go to the upper layout, the rest to the footer
                    for ((key, value) in sortedButtons) {
                        // Example: accept 1, reject 2, confirm 11 puts accept and reject in the
                        // upper layout and confirm in the footer; 1, 2 and 3 put all three above.
                        val targetLayout = if (key < 10) allowRejectLayout else footerLayout
                        targetLayout!!.addView(value)
                    }
                    // When every order is below 10, the footer is hidden but keeps its space
                    // (INVISIBLE), and its shadow, background and padding are cleared.
                    if (acceptAllOrder < 10 && rejectAllOrder < 10 && confirmOrder < 10) {
                        footerLayout!!.visibility = View.INVISIBLE
                        footerLayout!!.elevation = 0.0f
                        footerLayout!!.setBackgroundColor(0)
                        footerLayout!!.setPaddingRelative(0, 0, 0, 0)
                    }
                } catch (e: Exception) {
                    OTLogger.log("OTCMPPC", 6, "Reordering PC buttons failed, falling back to default:$e")
                    // The fallback rebuilds the default arrangement, with accept and reject above
                    // and confirm in a visible footer.
                    allowRejectLayout!!.removeAllViews()
                    footerLayout!!.removeAllViews()
                    allowRejectLayout!!.addView(acceptAllButton)
                    allowRejectLayout!!.addView(rejectAllButton)
                    footerLayout!!.addView(confirmChoicesButton)
                    footerLayout!!.visibility = View.VISIBLE
                }
            }
            val closeButtonProperty = config.closeButtonProperty
            val closeImage = this.closeImage!!
            val closeTextLink = this.closeTextLink!!
            val closeButton = this.closeButton!!
            // The image and button visibilities are always applied first; the branches below then
            // style only one close control.
            closeImage.visibility = closeButtonProperty.closeImageProperty.visibility
            closeImage.contentDescription = closeButtonProperty.closeImageProperty.getVoiceOverText()
            closeButton.visibility = closeButtonProperty.buttonProperty.getButtonVisibility()
            // The image has priority, then the text link, then the button. A link-styled close
            // therefore shows only when the image is not visible.
            if (closeButtonProperty.closeImageProperty.visibility == View.VISIBLE) {
                closeImage.drawable.setTint(Color.parseColor(closeButtonProperty.closeImageProperty.imageColor))
            } else if (closeButtonProperty.showAsLink) {
                closeTextLink.visibility = View.VISIBLE
                closeTextLink.text = closeButtonProperty.buttonProperty.getButtonText()
                closeTextLink.setTextColor(Color.parseColor(closeButtonProperty.buttonProperty.getButtonTextColor()))
                val closeUnderline = underlineProperty
                if (closeUnderline == null || closeUnderline.isUnderlined) {
                    closeTextLink.paintFlags = closeTextLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            } else if (closeButtonProperty.buttonProperty.getButtonVisibility() == View.VISIBLE) {
                // Styles the button the same way setButtonProperties does, with the same 16f
                // fallback.
                closeButton.visibility = closeButtonProperty.buttonProperty.getButtonVisibility()
                val buttonProperty = closeButtonProperty.buttonProperty
                closeButton.text = buttonProperty.getButtonText()
                val textColor = buttonProperty.getButtonTextColor()
                if (!textColor.isNullOrEmpty()) {
                    closeButton.setTextColor(Color.parseColor(buttonProperty.getButtonTextColor()))
                }
                if (!StringUtils.isNullOrEmpty(buttonProperty.fontProperty.fontSize)) {
                    val fontSize = buttonProperty.fontProperty.fontSize
                    closeButton.textSize = fontSize?.toFloat() ?: 16.0f
                }
                uiUtils!!.setButtonFont(closeButton, buttonProperty.fontProperty, otConfiguration)
                PcUiUtils.setButtonBackground(
                    requireContext(), closeButton, buttonProperty,
                    buttonProperty.backgroundColor, buttonProperty.borderColor
                )
            }
            // The divider is hidden only when the close control is not a link and both the close
            // property and its button are GONE.
            closeButtonDivider!!.visibility =
                if (!closeButtonProperty.showAsLink && closeButtonProperty.visibility == View.GONE &&
                    closeButtonProperty.buttonProperty.getButtonVisibility() == View.GONE
                ) View.GONE else View.VISIBLE
            val context = requireContext()
            val groupContext = requireContext()
            val cmpPreferences = groupContext.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "CMP_Prefs", 0
            )
            // Group data comes from the CMP preference file, scoped to the active profile when
            // multi-profile is enabled; invalid JSON there throws out of setPcUi.
            val groupPreferences: SharedPreferences = if (MultiProfileCheck.isEnabled(groupContext)) {
                MultiProfilePreferences(
                    groupContext, cmpPreferences,
                    cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                )
            } else {
                cmpPreferences
            }
            val consentStatusMap = groupPreferences.getString("OT_CMP_CONSENT_STATUS_MAP", null)
            val liStatusMap = groupPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
            // The stored status maps are parsed only so that invalid JSON fails here
            if (!consentStatusMap.isNullOrEmpty()) {
                JSONObject(consentStatusMap)
            }
            if (!liStatusMap.isNullOrEmpty()) {
                JSONObject(liStatusMap)
            }
            val pcGroupsString = groupPreferences.getString("OT_CMP_PC_GROUPS", "")
            // A missing or empty groups string gives an empty list rather than an error.
            val pcGroups = if (!pcGroupsString.isNullOrEmpty()) JSONArray(pcGroupsString) else JSONArray()
            val adapter = PcGroupAdapter(
                context, otPublishersHeadlessSDK!!, eventDataCollector, this,
                otConfiguration, pcGroups, pcDataObj
            )
            // Set before the adapter is attached, so the adapter can read the class-level pcData
            // once the list starts binding.
            PcGroupAdapter.pcData = pcData
            purposeList!!.adapter = adapter
            val lineBreakColor = pcDataConfig?.lineBreakColor
            StringLogger.log("setSectionDividerColor PC: ", lineBreakColor, "OT_Automation", 3)
            FragmentUtils.setDividerColor(lineBreakColor, headerDivider!!)
            FragmentUtils.setDividerColor(lineBreakColor, summaryDivider!!)
            FragmentUtils.setDividerColor(lineBreakColor, vendorSdkDivider!!)
            FragmentUtils.setDividerColor(lineBreakColor, vendorListDivider!!)
            FragmentUtils.setDividerColor(lineBreakColor, vendorSdkSectionDivider!!)
            FragmentUtils.setDividerColor(lineBreakColor, purposeTitleDivider!!)
            FragmentUtils.setDividerColor(lineBreakColor, dsIdDivider!!)
            // The thick bar applies to four dividers; the vendor list, vendor/SDK and
            // purpose-title dividers keep their normal thickness.
            if (pcDataConfig!!.showDsIdDividerBar) {
                PcUiUtils.applyThickDivider(dsIdDivider!!)
                PcUiUtils.applyThickDivider(headerDivider!!)
                PcUiUtils.applyThickDivider(summaryDivider!!)
                PcUiUtils.applyThickDivider(vendorSdkSectionDivider!!)
            }
            // Each link and title hides its own divider. If both the vendor and SDK links are
            // hidden, the whole vendor/SDK section is hidden, including its title and the section
            // divider.
            if (vendorListLink!!.visibility != View.VISIBLE) {
                vendorListDivider!!.visibility = View.GONE
            }
            if (vendorSdkTitle!!.visibility == View.GONE) {
                vendorSdkDivider!!.visibility = View.GONE
            }
            if (sdkListLink!!.visibility == View.GONE) {
                vendorListDivider!!.visibility = View.GONE
                if (vendorListLink!!.visibility != View.VISIBLE) {
                    vendorSdkTitle!!.visibility = View.GONE
                    vendorSdkDivider!!.visibility = View.GONE
                    vendorSdkSectionDivider!!.visibility = View.GONE
                }
            }
            // Reads the groups a second time, to hide the SDK list link when there are none.
            val sdkContext = requireContext()
            val sdkCmpPreferences = sdkContext.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceCMP_Prefs", 0
            )
            val sdkGroupPreferences: SharedPreferences = if (MultiProfileHelper.getBoolean(
                    false, PreferencesHelper.getPreferences(sdkContext, "OTT_DEFAULT_USER", 0),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                MultiProfilePreferences(
                    sdkContext, sdkCmpPreferences,
                    sdkCmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                )
            } else {
                sdkCmpPreferences
            }
            val sdkConsentStatusMap = sdkGroupPreferences.getString("OT_CMP_CONSENT_STATUS_MAP", null)
            val sdkLiStatusMap = sdkGroupPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
            if (!sdkConsentStatusMap.isNullOrEmpty()) {
                JSONObject(sdkConsentStatusMap)
            }
            if (!sdkLiStatusMap.isNullOrEmpty()) {
                JSONObject(sdkLiStatusMap)
            }
            val sdkGroupsString = sdkGroupPreferences.getString("OT_CMP_PC_GROUPS", "")
            val sdkGroups = if (!sdkGroupsString.isNullOrEmpty()) JSONArray(sdkGroupsString) else JSONArray()
            // This runs after the visibility cascade above, so hiding the SDK link here does not
            // hide the vendor/SDK title or its dividers.
            if (sdkGroups.length() == 0) {
                sdkListLink!!.visibility = View.GONE
            }
            showOTLogo(poweredByText!!, otConfiguration, pcDataConfig!!)
            // The comparison ignores case, so "TRUE" also shows the DS ID rows; any other value,
            // including an empty one, hides all five DS ID views.
            if (config.showDsId.equals("true", true)) {
                setConsentDetailsText(config, dsIdTitle!!)
                setConsentDetailsText(config, dsIdDescription!!)
                setConsentDetailsText(config, dsId!!)
            } else {
                dsIdTitle!!.visibility = View.GONE
                dsId!!.visibility = View.GONE
                dsIdDescription!!.visibility = View.GONE
                copyDsIdButton!!.visibility = View.GONE
                dsIdDivider!!.visibility = View.GONE
            }
            // The timestamp rows are styled whatever the DS ID setting; their own text properties
            // decide whether they show.
            setConsentDetailsText(config, timestampTitle!!)
            setConsentDetailsText(config, timestamp!!)
        }
    }

    /**
     * Builds the list fragments, inflates and binds the views, registers clicks, and only when the
     * context is valid loads the stored data and calls setPcUi. With an invalid context the view
     * is returned unstyled and pcDataObj stays uninitialized.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentContext = context
        // Both list fragments receive the same SDK instance. The double-bang means it must already
        // exist from onCreate or be assigned before the view is created.
        val vendorListFragment = VendorListFragment.newInstance(eventDataCollector, otConfiguration)
        vendorListFragment!!.setOTPublishersHeadlessSDK(otPublishersHeadlessSDK!!)
        sdkListFragment = SdkListFragment.newInstance("OT_SDK_LIST", otConfiguration)
        // This fragment receives the SDK list's onPcAction calls, so action 1 from there closes
        // the preference center.
        sdkListFragment!!.setListener(this)
        sdkListFragment!!.setOTPublishersHeadlessSDK(otPublishersHeadlessSDK!!)
        uiUtils = PcUiUtils()
        val view = uiUtils!!.getOTView(requireContext(), inflater, container, R.layout.fragment_ot_pc)
        purposeList = view.findViewById(R.id.preferences_list)
        purposeList!!.setHasFixedSize(true)
        purposeList!!.layoutManager = LinearLayoutManager(activity)
        purposeList!!.isNestedScrollingEnabled = false
        pcLayout = view.findViewById(R.id.pc_layout)
        footerLayout = view.findViewById(R.id.footer_layout)
        allowRejectLayout = view.findViewById(R.id.allow_reject_layout)
        summaryTitle = view.findViewById(R.id.summary_title)
        purposeTitle = view.findViewById(R.id.purpose_title)
        confirmChoicesButton = view.findViewById(R.id.btn_confirm_choices)
        summaryDescription = view.findViewById(R.id.summary_description)
        closeImage = view.findViewById(R.id.close_pc_image)
        closeTextLink = view.findViewById(R.id.close_pc_text)
        closeButton = view.findViewById(R.id.close_pc_button)
        vendorSdkTitle = view.findViewById(R.id.vendor_sdk_title)
        sdkListLink = view.findViewById(R.id.sdk_list_link)
        vendorSdkDivider = view.findViewById(R.id.vendor_sdk_divider)
        vendorListDivider = view.findViewById(R.id.vendor_list_divider)
        vendorListLink = view.findViewById(R.id.vendor_list_link)
        rejectAllButton = view.findViewById(R.id.btn_reject_all)
        acceptAllButton = view.findViewById(R.id.btn_allow_all)
        policyLink = view.findViewById(R.id.policy_link)
        logo = view.findViewById(R.id.pc_logo)
        copyDsIdButton = view.findViewById(R.id.copy_dsid)
        headerDivider = view.findViewById(R.id.header_divider)
        dsIdDivider = view.findViewById(R.id.dsid_divider)
        summaryDivider = view.findViewById(R.id.summary_divider)
        vendorSdkSectionDivider = view.findViewById(R.id.vendor_sdk_section_divider)
        purposeTitleDivider = view.findViewById(R.id.purpose_title_divider)
        closeButtonDivider = view.findViewById(R.id.close_button_divider)
        dsIdTitle = view.findViewById(R.id.dsid_title)
        dsId = view.findViewById(R.id.dsid)
        timestamp = view.findViewById(R.id.timestamp)
        timestampTitle = view.findViewById(R.id.timestamp_title)
        dsIdDescription = view.findViewById(R.id.dsid_description)
        poweredByText = view.findViewById(R.id.powered_by_logo)
        // The footer shadow is applied before setPcUi, whose reorder step may clear it again by
        // setting the footer's elevation to 0.
        uiUtils!!.applyFooterShadow(footerLayout!!, requireContext())
        acceptAllButton!!.setOnClickListener(this)
        closeImage!!.setOnClickListener(this)
        closeTextLink!!.setOnClickListener(this)
        closeButton!!.setOnClickListener(this)
        confirmChoicesButton!!.setOnClickListener(this)
        rejectAllButton!!.setOnClickListener(this)
        policyLink!!.setOnClickListener(this)
        vendorListLink!!.setOnClickListener(this)
        sdkListLink!!.setOnClickListener(this)
        copyDsIdButton!!.setOnClickListener(this)
        if (FragmentUtils.isValidContext(fragmentContext, "OT_PC")) {
            FragmentUtils.prepareView("OTCMPPC", fragmentContext, view)
            themeMode = PcUiUtils.getThemeMode(requireContext(), otConfiguration)
            val context1 = requireContext()
            val sharedPreferences = context1.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceCMP_Prefs", 0
            )
            // Chooses the same profile-scoped CMP preferences that setPcUi reads.
            val pcDataPreferences: SharedPreferences = if (MultiProfileHelper.getBoolean(
                    false, PreferencesHelper.getPreferences(context1, "OTT_DEFAULT_USER", 0),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                MultiProfilePreferences(
                    context1, sharedPreferences,
                    sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                )
            } else {
                sharedPreferences
            }
            val pcDataString = pcDataPreferences.getString("OT_CMP_PC_DATA", "")
            // The default is an empty string, and JSONObject("") throws JSONException, which is
            // not caught here; a missing OT_CMP_PC_DATA entry therefore fails view creation.
            pcData = JSONObject(pcDataString!!)
            uiProperty = PcDataProvider(requireContext())
            pcDataObj = uiProperty!!.getOTPCProperty(themeMode, fragmentContext, pcData)
            // pcDataConfig and underlineProperty must both be set here, before setPcUi reads them.
            pcDataConfig = pcDataObj.pcUIProperty
            underlineProperty = uiProperty!!.uiConfig.getUnderlineProperty()
            setPcUi()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventDataCollector = null
    }

    /**
     * Reloads the groups from the profile-scoped CMP preferences into the adapter that already
     * exists, using the adapter's own context. If no adapter is attached, nothing happens. Invalid
     * status-map or groups JSON throws, just as it does in setPcUi.
     */
    override fun refreshGroups() {
        if (purposeList!!.adapter != null) {
            val adapter = purposeList!!.adapter as PcGroupAdapter?
            val groupContext = adapter!!.context
            val cmpPreferences = groupContext.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "CMP_Prefs", 0
            )
            val groupPreferences: SharedPreferences = if (MultiProfileCheck.isEnabled(groupContext)) {
                MultiProfilePreferences(
                    groupContext, cmpPreferences,
                    cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                )
            } else {
                cmpPreferences
            }
            val consentStatusMap = groupPreferences.getString("OT_CMP_CONSENT_STATUS_MAP", null)
            val liStatusMap = groupPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
            if (!consentStatusMap.isNullOrEmpty()) {
                JSONObject(consentStatusMap)
            }
            if (!liStatusMap.isNullOrEmpty()) {
                JSONObject(liStatusMap)
            }
            var groups = JSONArray()
            val groupsString = groupPreferences.getString("OT_CMP_PC_GROUPS", "")
            if (!groupsString.isNullOrEmpty()) {
                groups = JSONArray(groupsString)
            }
            adapter.groups = groups
            // Only positions 0 to n-1 are marked changed: with 5 stored groups, positions 0 to 4
            // are rebound.
            adapter.notifyItemRangeChanged(0, groups.length())
        }
    }

    override fun onPcAction(action: Int) {
        // Action 1 closes the center with status 1 and no extra close event.
        if (action == 1) {
            dismissPc(action, false)
        }
        if (action == 3) {
            val vendorListFragment = VendorListFragment.newInstance(eventDataCollector, otConfiguration)
            vendorListFragment!!.setOTPublishersHeadlessSDK(otPublishersHeadlessSDK!!)
        }
    }

    /**
     * Allow all, confirm and reject all each save consent under their label, send their own event
     * code and then event 17 with the same label, and dismiss with status 1. The three close
     * controls reset the pending consent, send event 6 and dismiss with status 2 plus a close
     * event. The policy link and copy icon act without dismissing, and any other view does
     * nothing.
     */
    override fun onClick(view: View) {
        val id = view.id
        val event: EventRecord
        if (id == R.id.btn_allow_all) {
            otPublishersHeadlessSDK!!.saveConsent("Preference Center - Allow All")
            uiUtils!!.sendEvent(EventRecord(8), eventDataCollector)
            event = EventRecord(17)
            event.interactionType = "Preference Center - Allow All"
        } else if (id == R.id.btn_confirm_choices) {
            otPublishersHeadlessSDK!!.saveConsent("Preference Center - Confirm")
            uiUtils!!.sendEvent(EventRecord(10), eventDataCollector)
            event = EventRecord(17)
            event.interactionType = "Preference Center - Confirm"
        } else if (id == R.id.close_pc_image || id == R.id.close_pc_text || id == R.id.close_pc_button) {
            otPublishersHeadlessSDK!!.resetUpdatedConsent()
            uiUtils!!.sendEvent(EventRecord(6), eventDataCollector)
            dismissPc(2, true)
            return
        } else if (id == R.id.btn_reject_all) {
            otPublishersHeadlessSDK!!.saveConsent("Preference Center - Reject All")
            uiUtils!!.sendEvent(EventRecord(9), eventDataCollector)
            event = EventRecord(17)
            event.interactionType = "Preference Center - Reject All"
        } else {
            if (id == R.id.policy_link) {
                // Opens the configured policy URL; this needs pcDataConfig to have been loaded in
                // onCreateView.
                StringUtils.openUrl(requireContext(), pcDataConfig!!.policyLinkProperty.linkUrl)
            } else if (id == R.id.copy_dsid) {
                // Copies the DS ID text, which setConsentDetailsText set to the active profile.
                PcUiUtils.copyTextToClipboard(requireContext(), dsId!!)
            }
            return
        }
        // Reached only by the three consent buttons, whose branches assign event.
        uiUtils!!.sendEvent(event, eventDataCollector)
        dismissPc(1, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog setup runs on show, when the bottom sheet exists. The height is set only for
        // a valid activity, and cancelling and outside touches are turned off, so the back key
        // listener and the close controls are the only ways out. pcDataConfig!! needs onCreateView
        // to have loaded the config.
        dialog.setOnShowListener { dialogInterface ->
            bottomSheetDialog = dialogInterface as BottomSheetDialog
            if (FragmentUtils.isValidContext(activity, "OT_PConCreateDialog")) {
                uiUtils!!.setDialogHeight(requireActivity(), bottomSheetDialog)
            }
            bottomSheetDialog!!.setCancelable(false)
            bottomSheetDialog!!.setCanceledOnTouchOutside(false)
            bottomSheetDialog!!.setTitle(pcDataConfig!!.regionAriaLabel)
            bottomSheetDialog!!.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    uiUtils!!.sendEvent(EventRecord(6), eventDataCollector)
                    dismissPc(2, true)
                    true
                } else {
                    false
                }
            }
        }
        return dialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the sheet height for the new configuration; before the dialog has been shown,
        // bottomSheetDialog is still null.
        uiUtils!!.setDialogHeight(activity, bottomSheetDialog)
    }
}
