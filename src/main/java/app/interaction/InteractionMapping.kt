/*
 * Turns decoded interactions into InteractionRule values: each interaction's subtype picks an
 * Overlay, and its display condition picks one TriggerTypeAction. Badge type and tab strings are
 * matched case-insensitively, and null or unknown strings fall back to fixed defaults instead of
 * failing.
 */
package app.interaction

import java.util.Locale

/**
 * Null or unknown input yields Interactivity, just like "interactivity"; for example "NECTAR"
 * lowercases to "nectar" and gives Nectar.
 */
fun parseBadgeType(s: String?): BadgeType =
    when (s?.lowercase(Locale.ROOT)) {
        "your_nectar_price" -> BadgeType.YourNectarPrices
        "nectar" -> BadgeType.Nectar
        "interactivity" -> BadgeType.Interactivity
        else -> BadgeType.Interactivity
    }

/**
 * Null or unknown input yields Nectar, so a missing tab lands on the Nectar tab.
 */
fun parseInteractionTab(s: String?): BadgeTab =
    when (s?.lowercase(Locale.ROOT)) {
        "basket" -> BadgeTab.Basket
        "list" -> BadgeTab.List
        "nectar" -> BadgeTab.Nectar
        else -> BadgeTab.Nectar
    }

/**
 * Keeps input order and size, one rule per interaction; both when blocks must cover every sealed
 * subtype, so a new subtype needs a branch here.
 */
fun List<Interaction>.toInteractionRules(): List<InteractionRule> =
    map {
        val interactionType =
            when (it) {
                is BadgeInteraction ->
                    Overlay.Badge(
                        InteractionId(it.id),
                        parseInteractionTab(it.tab),
                    )

                is PopoverInteraction ->
                    Overlay.Popover(
                        InteractionId(it.id),
                        it.title,
                        it.description,
                        parseBadgeType(it.icon),
                        parseInteractionTab(it.tab),
                        isYourNectarPrice(it),
                    )

                is ModalInteraction ->
                    Overlay.Modal(
                        InteractionId(it.id),
                        it.title,
                        it.description,
                        it.imageUri,
                        it.link
                            ?.let { (min, max) -> PriceRange(min, max) },
                    )
            }
        val displayConditions =
            when (val condition = it.displayCondition) {
                is BasketAgeDisplayConditionResponse ->
                    TriggerTypeAction.BasketAge(
                        condition.secondsToWait,
                    )

                is BasketSizeDisplayConditionResponse ->
                    TriggerTypeAction.BasketSize(
                        condition.size,
                    )

                is ItemAddedDisplayConditionResponse ->
                    TriggerTypeAction.ItemAdded(
                        condition.items,
                    )

                is ShopStartedDisplayCondition ->
                    TriggerTypeAction.StartShop
            }
        // Each rule gets exactly one trigger, built from the interaction's single display
        // condition.
        InteractionRule(
            InteractionId(it.id),
            interactionType,
            listOf(displayConditions),
        )
    }

/**
 * True only when the popover icon parses to YourNectarPrices, so any casing of "your_nectar_price"
 * counts.
 */
fun isYourNectarPrice(interaction: PopoverInteraction): Boolean = parseBadgeType(interaction.icon) == BadgeType.YourNectarPrices
