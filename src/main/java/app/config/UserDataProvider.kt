/*
 * The session contract: profile, token and card values come as getter and setter pairs, saveUser
 * and saveTokens store whole objects, and the unset and pending checks report per-user flags. The
 * graph builds its implementation over secure storage alone. It then hands that implementation to
 * every BaseComponent, to the OkHttp client, to each SafeApiCaller and to several view models, so
 * a change of behaviour here is seen across the app.
 */
package app.config

import com.alnolia.ssa.domain.models.AuthToken
import com.alnolia.ssa.domain.models.User

/** The signed-in user's session: tokens, profile and per-user flags. */
interface UserDataProvider {
    val user: User?
    val hasNectarCard: Boolean
    fun clear()
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun getFirstName(): String
    fun getLastName(): String
    fun getEmail(): String
    fun getUserId(): String
    fun getNectarCard(): String
    fun saveTokens(authToken: AuthToken)
    fun setFirstName(firstName: String)
    fun setLastName(lastName: String)
    fun setEmail(email: String)
    fun setNectarCard(nectarCard: String)
    fun setScreenOnWhileShopping(displayScreenOn: Boolean)
    fun isScreenOnWhileShoppingUnset(): Boolean
    fun setDisplaySelectNetwork(displayNetwork: Boolean)
    fun isSelectNetworkUnset(): Boolean
    fun isLoggedIn(): Boolean
    fun isTutorialPending(): Boolean
    fun setTutorialDisplayed(displayTutorial: Boolean)
    fun setCallCentreNumber(callCentreNumber: String)
    fun getCallCentreNumber(): String
    fun markGooglePayTipsCompleted()
    fun isGooglePayTipsCompleted(): Boolean
    /**
     * The only nullable getter here, so callers must cope with there being no identity id.
     */
    fun getIdentityUuid(): String?
    fun saveUser(user: User)
    /** Signs the user out: the stored session goes, the tutorial state stays. */
    fun logout()
    /** First and last name, as the profile shows them. */
    fun getName(): String
    /** Puts the identity migration off by signing out, back to the log-in. */
    fun deferMigration()
    /** The network choice for a hybrid store is still to be asked. */
    fun isHybridPending(): Boolean
    fun setHybridPending(pending: Boolean)
}
