/*
 * Wires the application's Dagger object graph: each @Provides method builds one dependency from
 * the BaseApplication passed in and from other bindings. Dagger chooses a provider by its return
 * type, so the method names carry no meaning to the graph. Most bindings are @Singleton and are
 * built once, on first request; five providers are unscoped and build a new object for each
 * injection. Network setup runs from SecurePreferences to SecureStorageProvider, then to
 * UserDataProvider and DevSettingsProvider, then to OkHttpClient, RetrofitClient and the
 * repositories built on it. One CheckoutPaymentState instance is handed to the analytics,
 * remote-config, payment, shopping and checkout services, and the database-backed services take
 * their DAOs from the single SmartShopDatabase.
 */
package app.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import nectar.AddNectarPresenter
import nectar.AddNectarPresenterImpl
import app.layout2.FontScaleProvider
import app.layout2.ContextFontScaleProvider
import app.basket.BasketPresenter
import app.basket.ScanPresenter
import app.mitanex.BasketPresenter as MitaNexBasketPresenter
import app.layout2.ConstraintSetWrapper
import app.layout2.ConstraintSetAdapter
import app.mitanex.ShoppingBasketPresenter
import app.login.BiometricWrapper
import app.login.Base64Helper
import app.introduction.ShopIntroductionListener
import app.introduction.ShopIntroductionFragment2
import app.login.PreferenceStore
import app.login.BiometricAuthenticatorImpl
import app.login.BiometricPreferences as UserBiometricsPreference
import app.settings.changename.ChangeNamePresenter
import profile.ProfilePresenter
import app.basket.items.CheckoutService
import app.basket.items.BasketCheckoutService
import app.interactions.InteractionsEngine
import app.jalsatra.JalsaTraFragment2
import app.jalsatra.JalsaTraPresenter
import app.connectivitytip.ConnectivityTipPresenter
import app.connectivitytip.ConnectivityTipPresenterImpl
import app.consent.ConsentStateManager
import app.consent.OneTrustConsentService
import app.consent.ConsentStateSource
import app.consent.OneTrustManager
import app.contactus.ContactUsFragment2
import app.contactus.ContactUsPresenter
import app.alldone.AllDonePresenter
import nectarinfo.NectarInfoPresenter
import nectarinfo.NectarInfoPresenterImpl
import app.customeralreadyexists.CustomerAlreadyExistsPresenter
import app.customeralreadyexists.CustomerAlreadyExistsPresenterImpl
import app.receiptdetail.ReceiptDetailPresenter
import app.presentation.HostPayTutorialPresenter
import app.presentation.HostPayTutorialContract
import app.devsettings.DevSettingsProvider
import app.quantitycontrol.QuantityControlPresenter
import app.resetpassword.ResetPasswordPresenter
import com.google.android.gms.wallet.PaymentsClient
import app.http.RetrofitClient
import com.alnolia.ssa.presentation.views.draviTia.setup.DraviTiaSetupViewModel
import identity.migration.MigrationDeferralReader
import identity.migration.MigrationDeferralWriter
import ui.GlideWrapperProvider
import app.mitanex.QrBitmapFactory
import app.mitanex.ZxingQrBitmapFactory
import app.ui.rescantutorial.TutorialListener
import app.ui.rescantutorial.RescanTutorialFragment2
import app.registration.OtpPresenter
import app.launcher.LauncherPresenter
import app.launcher.LauncherPresenterImpl
import app.leavestore.LeaveStorePresenter
import app.leavestore.LeaveStorePresenterImpl
import app.passwordinfo.PasswordInfoPresenter
import app.screen.StoreSelectContract
import app.screen.StoreSelectPresenter
import ui.bottomnav.BottomNavigationContract
import ui.bottomnav.BottomNavigationFragment2
import app.nectar2.OfferPresenter
import app.nectar2.NectarOffersPresenter
import app.settings.ui.SettingsPresenter
import app.settings.ui.SettingsFragment2
import app.navigation.ActionListener
import app.navigation.VibratorHaptics
import app.navigation.AlertPresenter
import app.navigation.BarcodeMaskProvider
import app.navigation.CameraScanner
import app.navigation.BarcodeScannerPresenter
import app.navigation.ErrorHandler
import app.navigation.ErrorPresenter
import app.navigation.FormatPicker
import app.navigation.HomeView
import app.navigation.NavigationRouter
import app.navigation.NavigationService
import app.navigation.ScannerView
import app.nectar3.ChangeNectarView
import app.nectar3.NectarCardPresenter
import app.network.ApiBaseUrlProvider
import app.network.BuildTypeProvider
import app.network.BuildTypeProviderImpl
import app.network.EnvironmentApiBaseUrlProvider
import app.network.NetworkFactory
import app.network.RetryingApiRepository
import app.network.SafeApiCaller
import app.presentation.selectstore.StoreSelectionCallbacks
import app.presentation.selectstore.SelectStorePresenter
import app.cantfindqrcode.CantFindTillQRCodePresenter
import app.payment.PaymentPresenter
import app.payment.PaymentPresenter2
import app.nectarpricing.NectarPricingPresenter
import app.nectarpricing.NectarPricingPresenterImpl
import app.password.ChangePasswordPresenter
import app.shoppinglist.ShoppingListPresenterApi
import app.shoppinglist.ShoppingListPresenter
import app.qrcode.ScanQRCodePresenter
import app.qrcode.ScanQRCodePresenterImpl
import app.qrcode.QRCodeGuideContract
import app.qrcode.QRCodeGuideFragment2
import app.receipts.ReceiptViewBinder
import app.receipts.ReceiptsContract
import app.receipts.ReceiptPresenter
import app.registration.RegisterPresenter
import app.registration.RegisterView
import app.myidinfo.MyidInfoPresenter
import app.basket.items.GooglePayPaymentManager
import app.basket.items.GooglePayPaymentProcessor
import app.basket.items.ShoppingListManager
import app.basket.items.NectarOffersRepository
import app.basket.items.ConfigSource
import app.basket.items.ShoppingListRepository
import app.basket.items.ShoppingManager
import app.scan.ScanNectarFragment2
import app.scan.ScanNectarContract
import app.scantodelete.ScanToDeletePresenter
import app.scantodelete.ScanToDeletePresenterImpl
import app.loyalty.GooglePayTipsPresenter
import app.screen2.ScreenPresenter
import app.screen2.ScreenContract
import ui.KeyboardListenerProvider
import ui.KeyboardVisibilityMonitor
import app.presentation.injection.ScreenCallbacks
import app.screencallbacks.ScreenCallbacksImpl
import app.security.SecurePreferences
import app.api.AnalyticsService
import app.api.AnalyticsTracker2
import app.api.AndroidVersionFetcher
import app.api.ApiServiceIdentity
import app.api.AppsFlyerAnalyticsService
import app.api.AppsFlyerClient
import app.api.AppsFlyerWrapper
import app.api.AuthService
import app.api.BasketRepository
import app.api.ConnectivityService
import app.api.CrashlyticsLogger
import app.api.ErrorLoggerService
import app.api.FirebaseEventTracker
import app.api.GooglePayAuthFactory
import app.api.GooglePayLauncher
import app.api.GooglePayService
import app.api.OrderRepository
import app.api.StoreRepositoryImpl
import app.api.InteractionRepository
import app.api.InteractionRepositoryImpl
import app.api.NectarPriceRepository
import app.api.NectarPriceRepositoryImpl
import app.api.NetworkConnectivityChecker
import app.api.AnalyticsTracker
import app.api.NewRelicAnalytics
import app.api.PaymentsClientFactory
import app.api.ReceiptRepository
import app.api.ReceiptsService
import app.api.WalletWrapper
import app.api.GooglePayResultHandler
import app.api.BasketRepositoryImpl
import app.api.ShopApiService
import app.api.ShoppingListRepositoryImpl
import app.api.ShoppingListService
import app.basket.items.ShoppingService
import app.api.UserRemoteDataSource
import app.detag.DetagPresenter
import app.preferences.PreferencesPresenter
import app.checkout.CheckoutPaymentState
import app.startup.StartupFragment2
import app.startup.StartupPresenter
import app.config.CompletedShopCounter
import app.config.FileStorage
import app.config.HybridEncryptor
import app.config.ValueEncoder
import app.config.NectarStorePreferences
import app.config.PaymentPayloadFactory
import app.config.RemoteConfigFeatureFlags
import app.config.RemoteConfigSource
import app.config.SecureStorageProvider
import app.config.ShoppingDatabaseProvider
import app.config.UserDataProvider
import app.storelocator.StoreListPresenter
import app.storelocator.FindStorePresenter
import app.nectarcard.AddManualNectarCardContract
import app.nectarcard.AddManualNectarCardPresenter
import app.tutorialcards.TutorialCardsPresenter
import app.payunavailable.PayUnavailablePresenter
import app.login.LoginPresenter2
import app.login.LoginPresenter
import app.tutorial.TutorialDialogPresenter
import app.tutorial.TutorialDialogPresenterImpl
import app.util.CoroutineContextProvider
import app.util.SdkVersionChecker
import app.util.SdkVersionCheckerImpl
import app.shopping.MessageSink
import app.shopping.ToastMessenger
import app.settings.changeemail.ChangeEmailPresenter
import app.settings.changeemail.ChangeEmailFragment2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.alnolia.ssa.domain.database.SmartShopDatabase
import com.alnolia.ssa.domain.models.INectarOffersCache
import com.alnolia.ssa.domain.models.NectarOffersCache
import com.alnolia.ssa.presentation.BaseApplication
import com.alnolia.ssa.presentation.views.scanToExit.ScanToExitPresenterImpl
import com.alnolia.ssa.presentation.views.scanToExit.ScanToExitView
import dagger.Module
import dagger.Provides
import java.security.PublicKey
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The module takes the application in its constructor, so Dagger cannot create it; the component
 * must be given an instance. Every provider below that reads application uses that one object.
 */
