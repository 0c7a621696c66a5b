package app.scope

import kotlin.reflect.KClass

/**
 * Utility for getting class names
 */
object ClassNames {
    /**
     * Gets the qualified name of a class, or null if it has none
     */
    fun qualifiedName(kClass: KClass<*>): String? =
        kClass.qualifiedName
}
