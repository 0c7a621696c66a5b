/*
 * Hosts three tab navigation graphs behind a bottom bar, passes tab choices and app bar taps to
 * the injected presenter, and lays a Compose nudge popover and custom badge views over the bar.
 * onViewCreated attaches the presenter, wires the bar to one nav controller per graph, then
 * selects the current tab, while onStart and onStop set and detach the view. Badge state lives in
 * pendingBadge: applyBadge stores a badge and draws a tagged view on its tab, and choosing that
 * tab dismisses it through the use case, which may return the next badge to draw. Whether the
 * popover shows is held in Compose state that the popover reads, while the ComposeView's own
 * visibility and the status bar style are reset on dismiss or on a tab change.
 */
package com.alnolia.ssa.presentation.views.bottomNavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.api.NudgeEvent
import app.base.StatusBarStyle
import app.base.ViewBindingFragment
import ui.bottomnav.BottomNavigationContract
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.alnolia.ssa.R
import com.alnolia.ssa.databinding.FragmentBottomNavigationBinding
import com.alnolia.ssa.presentation.views.startShopping.StartShoppingFragment
import app.interaction.BadgeTab
import app.interaction.BadgeType
import app.interaction.Overlay
import app.interaction.toIconType
import app.interaction.toTabType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notification.ColourVariant
import app.notification.NudgeIcon
import app.notification.NudgePopover
import app.notification.TabPointer
import app.result.Result
import app.ui.theme.LargeDimens
import app.interactions.DismissInteractionUseCase
import app.util.setupWithNavController
import app.api.AnalyticsService
import javax.inject.Inject

