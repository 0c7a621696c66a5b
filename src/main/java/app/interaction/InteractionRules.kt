package app.interaction

import kotlin.reflect.KClass

/**
 * Represents the full interaction config: enabled types and trigger rules
 */
data class InteractionRules(
    val enabledTypes: List<KClass<out Overlay>>,
    val triggerRules: List<InteractionRule>,
)
