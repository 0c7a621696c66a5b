// Stands in for com.lansano.otpublishers.headless.cmp.ui.adapters.PcGroupAdapter of the OneTrust consent SDK (no
// registry serves it): the preference centre's list of consent groups, one row each with its name, description and a
// switch showing the group's consent as the user has it now; turning a switch records the change in the SDK, which
// keeps it until the user saves or closes. An always-active group's switch stays on.
package com.lansano.otpublishers.headless.cmp.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventDataCollector
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.adapter.PcGroupListener
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONArray
import org.json.JSONObject

internal class PcGroupAdapter(
    val context: Context,
    private val sdk: OTPublishersHeadlessSDK,
    private val eventDataCollector: EventDataCollector?,
    private val listener: PcGroupListener,
    private val otConfiguration: OTConfiguration?,
    var groups: JSONArray,
    private val pcDataObj: PCData,
) : RecyclerView.Adapter<PcGroupAdapter.GroupHolder>() {

    class GroupHolder(val row: LinearLayout, val name: TextView, val description: TextView, val toggle: Switch) :
        RecyclerView.ViewHolder(row)

    override fun getItemCount(): Int = groups.length()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val toggle = Switch(parent.context)
        val description = TextView(parent.context)
        row.addView(toggle)
        row.addView(description)
        return GroupHolder(row, toggle, description, toggle)
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups.getJSONObject(position)
        val groupId = group.getString("CustomGroupId")
        holder.name.text = group.optString("GroupName")
        holder.description.text = group.optString("GroupDescription")
        pcDataObj.pcUIProperty.itemTitleTextColor?.let { holder.name.setTextColor(Color.parseColor(it)) }
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = sdk.getPurposeConsentLocal(groupId) == 1
        holder.toggle.isEnabled = !group.optBoolean("AlwaysActive")
        holder.toggle.setOnCheckedChangeListener { _, checked -> sdk.updatePurposeConsent(groupId, checked) }
    }

    companion object {
        var pcData: JSONObject = JSONObject()
    }
}