class BottomNavigationFragment :
    ViewBindingFragment<FragmentBottomNavigationBinding>(FragmentBottomNavigationBinding::inflate),
    BottomNavigationContract.View,
    StartShoppingFragment.OnInteractionUIListener {

    /**
     * Style restored once the popover closes or a tab change hides it; getStatusBarStyle also
     * reports it.
     */
    private val systemBarStyle: StatusBarStyle = StatusBarStyle.White
    @Inject
    lateinit var presenter: BottomNavigationContract

    @Inject
    lateinit var analytics: AnalyticsService

    @Inject
    lateinit var dismissInteractionUseCase: DismissInteractionUseCase

    /**
     * OpenTab.None has no entry, so getTabId returns null for it and no badge view is drawn.
     */
    private val tabIds = mapOf(
        OpenTab.Nectar to R.id.nectar,
        OpenTab.Basket to R.id.start_shopping,
        OpenTab.ShoppingList to R.id.shopping_list
    )

    /**
     * Only one badge waits for a tap at a time; a later applyBadge replaces it without removing a
     * view already drawn.
     */
    private var pendingBadge: Overlay.Badge? = null
    /**
     * Updated on every tab selection and by selectBottomTab, then applied to the bar before setup,
     * so a recreated view reopens the last chosen tab while this fragment instance lives.
     */
    private var selectedTabId: Int = R.id.start_shopping
    /**
     * Held as Compose state so NudgePopover recomposes when onDismiss sets it false, letting the
     * popover hide before its host view is made invisible.
     */
    private val popoverVisibleState: MutableState<Boolean> = mutableStateOf(false)

    override fun getStatusBarStyle(): StatusBarStyle = systemBarStyle

    override fun inject() {
        viewInjector?.inject(this)
    }

    /**
     * Used through handleResult: visible content shows the divider with a semi-transparent bar,
     * hidden content hides it with a white bar.
     */
    override fun setContentVisible(visible: Boolean) {
        val divider = binding.divider
        divider.isVisible = visible
        if (visible) {
            setStatusBarStyle(StatusBarStyle.SemiTransparent)
        } else {
            setStatusBarStyle(StatusBarStyle.White)
        }
    }

    override fun setBottomNavVisible(visible: Boolean) {
        binding.bottomNavigationBottomNavigationView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setToolbarTitle(text: String) {
        // Writes only when the text differs, so an unchanged title is not set again.
        if (activity?.findViewById<TextView>(R.id.appBarTitleTextView)?.text != text) {
            activity?.findViewById<TextView>(R.id.appBarTitleTextView)?.text = text
        }
    }

    override fun getNavController(): NavController? {
        return try {
            // Reading currentNavController before setUpBottomNavigation assigns it throws, which
            // is caught here so the caller gets null.
            currentNavController.value
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Assigned only in setUpBottomNavigation from the result of setupWithNavController.
     */
    private lateinit var currentNavController: LiveData<NavController>

    override fun openTab(name: String) = setToolbarTitle(name)

    /**
     * The bottom bar gives way while the scanner's light is on.
     */
    override fun setFlashEnabled(flash: Boolean) = setBottomNavVisible(!flash)

    /**
     * Unlike getNavController, this throws when the controller is unassigned or has no value yet.
     */
    override fun navController(): NavController = currentNavController.value!!

    override fun handleResult(result: Boolean) = setContentVisible(result)

    override fun onStart() {
        super.onStart()
        // The presenter gets the view again on each start and loses it on each stop, on top of
        // attachView in onViewCreated.
        presenter.setView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before the bar is wired, because the tab listener set up there calls the
        // presenter.
        presenter.attachView(this)
        setUpBottomNavigation()
        presenter.selectTab(navigationService.currentTab)

        selectBottomTab(navigationService.currentTab)
    }

    override fun onBannerClick(modal: Overlay.Modal) {
        // modals are not handled here
    }

    override fun onHelpClick(popover: Overlay.Popover) {
        displayPopover(popover)
    }

    override fun onSelectList(badge: Overlay.Badge) {
        applyBadge(badge)
    }

    /**
     * Read inside the setContent lambda, so composition follows changes to popoverVisibleState.
     */
    private fun isPopoverVisible(): Boolean = popoverVisibleState.value

    private fun displayPopover(popover: Overlay.Popover) {
        val popoverCompositeView = binding.nudgePopoverComposeView
        // Only this popover type is animated and waits 750 ms after dismissal before its view is
        // hidden.
        val isYourNectarPrices = popover.icon == BadgeType.YourNectarPrices

        //  ensure the Compose tree is attached and laid out before setting content
        popoverCompositeView.post {
            showPopoverContent(popover, isYourNectarPrices)
        }

        // update local state to show content
        setPopoverVisible(true)
    }

    private fun showPopoverContent(popover: Overlay.Popover, isYourNectarPrices: Boolean) {
        val popoverCompositeView = binding.nudgePopoverComposeView

        popoverCompositeView.isVisible = true
        popoverCompositeView.bringToFront()

        // set higher elevation to ensure it is above other views
        popoverCompositeView.translationZ = 50f
        popoverCompositeView.elevation = 50f

        // mark the view dirty so the framework lays it out before we push content
        popoverCompositeView.requestLayout()

        // These calls run outside the composable body, so they run once per show.
        analytics.onNectarNudgeEvent(NudgeEvent.NudgeShown)
        setStatusBarStyle(StatusBarStyle.SemiTransparent)

        // now set the actual Compose content
        binding.nudgePopoverComposeView.setContent {
            NudgePopover(
                title = popover.title,
                description = popover.description,
                icon = NudgeIcon(type = popover.icon.toIconType(), size = LargeDimens.smallSpacing),
                colourVariant = ColourVariant.DefaultVariant,
                identity = TabPointer(position = popover.tab.toTabType(), 3),
                animated = isYourNectarPrices,
                visible = isPopoverVisible(),
                onDismiss = {
                setPopoverVisible(false)
                analytics.onNectarNudgeEvent(NudgeEvent.NudgeDismissed)
                // dismiss interaction
                lifecycleScope.launch {
                    // Dismissal finishes before the view is hidden; its returned result is not
                    // checked here.
                    dismissInteractionUseCase.dismiss(popover.id)
                    // Gives the animated popover 750 ms to play out before the view disappears.
                    if (isYourNectarPrices) delay(750L)
                    binding.nudgePopoverComposeView.isVisible = false
                    setStatusBarStyle(systemBarStyle)
                }
            })
        }
    }

    private fun setPopoverVisible(visible: Boolean) {
        popoverVisibleState.value = visible
    }

    private fun setUpBottomNavigation() {
        // setup appbar buttons
        binding.appBar.setOnAccountClickListener { presenter.openAccount() }
        binding.appBar.setOnSettingsClickListener { presenter.openSettings() }

        // setup tab navigation
        binding.bottomNavigationBottomNavigationView.menu.clear()
        binding.bottomNavigationBottomNavigationView.inflateMenu(R.menu.bottom_menu)
        val navIds = listOf(R.navigation.nectar, R.navigation.basket, R.navigation.list)
        // Set before setup so the bar starts from the remembered tab rather than the menu default.
        binding.bottomNavigationBottomNavigationView.selectedItemId = selectedTabId
        currentNavController = binding.bottomNavigationBottomNavigationView.setupWithNavController(navIds, childFragmentManager, R.id.nav_host_container, R.id.start_shopping, requireActivity().intent) { tab ->
            selectedTabId = tab.itemId
            // Any item id other than nectar or shopping_list counts as the basket tab.
            val openTab = when (tab.itemId) {
                R.id.nectar -> OpenTab.Nectar
                R.id.shopping_list -> OpenTab.ShoppingList
                else -> OpenTab.Basket
            }

            // Badge dismissal runs before the presenter learns of the new tab.
            dismissBadge(openTab, tab.itemId)
            presenter.selectTab(openTab)
            // take down the nudge popover when a tab is selected
            val nudgePopoverComposeView = binding.nudgePopoverComposeView
            // Selecting any tab takes the popover view down and restores the fragment's bar style.
            if (nudgePopoverComposeView.isVisible) {
                binding.nudgePopoverComposeView.isVisible = false
                setStatusBarStyle(systemBarStyle)
            }
        }
    }

    private fun selectBottomTab(tab: OpenTab?) {
        // None leaves the bar as it is; a null tab falls to the else branch and selects
        // start_shopping.
        if (tab == OpenTab.None) return
        selectedTabId = when (tab) {
            OpenTab.Nectar -> R.id.nectar
            OpenTab.ShoppingList -> R.id.shopping_list
            else -> R.id.start_shopping
        }
        binding.bottomNavigationBottomNavigationView.selectedItemId = selectedTabId
    }

    private fun applyBadge(badge: Overlay.Badge) {
        pendingBadge = badge
        val openTab = badge.tab.toOpenTab()
        val tabId = getTabId(openTab)
        // Tabs with no menu id get no view, though the badge is still held as pending.
        if (tabId != null) {
            addBadgeView(tabId)
        }
    }

    private fun dismissBadge(selectedOpenTab: OpenTab, selectedTabId: Int) {
        // With no pending badge, or one for another tab, selecting a tab leaves badges alone.
        val pendingTab = pendingBadge ?: return
        if (selectedOpenTab != pendingTab.tab.toOpenTab()) return

        // Cleared before the coroutine starts, so a quick second tap on the same tab does not
        // dismiss it again.
        pendingBadge = null
        analytics.onNectarNudgeEvent(NudgeEvent.BadgeTapped)
        lifecycleScope.launch {
            when (val result = dismissInteractionUseCase.dismiss(pendingTab.id)) {
                is Result.Success -> {
                    // For example, a result of a popover, a List badge and a Nectar badge makes
                    // the List badge pending and draws its view on shopping_list.
                    val remainingBadge = result.value
                        .filterIsInstance<Overlay.Badge>()
                        .firstOrNull()

                    // The dismiss result may hold more overlays. The first remaining badge becomes
                    // the new pending badge. If it belongs to another tab, its view is added
                    // there, and the badge on the tab just opened is removed.
                    pendingBadge = remainingBadge

                    // Uses the parameter, the item just tapped, which shadows the field of the
                    // same name.
                    removeBadgeView(selectedTabId)
                    if (remainingBadge != null) {
                        val remainingTabId = getTabId(remainingBadge.tab.toOpenTab())
                        if (remainingTabId != null) {
                            addBadgeView(remainingTabId)
                        }
                    }
                }
                is Result.Failure -> {
                    // On failure the badge view stays on the tab while pendingBadge is already
                    // null.
                    LogInstrumentation.e("BadgeDebug", "Dismiss interaction failed: ${result.error.message}")
                }
            }
        }
    }

    private fun addBadgeView(tabId: Int) {
        val bottomNav = binding.bottomNavigationBottomNavigationView
        // The bar's first child is taken as the menu view; any other child type ends the call
        // without drawing.
        val menuView = bottomNav.getChildAt(0) as? ViewGroup ?: return

        // Finds the item's position in the menu and uses it as the child index within the menu
        // view.
        val itemIndex = (0 until bottomNav.menu.size()).firstOrNull {
            bottomNav.menu.getItem(it).itemId == tabId
        } ?: return

        val menuItemView = menuView.getChildAt(itemIndex) as? ViewGroup ?: return

        val tag = "custom_badge_$tabId"
        // The per-tab tag keeps a tab from getting a second badge view.
        if (menuItemView.findViewWithTag<View>(tag) != null) return

        val inflated = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_custom_badge_view, menuItemView, false)

        inflated.tag = tag

        menuItemView.addView(inflated)
    }

    private fun removeBadgeView(tabId: Int) {
        val bottomNav = binding.bottomNavigationBottomNavigationView
        val menuView = bottomNav.getChildAt(0) as? ViewGroup ?: return

        val itemIndex = (0 until bottomNav.menu.size()).firstOrNull {
            bottomNav.menu.getItem(it).itemId == tabId
        } ?: return

        val menuItemView = menuView.getChildAt(itemIndex) as? ViewGroup ?: return
        // Looks up the same per-tab tag addBadgeView sets; a missing view means nothing is
        // removed.
        val customBadgeView = menuItemView.findViewWithTag<View>("custom_badge_$tabId")
        if (customBadgeView != null) {
            menuItemView.removeView(customBadgeView)
        }
    }

    private fun getTabId(tab: OpenTab): Int? = tabIds[tab]

    /**
     * Covers every BadgeTab value, giving each an OpenTab that getTabId can map to a menu id.
     */
    fun BadgeTab.toOpenTab(): OpenTab = when (this) {
        BadgeTab.Nectar -> OpenTab.Nectar
        BadgeTab.Basket -> OpenTab.Basket
        BadgeTab.List -> OpenTab.ShoppingList
    }
}
