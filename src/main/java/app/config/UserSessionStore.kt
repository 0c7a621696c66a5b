/*
 * Stores the signed-in user's tokens, profile fields and a few UI preferences as strings under
 * fixed keys in secure storage. Login state is derived from the stored tokens, and the user
 * property rebuilds a User from the stored fields. Logout and deferMigration both wipe the session
 * keys through clear.
 */
package app.config

import com.alnolia.ssa.domain.models.AuthToken
import com.alnolia.ssa.domain.models.User

/**
 * Facade implementation of UserDataProvider relying on SecureStorageProvider
 * as the underlying persistence mechanism.
 */
class UserSessionStore(
    private val secureStorageProvider: SecureStorageProvider,
) : UserDataProvider {

    override fun clear() {
        // Removes each session key one by one. DISPLAY_TUTORIAL is not in this list, so tutorial
        // state survives logout.
        listOf(
            "ACCESS_TOKEN_KEY_NAME",
            "REFRESH_TOKEN_KEY_NAME",
            "ACCESS_TOKEN_USER_ID_KEY_NAME",
            "ACCESS_TOKEN_USER_FIRSTNAME_KEY_NAME",
            "ACCESS_TOKEN_USER_LASTNAME_KEY_NAME",
            "ACCESS_TOKEN_USER_EMAIL_KEY_NAME",
            "ACCESS_TOKEN_USER_NECTAR_CARD_KEY_NAME",
            "SCREEN_ON_WHILE_SHOPPING",
            "GOOGLE_PAY_TIPS_COMPLETED",
            "DISPLAY_SELECT_NETWORK",
            "CALL_CENTRE_NUMBER",
            "MYID_IDENTITY_UUID",
        ).forEach { secureStorageProvider.remove(it) }
    }

    /**
     * These getters read through the storage's get operator, which with SharedPrefsSecureStorage
     * returns "" for a missing key.
     */
    override fun getAccessToken(): String = secureStorageProvider["ACCESS_TOKEN_KEY_NAME"]

    override fun getRefreshToken(): String = secureStorageProvider["REFRESH_TOKEN_KEY_NAME"]

    override fun getFirstName(): String = secureStorageProvider["ACCESS_TOKEN_USER_FIRSTNAME_KEY_NAME"]

    override fun getLastName(): String = secureStorageProvider["ACCESS_TOKEN_USER_LASTNAME_KEY_NAME"]

    override fun getEmail(): String = secureStorageProvider["ACCESS_TOKEN_USER_EMAIL_KEY_NAME"]

    override fun getUserId(): String = secureStorageProvider["ACCESS_TOKEN_USER_ID_KEY_NAME"]

    override fun getNectarCard(): String = secureStorageProvider["ACCESS_TOKEN_USER_NECTAR_CARD_KEY_NAME"]

    override fun saveTokens(authToken: AuthToken) {
        secureStorageProvider.setString("ACCESS_TOKEN_KEY_NAME", authToken.accessToken)
        secureStorageProvider.setString("REFRESH_TOKEN_KEY_NAME", authToken.refreshToken)
    }

    fun setUserId(userId: String) {
        secureStorageProvider.setString("ACCESS_TOKEN_USER_ID_KEY_NAME", userId)
    }

    override fun setFirstName(firstName: String) {
        secureStorageProvider.setString("ACCESS_TOKEN_USER_FIRSTNAME_KEY_NAME", firstName)
    }

    override fun setLastName(lastName: String) {
        secureStorageProvider.setString("ACCESS_TOKEN_USER_LASTNAME_KEY_NAME", lastName)
    }

    override fun setEmail(email: String) {
        secureStorageProvider.setString("ACCESS_TOKEN_USER_EMAIL_KEY_NAME", email)
    }

    override fun setNectarCard(nectarCard: String) {
        secureStorageProvider.setString("ACCESS_TOKEN_USER_NECTAR_CARD_KEY_NAME", nectarCard)
    }

    // A blank stored value means the option is on; "false" means it was turned off.
    override fun setScreenOnWhileShopping(displayScreenOn: Boolean) {
        secureStorageProvider.setString("SCREEN_ON_WHILE_SHOPPING", if (displayScreenOn) "" else "false")
    }

    /**
     * Because setScreenOnWhileShopping(true) stores "", a never-set preference and an explicit
     * true both report unset.
     */
    override fun isScreenOnWhileShoppingUnset(): Boolean {
        return secureStorageProvider["SCREEN_ON_WHILE_SHOPPING"].isBlank()
    }

    override fun setDisplaySelectNetwork(displayNetwork: Boolean) {
        secureStorageProvider.setString("DISPLAY_SELECT_NETWORK", if (displayNetwork) "" else "false")
    }

    override fun isSelectNetworkUnset(): Boolean {
        return secureStorageProvider["DISPLAY_SELECT_NETWORK"].isBlank()
    }

    /**
     * Both tokens must be non-empty. Saving only an access token still counts as logged out.
     */
    override fun isLoggedIn(): Boolean {
        val accessToken = getAccessToken()
        val refreshToken = getRefreshToken()
        return accessToken.isNotEmpty() && refreshToken.isNotEmpty()
    }

    override fun isTutorialPending(): Boolean {
        // setTutorialDisplayed(true) stores "", so the tutorial stays pending;
        // setTutorialDisplayed(false) stores "false", so this returns false.
        return secureStorageProvider["DISPLAY_TUTORIAL"].isBlank()
    }

    override fun setTutorialDisplayed(displayTutorial: Boolean) {
        secureStorageProvider.setString("DISPLAY_TUTORIAL", if (displayTutorial) "" else "false")
    }

    override fun setCallCentreNumber(callCentreNumber: String) {
        secureStorageProvider.setString("CALL_CENTRE_NUMBER", callCentreNumber)
    }

    override fun getCallCentreNumber(): String {
        return secureStorageProvider["CALL_CENTRE_NUMBER"]
    }

    override fun markGooglePayTipsCompleted() {
        secureStorageProvider.setString("GOOGLE_PAY_TIPS_COMPLETED", "true")
    }

    override fun isGooglePayTipsCompleted(): Boolean {
        // Only the exact string "true" counts, so a missing key reads as not completed.
        return secureStorageProvider["GOOGLE_PAY_TIPS_COMPLETED"] == "true"
    }

    /**
     * A blank stored id is returned as null.
     */
    override fun getIdentityUuid(): String? = secureStorageProvider["MYID_IDENTITY_UUID"].takeIf { it.isNotBlank() }

    fun setIdentityUuid(uuid: String?) {
        // A null or blank id removes the key instead of storing an empty string, so
        // getIdentityUuid later returns null.
        if (uuid.isNullOrBlank()) secureStorageProvider.remove("MYID_IDENTITY_UUID")
        else secureStorageProvider.setString("MYID_IDENTITY_UUID", uuid)
    }

    override val user: User?
        get() {
            // Returns null unless both tokens are present, even if profile fields are stored.
            if (!isLoggedIn()) return null
            return User(
                getFirstName(),
                getLastName(),
                getEmail(),
                getUserId().toInt(),
                getNectarCard(),
                identityUUID = getIdentityUuid(),
            )
        }

    override fun saveUser(user: User) {
        // Each field is written with its own commit. Tokens are not touched here and must be saved
        // through saveTokens for user to return a value.
        setUserId(user.userID.toString())
        setEmail(user.email)
        setFirstName(user.firstName)
        setLastName(user.lastName)
        setNectarCard(user.nectarCard)
        setIdentityUuid(user.identityUUID)
    }

    override val hasNectarCard: Boolean
        get() = getNectarCard().isNotEmpty()

    override fun logout() = clear()

    /**
     * trim drops the joining space when a part is empty: "Ann" and "" give "Ann", and two empty
     * names give "".
     */
    override fun getName(): String = "${getFirstName()} ${getLastName()}".trim()

    override fun deferMigration() = logout()

    /**
     * Hybrid pending reuses the select-network key. setHybridPending(true) stores "", so this
     * returns true, and false stores "false", so this returns false.
     */
    override fun isHybridPending(): Boolean = isSelectNetworkUnset()

    override fun setHybridPending(pending: Boolean) = setDisplaySelectNetwork(pending)
}
