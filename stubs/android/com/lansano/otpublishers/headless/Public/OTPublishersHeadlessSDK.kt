// Stands in for com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK of the OneTrust consent SDK (no
// registry serves it). No consent server stands behind it: startSDK takes the preference centre's data and consent
// groups from the app's UX parameters (their "preferenceCenter" object and "groups" array) and keeps them in the SDK's
// preference file. The consent per group starts unknown (-1; an always-active group 1) and changes only when the user
// saves choices in the preference centre (the project's PreferenceCenterFragment); after a start and after each save
// it broadcasts each group's id as an action, as ConsentStateManager listens for them.
package com.lansano.otpublishers.headless.Public

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.Helper.PreferencesHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.cmp.ui.fragments.PreferenceCenterFragment
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class OTPublishersHeadlessSDK(context: Context) {
    private val context: Context = context.applicationContext ?: context
    private val preferences = PreferencesHelper.getPreferences(this.context, "CMP_Prefs", 0)

    /** Choices made in the preference centre and not saved yet, by group id. */
    private val updatedConsent = HashMap<String, Int>()

    /** The id of this device's consent profile, made on first use. */
    val currentActiveProfile: String
        get() = preferences.getString(PROFILE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(PROFILE_ID, it).apply() }

    fun startSDK(storageLocation: String, domainId: String, language: String, params: OTSdkParams?, callback: OTCallback?) {
        val uxParams = params?.otuxParams?.uxParams
        val pcData = uxParams?.optJSONObject("preferenceCenter")
        val groups = uxParams?.optJSONArray("groups")
        if (pcData == null || groups == null) {
            callback?.onFailure(OTResponse("OneTrust", 1, "The UX parameters hold no preference centre or consent groups"))
            return
        }
        preferences.edit().putString(PC_DATA, pcData.toString()).putString(PC_GROUPS, groups.toString()).apply()
        OTLogger.log("OneTrust", 3, "Started for $domainId ($language), ${groups.length()} groups")
        broadcastGroups()
        callback?.onSuccess(OTResponse("OneTrust", 200, "Preference centre data loaded"))
    }

    /** 1 consent given, 0 refused, -1 not known (no saved choice, or no such group). */
    fun getConsentStatusForGroupId(groupId: String): Int {
        val saved = statusMap()
        if (saved.has(groupId)) return saved.getInt(groupId)
        return if (group(groupId)?.optBoolean("AlwaysActive") == true) 1 else -1
    }

    /** The group's consent as the preference centre shows it: the unsaved choice, else the saved one. */
    fun getPurposeConsentLocal(groupId: String): Int = updatedConsent[groupId] ?: getConsentStatusForGroupId(groupId)

    fun updatePurposeConsent(groupId: String, consent: Boolean) {
        updatedConsent[groupId] = if (consent) 1 else 0
    }

    fun resetUpdatedConsent() {
        updatedConsent.clear()
    }

    /**
     * Saves every group's consent: all given for an "Allow All", all refused but the always-active groups for a
     * "Reject All", else each group as the preference centre shows it (unknown counts as refused).
     */
    fun saveConsent(interactionType: String) {
        val status = JSONObject()
        val groups = groups()
        for (i in 0 until groups.length()) {
            val group = groups.getJSONObject(i)
            val id = group.getString("CustomGroupId")
            status.put(id, when {
                group.optBoolean("AlwaysActive") || interactionType.endsWith("Allow All") -> 1
                interactionType.endsWith("Reject All") -> 0
                else -> getPurposeConsentLocal(id).coerceAtLeast(0)
            })
        }
        updatedConsent.clear()
        preferences.edit().putString(STATUS_MAP, status.toString())
            .putLong(TIMESTAMP, System.currentTimeMillis()).apply()
        OTLogger.log("OneTrust", 3, "$interactionType: $status")
        broadcastGroups()
    }

    /** A script that gives a web page this device's consent profile and the consent per group ("C0001:1,C0002:0"). */
    fun getOTConsentJSForWebView(): String {
        val groups = groups()
        val statuses = (0 until groups.length()).map { groups.getJSONObject(it).getString("CustomGroupId") }
            .joinToString(",") { "$it:${getConsentStatusForGroupId(it)}" }
        val consent = JSONObject().put("profileId", currentActiveProfile).put("groups", statuses)
            .put("consentedDate", preferences.getLong(TIMESTAMP, 0L))
        return "var OTExternalConsent = $consent;"
    }

    /** Shows the preference centre while no consent has been saved on this device. */
    fun setupUI(activity: FragmentActivity, uiType: Int) {
        if (!preferences.contains(STATUS_MAP)) showPreferenceCenterUI(activity)
    }

    fun showPreferenceCenterUI(activity: FragmentActivity) {
        if (!preferences.contains(PC_DATA)) {
            OTLogger.log("OneTrust", 6, "No preference centre data: startSDK has not succeeded")
            return
        }
        val fragment = PreferenceCenterFragment()
        fragment.otPublishersHeadlessSDK = this
        fragment.show(activity.supportFragmentManager, "OT_PC")
    }

    private fun statusMap() = JSONObject(preferences.getString(STATUS_MAP, null) ?: "{}")

    private fun groups() = JSONArray(preferences.getString(PC_GROUPS, null) ?: "[]")

    private fun group(groupId: String): JSONObject? {
        val groups = groups()
        return (0 until groups.length()).map { groups.getJSONObject(it) }.firstOrNull { it.optString("CustomGroupId") == groupId }
    }

    private fun broadcastGroups() {
        val groups = groups()
        for (i in 0 until groups.length()) {
            val id = groups.getJSONObject(i).getString("CustomGroupId")
            context.sendBroadcast(
                Intent(id).putExtra("OT_CONSENT_STATUS", getConsentStatusForGroupId(id)).setPackage(context.packageName)
            )
        }
    }

    private companion object {
        const val PC_DATA = "OT_CMP_PC_DATA"
        const val PC_GROUPS = "OT_CMP_PC_GROUPS"
        const val STATUS_MAP = "OT_CMP_CONSENT_STATUS_MAP"
        const val TIMESTAMP = "OT_CMP_CONSENT_TIMESTAMP"
        const val PROFILE_ID = "OT_ACTIVE_PROFILE_ID"
    }
}
