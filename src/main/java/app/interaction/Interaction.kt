package app.interaction

/**
 * Base for every configured interaction; each subtype pairs an id with one display condition.
 */
sealed class Interaction {

    abstract val id: String

    /**
     * The display condition determines when the interaction
     * will be displayed.
     */
    abstract val displayCondition: DisplayCondition
}
