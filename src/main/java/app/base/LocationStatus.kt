/*
 * TransitionFragment checks fine location first, so Precise wins when both fine and coarse are
 * granted.
 */
package app.base

/**
 * The location access the user has granted: fine, only coarse, or none.
 */
enum class LocationStatus {
    Precise,
    Approximate,
    None
}
