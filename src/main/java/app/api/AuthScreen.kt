/*
 * A fixed set of auth screen states, where each object's toString gives a short label, e.g.
 * LoginScreen prints Login.
 */
package app.api

sealed class AuthScreen {
    data object OnboardingScreen : AuthScreen() {
        override fun toString() = "Onboarding"
    }

    data object LoginScreen : AuthScreen() {
        override fun toString() = "Login"
    }

    data object RegisterScreen : AuthScreen() {
        override fun toString() = "Register"
    }
    data object ShownScreen : AuthScreen() {
        override fun toString() = "Shown"
    }
}
