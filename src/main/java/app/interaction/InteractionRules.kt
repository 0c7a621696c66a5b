package app.interaction

/**
 * Represents the full interaction config: enabled types and trigger rules
 */
data class InteractionRules(
    val enabledTypes: List<Interaction>,
    val triggerRules: List<InteractionRule>,
)
