/*
 * Turns the app's typed analytics callbacks into Firebase Analytics events. Each override matches
 * its event case to a FirebaseEvent, whose string is the logged event name. It then picks a helper
 * by the parameters it needs: none, user id, user and store id, store id only, or a custom map of
 * EventParam keys. Every path ends in logEvent or logEventWithParams, which drop the event when
 * the constructor flag is false and otherwise copy the string parameters into a Bundle. User,
 * store, basket and name values are read from the two injected providers when each event fires, so
 * they reflect the current session.
 */
package app.api

import android.os.Bundle

import app.checkout.CheckoutPaymentState
import app.config.UserDataProvider
import app.formatting.ItemTextFormatter

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnolia.ssa.domain.models.DataError
import com.alnolia.ssa.domain.models.NectarOfferType
import com.alnolia.ssa.domain.models.NectarType

import java.util.HashMap
import java.util.Locale

/**
 * enabled is fixed at construction and gates every log call in this class. userDataProvider
 * supplies the user id attached to most events. shoppingState supplies the store id, store name
 * and basket id. Neither provider is cached here, so each event asks them again and picks up any
 * change since the last event.
 */
class FirebaseEventTracker(
    private val enabled: Boolean,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val userDataProvider: UserDataProvider,
    private val shoppingState: CheckoutPaymentState
) : AnalyticsService {

    /**
     * Only switches Firebase's own collection flag. The parameter shadows the constructor's
     * enabled field and leaves it untouched. So when the tracker was built with enabled = false,
     * logEvent still returns early for every event even after this is called with true.
     */
    override fun setCollectionEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    /**
     * Both error cases carry the user id as their only parameter, through trackUserEvent.
     */
    override fun onErrorEvent(onErrorEvent: ErrorType) {
        when (onErrorEvent) {
            is ErrorType.Generic -> {
                trackUserEvent(FirebaseEvent.GenericError)
            }

            is ErrorType.Timeout -> {
                trackUserEvent(FirebaseEvent.TimeoutError)
            }
        }
    }

    /**
     * Calls logEvent without parameters, so Firebase receives a null Bundle and this event carries
     * no user id.
     */
    override fun onStartupUnexpectedTokenResponse() {
        logEvent(FirebaseEvent.StartupUnexpectedTokenResponse)
    }

    /**
     * The when is used as an expression with no else branch, so it covers every AuthScreen case.
     * Adding a case makes this fail to compile until it is mapped. Launcher events are logged
     * without any parameters.
     */
    override fun onLauncherEvent(onLauncherEvent: AuthScreen) {
        logEvent(
            when (onLauncherEvent) {
                is AuthScreen.ShownScreen -> FirebaseEvent.LauncherShown
                is AuthScreen.OnboardingScreen -> FirebaseEvent.LauncherOnboardingTapped
                is AuthScreen.RegisterScreen -> FirebaseEvent.LauncherRegisterTapped
                is AuthScreen.LoginScreen -> FirebaseEvent.LauncherLoginTapped
            }
        )
    }

    /**
     * All seven onboarding cases are logged with no parameters. Like the launcher mapping, the
     * exhaustive when expression forces a new OnboardingEvent case to be mapped here before the
     * code compiles.
     */
    override fun onOnboardingEvent(onboardingEvent: OnboardingEvent) {
        logEvent(
            when (onboardingEvent) {
                is OnboardingEvent.Page1 -> FirebaseEvent.OnboardingPage1
                is OnboardingEvent.Page2 -> FirebaseEvent.OnboardingPage2
                is OnboardingEvent.Page3 -> FirebaseEvent.OnboardingPage3
                is OnboardingEvent.Skip -> FirebaseEvent.OnboardingSkip
                is OnboardingEvent.Login -> FirebaseEvent.OnboardingLogin
                is OnboardingEvent.SignUp -> FirebaseEvent.OnboardingSignUp
                is OnboardingEvent.SwipeBack -> FirebaseEvent.OnboardingSwipeBack
            }
        )
    }

    /**
     * The three registration cases differ in payload. Only Succeeded goes through trackUserEvent
     * and carries the user id. Submitted and PermissionsSkipped are logged bare.
     */
    override fun onRegistrationEvent(onRegistrationEvent: PermissionEvent) {
        when (onRegistrationEvent) {
            is PermissionEvent.Submitted -> {
                logEvent(FirebaseEvent.RegistrationSubmitted)
            }

            is PermissionEvent.Succeeded -> {
                trackUserEvent(FirebaseEvent.RegistrationSuccessful)
            }

            is PermissionEvent.PermissionsSkipped -> {
                logEvent(FirebaseEvent.RegistrationPermissionsSkipped)
            }
        }
    }

    /**
     * Every account-creation case is logged without parameters. Several cases may share one
     * FirebaseEvent, so the event name alone does not always identify which AccountEvent fired.
     */
    override fun onCreateAccountEvent(onCreateAccountEvent: AccountEvent) {
        logEvent(
            when (onCreateAccountEvent) {
                is AccountEvent.CreateAccount -> FirebaseEvent.CreateAccount
                is AccountEvent.RegisterAppLink -> FirebaseEvent.CreateAccountAceTag
                is AccountEvent.NectarCard -> FirebaseEvent.CreateAccountNectarCard
                is AccountEvent.NectarCardHowToGet -> FirebaseEvent.CreateAccountNectarCardHowToGet
                is AccountEvent.BackButtonTapped -> FirebaseEvent.CreateAccountBackButtonTapped
                is AccountEvent.RegistrationFormDisplayed -> FirebaseEvent.CreateAccountRegistrationFormDisplayed
                is AccountEvent.RegistrationSubmitted -> FirebaseEvent.CreateAccountRegistrationSubmitted
                is AccountEvent.OtpFormDisplayed -> FirebaseEvent.CreateAccountOtpFormDisplayed
                is AccountEvent.OtpFailure -> FirebaseEvent.CreateAccountOtpFormDisplayed
            }
        )
    }

    /**
     * Each scan-flow case is sent with the user id only. None of them attach card data or store
     * context.
     */
    override fun onNectarCardEvent(onNectarCardEvent: NectarScanEvent) {
        when (onNectarCardEvent) {
            is NectarScanEvent.ScanButtonTapped -> {
                trackUserEvent(FirebaseEvent.NectarCardScanButtonTapped)
            }

            is NectarScanEvent.ManualEntryFromScanButton -> {
                trackUserEvent(FirebaseEvent.NectarCardEnteredManuallyFromNectarScanButtonTapped)
            }

            is NectarScanEvent.ScannerClosed -> {
                trackUserEvent(FirebaseEvent.CloseNectarScanner)
            }

            is NectarScanEvent.CardAdded -> {
                trackUserEvent(FirebaseEvent.NectarCardAdded)
            }

            is NectarScanEvent.NewNectarAppStore -> {
                trackUserEvent(FirebaseEvent.NectarCardOnAppStoreTapped)
            }

            is NectarScanEvent.ManualEntryPostLogin -> {
                trackUserEvent(FirebaseEvent.EnteredManuallyPostLoginFromNectarScanButtonTapped)
            }

            is NectarScanEvent.NewNectarCardAddedPostLogin -> {
                trackUserEvent(FirebaseEvent.NewNectarCardAddedPostLogin)
            }
        }
    }

    /**
     * Logged without parameters, so no user id is attached.
     */
    override fun onForgottenPasswordTapped() {
        logEvent(FirebaseEvent.ForgottenPasswordTapped)
    }

    /**
     * Carries the user id as read from userDataProvider when login success is reported, through
     * trackUserEvent.
     */
    override fun onLoginSucceeded() {
        trackUserEvent(FirebaseEvent.LoginSucceeded)
    }

    /**
     * The user id is read before logEvent runs. Its value depends on whether the provider has
     * already cleared the session when this is called.
     */
    override fun onLogoutUser() {
        trackUserEvent(FirebaseEvent.LogoutUser)
    }

    /**
     * Logged bare, with no parameters.
     */
    override fun onMyidMoreInfoTapped() {
        logEvent(FirebaseEvent.MyidMoreInfoTapped)
    }

    /**
     * Logged bare, so the display event carries no user id.
     */
    override fun onBiometricAuthDisplayed() {
        logEvent(FirebaseEvent.BiometricAuthDisplayed)
    }

    /**
     * ReadyEvent sends only the user id. Each item case sends user id, store id and the item
     * rendered by ItemTextFormatter, through trackListItemEvent. The in-shop and not-in-shop
     * variants differ only by event name. The store id parameter is whatever shoppingState returns
     * at that moment.
     */
    override fun onShoppingListEvent(onShoppingListEvent: ShoppingListEvent) {
        when (onShoppingListEvent) {
            is ShoppingListEvent.ReadyEvent -> {
                trackUserEvent(FirebaseEvent.ShoppingListDisplayed)
            }

            is ShoppingListEvent.ItemUncheckedEvent -> {
                // The item is formatted before the helper is called. ListItemText therefore holds
                // display text rather than an id.
                trackListItemEvent(
                    FirebaseEvent.ListItemUncheckedInShop,
                    ItemTextFormatter.format(onShoppingListEvent.item)
                )
            }

            is ShoppingListEvent.ItemCheckedEvent -> {
                trackListItemEvent(
                    FirebaseEvent.ListItemCheckedInShop,
                    ItemTextFormatter.format(onShoppingListEvent.item)
                )
            }

            is ShoppingListEvent.ItemCheckFailedEvent -> {
                trackListItemEvent(
                    FirebaseEvent.ListItemCheckedNotInShop,
                    ItemTextFormatter.format(onShoppingListEvent.item)
                )
            }

            is ShoppingListEvent.ItemUncheckFailedEvent -> {
                trackListItemEvent(
                    FirebaseEvent.ListItemUncheckedNotInShop,
                    ItemTextFormatter.format(onShoppingListEvent.item)
                )
            }

            is ShoppingListEvent.ItemAddFailedEvent -> {
                trackListItemEvent(
                    FirebaseEvent.ListItemAddedNotInShop,
                    ItemTextFormatter.format(onShoppingListEvent.item)
                )
            }

            is ShoppingListEvent.ItemAddedEvent -> {
                trackListItemEvent(
                    FirebaseEvent.ListItemAddedInShop,
                    ItemTextFormatter.format(onShoppingListEvent.item)
                )
            }
        }
    }

    /**
     * Every start-shop case except ShopStartedSuccessful sends only the user id. That one case
     * also attaches the store id.
     */
    override fun onStartShoppingEvent(onStartShoppingEvent: ShoppingEvent) {
        when (onStartShoppingEvent) {
            is ShoppingEvent.StartShop -> {
                trackUserEvent(FirebaseEvent.StartShop)
            }

            is ShoppingEvent.StartShopQRCodeScanned -> {
                trackUserEvent(FirebaseEvent.ScanStartShopQRCodeScanned)
            }

            is ShoppingEvent.StartShopQRCodeSuccessful -> {
                trackUserEvent(FirebaseEvent.ScanStartShopQRCodeSuccessful)
            }

            is ShoppingEvent.StartShopQRCodeFailed -> {
                trackUserEvent(FirebaseEvent.StartShopQRCodeFailed)
            }

            is ShoppingEvent.StartShopQRCodeGuideBack -> {
                trackUserEvent(FirebaseEvent.StartShopQRCodeGuideBack)
            }

            is ShoppingEvent.StartShopQRCodeScannerBack -> {
                trackUserEvent(FirebaseEvent.StartShopQRCodeScannerBack)
            }

            is ShoppingEvent.StartShopQRCodeNotFound -> {
                trackUserEvent(FirebaseEvent.StartShopQRCodeNotFound)
            }

            is ShoppingEvent.StartShopNotInStore -> {
                trackUserEvent(FirebaseEvent.StartShopNotInStore)
            }

            is ShoppingEvent.ShopStartedSuccessful -> {
                // At this point the store is known, so the store id from shoppingState is attached
                // alongside the user id.
                trackUserStoreEvent(FirebaseEvent.ShopStartedSuccessful)
            }

            is ShoppingEvent.MobileShopStartedSuccessful -> {
                trackUserEvent(FirebaseEvent.MobileShopStartedSuccessful)
            }

            is ShoppingEvent.NotInStoreToStoreList -> {
                trackUserEvent(FirebaseEvent.NotInStoreToStoreList)
            }

            is ShoppingEvent.StartShopNoInternetConnection -> {
                trackUserEvent(FirebaseEvent.StartShopNoInternetConnection)
            }

            is ShoppingEvent.StartShopApiError -> {
                trackUserEvent(FirebaseEvent.StartShopApiError)
            }

            is ShoppingEvent.StartShopWifiLoginError -> {
                trackUserEvent(FirebaseEvent.StartShopWifiLoginError)
            }
        }
    }

    /**
     * Matched by equality rather than with is, so the two SelectionEvent values are single
     * instances. Both outcomes are sent with the user id.
     */
    override fun onSelectStoreEvent(firebaseSelectStoreEvent: SelectionEvent) {
        val eventType = when (firebaseSelectStoreEvent) {
            SelectionEvent.Default -> {
                FirebaseEvent.SelectStoreDefaultStore
            }
            SelectionEvent.Changed -> {
                FirebaseEvent.SelectStoreChanged
            }
        }
        trackUserEvent(eventType)
    }

    /**
     * Carries user and store id via trackUserStoreEvent.
     */
    override fun onShopCreated() {
        trackUserStoreEvent(FirebaseEvent.ShopCreated)
    }

    /**
     * Also carries user and store id, read when the scanner opens.
     */
    override fun onOpenScannerInShop() {
        trackUserStoreEvent(FirebaseEvent.OpenScannerInShop)
    }

    /**
     * Builds the map by hand to add the error text and retry count to the user and store ids. A
     * count of 3 is sent as "3". If error.message is nullable and null, Kotlin's toString gives
     * the four-letter text "null" rather than an empty string.
     */
    override fun onAndroidMinVersionCheckError(error: DataError, count: Int) {
        logEvent(
            FirebaseEvent.AndroidMinVersionCheckError,
            hashMapOf(
                EventParam.UserID to userDataProvider.getUserId(),
                EventParam.StoreID to shoppingState.getStoreId(),
                EventParam.MinVersionCheckError to error.message.toString(),
                EventParam.MinVersionCheckCountError to count.toString()
            )
        )
    }

    /**
     * All five preference cases carry only the user id. The biometric and display toggles each
     * have separate on and off events rather than a boolean parameter.
     */
    override fun onPreferencesEvent(onPreferencesEvent: SettingsEvent) {
        when (onPreferencesEvent) {
            is SettingsEvent.Tapped -> {
                trackUserEvent(FirebaseEvent.PreferencesTapped)
            }

            is SettingsEvent.BiometricOn -> {
                trackUserEvent(FirebaseEvent.PreferencesBiometricOn)
            }

            is SettingsEvent.BiometricOff -> {
                trackUserEvent(FirebaseEvent.PreferencesBiometricOff)
            }

            is SettingsEvent.DisplayWhileShoppingOn -> {
                trackUserEvent(FirebaseEvent.PreferencesDisplayOn)
            }

            is SettingsEvent.DisplayWhileShoppingOff -> {
                trackUserEvent(FirebaseEvent.PreferencesDisplayOff)
            }
        }
    }

    /**
     * Each settings destination is logged with the user id when the screen is reached. No
     * destination details are attached.
     */
    override fun onSettingsScreenEvent(onSettingsEvent: AccountDestination) {
        when (onSettingsEvent) {
            is AccountDestination.AccessibilityScreen -> {
                trackUserEvent(FirebaseEvent.SettingsAccessibilityScreen)
            }

            is AccountDestination.NameChange -> {
                trackUserEvent(FirebaseEvent.SettingsNameChange)
            }

            is AccountDestination.NectarChange -> {
                trackUserEvent(FirebaseEvent.SettingsNectarChange)
            }

            is AccountDestination.EmailChange -> {
                trackUserEvent(FirebaseEvent.SettingsEmailChange)
            }

            is AccountDestination.PasswordChange -> {
                trackUserEvent(FirebaseEvent.SettingsPasswordChange)
            }

            is AccountDestination.TermsAndConditionsScreen -> {
                trackUserEvent(FirebaseEvent.SettingsTermsAndConditionsScreen)
            }

            is AccountDestination.PrivacyPolicyScreen -> {
                trackUserEvent(FirebaseEvent.SettingsPrivacyPolicyScreen)
            }

            is AccountDestination.ContactUs -> {
                trackUserEvent(FirebaseEvent.SettingsContactUs)
            }

            is AccountDestination.ContactUsFAQs -> {
                trackUserEvent(FirebaseEvent.SettingsContactUsFAQs)
            }

            is AccountDestination.ContactUsCall -> {
                trackUserEvent(FirebaseEvent.SettingsContactUsCall)
            }
        }
    }

    /**
     * The three basket cases use different helpers. ScanMultipleBarcode and CancelShop send the
     * user id. RestrictionsRequired uses trackStoreEvent, so it sends only the store id and no
     * user id.
     */
    override fun onBasketEvent(onBasketEvent: ShopEvent) {
        when (onBasketEvent) {
            is ShopEvent.ScanMultipleBarcode -> {
                trackUserEvent(FirebaseEvent.ScanProductBarcodeDialogOpenMultipleEans)
            }

            is ShopEvent.RestrictionsRequired -> {
                trackStoreEvent(FirebaseEvent.RestrictionsRequired)
            }

            is ShopEvent.CancelShop -> {
                trackUserEvent(FirebaseEvent.CancelShopSettings)
            }
        }
    }

    /**
     * The hand-built map holds the same single user id entry that trackUserEvent would build.
     */
    override fun onGooglePayRequestSuccessful() {
        logEvent(
            FirebaseEvent.GooglePayRequestSuccessful,
            hashMapOf(EventParam.UserID to userDataProvider.getUserId())
        )
    }

    /**
     * Nullable inputs become empty strings, so Bundle values are never null here. For example,
     * statusCode 8 with a null message sends "8" and "".
     */
    override fun onGooglePayRequestFailed(statusCode: Int?, statusMessage: String?) {
        logEvent(
            FirebaseEvent.GooglePayRequestFailed,
            hashMapOf(
                EventParam.PaymentRequestErrorStatusCode to statusCode?.toString().orEmpty(),
                EventParam.PaymentRequestErrorStatusMessage to statusMessage.orEmpty(),
                EventParam.UserID to userDataProvider.getUserId()
            )
        )
    }

    /**
     * Sends only the user id, like the success case.
     */
    override fun onGooglePayRequestCancelled() {
        logEvent(
            FirebaseEvent.GooglePayRequestCancelled,
            hashMapOf(EventParam.UserID to userDataProvider.getUserId())
        )
    }

    /**
     * The nullable card flags become "true", "false" or "" when unknown. cardNetwork is sent
     * unchanged.
     */
    override fun onGooglePayVerificationFailed(
        cardNetwork: String,
        cardAuthenticated: Boolean?,
        cardVerified: Boolean?
    ) {
        logEvent(
            FirebaseEvent.GooglePayRequestVerificationFailed,
            hashMapOf(
                EventParam.CardNetwork to cardNetwork,
                EventParam.PaymentCardCardholderAuthenticated to cardAuthenticated
                    ?.toString().orEmpty(),
                EventParam.PaymentCardAccountVerified to cardVerified?.toString().orEmpty(),
                EventParam.UserID to userDataProvider.getUserId()
            )
        )
    }

    /**
     * The tutorial case is chosen first, then a single trackUserStoreEvent call sends it with user
     * and store id. A new TutorialEvent case must be added to this exhaustive when expression.
     */
    override fun onTutorialGooglePayEvent(onTutorialGooglePayEvent: TutorialEvent) {
        val eventType = when (onTutorialGooglePayEvent) {
            is TutorialEvent.TutorialCancelShop -> {
                FirebaseEvent.TutorialCancelShop
            }
            is TutorialEvent.ContinueWithTutorialGooglePay -> {
                FirebaseEvent.ContinueWithGooglePay
            }
            is TutorialEvent.SetupTapped -> {
                FirebaseEvent.SetupGooglePayTapped
            }
        }
        trackUserStoreEvent(eventType)
    }

    /**
     * Each BasketEvent case picks its own parameter set. Product cases send user id, store id and
     * product fields. Network and code failure cases send the raw scanned EAN through
     * trackScannedEanEvent.
     */
    override fun onBasketItemEvent(onBasketItemEvent: BasketEvent) {
        when (onBasketItemEvent) {
            is BasketEvent.ScannedRestricted -> {
                // logEventWithParams takes the pairs as varargs instead of a HashMap, and the
                // resulting Bundle holds the same four keys.
                logEventWithParams(
                    FirebaseEvent.MobileShopScanAgeRestrictedItem,
                    EventParam.UserID to userDataProvider.getUserId(),
                    EventParam.StoreID to shoppingState.getStoreId(),
                    EventParam.ItemDetailsSKU to onBasketItemEvent.productItem.sku,
                    EventParam.ItemDetails to onBasketItemEvent.productItem.name
                )
            }

            is BasketEvent.ScannedTagged -> {
                // Same parameter set as the age-restricted scan. Only the event name differs.
                logEventWithParams(
                    FirebaseEvent.MobileShopScanTaggedItem,
                    EventParam.UserID to userDataProvider.getUserId(),
                    EventParam.StoreID to shoppingState.getStoreId(),
                    EventParam.ItemDetailsSKU to onBasketItemEvent.productItem.sku,
                    EventParam.ItemDetails to onBasketItemEvent.productItem.name
                )
            }

            is BasketEvent.ScannedNotFound -> {
                logEvent(
                    FirebaseEvent.GenericError,
                    hashMapOf(
                        EventParam.UserID to userDataProvider.getUserId(),
                        EventParam.StoreID to shoppingState.getStoreId(),
                        EventParam.ItemDetailsSKU to onBasketItemEvent.ean
                    )
                )
            }

            is BasketEvent.AddedSuccessfully -> {
                // hashMapOf returns a mutable HashMap, which lets the following steps add keys
                // after the base entries are built. Price and quantity are sent as their toString
                // text.
                val eventParams = hashMapOf(
                    EventParam.UserID to userDataProvider.getUserId(),
                    EventParam.StoreID to shoppingState.getStoreId(),
                    EventParam.ItemDetailsSKU to onBasketItemEvent.productItem.sku,
                    EventParam.ItemDetails to onBasketItemEvent.productItem.name,
                    EventParam.ItemDetailsPrice to onBasketItemEvent.productItem.price.toString(),
                    EventParam.ItemDetailsQuantity to onBasketItemEvent.productItem.quantity.toString()
                )
                // ItemContainsYNP is always set, as text. It is "true" only for
                // PERSONALISED_NECTAR_PRICE and "false" for every other nectarType.
                when (onBasketItemEvent.productItem.nectarPrice.nectarType) {
                    NectarType.PERSONALISED_NECTAR_PRICE -> {
                        eventParams[EventParam.ItemContainsYNP] = "true"
                    }
                    else -> {
                        eventParams[EventParam.ItemContainsYNP] = "false"
                    }
                }
                // The restriction key is added only when restrictionType is non-null. For
                // unrestricted items the key is absent from the Bundle rather than empty.
                onBasketItemEvent.productItem.restrictionType?.let { restrictionType ->
                    eventParams[EventParam.ItemRestrictionType] = restrictionType.enumValue
                }
                // Sends user id, store id, SKU, name, price, quantity and the YNP flag, plus the
                // restriction when present.
                logEvent(FirebaseEvent.BasketItemAdded, eventParams)
            }

            is BasketEvent.AddedUnsuccessfully -> {
                // Unlike the network variants below, this case sends the SKU carried by the event
                // rather than an EAN.
                logEvent(
                    FirebaseEvent.AddItemToBasketFailed,
                    hashMapOf(
                        EventParam.UserID to userDataProvider.getUserId(),
                        EventParam.StoreID to shoppingState.getStoreId(),
                        EventParam.ItemDetailsSKU to onBasketItemEvent.sku
                    )
                )
            }

            is BasketEvent.AddedUnsuccessfullyOnWifi -> {
                // The network-failure variants differ only by event name. Each sends user id,
                // store id and the scanned EAN under ScannedEAN.
                trackScannedEanEvent(FirebaseEvent.AddItemToBasketFailedNetworkWifi, onBasketItemEvent.ean)
            }

            is BasketEvent.AddedUnsuccessfullyOnMobile -> {
                trackScannedEanEvent(FirebaseEvent.AddItemToBasketFailedNetworkMobile, onBasketItemEvent.ean)
            }

            is BasketEvent.AddedUnsuccessfullyNoNetwork -> {
                trackScannedEanEvent(FirebaseEvent.AddItemToBasketFailedNetworkNone, onBasketItemEvent.ean)
            }

            is BasketEvent.AddedUnsuccessfullyInvalidEan -> {
                // Invalid EAN and invalid QR code failures also send the raw scanned value. The
                // value that failed validation is what gets recorded.
                trackScannedEanEvent(FirebaseEvent.AddItemToBasketFailedInvalidEAN, onBasketItemEvent.ean)
            }

            is BasketEvent.AddedUnsuccessfullyInvalidQrCode -> {
                trackScannedEanEvent(FirebaseEvent.AddItemToBasketFailedQRCodeInvalid, onBasketItemEvent.ean)
            }

            is BasketEvent.AddedUnsuccessfullyOtherCause -> {
                trackScannedEanEvent(FirebaseEvent.AddItemToBasketFailedOther, onBasketItemEvent.ean)
            }

            is BasketEvent.AddedBySelection -> {
                // A success path shares the EAN helper with the failures, so it sends user id,
                // store id and the EAN.
                trackScannedEanEvent(FirebaseEvent.AddItemBySelSuccessful, onBasketItemEvent.ean)
            }

            is BasketEvent.Removed -> {
                // Mirrors the added-item base map but adds neither the YNP flag nor the
                // restriction type.
                logEvent(
                    FirebaseEvent.RemoveItemFromBasket,
                    hashMapOf(
                        EventParam.UserID to userDataProvider.getUserId(),
                        EventParam.StoreID to shoppingState.getStoreId(),
                        EventParam.ItemDetailsSKU to onBasketItemEvent.productItem.sku,
                        EventParam.ItemDetails to onBasketItemEvent.productItem.name,
                        EventParam.ItemDetailsPrice to onBasketItemEvent.productItem.price.toString(),
                        EventParam.ItemDetailsQuantity to onBasketItemEvent.productItem.quantity.toString()
                    )
                )
            }

            is BasketEvent.RemovedUnsuccessfully -> {
                // Sends the event's EAN under the SKU key, alongside user and store id.
                logEvent(
                    FirebaseEvent.RemoveItemFromBasketFailed,
                    hashMapOf(
                        EventParam.UserID to userDataProvider.getUserId(),
                        EventParam.StoreID to shoppingState.getStoreId(),
                        EventParam.ItemDetailsSKU to onBasketItemEvent.ean
                    )
                )
            }

            is BasketEvent.RemovedUnsuccessfullyOnWifi -> {
                // The three remove-failure network variants use the scanned-EAN helper exactly as
                // the add failures do.
                trackScannedEanEvent(
                    FirebaseEvent.RemoveItemFromBasketFailedNetworkWifi,
                    onBasketItemEvent.ean
                )
            }

            is BasketEvent.RemovedUnsuccessfullyOnMobile -> {
                trackScannedEanEvent(
                    FirebaseEvent.RemoveItemFromBasketFailedNetworkMobile,
                    onBasketItemEvent.ean
                )
            }

            is BasketEvent.RemovedUnsuccessfullyNoNetwork -> {
                trackScannedEanEvent(
                    FirebaseEvent.RemoveItemFromBasketFailedNetworkNone,
                    onBasketItemEvent.ean
                )
            }
        }
    }

    /**
     * Sends the user id only.
     */
    override fun onSELProduceCatchWeightDialog() {
        trackUserEvent(FirebaseEvent.SELProduceWithCatchWeightDialog)
    }

    /**
     * Started sends user and store id. Rescan sends only the store id through trackStoreEvent.
     */
    override fun onPaymentMobileEvent(onPaymentMobileEvent: ScanEvent) {
        when (onPaymentMobileEvent) {
            is ScanEvent.Started -> {
                trackUserStoreEvent(FirebaseEvent.MobilePayPaymentTapped)
            }

            is ScanEvent.Rescan -> {
                trackStoreEvent(FirebaseEvent.RescanMobilePayUserSelected)
            }
        }
    }

    /**
     * Only the basket-amount case builds its own map. The three QR-code and back-button cases send
     * user and store id.
     */
    override fun onTillEvent(onTillEvent: CheckoutEvent) {
        when (onTillEvent) {
            is CheckoutEvent.SendBasketAmountAtTill -> {
                // Locale.UK fixes the decimal point and two places regardless of the device
                // locale. A total of 12.5 becomes "12.50", and 3.456 becomes "3.46".
                logEvent(
                    FirebaseEvent.SendBasketAmountAtTill,
                    hashMapOf(
                        EventParam.UserID to userDataProvider.getUserId(),
                        EventParam.StoreID to shoppingState.getStoreId(),
                        EventParam.BasketTotal to String.format(Locale.UK, "%.2f", onTillEvent.basket.total)
                    )
                )
            }

            is CheckoutEvent.ScanQRCodeAtTill -> {
                trackUserStoreEvent(FirebaseEvent.ScanQRCodeAtTill)
            }

            is CheckoutEvent.ScanQRCodeAtTillHelp -> {
                trackUserStoreEvent(FirebaseEvent.ScanQRCodeAtTillHelp)
            }

            is CheckoutEvent.CheckoutBackButtonTapped -> {
                trackUserStoreEvent(FirebaseEvent.CheckoutBackButtonTapped)
            }
        }
    }

    /**
     * The three QR/payment stages are chosen first, then sent with the user id through one
     * trackUserEvent call.
     */
    override fun onLeaveStoreMobilePayEvent(onLeaveStoreMobilePayEvent: CheckoutQrEvent) {
        val eventType = when (onLeaveStoreMobilePayEvent) {
            is CheckoutQrEvent.PaymentSuccessful -> {
                FirebaseEvent.MobilePayPaymentSuccessful
            }
            is CheckoutQrEvent.QrCodeBegin -> {
                FirebaseEvent.MobilePayCheckoutQRCode
            }
            is CheckoutQrEvent.QrCodeEnd -> {
                FirebaseEvent.ScanQRCodeMobilePaySuccessful
            }
        }
        trackUserEvent(eventType)
    }

    /**
     * The two receipt-detail cases send the store name rather than the store id, along with the
     * user id. The other two send only the user id.
     */
    override fun onReceiptEvent(onReceiptEvent: MobilePayEvent) {
        when (onReceiptEvent) {
            is MobilePayEvent.MobilePayShoppingDone -> {
                trackUserEvent(FirebaseEvent.MobilePayShoppingDone)
            }

            is MobilePayEvent.DisplayedMobilePayTransactionHistory -> {
                trackUserEvent(FirebaseEvent.DisplayedMobilePayTransactionHistory)
            }

            is MobilePayEvent.DisplayedMobilePayReceiptDetail -> {
                logEvent(
                    FirebaseEvent.DisplayedMobilePayReceiptDetail,
                    hashMapOf(
                        EventParam.UserID to userDataProvider.getUserId(),
                        EventParam.StoreName to shoppingState.getStoreName()
                    )
                )
            }

            is MobilePayEvent.DisplayedMobilePayReceiptDetailInSupers -> {
                logEvent(
                    FirebaseEvent.MobilePayPaymentReceiptSupermarket,
                    hashMapOf(
                        EventParam.UserID to userDataProvider.getUserId(),
                        EventParam.StoreName to shoppingState.getStoreName()
                    )
                )
            }
        }
    }

    /**
     * Both rescan stages are sent with the user id only.
     */
    override fun onRescanEvent(onRescanEvent: FlowEvent) {
        val eventType = when (onRescanEvent) {
            is FlowEvent.Started -> {
                FirebaseEvent.RescanUserRequired
            }
            is FlowEvent.Completed -> {
                FirebaseEvent.RescanUserComplete
            }
        }
        trackUserEvent(eventType)
    }

    /**
     * NectarOffersLoaded reports two counts through trackNectarTabTapped. A null notOptedInCount
     * becomes -1, so "unknown" stays distinct from zero. The second count is the number of offers
     * whose type is Price. For example, a null count with offers [Price, Price, one other type]
     * sends "-1" and "2". Every other case sends only the user id.
     */
    override fun onNectarOffersEvent(firebaseNectarOffersEvent: AnalyticsEvents) {
        when (firebaseNectarOffersEvent) {
            is AnalyticsEvents.NectarOffersLoaded -> trackNectarTabTapped(
                firebaseNectarOffersEvent.nectarOffers.notOptedInCount ?: -1,
                firebaseNectarOffersEvent.nectarOffers.offers.filter { it.type == NectarOfferType.Price }.size
            )

            is AnalyticsEvents.MoreOffersClicked -> {
                trackUserEvent(FirebaseEvent.NectarTabProductCardTapped)
            }

            is AnalyticsEvents.NectarPointsTCSTapped -> {
                trackUserEvent(FirebaseEvent.NectarPointsTCSTapped)
            }

            is AnalyticsEvents.NectarPricesTCSTapped -> {
                trackUserEvent(FirebaseEvent.NectarPricesTCSTapped)
            }

            is AnalyticsEvents.YnpOptInSuccessful -> {
                trackUserEvent(FirebaseEvent.YNPOptInButtonTappedSuccessful)
            }

            is AnalyticsEvents.YnpOptInError -> {
                trackUserEvent(FirebaseEvent.YNPOptInButtonTappedError)
            }

            is AnalyticsEvents.YnpContingencyBannerShown -> {
                trackUserEvent(FirebaseEvent.YNPOptInContingencyVoucherBannerShown)
            }

            is AnalyticsEvents.NectarEmptyNoAccount -> {
                trackUserEvent(FirebaseEvent.NectarEmptyNoAccount)
            }

            is AnalyticsEvents.NectarEmptyNoAccountRedirect -> {
                trackUserEvent(FirebaseEvent.NectarEmptyNoAccountRedirect)
            }

            is AnalyticsEvents.NectarEmptyError -> {
                trackUserEvent(FirebaseEvent.NectarEmptyError)
            }

            is AnalyticsEvents.NectarEmptyNoOffersRedirect -> {
                trackUserEvent(FirebaseEvent.NectarEmptyNoOffersRedirect)
            }

            is AnalyticsEvents.NectarOffersError -> {
                trackUserEvent(FirebaseEvent.NectarOffersError)
            }

            is AnalyticsEvents.NectarPointsTabTapped -> {
                trackUserEvent(FirebaseEvent.NectarPointsTabTapped)
            }

            is AnalyticsEvents.NectarPricesTabTapped -> {
                trackUserEvent(FirebaseEvent.NectarPricesTabTapped)
            }

            is AnalyticsEvents.BasketClickEvent -> trackUserEvent(FirebaseEvent.NectarPromoBannerTapped)
        }
    }

    /**
     * Each connection failure kind maps to its own event name. All four are sent with user and
     * store id.
     */
    override fun onMoveToPosEvent(onMoveToPosEvent: ConnectionFailure) {
        val eventType = when (onMoveToPosEvent) {
            is ConnectionFailure.GenericFailure -> {
                FirebaseEvent.MoveToPosFailed
            }
            is ConnectionFailure.WifiFailure -> {
                FirebaseEvent.MoveToPosFailureOnNetworkWifi
            }
            is ConnectionFailure.MobileFailure -> {
                FirebaseEvent.MoveToPosFailureOnNetworkMobile
            }
            is ConnectionFailure.NoNetworkFailure -> {
                FirebaseEvent.MoveToPosFailureOnNetworkNone
            }
        }
        trackUserStoreEvent(eventType)
    }

    /**
     * Sends the user id only.
     */
    override fun onUnsupportedProductDialogOpened() {
        trackUserEvent(FirebaseEvent.ScanProductBarcodeDialogOpenUnsupportedProduct)
    }

    /**
     * Sends the user id only, with no card or limit details.
     */
    override fun onNectarCardRateLimit() {
        trackUserEvent(FirebaseEvent.NectarCardChangeRateLimit)
    }

    /**
     * Both rating outcomes carry only the user id.
     */
    override fun onRatingEvent(onRatingEvent: PlayStoreEvent) {
        val eventType = when (onRatingEvent) {
            is PlayStoreEvent.PlayStoreRated -> {
                FirebaseEvent.PlayStoreRated
            }
            is PlayStoreEvent.PlayStoreDismissed -> {
                FirebaseEvent.PlayStoreDismissed
            }
        }
        trackUserEvent(eventType)
    }

    /**
     * OnboardingEvent2 is matched by equality, and the three slide cases map to the tutorial event
     * names by position. Every case sends the user id.
     */
    override fun onFirebaseTutorial(firebaseTutorial: OnboardingEvent2) {
        val eventType = when (firebaseTutorial) {
            OnboardingEvent2.Displayed -> FirebaseEvent.TutorialDisplayed
            OnboardingEvent2.OptIn -> FirebaseEvent.TutorialOptIn
            OnboardingEvent2.OptOut -> FirebaseEvent.TutorialOptOut
            OnboardingEvent2.DisplayedSlide1 -> FirebaseEvent.TutorialScanItems
            OnboardingEvent2.DisplayedSlide2 -> FirebaseEvent.TutorialSingleItems
            OnboardingEvent2.DisplayedSlide3 -> FirebaseEvent.TutorialLooseItems
            OnboardingEvent2.ShoppingBasketPopup -> FirebaseEvent.TutorialShoppingBasketComplete
        }
        trackUserEvent(eventType)
    }

    /**
     * Both scanner states are sent with the user id. No store id is attached even though the
     * events concern the store.
     */
    override fun onJalsaTraEvent(onJalsaTraEvent: ScannerState) {
        val eventType = when (onJalsaTraEvent) {
            is ScannerState.Closed -> {
                FirebaseEvent.StoreClosed
            }
            is ScannerState.NotLaunched -> {
                FirebaseEvent.StoreNotLaunched
            }
        }

        trackUserEvent(eventType)
    }

    /**
     * The three nudge cases each send only the user id.
     */
    override fun onNectarNudgeEvent(event: NudgeEvent) {
        when (event) {
            is NudgeEvent.NudgeShown -> {
                trackUserEvent(FirebaseEvent.NectarNudgeShown)
            }

            is NudgeEvent.BadgeTapped -> {
                trackUserEvent(FirebaseEvent.NectarTabPressedWhenBadgeShown)
            }

            is NudgeEvent.NudgeDismissed -> {
                trackUserEvent(FirebaseEvent.NectarNudgeDismissed)
            }
        }
    }

    /**
     * The basket id is converted with toString. If getBasketId returns a nullable value that is
     * null, the parameter holds the text "null".
     */
    override fun onNectarUnavailableAcknowledged() {
        logEvent(
            FirebaseEvent.NectarUnavailableAcknowledged,
            hashMapOf(
                EventParam.UserID to userDataProvider.getUserId(),
                EventParam.BasketID to shoppingState.getBasketId().toString()
            )
        )
    }

    /**
     * Matched by equality over three values and logged without parameters, so no user id is
     * attached.
     */
    override fun onConnectivityTip(firebaseConnectivityTip: ScreenEvent) {
        val eventType = when (firebaseConnectivityTip) {
            ScreenEvent.Displayed -> FirebaseEvent.TopTipWifi
            ScreenEvent.SelectedWifi -> FirebaseEvent.TopTipConnectToWifi
            ScreenEvent.SelectedMobile -> FirebaseEvent.TopTipContinueWithData
        }

        logEvent(eventType)
    }

    /**
     * Each store-list action maps to its own event, sent with the user id only.
     */
    override fun onFindStoreEvent(onFindStoreEvent: StoreListAction) {
        val eventType = when (onFindStoreEvent) {
            is StoreListAction.NearestList -> {
                FirebaseEvent.FindStoreListNearest
            }
            is StoreListAction.LoadMoreList -> {
                FirebaseEvent.FindStoreListLoadMore
            }
            is StoreListAction.AlphabeticalList -> {
                FirebaseEvent.FindStoreListAZ
            }
            is StoreListAction.CurrentLocationList -> {
                FirebaseEvent.FindStoreListCurrentLocation
            }
            is StoreListAction.StoreTapList -> {
                FirebaseEvent.FindStoreListStoreTapped
            }
        }

        trackUserEvent(eventType)
    }

    /**
     * Both values are sent as text. A fontScale of 1.3f becomes "1.3", and the accessibility flag
     * becomes "true" or "false".
     */
    override fun onDynamicTextSettingsChanged(fontScale: Float, accessibilityEnabled: Boolean) {
        logEventWithParams(
            FirebaseEvent.DynamicTextSettings,
            EventParam.UserID to userDataProvider.getUserId(),
            EventParam.StoreID to shoppingState.getStoreId(),
            EventParam.DynamicTextEnabled to accessibilityEnabled.toString(),
            EventParam.FontScaleSizeSelected to fontScale.toString()
        )
    }

    /**
     * The two GPS states are matched by equality and sent with the user id.
     */
    override fun onGpsErrorEvent(onGpsErrorEvent: GpsState) {
        val eventType = when (onGpsErrorEvent) {
            GpsState.NotEnabled -> {
                FirebaseEvent.GpsErrorNotEnabled
            }
            GpsState.NotAvailable -> {
                FirebaseEvent.GpsErrorNotAvailable
            }
        }
        trackUserEvent(eventType)
    }

    /**
     * Shared by the basket add, remove and selection cases that report a scanned code instead of
     * product details.
     */
    private fun trackScannedEanEvent(firebaseEvent: FirebaseEvent, ean: String) {
        logEvent(
            firebaseEvent,
            hashMapOf(
                EventParam.UserID to userDataProvider.getUserId(),
                EventParam.StoreID to shoppingState.getStoreId(),
                EventParam.ScannedEAN to ean
            )
        )
    }

    /**
     * Receives already formatted item text from the shopping-list handler and pairs it with user
     * and store id.
     */
    private fun trackListItemEvent(firebaseEvent: FirebaseEvent, shoppingListItemName: String) {
        logEvent(
            firebaseEvent,
            hashMapOf(
                EventParam.UserID to userDataProvider.getUserId(),
                EventParam.StoreID to shoppingState.getStoreId(),
                EventParam.ListItemText to shoppingListItemName
            )
        )
    }

    /**
     * Both counts arrive as Ints and are sent as decimal text, so -1 is sent as "-1".
     */
    private fun trackNectarTabTapped(YNPNotOptedInCount: Int, YNPOptedInCount: Int) {
        logEvent(
            FirebaseEvent.NectarTabTapped,
            hashMapOf(
                EventParam.UserID to userDataProvider.getUserId(),
                EventParam.YNPNotOptedInCount to YNPNotOptedInCount.toString(),
                EventParam.YNPOptedInCount to YNPOptedInCount.toString()
            )
        )
    }

    /**
     * The most common payload in this class: a map holding just the user id, read when the call is
     * made.
     */
    private fun trackUserEvent(firebaseEvent: FirebaseEvent) {
        logEvent(
            firebaseEvent,
            hashMapOf(EventParam.UserID to userDataProvider.getUserId())
        )
    }

    /**
     * Adds the current store id from shoppingState to the user id.
     */
    private fun trackUserStoreEvent(firebaseEvent: FirebaseEvent) {
        logEvent(
            firebaseEvent,
            hashMapOf(
                EventParam.UserID to userDataProvider.getUserId(),
                EventParam.StoreID to shoppingState.getStoreId()
            )
        )
    }

    /**
     * Store id only. Callers that use this send no user id.
     */
    private fun trackStoreEvent(firebaseEvent: FirebaseEvent) {
        logEvent(firebaseEvent, hashMapOf(EventParam.StoreID to shoppingState.getStoreId()))
    }

    /**
     * Parameter values are computed by the caller before this runs, so the providers are queried
     * even when enabled is false. A null map gives a null Bundle. A non-null but empty map gives
     * an empty Bundle. Each EventParam is stored under its value string.
     */
    fun logEvent(
        event: FirebaseEvent,
        parameters: HashMap<EventParam, String>? = null
    ) {
        if (!enabled) return

        val bundle = parameters?.let { params ->
            Bundle().apply {
                // Walks the key set by position. elementAt(i) restarts from the first key each
                // time, and for n keys every entry is copied exactly once.
                for (i in 0 until params.size) {
                    val key = params.keys.elementAt(i)
                    // The key comes from the same map, so params[key] finds its value.
                    putString(key.value, params[key])
                }
            }
        }

        firebaseAnalytics.logEvent(event.value, bundle)
    }

    /**
     * Accepts pairs as varargs for callers that don't build a map. Like logEvent, it returns
     * before touching Firebase when enabled is false.
     */
    fun logEventWithParams(
        event: FirebaseEvent,
        vararg parameters: Pair<EventParam, String>?
    ) {
        if (!enabled) return

        // No arguments give a null Bundle, not an empty one. If two pairs share a key, the later
        // pair's value wins in the Bundle.
        val bundle = if (parameters.isNotEmpty()) {
            Bundle().apply {
                parameters.forEach { pair ->
                    putString(pair?.first?.value, pair?.second)
                }
            }
        } else {
            null
        }

        firebaseAnalytics.logEvent(event.value, bundle)
    }

    companion object {}

    /**
     * Each entry's value is the event name sent to Firebase. Renaming an entry changes only code,
     * but changing a string changes what is recorded. Several entries can back more than one
     * callback.
     */
    enum class FirebaseEvent(val value: String) {
        GenericError("general_error_event"),
        TimeoutError("error_timeout"),
        StartupUnexpectedTokenResponse("startup_user_token_unexpected_response"),
        OnboardingPage1("onboarding1_displayed"),
        OnboardingPage2("onboarding2_displayed"),
        OnboardingPage3("onboarding3_displayed"),
        OnboardingSkip("onboarding_skip_tapped"),
        OnboardingLogin("onboarding_login_tapped"),
        OnboardingSignUp("onboarding_signup_tapped"),
        OnboardingSwipeBack("onboarding_swipe_back"),
        LauncherShown("launcher_shown"),
        LauncherOnboardingTapped("launcher_onboarding_tapped"),
        LauncherRegisterTapped("launcher_register_tapped"),
        LauncherLoginTapped("launcher_login_tapped"),
        RegistrationSubmitted("registration_submitted"),
        RegistrationSuccessful("registration_successful"),
        RegistrationPermissionsSkipped("registration_permissions_skipped"),
        CreateAccount("create_account_tapped"),
        CreateAccountAceTag("create_account_ace_tag"),
        CreateAccountNectarCard("nectar_add_card"),
        CreateAccountNectarCardHowToGet("nectar_how_to_get"),
        CreateAccountBackButtonTapped("create_account_back_button_tapped"),
        CreateAccountRegistrationFormDisplayed("registration_form"),
        CreateAccountRegistrationSubmitted("registration_form_submitted"),
        CreateAccountOtpFormDisplayed("otp_form_displayed"),
        CreateAccountOtpFormSubmitted("otp_form_submitted"),
        NectarCardEnteredManuallyFromNectarScanButtonTapped("nectar_card_manually_from_scan"),
        NectarCardScanButtonTapped("nectar_card_scan"),
        NectarUnavailableAcknowledged("nectar_unavailable_acknowledged"),
        BackFromAddNectarCard("back_from_add_nectar_card"),
        CloseNectarScanner("close_nectar_scanner"),
        NectarCardAdded("nectar_card_added"),
        NectarCardOnAppStoreTapped("new_nectar_app_store"),
        NectarCardTaken("nectar_card_taken"),
        EnteredManuallyPostLoginFromNectarScanButtonTapped("post_login_nectar_successful_manual"),
        NewNectarCardAddedPostLogin("post_login_add_nectar"),
        ForgottenPasswordTapped("forgotten_password_tapped"),
        LoginSucceeded("login_successful"),
        LogoutUser("user_logout"),
        MyidMoreInfoTapped("myid_find_out_more_tapped"),
        BiometricAuthDisplayed("biometric_auth_displayed"),
        ShoppingListDisplayed("shop_list_displayed"),
        ListItemUncheckedInShop("shop_list_item_unchecked_in_shop"),
        ListItemCheckedInShop("shop_list_item_checked_in_shop"),
        ListItemCheckedNotInShop("shop_list_item_checked_not_in_shop"),
        ListItemUncheckedNotInShop("shop_list_item_unchecked_not_in_shop"),
        ListItemAddedNotInShop("shop_list_item_added_not_in_shop"),
        ListItemAddedInShop("shop_list_item_added_in_shop"),
        StartShop("start_shop"),
        StartShopNotInStore("start_shop_not_in_store"),
        ShopStartedSuccessful("shop_started_successful"),
        MobileShopStartedSuccessful("mobile_shop_started_successful"),
        ShopCreated("shop_created"),
        NotInStoreToStoreList("not_in_store_to_store_list"),
        StartShopNoInternetConnection("start_shop_no_internet_connection"),
        StartShopApiError("start_shop_failed_api_error"),
        StartShopWifiLoginError("start_shop_failed_captive_portal"),
        ScanStartShopQRCodeScanned("start_shop_qr_code_scanned"),
        ScanStartShopQRCodeSuccessful("start_shop_qr_code_successful"),
        StartShopQRCodeFailed("start_shop_qr_code_failed"),
        StartShopQRCodeGuideBack("start_shop_qr_code_back_1"),
        StartShopQRCodeScannerBack("start_shop_qr_code_back_2"),
        StartShopQRCodeNotFound("start_shop_qr_code_cant_find"),
        GpsErrorNotEnabled("gps_error_not_enabled"),
        GpsErrorNotAvailable("gps_error_not_available"),
        TutorialCancelShop("tutorial_cancel_shop"),
        SetupGooglePayTapped("setup_google_pay_tapped"),
        ContinueWithGooglePay("continue_with_google_pay_tapped"),
        GooglePayRequestSuccessful("google_pay_request_successful"),
        GooglePayRequestFailed("google_pay_request_failed"),
        GooglePayRequestVerificationFailed("google_pay_verification_failed"),
        GooglePayRequestCancelled("google_pay_request_cancelled"),
        OpenScannerInShop("open_scanner_in_shop"),
        AddItemBySelSuccessful("sel_item_added"),
        ScanProductBarcodeDialogOpenMultipleEans("sel_eans_dialog_shown"),
        ScanProductBarcodeDialogOpenUnsupportedProduct("sel_priceweight_dialog_shown"),
        SELProduceWithCatchWeightDialog("sel_produce_catchweight_dialog"),
        MobileShopScanAgeRestrictedItem("mobile_scan_age_restricted_item"),
        MobileShopScanTaggedItem("mobile_scan_tagged_item"),
        BasketItemAdded("basket_item_added"),
        AddItemToBasketFailed("item_add_failed"),
        AddItemToBasketFailedNetworkWifi("item_add_failed_network_wifi"),
        AddItemToBasketFailedNetworkMobile("item_add_failed_network_mobile"),
        AddItemToBasketFailedNetworkNone("item_add_failed_network_none"),
        AddItemToBasketFailedInvalidEAN("item_add_failed_ean_invalid"),
        AddItemToBasketFailedQRCodeInvalid("item_add_failed_qr_code_invalid"),
        AddItemToBasketFailedOther("item_add_failed_other"),
        RemoveItemFromBasket("item_removed"),
        RemoveItemFromBasketFailed("item_remove_failed"),
        RemoveItemFromBasketFailedNetworkWifi("item_remove_failed_network_wifi"),
        RemoveItemFromBasketFailedNetworkMobile("item_remove_failed_network_mobile"),
        RemoveItemFromBasketFailedNetworkNone("item_remove_failed_network_none"),
        ListsAfterShopButtonTapped("lists_tapped_after_shop"),
        RestrictionsRequired("age_restricted_user_selected"),
        CancelShopSettings("cancel_shop_settings"),
        RescanUserRequired("rescan_user_required"),
        RescanUserComplete("rescan_user_complete"),
        AndroidMinVersionCheckError("android_min_version_check_error"),
        SendBasketAmountAtTill("send_basket_amount_to_till"),
        ScanQRCodeAtTill("qr_code_scan_at_till"),
        ScanQRCodeAtTillHelp("qr_code_scan_at_till_help"),
        CheckoutBackButtonTapped("qr_code_checkout_back_button_tapped"),
        MobilePayPaymentSuccessful("mobile_pay_shop_completed"),
        MobilePayCheckoutQRCode("qr_code_mobile_pay_checkout"),
        ScanQRCodeMobilePaySuccessful("qr_code_scanned_mobile_pay_checkout"),
        MobilePayPaymentTapped("checkout_mobile_pay_tapped"),
        RescanMobilePayUserSelected("mobile_rescan_user_selected"),
        MobilePayShoppingDone("mobile_pay_shopping_done"),
        DisplayedMobilePayTransactionHistory("mobile_pay_transaction_history"),
        DisplayedMobilePayReceiptDetail("mobile_pay_receipt"),
        MobilePayPaymentReceiptSupermarket("mobile_pay_receipt_supermarket"),
        SettingsAccessibilityScreen("settings_accessibility_shown"),
        SettingsNameChange("settings_name_change_shown"),
        SettingsNectarChange("settings_nectar_change_shown"),
        SettingsEmailChange("settings_email_change_shown"),
        SettingsPasswordChange("settings_password_change_shown"),
        SettingsTermsAndConditionsScreen("settings_terms_and_conditions_shown"),
        SettingsPrivacyPolicyScreen("settings_privacy_shown"),
        SettingsContactUs("settings_contact_us_shown"),
        SettingsContactUsFAQs("settings_contact_us_faqs_tapped"),
        SettingsContactUsCall("settings_contact_us_call_tapped"),
        FindStoreListNearest("store_list_nearest"),
        FindStoreListLoadMore("store_list_load_more"),
        FindStoreListAZ("store_list_az"),
        FindStoreListCurrentLocation("store_list_current_location"),
        FindStoreListStoreTapped("store_list_store_tapped"),
        PlayStoreRated("play_store_rated"),
        PlayStoreDismissed("play_store_dismissed"),
        StoreClosed("store_closed"),
        StoreNotLaunched("store_not_launched"),
        PreferencesTapped("preferences_tapped"),
        PreferencesBiometricOn("preferences_biometric_on"),
        PreferencesBiometricOff("preferences_biometric_off"),
        PreferencesDisplayOn("preferences_display_on"),
        PreferencesDisplayOff("preferences_display_off"),
        MoveToPosFailed("move_to_pos_failed"),
        MoveToPosFailureOnNetworkWifi("move_to_pos_failed_network_wifi"),
        MoveToPosFailureOnNetworkMobile("move_to_pos_failed_network_mobile"),
        MoveToPosFailureOnNetworkNone("move_to_pos_failed_network_none"),
        NectarTabTapped("nectar_tab_tapped"),
        NectarTabProductCardTapped("nectar_tab_product_card"),
        NectarPointsTCSTapped("nectar_tab_points_tcs_tapped"),
        NectarPricesTCSTapped("nectar_tab_price_tcs_tapped"),
        YNPOptInButtonTappedSuccessful("ynp_unlock_all_tapped_successful"),
        YNPOptInButtonTappedError("ynp_unlock_all_tapped_error"),
        YNPOptInContingencyVoucherBannerShown("ynp_contingency_voucher_banner_shown"),
        NectarEmptyNoAccount("nectar_tab_empty_no_account"),
        NectarEmptyNoAccountRedirect("nectar_tab_empty_no_account_redirect"),
        NectarEmptyError("nectar_tab_empty_error"),
        NectarEmptyNoOffersRedirect("nectar_tab_empty_no_offers_redirect"),
        NectarOffersError("nectar_offers_error"),
        NectarPointsTabTapped("nectar_tab_points_tapped"),
        NectarPricesTabTapped("nectar_tab_prices_tapped"),
        NectarPromoBannerTapped("nectar_promo_banner_tapped"),
        TopTipWifi("top_tip_wifi"),
        TopTipConnectToWifi("top_tip_wifi_connect"),
        TopTipContinueWithData("top_tip_wifi_mobile_data"),
        TutorialDisplayed("tutorial_shown"),
        TutorialOptIn("tutorial_opt_in"),
        TutorialOptOut("tutorial_opt_out"),
        TutorialScanItems("tutorial_scan_items"),
        TutorialSingleItems("tutorial_single_items"),
        TutorialLooseItems("tutorial_loose_items"),
        TutorialShoppingBasketComplete("tutorial_complete"),
        SelectStoreDefaultStore("select_store_default"),
        SelectStoreChanged("select_store_changed"),
        DynamicTextSettings("dynamic_text_settings"),
        NectarCardChangeRateLimit("nectar_card_rate_limit_hit"),
        NectarNudgeShown("nectar_nudge_shown"),
        NectarTabPressedWhenBadgeShown("nectar_tab_tapped_when_badge_on"),
        NectarNudgeDismissed("nectar_nudge_dismissed")
    }

    /**
     * Each entry's value is the Bundle key under which a parameter string is stored. All parameter
     * values in this class are sent as strings.
     */
    enum class EventParam(val value: String) {
        UserID("param_user_id"),
        ItemDetails("param_item_details"),
        ItemDetailsSKU("param_item_details_sku"),
        ItemDetailsPrice("param_item_details_price"),
        ItemDetailsQuantity("param_item_details_quantity"),
        /**
         * Present only for items whose restrictionType is non-null, and holds that type's
         * enumValue.
         */
        ItemRestrictionType("param_item_restriction"),
        /**
         * Always "true" or "false" on basket additions, decided by the item's nectarType.
         */
        ItemContainsYNP("param_item_added_contains_ynp"),
        YNPOptedInCount("param_nectar_tab_ynp_opted_in_count"),
        /**
         * Holds "-1" when the loaded offers report no not-opted-in count.
         */
        YNPNotOptedInCount("param_nectar_tab_ynp_not_opted_in_count"),
        StoreID("param_store_id"),
        StoreName("param_store_name"),
        /**
         * Formatted with two decimal places and a dot separator.
         */
        BasketTotal("param_basket_total"),
        ListItemText("param_list_item_text"),
        /**
         * Holds the raw scanned code passed to trackScannedEanEvent.
         */
        ScannedEAN("param_scanned_ean"),
        BasketID("param_basket_id"),
        MinVersionCheckError("param_min_version_check_error"),
        MinVersionCheckCountError("param_min_version_count_error"),
        FontScaleSizeSelected("param_font_scale_size_category"),
        DynamicTextEnabled("param_accessibility_enabled"),
        CardNetwork("param_payment_card_network"),
        /**
         * Empty text when Google Pay reports no status code.
         */
        PaymentRequestErrorStatusCode("param_payment_error_status_code"),
        PaymentRequestErrorStatusMessage("param_payment_error_status_message"),
        /**
         * "true", "false" or empty when the flag is unknown. The same applies to
         * PaymentCardAccountVerified.
         */
        PaymentCardCardholderAuthenticated("param_payment_card_authenticated"),
        PaymentCardAccountVerified("param_payment_card_verified")
    }
}