@Suppress("unused")
@Module
class AppModule(private val application: BaseApplication) {

    // The developer settings are not consulted; the local server setting replaces the endpoint, as for the API clients.
    private fun baseUrl(developerSettingsBuilder: DevSettingsProvider): String {
        // Reads the LOCAL_SERVER system property on every call and falls back to the fixed default
        // only when the property is null. For example, with the property unset, both
        // createRetrofit and createApiClient receive the default URL; with it set, both receive
        // the set value unchanged.
        return System.getProperty(NetworkFactory.LOCAL_SERVER) ?: "https://api.shop.example/"
    }

    @Provides
    @Singleton
    fun createAppContext(): Context {
        // Every Context injected by this module is this application context, which lives as long
        // as the process. Singletons holding it are therefore not tied to any Activity's lifetime.
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun createMainHandler(): Handler {
        // The Handler is bound to the main looper, so anything posted through it runs on the UI
        // thread, whichever thread posts it.
        return Handler(Looper.getMainLooper())
    }

    @Provides
    @Singleton
    fun createShoppingState(): CheckoutPaymentState {
        // This is the single CheckoutPaymentState for the whole graph. AnalyticsTracker2,
        // FirebaseEventTracker, RemoteConfigFeatureFlags, GooglePayPaymentProcessor,
        // ShoppingService and BasketCheckoutService all receive this same object, so anything one
        // of them stores there is visible to the rest.
        return CheckoutPaymentState()
    }

    @Provides
    @Singleton
    fun createAppsFlyerWrapper(): AppsFlyerWrapper {
        // AppsFlyerClient receives the BaseApplication itself, not its applicationContext, and is
        // reachable only through the AppsFlyerWrapper type.
        return AppsFlyerClient(application)
    }

    @Provides
    @Singleton
    fun createAppsFlyerService(
        shoppingState: CheckoutPaymentState,
        navigationService: HomeView,
        appsFlyerWrapper: AppsFlyerWrapper,
        userDataProvider: UserDataProvider,
    ): AppsFlyerAnalyticsService {
        // The constructor order differs from this method's parameter order: the wrapper goes
        // first, navigation second, shopping state third and user data last. Reordering either
        // list must keep each argument in its own constructor slot.
        return AnalyticsTracker2(appsFlyerWrapper, navigationService, shoppingState, userDataProvider)
    }

    @Provides
    @Singleton
    fun createFirebaseAnalytics(): FirebaseAnalytics {
        // FirebaseAnalytics.getInstance returns a process-wide instance; the @Singleton scope
        // keeps this graph from asking for it again.
        return FirebaseAnalytics.getInstance(application)
    }

    @Provides
    @Singleton
    fun createAnalyticsService(
        firebaseAnalytics: FirebaseAnalytics,
        userDataProvider: UserDataProvider,
        shoppingState: CheckoutPaymentState,
    ): AnalyticsService {
        // The leading true is passed straight to FirebaseEventTracker's first constructor
        // parameter, and its meaning lies in that class. This AnalyticsService is shared by
        // SafeApiCaller, ErrorPresenter, GooglePayPaymentProcessor, ShoppingService,
        // BasketCheckoutService and BiometricAuthenticatorImpl.
        return FirebaseEventTracker(true, firebaseAnalytics, userDataProvider, shoppingState)
    }

    @Provides
    @Singleton
    fun createErrorLogger(secureStorageProvider: SecureStorageProvider): ErrorLoggerService {
        // The crash logger depends on SecureStorageProvider, so requesting it builds the
        // secure-preferences chain first. HybridEncryptor, ReceiptRepository, ErrorPresenter and
        // ShoppingService all share this one logger.
        return CrashlyticsLogger(secureStorageProvider)
    }

    @Provides
    @Singleton
    fun createBuildConfigProvider(
        developerSettingsBuilder: DevSettingsProvider,
        buildTypeProvider: BuildTypeProvider,
    ): ApiBaseUrlProvider {
        // This provider combines developer settings with the build type. Its only consumer here is
        // createOkHttpClient; Retrofit's base URL comes from baseUrl instead.
        return EnvironmentApiBaseUrlProvider(developerSettingsBuilder, buildTypeProvider)
    }

    @Provides
    @Singleton
    fun createBasketService(retrofit: RetrofitClient, safeApiCaller: SafeApiCaller): InteractionRepository {
        // Like the other Retrofit-backed repositories in this module, it receives its own
        // SafeApiCaller, because that binding is unscoped.
        return InteractionRepositoryImpl(retrofit, safeApiCaller)
    }

    @Provides
    @Singleton
    fun createDeviceInfoProvider(applicationContext: Context): ConnectivityTipPresenter {
        return ConnectivityTipPresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createSecureStorageProvider(securePreferences: SecurePreferences): SecureStorageProvider {
        // NetworkFactory builds this storage from the SecurePreferences singleton. User data,
        // developer settings, remote config and the crash logger are all read through this one
        // storage object.
        return NetworkFactory.createSecureStorage(securePreferences)
    }

    @Provides
    @Singleton
    fun createPaymentCardValidator(): GlideWrapperProvider {
        return GlideWrapperProvider()
    }

    @Provides
    @Singleton
    fun createImageLoader(applicationContext: Context): FindStorePresenter {
        // Dagger matches bindings by return type, so any FindStorePresenter injection receives
        // this StoreListPresenter, whatever the method is called. The same holds for the other
        // Context-only providers in this module.
        return StoreListPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createCacheStore(applicationContext: Context): ValueEncoder {
        // FileStorage is exposed only as ValueEncoder, and its consumer here is createOffersCache,
        // which builds NectarOffersCache on it.
        return FileStorage(applicationContext)
    }

    @Provides
    @Singleton
    fun createLocalStorage(applicationContext: Context): JalsaTraPresenter {
        return JalsaTraFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createSettingsStore(applicationContext: Context): PreferencesPresenter {
        return PreferencesPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createLocationPermissionStore(applicationContext: Context): StoreSelectContract {
        return StoreSelectPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createActivityRouter(
        errorLoggerService: ErrorLoggerService,
        activityBus: ScannerView,
        analyticsService: AnalyticsService,
        navigationService: NavigationService,
    ): ErrorHandler {
        // Arguments follow the ErrorPresenter constructor order: logger, ScannerView alert bus,
        // analytics, then navigation.
        return ErrorPresenter(errorLoggerService, activityBus, analyticsService, navigationService)
    }

    @Provides
    @Singleton
    fun createRatingStore(applicationContext: Context): LauncherPresenter {
        return LauncherPresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createNavigationStore(applicationContext: Context): RegisterView {
        return RegisterPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createConsentService(): OneTrustConsentService {
        // The consent SDK is constructed once here. ConsentStateSource receives the same
        // OneTrustManager through createConsentManager.
        val sdk = OTPublishersHeadlessSDK(application)
        // Because this provider is @Singleton and Dagger creates scoped objects lazily,
        // OTPublishersHeadlessSDK is constructed the first time OneTrustConsentService or
        // ConsentStateSource is requested, not at app start.
        return OneTrustManager(sdk, application)
    }

    @Provides
    @Singleton
    fun createConsentManager(service: OneTrustConsentService): ConsentStateSource {
        return ConsentStateManager(application, service)
    }

    @Provides
    @Singleton
    fun createLoggingStore(applicationContext: Context): BottomNavigationContract {
        return BottomNavigationFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createCheckoutService(coroutineScope: CoroutineScope): InteractionsEngine {
        // InteractionsEngine is the only consumer of the unscoped CoroutineScope in this module.
        // Being a singleton, it keeps the one scope it received for the whole life of the
        // component.
        return InteractionsEngine(coroutineScope)
    }

    @Provides
    @Singleton
    fun createInitialisationStore(applicationContext: Context): TutorialListener {
        return RescanTutorialFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createWebViewStore(applicationContext: Context): ChangeEmailPresenter {
        return ChangeEmailFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createStoreLocator(applicationContext: Context): BasketPresenter {
        return ScanPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createStoreDetailsStore(applicationContext: Context): AddManualNectarCardContract {
        return AddManualNectarCardPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createBarcodeScannerService(): ActionListener {
        // This provider calls createAppContext() directly instead of taking Context as a
        // parameter, which yields the same application context Dagger would inject. The
        // SdkVersionCheckerImpl built here is a separate object from the one bound by
        // createClipboardProvider.
        return VibratorHaptics(createAppContext(), SdkVersionCheckerImpl())
    }

    @Provides
    @Singleton
    fun createAccountStore(applicationContext: Context): LeaveStorePresenter {
        return LeaveStorePresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createLanguageStore(applicationContext: Context): OtpPresenter {
        return OtpPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createNotificationStore(applicationContext: Context): StoreSelectionCallbacks {
        return SelectStorePresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createPrivacyStore(applicationContext: Context): NectarPricingPresenter {
        return NectarPricingPresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createLoginStore(applicationContext: Context): AddNectarPresenter {
        return AddNectarPresenterImpl(applicationContext)
    }

    /**
     * Unscoped. Every consumer, including the barcode scanner presenter below, receives a fresh
     * BarcodeMaskProvider.
     */
    @Provides
    fun createDeepLinkRouter(): FormatPicker {
        // BarcodeMaskProvider needs nothing from the graph. Its only injection site in this module
        // is createBarcodeScanner.
        return BarcodeMaskProvider()
    }

    @Provides
    @Singleton
    fun createDeepLinkStore(applicationContext: Context): HostPayTutorialPresenter {
        return HostPayTutorialContract(applicationContext)
    }

    @Provides
    @Singleton
    fun createFileStore(applicationContext: Context): TutorialDialogPresenter {
        return TutorialDialogPresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createThemeStore(applicationContext: Context): LoginPresenter {
        return LoginPresenter2(applicationContext)
    }

    @Provides
    @Singleton
    fun createSearchHistoryStore(applicationContext: Context): ScreenContract {
        return ScreenPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createLoyaltyStore(applicationContext: Context): GooglePayTipsPresenter {
        return GooglePayTipsPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createSearchStore(applicationContext: Context): ScanNectarContract {
        return ScanNectarFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createVoucherStore(applicationContext: Context): ScanToDeletePresenter {
        return ScanToDeletePresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createPermissionStore(applicationContext: Context): ScanQRCodePresenter {
        return ScanQRCodePresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createMyIdStore(applicationContext: Context): SettingsPresenter {
        // SettingsFragment2 is bound as SettingsPresenter; being @Singleton, the same object
        // serves every injection site rather than one per screen.
        return SettingsFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createCameraStore(applicationContext: Context): ChangeNectarView {
        return NectarCardPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createCrashReporter(applicationContext: Context): CustomerAlreadyExistsPresenter {
        return CustomerAlreadyExistsPresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createBarcodeFormatter(): QrBitmapFactory {
        // ZxingQrBitmapFactory needs nothing from the graph and is bound as QrBitmapFactory.
        return ZxingQrBitmapFactory()
    }

    @Provides
    @Singleton
    fun createScanToExitView(applicationContext: Context): ScanToExitView {
        return ScanToExitPresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createDeviceStore(applicationContext: Context): ContactUsPresenter {
        return ContactUsFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createLocaleStore(applicationContext: Context): PasswordInfoPresenter {
        return PasswordInfoPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createAnalyticsStore(applicationContext: Context): ScreenCallbacks {
        return ScreenCallbacksImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createSurveyStore(applicationContext: Context): TutorialCardsPresenter {
        return TutorialCardsPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createDebugStore(applicationContext: Context): ReceiptDetailPresenter {
        return ReceiptDetailPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createSyncStore(applicationContext: Context): PayUnavailablePresenter {
        return PayUnavailablePresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createNavigationRouter(): KeyboardListenerProvider {
        // KeyboardVisibilityMonitor takes no Context and is the sole KeyboardListenerProvider in
        // the graph.
        return KeyboardVisibilityMonitor()
    }

    @Provides
    @Singleton
    fun createPushStore(applicationContext: Context): ShoppingListPresenterApi {
        return ShoppingListPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createMediaStore(applicationContext: Context): OfferPresenter {
        return NectarOffersPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createCheckoutStore(applicationContext: Context): AllDonePresenter {
        return AllDonePresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createPromotionStore(applicationContext: Context): ChangeNamePresenter {
        return ProfilePresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createCookieStore(applicationContext: Context): NectarInfoPresenter {
        return NectarInfoPresenterImpl(applicationContext)
    }

    @Provides
    @Singleton
    fun createNavigationService(): HomeView {
        // NavigationRouter is bound as HomeView and handed to both AnalyticsTracker2 and
        // ShoppingService, so both see the same router.
        return NavigationRouter()
    }

    @Provides
    @Singleton
    fun createBiometricsPreference(): UserBiometricsPreference {
        // UserBiometricsPreference is an import alias for BiometricPreferences; both names denote
        // the same class, which BiometricAuthenticatorImpl receives.
        return UserBiometricsPreference(application.applicationContext)
    }

    @Provides
    @Singleton
    fun createNectarPrefs(): NectarStorePreferences {
        // NectarStorePreferences is exposed as its concrete class and is shared by
        // NectarOffersRepository and ShoppingService.
        return NectarStorePreferences(application.applicationContext)
    }

    @Provides
    @Singleton
    fun createAppPreferences(): CompletedShopCounter {
        // CompletedShopCounter is bound under its own class, not an interface, so consumers depend
        // on the concrete type.
        return CompletedShopCounter(application.applicationContext)
    }

    @Provides
    @Singleton
    fun createBuildTypeProvider(): BuildTypeProvider {
        // This provider has no dependencies; its result feeds EnvironmentApiBaseUrlProvider in
        // createBuildConfigProvider.
        return BuildTypeProviderImpl()
    }

    @Provides
    fun createAppCoroutineScope(): CoroutineScope {
        // Unscoped: each injection creates a new scope with its own SupervisorJob on
        // Dispatchers.Default. The SupervisorJob stops one failing child coroutine from cancelling
        // the scope or its siblings, and Default runs work on the shared background pool, not the
        // main thread.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    @Provides
    @Singleton
    fun createNectarOffersRepository(
        apiNectarOffers: NectarPriceRepository,
        nectarOffersCache: INectarOffersCache,
        nectarPrefs: NectarStorePreferences,
    ): ConfigSource {
        // The repository combines the network price source, the file-backed NectarOffersCache and
        // NectarStorePreferences. The cache in turn sits on FileStorage from createCacheStore.
        return NectarOffersRepository(
            apiNectarOffers,
            nectarOffersCache,
            nectarPrefs
        )
    }

    @Provides
    @Singleton
    fun createBarcodeScanner(applicationContext: Context, barcodeFormatService: FormatPicker): CameraScanner {
        // The FormatPicker is taken from the unscoped createDeepLinkRouter. This method runs once,
        // so the scanner keeps the single mask provider it received at creation.
        return BarcodeScannerPresenter(applicationContext, barcodeFormatService)
    }

    @Provides
    @Singleton
    fun createActivityBus(): ScannerView {
        // The same AlertPresenter instance is given to ErrorPresenter and ShoppingService under
        // the ScannerView type.
        return AlertPresenter()
    }

    @Provides
    @Singleton
    fun createUserDataStore(secureStorageProvider: SecureStorageProvider): UserDataProvider {
        // User data is read through the same secure storage. OkHttpClient, SafeApiCaller, both
        // analytics trackers, ShoppingService and DraviTiaSetupViewModel all take this one
        // UserDataProvider.
        return NetworkFactory.createUserDataStorage(secureStorageProvider)
    }

    @Provides
    @Singleton
    fun createUserStore(secureStorageProvider: SecureStorageProvider, shoppingState: CheckoutPaymentState, gson: Gson): RemoteConfigSource {
        // This provider combines secure storage, the shared CheckoutPaymentState and the singleton
        // Gson from createGson.
        return RemoteConfigFeatureFlags(secureStorageProvider, shoppingState, gson)
    }

    @Provides
    @Singleton
    fun createShoppingRepository(
        coroutineContextProvider: CoroutineContextProvider,
        apiServiceShop: ShopApiService,
        shoppingState: CheckoutPaymentState,
        receiptsService: ReceiptsService,
        analyticsService: AnalyticsService,
    ): GooglePayPaymentManager {
        // The processor depends on ShopApiService and ReceiptsService, so requesting it also
        // builds the Retrofit and encryption chain and the database-backed receipt repository.
        return GooglePayPaymentProcessor(
            coroutineContextProvider,
            apiServiceShop,
            shoppingState,
            receiptsService,
            analyticsService
        )
    }

    @Provides
    @Singleton
    fun createSessionStore(applicationContext: Context): DetagPresenter {
        return DetagPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createApiService(
        retrofit: RetrofitClient,
        safeApiCaller: SafeApiCaller,
    ): NectarPriceRepository {
        // This repository is the network source that NectarOffersRepository reads prices and
        // offers through.
        return NectarPriceRepositoryImpl(retrofit, safeApiCaller)
    }

    @Provides
    @Singleton
    fun createBiometricsStore(applicationContext: Context): ShopIntroductionListener {
        return ShopIntroductionFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createIdentityService(
        retrofit: RetrofitClient,
        apiServiceIdentity: ApiServiceIdentity,
        safeApiCaller: SafeApiCaller,
    ): OrderRepository {
        // NetworkFactory.getVersionName() is evaluated once, when this singleton is built, and
        // passed as a fixed constructor argument.
        return StoreRepositoryImpl(
            retrofit,
            apiServiceIdentity,
            safeApiCaller,
            NetworkFactory.getVersionName()
        )
    }

    @Provides
    fun createSafeApiCaller(
        firebaseAnalyticsService: AnalyticsService,
        userDataProvider: UserDataProvider,
        connectivityService: ConnectivityService,
    ): SafeApiCaller {
        // Unscoped: each requested repository provider in this module that takes SafeApiCaller
        // gets its own RetryingApiRepository. These are the interaction, Nectar price, order,
        // identity, shop and basket providers, so with all six built there are six instances. All
        // of them share the singleton analytics, user data and connectivity services.
        return RetryingApiRepository(firebaseAnalyticsService, userDataProvider, connectivityService)
    }

    @Provides
    @Singleton
    fun createSecureCache(applicationContext: Context): PaymentPresenter {
        return PaymentPresenter2(applicationContext)
    }

    @Provides
    @Singleton
    fun createReceiptsDao(smartShopDatabase: SmartShopDatabase): ShoppingListService {
        // This repository uses the database's secondaryDao, while createReceiptsService uses
        // primaryDao; both DAOs come from the one SmartShopDatabase.
        return ShoppingListRepositoryImpl(smartShopDatabase.secondaryDao)
    }

    @Provides
    @Singleton
    fun createOkHttpClient(
        userDataProvider: UserDataProvider,
        apiBaseUrlProvider: ApiBaseUrlProvider,
    ): OkHttpClient {
        // The level passed is fixed at NONE, and HttpLoggingInterceptor logs nothing at that
        // level, whatever the build.
        val loggingLevel = HttpLoggingInterceptor.Level.NONE
        // The application's cache directory is handed to NetworkFactory, which decides how the
        // client uses it.
        val cacheDir = application.cacheDir

        return NetworkFactory.createHttpClient(
            cacheDir = cacheDir,
            loggingLevel = loggingLevel,
            userDataProvider = userDataProvider,
            apiBaseUrlProvider = apiBaseUrlProvider
        )
    }

    @Provides
    @Singleton
    fun createShoppingSessionManager(
        shoppingState: CheckoutPaymentState,
        apiServiceShop: ShopApiService,
        analyticsService: AnalyticsService,
        newRelicAnalyticsService: AnalyticsTracker,
        appsFlyerAnalyticsService: AppsFlyerAnalyticsService,
        activityBus: ScannerView,
        googlePayAuthorisationService: AuthService,
        navigationService: HomeView,
        secureStorageProvider: SecureStorageProvider,
        userDataProvider: UserDataProvider,
        connectivityService: ConnectivityService,
        errorLoggerService: ErrorLoggerService,
        nectarPrefs: NectarStorePreferences,
    ): ShoppingManager {
        // Argument order must match the ShoppingService constructor. Several parameters
        // share the same interface types, so a wrong order would still compile only where types
        // happen to line up.
        return ShoppingService(
            shoppingState,
            apiServiceShop,
            analyticsService,
            newRelicAnalyticsService,
            appsFlyerAnalyticsService,
            activityBus,
            googlePayAuthorisationService,
            navigationService,
            secureStorageProvider,
            userDataProvider,
            connectivityService,
            errorLoggerService,
            nectarPrefs
        )
    }

    @Provides
    @Singleton
    fun createPublicKey(developerSettingsBuilder: DevSettingsProvider): PublicKey {
        // The key is a fixed literal split over several string pieces, which are joined before
        // parsing; developerSettingsBuilder does not influence it. The resulting PublicKey's only
        // consumer here is createEncrypter.
        return NetworkFactory.parsePublicKey(
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKB" +
                    "gQCRn+iPY/ENsTQpLsyIDPK/HRzvirt81Wc8Nl9Iv/Vt10hSsefW98j1vo0RaBOY" +
                    "UYpVeSaM13C/r0LqSFkF/gC6t5vrU3bJ6vLfLg9IDx33h+G5aT78ZHyVdj1VBiJB" +
                    "IQxmd9tV+xphm1dQsptZEzJ2t/0Y7U7BSRu35ERVxi+HzwIDAQAB"
        )
    }

    @Provides
    @Singleton
    fun createEncrypter(publicKey: PublicKey, errorLoggerService: ErrorLoggerService): HybridEncryptor {
        // The encryptor wraps the PublicKey from createPublicKey and also receives the error
        // logger. It is then injected into UserRemoteDataSource as HybridEncryptor.
        return NetworkFactory.createRequestEncryptor(
            publicKey,
            errorLoggerService
        )
    }

    @Provides
    @Singleton
    fun createGson(): Gson {
        // There is one Gson for the graph; RemoteConfigFeatureFlags is its consumer in this
        // module.
        return Gson()
    }

    @Provides
    @Singleton
    fun createSecurePreferencesProvider(): SecurePreferences {
        // This is the root of the secure-storage chain: SecureStorageProvider, and through it
        // UserDataProvider, DevSettingsProvider and the crash logger, all derive from this object.
        return NetworkFactory.createSecurePreferences(application.applicationContext)
    }

    @Provides
    @Singleton
    fun createGooglePayService(paymentsClient: PaymentsClient): AuthService {
        // The auth service wraps the PaymentsClient singleton, and ShoppingService receives the
        // result as AuthService.
        return GooglePayAuthFactory.createGooglePayAuthService(paymentsClient)
    }

    @Provides
    @Singleton
    fun createAppsFlyerStore(applicationContext: Context): FontScaleProvider {
        return ContextFontScaleProvider(applicationContext)
    }

    @Provides
    @Singleton
    fun createPaymentsClient(developerSettingsBuilder: DevSettingsProvider): PaymentsClient {
        // PaymentsClientFactory receives the developer settings alongside the application when
        // building the client.
        return PaymentsClientFactory.getPaymentsClient(application, developerSettingsBuilder)
    }

    @Provides
    @Singleton
    fun createToastProvider(): MessageSink {
        // ToastMessenger is bound as MessageSink; its consumer here is BiometricAuthenticatorImpl.
        return ToastMessenger(application.applicationContext)
    }

    @Provides
    @Singleton
    fun createClipboardProvider(): SdkVersionChecker {
        // This SdkVersionCheckerImpl serves injections of SdkVersionChecker; VibratorHaptics
        // builds its own instead.
        return SdkVersionCheckerImpl()
    }

    @Provides
    @Singleton
    fun createSecureSettings(
        secureStorageProvider: SecureStorageProvider,
    ): DevSettingsProvider {
        // Developer settings are read from secure storage. createBuildConfigProvider,
        // createRetrofit, createApiClient, createPublicKey, createPaymentsClient and
        // createAuthService all take this one instance.
        return NetworkFactory.createDevSettingsBuilder(secureStorageProvider)
    }

    @Provides
    fun createPaymentsPayloadBuilderProvider(): PaymentPayloadFactory {
        // Unscoped: each injection gets a new object from NetworkFactory.createCryptoHelper(). In
        // this module only createPaymentsApiService takes one, and as a singleton it asks only
        // once.
        return NetworkFactory.createCryptoHelper()
    }

    @Provides
    @Singleton
    fun createTrolleyService(
        shoppingState: CheckoutPaymentState,
        apiServiceShop: ShopApiService,
        firebaseAnalyticsService: AnalyticsService,
        connectivityService: ConnectivityService,
    ): CheckoutService {
        // BasketCheckoutService shares the CheckoutPaymentState and ShopApiService with
        // ShoppingService and GooglePayPaymentProcessor.
        return BasketCheckoutService(shoppingState, apiServiceShop, firebaseAnalyticsService, connectivityService)
    }

    @Provides
    @Singleton
    fun createTrolleyStore(): ReceiptViewBinder {
        return ReceiptViewBinder()
    }

    @Provides
    @Singleton
    fun createOrdersService(
        retrofit: RetrofitClient,
        apiServiceIdentity: ApiServiceIdentity,
        safeApiCaller: SafeApiCaller,
    ): BasketRepository {
        // AndroidVersionFetcher is bound as BasketRepository and sits on the same
        // ApiServiceIdentity as the order and shop repositories.
        return AndroidVersionFetcher(retrofit, apiServiceIdentity, safeApiCaller)
    }

    @Provides
    @Singleton
    fun createAnalyticsTracker(): ConstraintSetWrapper {
        // ConstraintSetAdapter needs nothing from the graph and is bound as ConstraintSetWrapper.
        return ConstraintSetAdapter()
    }

    @Provides
    @Singleton
    fun createReceiptsService(
        smartShopDatabase: SmartShopDatabase,
        errorLoggerService: ErrorLoggerService,
    ): ReceiptsService {
        // The receipt repository reads through primaryDao and logs through the shared
        // ErrorLoggerService.
        return ReceiptRepository(smartShopDatabase.primaryDao, errorLoggerService)
    }

    @Provides
    @Singleton
    fun createConnectivityService(
        applicationContext: Context,
    ): ConnectivityService {
        val checker = NetworkConnectivityChecker(applicationContext)
        // Monitoring starts before the checker is returned, so every consumer gets an already
        // started instance. The singleton scope means startMonitoring runs once, when
        // ConnectivityService is first requested.
        checker.startMonitoring()
        return checker
    }

    @Provides
    @Singleton
    fun createNewRelicAnalyticsService(applicationContext: Context): AnalyticsTracker {
        // NewRelicAnalytics is bound as AnalyticsTracker and reaches ShoppingService only,
        // alongside the other two trackers.
        return NewRelicAnalytics(applicationContext)
    }

    @Provides
    @Singleton
    fun createEncryptedApiService(
        retrofit: RetrofitClient,
        encrypterProvider: HybridEncryptor,
        safeApiCaller: SafeApiCaller,
    ): ApiServiceIdentity {
        // The constructor order is retrofit, safeApiCaller, then encryptor, which differs from
        // this method's parameter order. The result is injected into the order, basket and shop
        // repositories, so all three share one encrypting client.
        return UserRemoteDataSource(retrofit, safeApiCaller, encrypterProvider)
    }

    @Provides
    @Singleton
    fun createPaymentsApiService(
        retrofit: RetrofitClient,
        apiServiceIdentity: ApiServiceIdentity,
        safeApiCaller: SafeApiCaller,
        paymentsPayloadBuilderProvider: PaymentPayloadFactory,
    ): ShopApiService {
        // BasketRepositoryImpl receives the shared ApiServiceIdentity, its own SafeApiCaller and
        // the PaymentPayloadFactory, and is bound as ShopApiService.
        return BasketRepositoryImpl(retrofit,apiServiceIdentity,
            safeApiCaller,
            paymentsPayloadBuilderProvider
        )
    }

    @Provides
    @Singleton
    fun createProductService(service: ShoppingListService): ShoppingListManager {
        // This completes the shopping-list chain: secondaryDao goes to ShoppingListRepositoryImpl,
        // bound as ShoppingListService, which goes to this ShoppingListRepository.
        return ShoppingListRepository(service)
    }

    @Provides
    @Singleton
    fun createRetrofit(
        okHttpClient: OkHttpClient,
        developerSettingsBuilder: DevSettingsProvider,
    ): RetrofitClient {
        // The base URL comes from baseUrl, not from ApiBaseUrlProvider. Every Retrofit-backed
        // repository shares the one OkHttpClient passed in here.
        return NetworkFactory.createRetrofit(baseUrl(developerSettingsBuilder), okHttpClient)
    }

    @Provides
    fun createMyIdService(applicationContext: Context, userDataProvider: UserDataProvider): DraviTiaSetupViewModel {
        // Unscoped: every injection builds a new view model with its own MigrationDeferralReader
        // and MigrationDeferralWriter over the application context.
        return DraviTiaSetupViewModel(MigrationDeferralReader(applicationContext), MigrationDeferralWriter(applicationContext), userDataProvider)
    }

    @Provides
    @Singleton
    fun createApiClient(
        applicationContext: Context,
        developerSettingsBuilder: DevSettingsProvider,
    ): MitaNexBasketPresenter {
        // This uses the same baseUrl helper as createRetrofit, so both resolve the identical URL
        // for a given LOCAL_SERVER setting.
        return ShoppingBasketPresenter(applicationContext, baseUrl(developerSettingsBuilder))
    }

    @Provides
    @Singleton
    fun createSmartShopDatabase(applicationContext: Context): SmartShopDatabase {
        // ShoppingDatabaseProvider.getDatabase supplies the database. Receipts use its primaryDao
        // and the shopping list its secondaryDao.
        return ShoppingDatabaseProvider.getDatabase(applicationContext)
    }

    @Provides
    @Singleton
    fun createReceiptsStore(): WalletWrapper {
        // Created with no dependencies from this graph.
        return GooglePayResultHandler()
    }

    @Provides
    @Singleton
    fun createBiometricsService(
        userBiometricsPreference: UserBiometricsPreference,
        firebaseAnalyticsService: AnalyticsService,
        toastProvider: MessageSink,
    ): PreferenceStore {
        // The wrapper and Base64 helper are created inline rather than injected. Because this provider
        // is @Singleton, each is still built only once.
        return BiometricAuthenticatorImpl(
            userBiometricsPreference,
            BiometricWrapper(),
            Base64Helper(),
            firebaseAnalyticsService,
            toastProvider
        )
    }

    @Provides
    @Singleton
    fun createToastStore(applicationContext: Context): ReceiptsContract {
        // ReceiptPresenter is bound as ReceiptsContract and shared by every injection site.
        return ReceiptPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createAuthService(
        developerSettingsBuilder: DevSettingsProvider,
    ): GooglePayService {
        // GooglePayLauncher takes the application context directly, plus the developer settings,
        // and is exposed as GooglePayService.
        return GooglePayLauncher(application.applicationContext, developerSettingsBuilder)
    }

    @Provides
    @Singleton
    fun createHelpStore(applicationContext: Context): StartupPresenter {
        return StartupFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createOffersCache(localFileSystemProvider: ValueEncoder): INectarOffersCache {
        // NectarOffersCache is built on FileStorage, and NectarOffersRepository is its consumer
        // here.
        return NectarOffersCache(localFileSystemProvider)
    }

    @Provides
    @Singleton
    fun createOffersStore(applicationContext: Context): QRCodeGuideContract {
        return QRCodeGuideFragment2(applicationContext)
    }

    @Provides
    @Singleton
    fun createFeedbackStore(applicationContext: Context): ResetPasswordPresenter {
        return ResetPasswordPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createOnboardingStore(applicationContext: Context): CantFindTillQRCodePresenter {
        // As with the other Context-only providers, one CantFindTillQRCodePresenter serves every
        // injection site.
        return CantFindTillQRCodePresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createReminderStore(applicationContext: Context): MyidInfoPresenter {
        return MyidInfoPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createProfileStore(applicationContext: Context): ChangePasswordPresenter {
        return ChangePasswordPresenter(applicationContext)
    }

    @Provides
    @Singleton
    fun createFavouritesStore(applicationContext: Context): QuantityControlPresenter {
        // A single QuantityControlPresenter is shared by every injection site for the life of the
        // component.
        return QuantityControlPresenter(applicationContext)
    }

}
