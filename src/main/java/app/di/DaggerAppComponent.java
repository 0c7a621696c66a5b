/*
 * Builds every binding in initialize as a Provider lambda over a factory class or an AppModule
 * method, then answers ViewInjector calls. Each public inject passes the instance to a private
 * helper that pulls values from those providers and pushes them in through setters or static
 * injector helpers. Providers reach one another only through fields read inside the lambdas, so
 * nothing is built before the first get(), and that get() then builds its whole chain. Bare
 * lambdas not wrapped in SingleCheck call their factory on every get(). Only Builder can make the
 * graph, and it insists on an AppModule.
 */
package app.di;

import app.di2.SingleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The application graph, written by hand in the form Dagger generates for AppModule and ViewInjector:
 * one provider per binding (SingleCheck for the @Singleton ones), built through the module's factories,
 * and one members-injection method per ViewInjector overload that fills every @Inject field of its type.
 */
public final class DaggerAppComponent implements ViewInjector {
    /**
     * Every factory call and module method receives this one module, so the module given to the
     * Builder is the source of all bindings; it is final and set only by the constructor.
     */
    private final AppModule appModule;

    /**
     * Assigned only in initialize, which the private constructor runs before build() returns, so
     * an inject method never meets an unassigned provider. What each field supplies is fixed by
     * its type argument, and the inject helpers choose dependencies by field, not by looking up a
     * type.
     */
    private Provider<app.leavestore.LeaveStorePresenter> accountStoreProvider;
    private Provider<app.navigation.ScannerView> activityBusProvider;
    private Provider<app.navigation.ErrorHandler> activityRouterProvider;
    private Provider<app.api.AnalyticsService> analyticsServiceProvider;
    private Provider<app.presentation.injection.ScreenCallbacks> analyticsStoreProvider;
    private Provider<app.layout2.ConstraintSetWrapper> analyticsTrackerProvider;
    private Provider<app.mitanex.BasketPresenter> apiClientProvider;
    private Provider<app.api.NectarPriceRepository> apiServiceProvider;
    /**
     * Every Context-taking binding reads this provider rather than a constructor argument, so
     * whatever ContextFactory.provideContext returns is the context they all hold.
     */
    private Provider<android.content.Context> appContextProvider;
    /**
     * Typed CoroutineScope and assigned a bare lambda, so every get() calls
     * CoroutineScopeFactory.provideCoroutineScope again; its only reader is the InteractionsEngine
     * binding.
     */
    private Provider<kotlinx.coroutines.CoroutineScope> appCoroutineScopeProvider;
    private Provider<app.config.CompletedShopCounter> appPreferencesProvider;
    private Provider<app.api.AppsFlyerAnalyticsService> appsFlyerServiceProvider;
    private Provider<app.layout2.FontScaleProvider> appsFlyerStoreProvider;
    private Provider<app.api.AppsFlyerWrapper> appsFlyerWrapperProvider;
    private Provider<app.api.GooglePayService> authServiceProvider;
    private Provider<app.mitanex.QrBitmapFactory> barcodeFormatterProvider;
    private Provider<app.navigation.CameraScanner> barcodeScannerProvider;
    private Provider<app.navigation.ActionListener> barcodeScannerServiceProvider;
    private Provider<app.api.InteractionRepository> basketServiceProvider;
    private Provider<app.login.BiometricPreferences> biometricsPreferenceProvider;
    private Provider<app.login.PreferenceStore> biometricsServiceProvider;
    private Provider<app.introduction.ShopIntroductionListener> biometricsStoreProvider;
    private Provider<app.network.ApiBaseUrlProvider> buildConfigProviderProvider;
    private Provider<app.network.BuildTypeProvider> buildTypeProviderProvider;
    private Provider<app.config.ValueEncoder> cacheStoreProvider;
    private Provider<app.nectar3.ChangeNectarView> cameraStoreProvider;
    private Provider<app.interactions.InteractionsEngine> checkoutServiceProvider;
    private Provider<app.alldone.AllDonePresenter> checkoutStoreProvider;
    private Provider<app.util.SdkVersionChecker> clipboardProviderProvider;
    private Provider<app.api.ConnectivityService> connectivityServiceProvider;
    private Provider<app.consent.OneTrustConsentService> consentServiceProvider;
    private Provider<nectarinfo.NectarInfoPresenter> cookieStoreProvider;
    private Provider<app.customeralreadyexists.CustomerAlreadyExistsPresenter> crashReporterProvider;
    private Provider<app.receiptdetail.ReceiptDetailPresenter> debugStoreProvider;
    private Provider<app.navigation.FormatPicker> deepLinkRouterProvider;
    private Provider<app.presentation.HostPayTutorialPresenter> deepLinkStoreProvider;
    private Provider<app.connectivitytip.ConnectivityTipPresenter> deviceInfoProviderProvider;
    private Provider<app.contactus.ContactUsPresenter> deviceStoreProvider;
    private Provider<app.api.ApiServiceIdentity> encryptedApiServiceProvider;
    private Provider<app.config.HybridEncryptor> encrypterProvider;
    private Provider<app.api.ErrorLoggerService> errorLoggerProvider;
    private Provider<app.quantitycontrol.QuantityControlPresenter> favouritesStoreProvider;
    private Provider<app.resetpassword.ResetPasswordPresenter> feedbackStoreProvider;
    private Provider<app.tutorial.TutorialDialogPresenter> fileStoreProvider;
    private Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;
    private Provider<app.api.AuthService> googlePayServiceProvider;
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<app.startup.StartupPresenter> helpStoreProvider;
    private Provider<app.api.StoreInfoService> identityServiceProvider;
    private Provider<app.storelocator.FindStorePresenter> imageLoaderProvider;
    private Provider<app.ui.rescantutorial.TutorialListener> initialisationStoreProvider;
    private Provider<app.registration.OtpPresenter> languageStoreProvider;
    private Provider<app.jalsatra.JalsaTraPresenter> localStorageProvider;
    private Provider<app.passwordinfo.PasswordInfoPresenter> localeStoreProvider;
    private Provider<app.screen.StoreSelectContract> locationPermissionStoreProvider;
    private Provider<ui.bottomnav.BottomNavigationContract> loggingStoreProvider;
    private Provider<nectar.AddNectarPresenter> loginStoreProvider;
    private Provider<app.loyalty.GooglePayTipsPresenter> loyaltyStoreProvider;
    private Provider<android.os.Handler> mainHandlerProvider;
    private Provider<app.nectar2.OfferPresenter> mediaStoreProvider;
    private Provider<com.alnolia.ssa.presentation.views.draviTia.setup.DraviTiaSetupViewModel> myIdServiceProvider;
    private Provider<app.settings.ui.SettingsPresenter> myIdStoreProvider;
    private Provider<ui.KeyboardListenerProvider> navigationRouterProvider;
    private Provider<app.navigation.HomeView> navigationServiceProvider;
    private Provider<app.registration.RegisterView> navigationStoreProvider;
    private Provider<app.basket.items.ConfigSource> nectarOffersRepositoryProvider;
    private Provider<app.config.NectarStorePreferences> nectarPrefsProvider;
    private Provider<app.api.AnalyticsTracker> newRelicAnalyticsServiceProvider;
    private Provider<app.presentation.selectstore.StoreSelectionCallbacks> notificationStoreProvider;
    private Provider<com.alnolia.ssa.domain.models.INectarOffersCache> offersCacheProvider;
    private Provider<app.qrcode.QRCodeGuideContract> offersStoreProvider;
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    private Provider<app.cantfindqrcode.CantFindTillQRCodePresenter> onboardingStoreProvider;
    private Provider<app.api.BasketRepository> ordersServiceProvider;
    private Provider<ui.GlideWrapperProvider> paymentCardValidatorProvider;
    private Provider<app.api.ShopApiService> paymentsApiServiceProvider;
    private Provider<com.google.android.gms.wallet.PaymentsClient> paymentsClientProvider;
    private Provider<app.config.PaymentPayloadFactory> paymentsPayloadBuilderProviderProvider;
    private Provider<app.qrcode.ScanQRCodePresenter> permissionStoreProvider;
    private Provider<app.nectarpricing.NectarPricingPresenter> privacyStoreProvider;
    private Provider<app.basket.items.ShoppingListManager> productServiceProvider;
    private Provider<app.password.ChangePasswordPresenter> profileStoreProvider;
    private Provider<app.settings.changename.ChangeNamePresenter> promotionStoreProvider;
    private Provider<java.security.PublicKey> publicKeyProvider;
    private Provider<app.shoppinglist.ShoppingListPresenterApi> pushStoreProvider;
    private Provider<app.launcher.LauncherPresenter> ratingStoreProvider;
    private Provider<app.api.ShoppingListService> receiptsDaoProvider;
    private Provider<app.api.ReceiptsService> receiptsServiceProvider;
    private Provider<app.api.WalletWrapper> receiptsStoreProvider;
    private Provider<app.myidinfo.MyidInfoPresenter> reminderStoreProvider;
    private Provider<retrofit2.Retrofit> retrofitProvider;
    private Provider<app.network.SafeApiCaller> safeApiCallerProvider;
    private Provider<com.alnolia.ssa.presentation.views.scanToExit.ScanToExitView> scanToExitViewProvider;
    private Provider<app.screen2.ScreenContract> searchHistoryStoreProvider;
    private Provider<app.scan.ScanNectarContract> searchStoreProvider;
    private Provider<app.payment.PaymentPresenter> secureCacheProvider;
    /**
     * Read directly by PaymentPresenter2, DetagPresenter and MainActivity, and also the provider
     * secure storage is built on, so those three read the same source that secure storage wraps.
     */
    private Provider<app.security.SecurePreferences> securePreferencesProviderProvider;
    private Provider<app.devsettings.DevSettingsProvider> secureSettingsProvider;
    private Provider<app.config.SecureStorageProvider> secureStorageProviderProvider;
    private Provider<app.detag.DetagPresenter> sessionStoreProvider;
    private Provider<app.preferences.PreferencesPresenter> settingsStoreProvider;
    private Provider<app.basket.items.GooglePayPaymentManager> shoppingRepositoryProvider;
    private Provider<app.basket.items.ShoppingManager> shoppingSessionManagerProvider;
    /**
     * Handed to presenters, fragments, views and use cases alike: through setShoppingState,
     * through injectNavigator and injectStoreLocator helpers, and as a constructor argument of
     * ReceiptPresenter, DismissInteractionUseCase and InteractionsUseCase.
     */
    private Provider<app.checkout.CheckoutPaymentState> shoppingStateProvider;
    private Provider<com.alnolia.ssa.domain.database.SmartShopDatabase> smartShopDatabaseProvider;
    private Provider<app.nectarcard.AddManualNectarCardContract> storeDetailsStoreProvider;
    private Provider<app.basket.BasketPresenter> storeLocatorProvider;
    private Provider<app.tutorialcards.TutorialCardsPresenter> surveyStoreProvider;
    private Provider<app.payunavailable.PayUnavailablePresenter> syncStoreProvider;
    private Provider<app.login.LoginPresenter> themeStoreProvider;
    private Provider<app.shopping.MessageSink> toastProviderProvider;
    private Provider<app.receipts.ReceiptsContract> toastStoreProvider;
    private Provider<app.receipts.ReceiptViewBinder> trolleyStoreProvider;
    private Provider<app.config.UserDataProvider> userDataStoreProvider;
    private Provider<app.config.RemoteConfigSource> userStoreProvider;
    private Provider<app.scantodelete.ScanToDeletePresenter> voucherStoreProvider;
    private Provider<app.settings.changeemail.ChangeEmailPresenter> webViewStoreProvider;

    /**
     * Private, so Builder.build, which has already checked the module, is the only way in.
     * initialize runs here because every inject helper dereferences the provider fields.
     */
    private DaggerAppComponent(AppModule appModuleParam) {
        this.appModule = appModuleParam;
        initialize();
    }

    /**
     * Each Builder yields a separate DaggerAppComponent with its own provider fields, and so with
     * its own SingleCheck wrappers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only assigns lambdas and never calls get(), which is why a lambda may read a field assigned
     * further down: the field is read when the lambda runs, not when it is created. A get() placed
     * inside this method on a provider assigned later would throw NullPointerException.
     */
    private void initialize() {
        // Only LeaveStoreFragment reads this binding, as its presenter. It also shows the forward
        // read at work: appContextProvider is assigned eight statements below, yet the lambda
        // reads that field only when a LeaveStorePresenter is first requested, after initialize
        // has finished.
        this.accountStoreProvider = SingleCheck.of(() -> ProvidesRemoteConfigModule.provideRemoteConfig(appModule, appContextProvider.get()));
        // This binding needs only the module. Every BaseComponent gets it through setActivityBus
        // and most fragments through setScannerView. It also feeds the error manager, the shopping
        // manager, MainActivity as analytics tracker, MainApplication and the DraviTia log-in view
        // model, which casts it to ActivityBus.
        this.activityBusProvider = SingleCheck.of(() -> ConfigFactory2.provideConfig(appModule));
        // The navigation binding is typed HomeView, so it is cast to NavigationService here.
        // Whatever ProvidesWishlistFactory.provideWishlist returns must implement both, or this
        // throws ClassCastException when the error manager is first built, at the latest during
        // the first BaseComponent injection, since every base set calls setErrorManagerService.
        this.activityRouterProvider = SingleCheck.of(() -> UseCaseFactory.provideUseCase(appModule, errorLoggerProvider.get(), activityBusProvider.get(), analyticsServiceProvider.get(), ((app.navigation.NavigationService) navigationServiceProvider.get())));
        // Analytics depends on user data and CheckoutPaymentState, so its first get() also builds
        // SecurePreferences, secure storage and user data beneath it. Nearly every inject helper
        // asks for analytics first, so this is usually where that chain is first built.
        this.analyticsServiceProvider = SingleCheck.of(() -> AnalyticsServiceFactory.provide(appModule, firebaseAnalyticsProvider.get(), userDataStoreProvider.get(), shoppingStateProvider.get()));
        // Only MainActivity reads it, through injectScreenCallbacks; the ScreenCallbacks overload
        // of inject fills such objects only when they are ScreenCallbacksImpl.
        this.analyticsStoreProvider = SingleCheck.of(() -> ProvidesDataModule.provideData(appModule, appContextProvider.get()));
        // Needs only the module. The constraint-set binding goes to CellBasketItem as view holder,
        // to the empty Nectar offers component as secondary state and to NectarOffersAdapter as
        // session.
        this.analyticsTrackerProvider = SingleCheck.of(() -> TrackerFactory.provideTracker(appModule));
        // Read only by MitaNexRequiredFragment, as its presenter. Because it takes the developer
        // settings, its first get() also builds secure preferences, secure storage and developer
        // settings.
        this.apiClientProvider = SingleCheck.of(() -> ApiFactory.provideApi(appModule, appContextProvider.get(), secureSettingsProvider.get()));
        // Read only by the Nectar offers repository. Like every binding built on Retrofit, it
        // takes its own safeApiCallerProvider.get() result, and because that provider is a bare
        // lambda, each such call makes a new SafeApiCaller.
        this.apiServiceProvider = SingleCheck.of(() -> ApiRepositoryFactory.provide(appModule, retrofitProvider.get(), safeApiCallerProvider.get()));
        this.appContextProvider = SingleCheck.of(() -> ContextFactory.provideContext(appModule));
        // The scope is rebuilt on each get(); the engine at checkoutServiceProvider holds the one
        // it was given when it was built.
        this.appCoroutineScopeProvider = () -> CoroutineScopeFactory.provideCoroutineScope(appModule);
        // The shop counter reaches StartupFragment2 as config provider, VerifyEmailFragment2 as
        // preferences and ShoppingListPresenter as analytics tracker.
        this.appPreferencesProvider = SingleCheck.of(() -> ConverterFactory.provideConverter(appModule));
        // Passes the navigation binding uncast, as the HomeView it is declared, unlike the
        // BaseComponent setters. The shopping manager, RegisterPresenter, LoginPresenter2 and
        // OtpPresenter read this AppsFlyer service.
        this.appsFlyerServiceProvider = SingleCheck.of(() -> CheckoutFactory.provideCheckout(appModule, shoppingStateProvider.get(), navigationServiceProvider.get(), appsFlyerWrapperProvider.get(), userDataStoreProvider.get()));
        // The font-scale binding is the most reused view helper, with eleven readers. They run
        // from CellBasketItem and the basket components to NectarOffersPresenter, which takes it
        // as logger, and SettingsFragment, which takes it as app config service.
        this.appsFlyerStoreProvider = SingleCheck.of(() -> StoreLocatorFactory.provide(appModule, appContextProvider.get()));
        // Needs only the module. The AppsFlyer analytics service is built on it, and
        // MainApplication receives it through setConfigLoader.
        this.appsFlyerWrapperProvider = SingleCheck.of(() -> ProvidesFeatureFlagFactory.provideFeatureFlag(appModule));
        // The GooglePayService reads developer settings and is read only by PaymentFragment.
        this.authServiceProvider = SingleCheck.of(() -> CustomerApiFactory.provide(appModule, secureSettingsProvider.get()));
        // Read only by MitaNexRequiredFragment, as its code generator.
        this.barcodeFormatterProvider = SingleCheck.of(() -> ClientFactory.provideClient(appModule));
        // The FormatPicker comes from deepLinkRouterProvider, a bare lambda, so it is made for
        // this scanner. The camera scanner goes to ScanNectarFragment2, ScanQRCodePresenterImpl
        // and ScanToExitPresenterImpl as camera service and to ScanPresenter as router.
        this.barcodeScannerProvider = SingleCheck.of(() -> appModule.createBarcodeScanner(appContextProvider.get(), deepLinkRouterProvider.get()));
        // This module-only binding goes to PaymentPresenter2, ScanNectarFragment2 and
        // ScanQRCodePresenterImpl as vibration service, and to BasketFragment and ScanPresenter as
        // factory.
        this.barcodeScannerServiceProvider = SingleCheck.of(() -> ProvidesSearchModule.provideSearch(appModule));
        // The InteractionRepository sits on Retrofit and a fresh SafeApiCaller. It is read only
        // when DismissInteractionUseCase and InteractionsUseCase are constructed inside
        // injections.
        this.basketServiceProvider = SingleCheck.of(() -> UserSessionFactory.provideUserSession(appModule, retrofitProvider.get(), safeApiCallerProvider.get()));
        // The biometric preference feeds the preference-store binding below and goes straight into
        // LoginPresenter2 as setUserBiometricsPreference.
        this.biometricsPreferenceProvider = SingleCheck.of(() -> ProvidesRouterModule.provideRouter(appModule));
        // Built from biometric preferences, analytics and the message sink. LoginPresenter2 casts
        // it to BiometricLogin, while PreferencesPresenter and PreferencesFragment take it uncast
        // as preference store.
        this.biometricsServiceProvider = SingleCheck.of(() -> ProvidesUserModule.provideUser(appModule, biometricsPreferenceProvider.get(), analyticsServiceProvider.get(), toastProviderProvider.get()));
        // Read only by ShopIntroductionFragment, whose listener is set through a static helper.
        this.biometricsStoreProvider = SingleCheck.of(() -> DataSourceFactory2.provide(appModule, appContextProvider.get()));
        // The API base URL provider combines developer settings with the build type; OkHttp is
        // built on it, and MainApplication receives it through setApiBaseUrlProvider.
        this.buildConfigProviderProvider = SingleCheck.of(() -> ClientFactory2.provideClient(appModule, secureSettingsProvider.get(), buildTypeProviderProvider.get()));
        // Module-only, and read only by the base URL provider.
        this.buildTypeProviderProvider = SingleCheck.of(() -> appModule.createBuildTypeProvider());
        // Read only by the offers cache, so changing where this ValueEncoder keeps files changes
        // where Nectar offers are cached.
        this.cacheStoreProvider = SingleCheck.of(() -> ProvidesLocationFactory.provideLocation(appModule, appContextProvider.get()));
        // Read only by ChangeNectarFragment, as its presenter.
        this.cameraStoreProvider = SingleCheck.of(() -> MapperFactory.provideMapper(appModule, appContextProvider.get()));
        // Built with a scope from the bare scope lambda. ScanPresenter takes it as presenter, and
        // StoreSelectPresenter takes it twice: once inside InteractionsUseCase and once through
        // setInteractionsEngine.
        this.checkoutServiceProvider = SingleCheck.of(() -> CoroutineScopeFactory2.provideDispatcher(appModule, appCoroutineScopeProvider.get()));
        // Read only by AllDoneFragment, as its presenter.
        this.checkoutStoreProvider = SingleCheck.of(() -> appModule.createCheckoutStore(appContextProvider.get()));
        // The SDK version checker is read by SettingsWebViewFragment and SettingsFragment.
        this.clipboardProviderProvider = SingleCheck.of(() -> ProductRepositoryFactory.provide(appModule));
        // Connectivity is built on the context and read by every SafeApiCaller, the shopping
        // manager, ScanPresenter as binder and the checkout service OrderFactory builds for
        // ScanQRCodePresenterImpl.
        this.connectivityServiceProvider = SingleCheck.of(() -> ManagerFactory.provideManager(appModule, appContextProvider.get()));
        // Built from the module alone and used in five places. It is wrapped in a
        // ConsentWebViewApplier for two web-view fragments, an ImageLoader for MainActivity and a
        // OneTrustInitialiser for MainApplication, and it reaches SettingsFragment unwrapped.
        this.consentServiceProvider = SingleCheck.of(() -> ConfigFactory.provideConfig(appModule));
        // Read only by NectarInfoFragment, as its presenter.
        this.cookieStoreProvider = SingleCheck.of(() -> ProvidesStorageModule.provideStorage(appModule, appContextProvider.get()));
        // Read only by CustomerAlreadyExistsFragment, which receives it through setPresenter.
        this.crashReporterProvider = SingleCheck.of(() -> ReaderFactory.provideReader(appModule, appContextProvider.get()));
        // Read only by ReceiptDetailFragment, as its presenter.
        this.debugStoreProvider = SingleCheck.of(() -> appModule.createDebugStore(appContextProvider.get()));
        // Bare lambda: each get() calls ProvidesBasketFactory.provideBasket again, and only the
        // camera scanner binding reads it.
        this.deepLinkRouterProvider = () -> ProvidesBasketFactory.provideBasket(appModule);
        // Read only by HostPayTutorialFragment, as its presenter.
        this.deepLinkStoreProvider = SingleCheck.of(() -> SettingsStoreFactory.provide(appModule, appContextProvider.get()));
        // Read only by ConnectivityTipDialogFragment, which receives it through setPresenter and
        // nothing else.
        this.deviceInfoProviderProvider = SingleCheck.of(() -> LoggerFactory.provideLogger(appModule, appContextProvider.get()));
        // Read only by ContactUsFragment, as its presenter.
        this.deviceStoreProvider = SingleCheck.of(() -> ValidatorFactory.provideValidator(appModule, appContextProvider.get()));
        // The identity API rests on Retrofit, the encrypter and a SafeApiCaller. The encrypter
        // needs the public key, and the public key needs developer settings. A first get()
        // therefore builds secure preferences, secure storage, developer settings, the public key
        // and the error logger, plus OkHttp and Retrofit. More than a dozen presenters, fragments
        // and view models read it.
        this.encryptedApiServiceProvider = SingleCheck.of(() -> RepositoryFactory2.provideRepository(appModule, retrofitProvider.get(), encrypterProvider.get(), safeApiCallerProvider.get()));
        // Read only by the identity API; its two inputs both lead back to secure storage, one
        // through developer settings and the public key, one through the error logger.
        this.encrypterProvider = SingleCheck.of(() -> TokenFactory.provideToken(appModule, publicKeyProvider.get(), errorLoggerProvider.get()));
        // Error logging needs only secure storage, so it can be built before analytics, navigation
        // or the network stack exist. It is read by the error manager, the encrypter, the receipts
        // service, the shopping manager and every base set.
        this.errorLoggerProvider = SingleCheck.of(() -> RepositoryFactory.provideRepository(appModule, secureStorageProviderProvider.get()));
        // Read only by QuantityControlDialogFragment, as its presenter.
        this.favouritesStoreProvider = SingleCheck.of(() -> appModule.createFavouritesStore(appContextProvider.get()));
        // Read only by ResetPasswordFragment, as its presenter.
        this.feedbackStoreProvider = SingleCheck.of(() -> AuthenticatorFactory.provideAuthenticator(appModule, appContextProvider.get()));
        // Read only by TutorialDialogFragment, as its presenter.
        this.fileStoreProvider = SingleCheck.of(() -> ProvidesPaymentModule.providePayment(appModule, appContextProvider.get()));
        // Module-only, and read only by the analytics service binding.
        this.firebaseAnalyticsProvider = SingleCheck.of(() -> FirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule));
        // The AuthService is built over the payments client, which itself needs developer
        // settings. It is read by the shopping manager and by PaymentPresenter2 through
        // setAuthService.
        this.googlePayServiceProvider = SingleCheck.of(() -> ApiServiceFactory.provide(appModule, paymentsClientProvider.get()));
        // Read only by the remote-config switch binding.
        this.gsonProvider = SingleCheck.of(() -> GsonFactory.provide(appModule));
        // Read only by StartupFragment, as its presenter.
        this.helpStoreProvider = SingleCheck.of(() -> ProvidesPushModule.providePush(appModule, appContextProvider.get()));
        // StoreInfoService takes both Retrofit and the identity API. StoreListPresenter and
        // StoreSelectPresenter receive it through setServiceStoreInfo, and StartupFragment2
        // receives it as order repository.
        this.identityServiceProvider = SingleCheck.of(() -> ProductApiFactory.provide(appModule, retrofitProvider.get(), encryptedApiServiceProvider.get(), safeApiCallerProvider.get()));
        // Read only by FindStoreFragment, as its presenter.
        this.imageLoaderProvider = SingleCheck.of(() -> NotifierFactory.provideNotifier(appModule, appContextProvider.get()));
        // Read only by RescanTutorialFragment, as its presenter.
        this.initialisationStoreProvider = SingleCheck.of(() -> SessionFactory.provideSession(appModule, appContextProvider.get()));
        // Read only by OtpValidationFragment, which casts it to OtpPresenterContract.
        this.languageStoreProvider = SingleCheck.of(() -> ProvidesSchedulerModule.provideScheduler(appModule, appContextProvider.get()));
        // Read only by JalsaTraFragment, as its presenter.
        this.localStorageProvider = SingleCheck.of(() -> StorageFactory.provideStorage(appModule, appContextProvider.get()));
        // Read only by PasswordInfoFragment, as its presenter.
        this.localeStoreProvider = SingleCheck.of(() -> appModule.createLocaleStore(appContextProvider.get()));
        // Read only by StartShoppingFragment, as its presenter.
        this.locationPermissionStoreProvider = SingleCheck.of(() -> ProvidesDeviceModule.provideDevice(appModule, appContextProvider.get()));
        // Read only by BottomNavigationFragment, as its presenter.
        this.loggingStoreProvider = SingleCheck.of(() -> ProvidesMapModule.provideMap(appModule, appContextProvider.get()));
        // Read only by AddNectarFragment, as its presenter.
        this.loginStoreProvider = SingleCheck.of(() -> ProvidesCacheModule.provideCache(appModule, appContextProvider.get()));
        // Read only by GooglePayTipsFragment, as its presenter.
        this.loyaltyStoreProvider = SingleCheck.of(() -> ScannerFactory.provide(appModule, appContextProvider.get()));
        // The main Handler reaches every BaseComponent through setUiThread, where DetagPresenter
        // posts its first render, and goes to ScanNectarFragment through setHandler.
        this.mainHandlerProvider = SingleCheck.of(() -> ProvidesHandlerModule.provideHandler(appModule));
        // Read only by NectarOfferFragment, through a static helper that sets its view model.
        this.mediaStoreProvider = SingleCheck.of(() -> ProvidesEventModule.provideEvent(appModule, appContextProvider.get()));
        // Bare lambda: every DraviTiaSetupFragment injection gets a setup view model newly made by
        // appModule.createMyIdService, each holding the context and the user-data binding.
        this.myIdServiceProvider = () -> appModule.createMyIdService(appContextProvider.get(), userDataStoreProvider.get());
        // Read only by SettingsFragment, as its presenter.
        this.myIdStoreProvider = SingleCheck.of(() -> LocalStorageFactory.provide(appModule, appContextProvider.get()));
        // The keyboard listener provider goes to ShoppingListFragment as keyboard manager and to
        // MainActivity through injectSearchHistory.
        this.navigationRouterProvider = SingleCheck.of(() -> ProvidesAnalyticsFactory.provideAnalytics(appModule));
        // Built from the module alone and read by nearly every inject helper. It is declared
        // HomeView, so helpers whose setters want NavigationService cast it, while fragment
        // setters and the AppsFlyer service take it uncast.
        this.navigationServiceProvider = SingleCheck.of(() -> ProvidesWishlistFactory.provideWishlist(appModule));
        // Read only by CreateAccountFragment, as its presenter.
        this.navigationStoreProvider = SingleCheck.of(() -> RouterFactory.provideRouter(appModule, appContextProvider.get()));
        // Needs the price repository, the offers cache and Nectar preferences, and is read only by
        // NectarOffersPresenter, which takes it as config.
        this.nectarOffersRepositoryProvider = SingleCheck.of(() -> appModule.createNectarOffersRepository(apiServiceProvider.get(), offersCacheProvider.get(), nectarPrefsProvider.get()));
        // Module-only. Nectar preferences are read by the offers repository, the shopping manager,
        // VerifyEmailFragment2 and QRCodeGuideFragment2.
        this.nectarPrefsProvider = SingleCheck.of(() -> appModule.createNectarPrefs());
        // Built on the context and read only by the shopping manager.
        this.newRelicAnalyticsServiceProvider = SingleCheck.of(() -> appModule.createNewRelicAnalyticsService(appContextProvider.get()));
        // Read only by SelectStoreFragment, as its presenter.
        this.notificationStoreProvider = SingleCheck.of(() -> ProvidesTrackingModule.provideTracking(appModule, appContextProvider.get()));
        // The offers cache sits on the ValueEncoder from cacheStoreProvider and is read by the
        // offers repository and NectarCardPresenter.
        this.offersCacheProvider = SingleCheck.of(() -> appModule.createOffersCache(cacheStoreProvider.get()));
        // Read only by QRCodeGuideFragment, as its presenter.
        this.offersStoreProvider = SingleCheck.of(() -> SchedulerFactory.provideScheduler(appModule, appContextProvider.get()));
        // OkHttp is built from user data and the base URL provider and read only by Retrofit, so
        // every Retrofit-based binding shares what it was built with.
        this.okHttpClientProvider = SingleCheck.of(() -> OkHttpClientFactory.provideOkHttpClient(appModule, userDataStoreProvider.get(), buildConfigProviderProvider.get()));
        // Read only by CantFindTillQRCodeFragment, as its presenter.
        this.onboardingStoreProvider = SingleCheck.of(() -> appModule.createOnboardingStore(appContextProvider.get()));
        // The BasketRepository rests on Retrofit, the identity API and a SafeApiCaller and is read
        // only by ScreenCallbacksImpl as version repository.
        this.ordersServiceProvider = SingleCheck.of(() -> UseCaseFactory2.provideUseCase(appModule, retrofitProvider.get(), encryptedApiServiceProvider.get(), safeApiCallerProvider.get()));
        // Module-only. The Glide binding reaches CellBasketItem as image loader,
        // NectarOffersAdapter as cache, and the scan-to-delete, quantity and restricted-item
        // dialogs.
        this.paymentCardValidatorProvider = SingleCheck.of(() -> WebApiFactory.provide(appModule));
        // The shop API takes Retrofit, the identity API, a SafeApiCaller and a
        // PaymentPayloadFactory, and the last two come from bare lambdas. It has eight readers,
        // among them the payment manager, the shopping manager, ScanPresenter and
        // SettingsFragment, which takes it as view-model factory.
        this.paymentsApiServiceProvider = SingleCheck.of(() -> SyncFactory.provideSync(appModule, retrofitProvider.get(), encryptedApiServiceProvider.get(), safeApiCallerProvider.get(), paymentsPayloadBuilderProviderProvider.get()));
        // The PaymentsClient is made from developer settings and read only by the AuthService
        // binding.
        this.paymentsClientProvider = SingleCheck.of(() -> RetrofitFactory.provide(appModule, secureSettingsProvider.get()));
        // Bare lambda: SettingsFactory.provideSettings runs on every get(), and the shop API
        // binding is its only reader.
        this.paymentsPayloadBuilderProviderProvider = () -> SettingsFactory.provideSettings(appModule);
        // Read only by ScanQRCodeFragment, as its presenter.
        this.permissionStoreProvider = SingleCheck.of(() -> PermissionFactory.providePermission(appModule, appContextProvider.get()));
        // Read only by NectarPricingDialogFragment, as its presenter.
        this.privacyStoreProvider = SingleCheck.of(() -> ServiceFactory.provideService(appModule, appContextProvider.get()));
        // The shopping-list manager wraps the ShoppingListService binding and is read only by
        // ShoppingListPresenter through a direct field write.
        this.productServiceProvider = SingleCheck.of(() -> ReceiptDaoFactory.provide(appModule, receiptsDaoProvider.get()));
        // Read only by ChangePasswordFragment, as its presenter.
        this.profileStoreProvider = SingleCheck.of(() -> WorkerFactory.provideWorker(appModule, appContextProvider.get()));
        // Read only by ChangeNameFragment, as its presenter.
        this.promotionStoreProvider = SingleCheck.of(() -> WriterFactory.provideWriter(appModule, appContextProvider.get()));
        // The public key is read from developer settings, and only the encrypter reads it.
        this.publicKeyProvider = SingleCheck.of(() -> PublicKeyFactory.providePublicKey(appModule, secureSettingsProvider.get()));
        // Read only by ShoppingListFragment, as its presenter.
        this.pushStoreProvider = SingleCheck.of(() -> AnalyticsStoreFactory.provide(appModule, appContextProvider.get()));
        // Read only by LauncherFragment, as its presenter.
        this.ratingStoreProvider = SingleCheck.of(() -> ProvidesLoggerModule.provideLogger(appModule, appContextProvider.get()));
        // Both database-backed bindings draw from the one SmartShopDatabase provider; this one is
        // read only by the shopping-list manager.
        this.receiptsDaoProvider = SingleCheck.of(() -> DaoFactory2.provide(appModule, smartShopDatabaseProvider.get()));
        // The receipts service also logs through the error logger. ReceiptPresenter and
        // ReceiptDetailPresenter take it as receipts service, PaymentPresenter2 as payment
        // tracker, and it goes into the Google Pay payment manager.
        this.receiptsServiceProvider = SingleCheck.of(() -> DaoFactory.provideDao(appModule, smartShopDatabaseProvider.get(), errorLoggerProvider.get()));
        // Module-only, and read only by PaymentFragment as wallet wrapper.
        this.receiptsStoreProvider = SingleCheck.of(() -> StateRepositoryFactory.provide(appModule));
        // Read only by MyidInfoFragment, as its presenter.
        this.reminderStoreProvider = SingleCheck.of(() -> NavigatorFactory.provideNavigator(appModule, appContextProvider.get()));
        // Retrofit is built from OkHttp and developer settings. The price repository, the
        // interaction repository, the identity API, StoreInfoService, the BasketRepository and the
        // shop API all read it.
        this.retrofitProvider = SingleCheck.of(() -> appModule.createRetrofit(okHttpClientProvider.get(), secureSettingsProvider.get()));
        // Bare lambda, so each of the six Retrofit-based bindings gets its own SafeApiCaller,
        // while the analytics, user data and connectivity inside them are SingleCheck bindings.
        this.safeApiCallerProvider = () -> InteractorFactory.provideInteractor(appModule, analyticsServiceProvider.get(), userDataStoreProvider.get(), connectivityServiceProvider.get());
        // Read only by ScanToExitFragment, as its presenter.
        this.scanToExitViewProvider = SingleCheck.of(() -> appModule.createScanToExitView(appContextProvider.get()));
        // Read only by NectarOfferTermConditionFragment, as its presenter.
        this.searchHistoryStoreProvider = SingleCheck.of(() -> ProvidesPromoModule.providePromo(appModule, appContextProvider.get()));
        // Read only by ScanNectarFragment, as its presenter.
        this.searchStoreProvider = SingleCheck.of(() -> ProvidesImageLoaderModule.provideImageLoader(appModule, appContextProvider.get()));
        // Read only by PaymentFragment, as its presenter.
        this.secureCacheProvider = SingleCheck.of(() -> NetworkFactory.provideNetwork(appModule, appContextProvider.get()));
        // This is the bottom of a three-level stack: SecurePreferences from the module, secure
        // storage over it, developer settings over storage. User data and error logging also rest
        // on storage, so a change here reaches all of them.
        this.securePreferencesProviderProvider = SingleCheck.of(() -> ConfigurationFactory.provide(appModule));
        // Developer settings are read by six bindings: the MitaNex presenter, the
        // GooglePayService, the base URL provider, the PaymentsClient, the public key and
        // Retrofit.
        this.secureSettingsProvider = SingleCheck.of(() -> EncryptorFactory.provideEncryptor(appModule, secureStorageProviderProvider.get()));
        // Secure storage has the widest reach of the storage bindings. It goes to user data, error
        // logging, developer settings, the shopping manager and the remote-config switches, and
        // straight into a dozen presenters, fragments and views under names such as tabs,
        // formatter, navigator and event handler.
        this.secureStorageProviderProvider = SingleCheck.of(() -> ReceiptRepositoryFactory.provide(appModule, securePreferencesProviderProvider.get()));
        // Read only by DetagFragment, as its presenter.
        this.sessionStoreProvider = SingleCheck.of(() -> ParserFactory.provideParser(appModule, appContextProvider.get()));
        // Read only by PreferencesFragment, as its presenter.
        this.settingsStoreProvider = SingleCheck.of(() -> PreferencesFactory.providePreferences(appModule, appContextProvider.get()));
        // The CoroutineContextProvider is created inside the lambda, so it exists only as part of
        // this payment manager, which only PaymentPresenter2 reads.
        this.shoppingRepositoryProvider = SingleCheck.of(() -> BasketRepositoryFactory.provide(appModule, new app.util.CoroutineContextProvider(), paymentsApiServiceProvider.get(), shoppingStateProvider.get(), receiptsServiceProvider.get(), analyticsServiceProvider.get()));
        // Needs thirteen other bindings, so its first get() builds all of them, including the
        // payments client, the Google Pay service and Nectar preferences. The first injection of
        // ScanPresenter, SelectStorePresenter, SettingsFragment or StoreSelectPresenter starts
        // that construction.
        this.shoppingSessionManagerProvider = SingleCheck.of(() -> ServiceFactory2.provideService(appModule, shoppingStateProvider.get(), paymentsApiServiceProvider.get(), analyticsServiceProvider.get(), newRelicAnalyticsServiceProvider.get(), appsFlyerServiceProvider.get(), activityBusProvider.get(), googlePayServiceProvider.get(), navigationServiceProvider.get(), secureStorageProviderProvider.get(), userDataStoreProvider.get(), connectivityServiceProvider.get(), errorLoggerProvider.get(), nectarPrefsProvider.get()));
        // CheckoutPaymentState comes from the module alone, so building it pulls in no other
        // binding, though many bindings and injections read it.
        this.shoppingStateProvider = SingleCheck.of(() -> DatabaseFactory.provideDatabase(appModule));
        // Built on the context; both receipt DAOs read it, so they see the same database binding.
        this.smartShopDatabaseProvider = SingleCheck.of(() -> SmartShopDatabaseFactory.provideSmartShopDatabase(appModule, appContextProvider.get()));
        // Read only by AddManualNectarCardFragment, through setCardPresenter.
        this.storeDetailsStoreProvider = SingleCheck.of(() -> appModule.createStoreDetailsStore(appContextProvider.get()));
        // Read only by BasketFragment, through a static helper that sets its presenter.
        this.storeLocatorProvider = SingleCheck.of(() -> ProvidesCategoryModule.provideCategory(appModule, appContextProvider.get()));
        // Read only by TutorialCardsFragment, as its presenter.
        this.surveyStoreProvider = SingleCheck.of(() -> ProvidesOfferModule.provideOffer(appModule, appContextProvider.get()));
        // Read only by PayUnavailableFragment, as its presenter.
        this.syncStoreProvider = SingleCheck.of(() -> ProvidesReviewModule.provideReview(appModule, appContextProvider.get()));
        // Read only by LoginFragment, as its presenter.
        this.themeStoreProvider = SingleCheck.of(() -> ProvidesNetworkModule.provideNetwork(appModule, appContextProvider.get()));
        // Module-only, and read only by the preference-store binding.
        this.toastProviderProvider = SingleCheck.of(() -> ProvidesAuthModule.provideAuth(appModule));
        // Read only by YourReceiptsFragment, as its presenter.
        this.toastStoreProvider = SingleCheck.of(() -> ProvidesNotificationModule.provideNotification(appModule, appContextProvider.get()));
        // The ReceiptViewBinder goes to ReceiptDetailFragment and ReceiptFragment as receipt
        // utils.
        this.trolleyStoreProvider = SingleCheck.of(() -> EventBusFactory.provideEventBus(appModule));
        // User data rests on secure storage alone. OkHttp, every SafeApiCaller, analytics, every
        // BaseComponent, several fragments and the use cases made inside injections read it.
        this.userDataStoreProvider = SingleCheck.of(() -> ProvidesProductFactory.provideProduct(appModule, secureStorageProviderProvider.get()));
        // The remote-config switches are built from secure storage, CheckoutPaymentState and Gson.
        // ScanPresenter takes them as mapper, NectarOffersPresenter as tracker, and
        // InteractionsUseCase as a constructor argument.
        this.userStoreProvider = SingleCheck.of(() -> PriceFactory.providePriceMapper(appModule, secureStorageProviderProvider.get(), shoppingStateProvider.get(), gsonProvider.get()));
        // Read only by ScanToDeleteDialogFragment, as its presenter.
        this.voucherStoreProvider = SingleCheck.of(() -> ThemeFactory.provideTheme(appModule, appContextProvider.get()));
        // Read only by ChangeEmailFragment, as its presenter.
        this.webViewStoreProvider = SingleCheck.of(() -> appModule.createWebViewStore(appContextProvider.get()));
    }

    /**
     * Each public inject forwards to a private helper for the same type. Java picks the overload
     * from the caller's static type, so passing an object as an interface can run a different
     * helper than passing it as its class.
     */
    @Override
    public void inject(app.contactus.ContactUsPresenter instance) {
        injectContactUsPresenter(instance);
    }

    /**
     * Only a ContactUsFragment2 receives fields, and any other ContactUsPresenter is returned
     * untouched. The casts are needed because the interface declares no setters.
     */
    private app.contactus.ContactUsPresenter injectContactUsPresenter(app.contactus.ContactUsPresenter instance) {
        if (instance instanceof app.contactus.ContactUsFragment2) {
            ((app.contactus.ContactUsFragment2) instance).setAnalyticsService(analyticsServiceProvider.get());
            ((app.contactus.ContactUsFragment2) instance).setErrorLoggerService(errorLoggerProvider.get());
            ((app.contactus.ContactUsFragment2) instance).setUserDataProvider(userDataStoreProvider.get());
            ((app.contactus.ContactUsFragment2) instance).setUiThread(mainHandlerProvider.get());
            ((app.contactus.ContactUsFragment2) instance).setActivityBus(activityBusProvider.get());
            ((app.contactus.ContactUsFragment2) instance).setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
            ((app.contactus.ContactUsFragment2) instance).setErrorManagerService(activityRouterProvider.get());
            return instance;
        }
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.mitaNexRequired.MitaNexRequiredFragment instance) {
        injectMitaNexRequiredFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.mitaNexRequired.MitaNexRequiredFragment injectMitaNexRequiredFragment(com.alnolia.ssa.presentation.views.mitaNexRequired.MitaNexRequiredFragment instance) {
        // The fragment pattern: the navigation binding goes in uncast, the activity bus goes in as
        // scanner view, and then the fragment's own presenter and helpers follow.
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(apiClientProvider.get());
        instance.setCodeGenerator(barcodeFormatterProvider.get());
        return instance;
    }

    @Override
    public void inject(app.payment.PaymentPresenter2 instance) {
        injectPaymentPresenter2(instance);
    }

    /**
     * The first seven setters are the BaseComponent set, in the same order and from the same
     * providers as injectBaseComponent; the setters after them fill PaymentPresenter2's own
     * fields.
     */
    private app.payment.PaymentPresenter2 injectPaymentPresenter2(app.payment.PaymentPresenter2 instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        // Payment adds the Google Pay payment manager, the receipts service as payment tracker,
        // the AuthService, SecurePreferences and the vibration binding on top of the shared state.
        instance.setGooglePayPaymentManager(shoppingRepositoryProvider.get());
        instance.setPaymentTracker(receiptsServiceProvider.get());
        instance.setAuthService(googlePayServiceProvider.get());
        instance.setSecurePreferences(securePreferencesProviderProvider.get());
        instance.setVibrationService(barcodeScannerServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.myidInfo.MyidInfoFragment instance) {
        injectMyidInfoFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.myidInfo.MyidInfoFragment injectMyidInfoFragment(com.alnolia.ssa.presentation.views.myidInfo.MyidInfoFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(reminderStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.registration.RegisterPresenter instance) {
        injectRegisterPresenter(instance);
    }

    private app.registration.RegisterPresenter injectRegisterPresenter(app.registration.RegisterPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // Registration adds AppsFlyer analytics, the identity API and secure storage to the base
        // set; injectOtpPresenter gives OtpPresenter the same three.
        instance.setAppsFlyerAnalyticsService(appsFlyerServiceProvider.get());
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        instance.setSecureStorageProvider(secureStorageProviderProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.shopIntroduction.ShopIntroductionFragment instance) {
        injectShopIntroductionFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.shopIntroduction.ShopIntroductionFragment injectShopIntroductionFragment(com.alnolia.ssa.presentation.views.shopIntroduction.ShopIntroductionFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        // The listener is set by a static helper that takes the fragment and the
        // ShopIntroductionListener binding, not by a setter on the fragment.
        app.introduction.ShopIntroductionInjector.injectListener(instance, biometricsStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.startShopping.StartShoppingFragment instance) {
        injectStartShoppingFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.startShopping.StartShoppingFragment injectStartShoppingFragment(com.alnolia.ssa.presentation.views.startShopping.StartShoppingFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(locationPermissionStoreProvider.get());
        // Besides its presenter, this fragment takes secure storage and analytics straight from
        // their providers.
        instance.setSecureStorageProvider(secureStorageProviderProvider.get());
        instance.setAnalytics(analyticsServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(app.login.LoginPresenter2 instance) {
        injectLoginPresenter2(instance);
    }

    private app.login.LoginPresenter2 injectLoginPresenter2(app.login.LoginPresenter2 instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setAppsFlyerAnalyticsService(appsFlyerServiceProvider.get());
        instance.setSecureStorageProvider(secureStorageProviderProvider.get());
        // setBiometricLogin needs BiometricLogin while the binding is typed PreferenceStore, so
        // whatever ProvidesUserModule.provideUser returns must implement both, or this throws
        // ClassCastException.
        instance.setBiometricLogin(((app.login.BiometricLogin) biometricsServiceProvider.get()));
        instance.setUserBiometricsPreference(biometricsPreferenceProvider.get());
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.basket.CellBasketItem instance) {
        injectCellBasketItem(instance);
    }

    private com.alnolia.ssa.presentation.views.basket.CellBasketItem injectCellBasketItem(com.alnolia.ssa.presentation.views.basket.CellBasketItem instance) {
        // The cell is filled by four static helpers: the Glide binding as image loader, secure
        // storage as formatter, the font-scale binding as presenter and the constraint-set binding
        // as view holder.
        app.basket.CellBasketItemInjector.injectImageLoader(instance, paymentCardValidatorProvider.get());
        app.basket.CellBasketItemInjector.injectFormatter(instance, secureStorageProviderProvider.get());
        app.basket.CellBasketItemInjector.injectPresenter(instance, appsFlyerStoreProvider.get());
        app.basket.CellBasketItemInjector.injectViewHolder(instance, analyticsTrackerProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersEmpty instance) {
        injectComponentNectarOffersEmpty(instance);
    }

    private com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersEmpty injectComponentNectarOffersEmpty(com.alnolia.ssa.presentation.views.nectarOffers.ComponentNectarOffersEmpty instance) {
        // The empty offers component receives the font-scale binding as primary state and the
        // constraint-set binding as secondary state.
        app.nectar2.EmptyViewInjector.injectPrimaryState(instance, appsFlyerStoreProvider.get());
        app.nectar2.EmptyViewInjector.injectSecondaryState(instance, analyticsTrackerProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.nectar.scan.ScanNectarFragment instance) {
        injectScanNectarFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.nectar.scan.ScanNectarFragment injectScanNectarFragment(com.alnolia.ssa.presentation.views.nectar.scan.ScanNectarFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(searchStoreProvider.get());
        // Besides its presenter, this fragment takes the context and the main Handler straight
        // from their providers.
        instance.setAppContext(appContextProvider.get());
        instance.setHandler(mainHandlerProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.hostPayTutorial.HostPayTutorialFragment instance) {
        injectHostPayTutorialFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.hostPayTutorial.HostPayTutorialFragment injectHostPayTutorialFragment(com.alnolia.ssa.presentation.views.hostPayTutorial.HostPayTutorialFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(deepLinkStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.rescan.RescanTutorialFragment instance) {
        injectRescanTutorialFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.rescan.RescanTutorialFragment injectRescanTutorialFragment(com.alnolia.ssa.presentation.views.rescan.RescanTutorialFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(initialisationStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.screen2.ScreenPresenter instance) {
        injectScreenPresenter(instance);
    }

    private app.screen2.ScreenPresenter injectScreenPresenter(app.screen2.ScreenPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(app.presentation.injection.ScreenCallbacks instance) {
        injectScreenCallbacks(instance);
    }

    private app.presentation.injection.ScreenCallbacks injectScreenCallbacks(app.presentation.injection.ScreenCallbacks instance) {
        // Only ScreenCallbacksImpl is filled: the base set, then the BasketRepository as version
        // repository and secure storage. Any other ScreenCallbacks passes through untouched.
        if (instance instanceof app.screencallbacks.ScreenCallbacksImpl) {
            ((app.screencallbacks.ScreenCallbacksImpl) instance).setAnalyticsService(analyticsServiceProvider.get());
            ((app.screencallbacks.ScreenCallbacksImpl) instance).setErrorLoggerService(errorLoggerProvider.get());
            ((app.screencallbacks.ScreenCallbacksImpl) instance).setUserDataProvider(userDataStoreProvider.get());
            ((app.screencallbacks.ScreenCallbacksImpl) instance).setUiThread(mainHandlerProvider.get());
            ((app.screencallbacks.ScreenCallbacksImpl) instance).setActivityBus(activityBusProvider.get());
            ((app.screencallbacks.ScreenCallbacksImpl) instance).setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
            ((app.screencallbacks.ScreenCallbacksImpl) instance).setErrorManagerService(activityRouterProvider.get());
            ((app.screencallbacks.ScreenCallbacksImpl) instance).setVersionRepository(ordersServiceProvider.get());
            ((app.screencallbacks.ScreenCallbacksImpl) instance).setSecureStorageProvider(secureStorageProviderProvider.get());
            return instance;
        }
        return instance;
    }

    @Override
    public void inject(app.qrcode.ScanQRCodePresenter instance) {
        injectScanQRCodePresenter(instance);
    }

    private app.qrcode.ScanQRCodePresenter injectScanQRCodePresenter(app.qrcode.ScanQRCodePresenter instance) {
        // Sets nothing: a caller whose static type is ScanQRCodePresenter gets no fields, while
        // ScanQRCodePresenterImpl has its own overload that fills them.
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.jalsaTra.JalsaTraFragment instance) {
        injectJalsaTraFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.jalsaTra.JalsaTraFragment injectJalsaTraFragment(com.alnolia.ssa.presentation.views.jalsaTra.JalsaTraFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(localStorageProvider.get());
        return instance;
    }

    @Override
    public void inject(ui.bottomnav.BottomNavigationFragment2 instance) {
        injectBottomNavigationFragment2(instance);
    }

    private ui.bottomnav.BottomNavigationFragment2 injectBottomNavigationFragment2(ui.bottomnav.BottomNavigationFragment2 instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // setTabs receives the SecureStorageProvider binding after the base set.
        instance.setTabs(secureStorageProviderProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.basket.BasketView instance) {
        injectBasketView(instance);
    }

    private com.alnolia.ssa.presentation.views.basket.BasketView injectBasketView(com.alnolia.ssa.presentation.views.basket.BasketView instance) {
        // BasketView is filled by static helpers only: the shared CheckoutPaymentState as
        // navigator and secure storage as event handler.
        app.basket.BasketViewInjector.injectNavigator(instance, shoppingStateProvider.get());
        app.basket.BasketViewInjector.injectEventHandler(instance, secureStorageProviderProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.passwordInfo.PasswordInfoFragment instance) {
        injectPasswordInfoFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.passwordInfo.PasswordInfoFragment injectPasswordInfoFragment(com.alnolia.ssa.presentation.views.passwordInfo.PasswordInfoFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(localeStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.detag.DetagFragment instance) {
        injectDetagFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.detag.DetagFragment injectDetagFragment(com.alnolia.ssa.presentation.views.detag.DetagFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        // The fragment only receives the DetagPresenter object; DetagPresenter asks for its own
        // fields in injectDependencies through inject(DetagPresenter).
        instance.setPresenter(sessionStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.presentation.HostPayTutorialContract instance) {
        injectHostPayTutorialContract(instance);
    }

    private app.presentation.HostPayTutorialContract injectHostPayTutorialContract(app.presentation.HostPayTutorialContract instance) {
        // Unlike ContactUsPresenter, this contract type carries the base setters itself, so no
        // instanceof check or cast is needed.
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(app.connectivitytip.ConnectivityTipPresenter instance) {
        injectConnectivityTipPresenter(instance);
    }

    private app.connectivitytip.ConnectivityTipPresenter injectConnectivityTipPresenter(app.connectivitytip.ConnectivityTipPresenter instance) {
        // Sets nothing; ConnectivityTipPresenterImpl, which adds shoppingState, has its own
        // overload.
        return instance;
    }

    @Override
    public void inject(app.preferences.PreferencesPresenter instance) {
        injectPreferencesPresenter(instance);
    }

    private app.preferences.PreferencesPresenter injectPreferencesPresenter(app.preferences.PreferencesPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setPreferenceStore(biometricsServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.startup.StartupFragment instance) {
        injectStartupFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.startup.StartupFragment injectStartupFragment(com.alnolia.ssa.presentation.views.startup.StartupFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(helpStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.basket.BasketFragment instance) {
        injectBasketFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.basket.BasketFragment injectBasketFragment(com.alnolia.ssa.presentation.views.basket.BasketFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        // Presenter, navigator and factory go in through BasketFragmentInjectors static helpers
        // after the two fragment setters: the app.basket.BasketPresenter binding, the shared
        // CheckoutPaymentState and the vibration binding.
        app.basket.BasketFragmentInjectors.injectPresenter(instance, storeLocatorProvider.get());
        app.basket.BasketFragmentInjectors.injectNavigator(instance, shoppingStateProvider.get());
        app.basket.BasketFragmentInjectors.injectFactory(instance, barcodeScannerServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.createAccount.OtpValidationFragment instance) {
        injectOtpValidationFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.createAccount.OtpValidationFragment injectOtpValidationFragment(com.alnolia.ssa.presentation.views.createAccount.OtpValidationFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        // setPresenter wants OtpPresenterContract while the binding is typed OtpPresenter, so the
        // object from ProvidesSchedulerModule must implement both, or this throws
        // ClassCastException.
        instance.setPresenter(((app.registration.OtpPresenterContract) languageStoreProvider.get()));
        return instance;
    }

    @Override
    public void inject(app.scan.ScanNectarFragment2 instance) {
        injectScanNectarFragment2(instance);
    }

    private app.scan.ScanNectarFragment2 injectScanNectarFragment2(app.scan.ScanNectarFragment2 instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setCameraService(barcodeScannerProvider.get());
        // Analytics is set twice from one provider, as setAnalyticsService and as
        // setFirebaseAnalyticsService. The identity API goes in as scan helper.
        instance.setFirebaseAnalyticsService(analyticsServiceProvider.get());
        instance.setVibrationService(barcodeScannerServiceProvider.get());
        instance.setScanHelper(encryptedApiServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(app.quantitycontrol.QuantityControlPresenter instance) {
        injectQuantityControlPresenter(instance);
    }

    private app.quantitycontrol.QuantityControlPresenter injectQuantityControlPresenter(app.quantitycontrol.QuantityControlPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // Quantity control adds the shop API and the shared CheckoutPaymentState to the base set.
        instance.setApiServiceShop(paymentsApiServiceProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.basket.ComponentBasketCheckout instance) {
        injectComponentBasketCheckout(instance);
    }

    private com.alnolia.ssa.presentation.views.basket.ComponentBasketCheckout injectComponentBasketCheckout(com.alnolia.ssa.presentation.views.basket.ComponentBasketCheckout instance) {
        app.basket.CheckoutInjector.injectPresenter(instance, appsFlyerStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.nectar2.NectarOffersAdapter instance) {
        injectNectarOffersAdapter(instance);
    }

    private app.nectar2.NectarOffersAdapter injectNectarOffersAdapter(app.nectar2.NectarOffersAdapter instance) {
        // The adapter's four static helpers take analytics as settings, the constraint-set binding
        // as session, the font-scale binding as analytics and the Glide binding as cache.
        app.nectar2.ComponentInjector.injectSettings(instance, analyticsServiceProvider.get());
        app.nectar2.ComponentInjector.injectSession(instance, analyticsTrackerProvider.get());
        app.nectar2.ComponentInjector.injectAnalytics(instance, appsFlyerStoreProvider.get());
        app.nectar2.ComponentInjector.injectCache(instance, paymentCardValidatorProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.payment.PaymentFragment instance) {
        injectPaymentFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.payment.PaymentFragment injectPaymentFragment(com.alnolia.ssa.presentation.views.payment.PaymentFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(secureCacheProvider.get());
        // The payment screen also takes the GooglePayService, the wallet wrapper and user data,
        // the last as payment config.
        instance.setGooglePayService(authServiceProvider.get());
        instance.setWalletWrapper(receiptsStoreProvider.get());
        instance.setPaymentConfig(userDataStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.scanToExit.ScanToExitFragment instance) {
        injectScanToExitFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.scanToExit.ScanToExitFragment injectScanToExitFragment(com.alnolia.ssa.presentation.views.scanToExit.ScanToExitFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(scanToExitViewProvider.get());
        return instance;
    }

    @Override
    public void inject(app.scantodelete.ScanToDeletePresenter instance) {
        injectScanToDeletePresenter(instance);
    }

    /**
     * Sets nothing; ScanToDeletePresenterImpl has its own overload with the base set.
     */
    private app.scantodelete.ScanToDeletePresenter injectScanToDeletePresenter(app.scantodelete.ScanToDeletePresenter instance) {
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.findstore.FindStoreFragment instance) {
        injectFindStoreFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.findstore.FindStoreFragment injectFindStoreFragment(com.alnolia.ssa.presentation.views.findstore.FindStoreFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setAnalytics(analyticsServiceProvider.get());
        instance.setPresenter(imageLoaderProvider.get());
        return instance;
    }

    @Override
    public void inject(app.storelocator.StoreListPresenter instance) {
        injectStoreListPresenter(instance);
    }

    private app.storelocator.StoreListPresenter injectStoreListPresenter(app.storelocator.StoreListPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // Store list adds StoreInfoService, the binding that combines Retrofit with the identity
        // API.
        instance.setServiceStoreInfo(identityServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.settings.SettingsWebViewFragment instance) {
        injectSettingsWebViewFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.settings.SettingsWebViewFragment injectSettingsWebViewFragment(com.alnolia.ssa.presentation.views.settings.SettingsWebViewFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setSdkVersionChecker(clipboardProviderProvider.get());
        // A new ConsentWebViewApplier is made on every injection, wrapping the consent-service
        // binding; NectarOfferTermConditionFragment gets its own applier over the same provider.
        instance.setApplyOneTrustConsentToWebView(new consent.ConsentWebViewApplier(consentServiceProvider.get()));
        return instance;
    }

    @Override
    public void inject(app.passwordinfo.PasswordInfoPresenter instance) {
        injectPasswordInfoPresenter(instance);
    }

    private app.passwordinfo.PasswordInfoPresenter injectPasswordInfoPresenter(app.passwordinfo.PasswordInfoPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.payment.ComponentPaymentAmount instance) {
        injectComponentPaymentAmount(instance);
    }

    private com.alnolia.ssa.presentation.views.payment.ComponentPaymentAmount injectComponentPaymentAmount(com.alnolia.ssa.presentation.views.payment.ComponentPaymentAmount instance) {
        instance.setFontScaleProvider(appsFlyerStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.scanToDelete.ScanToDeleteDialogFragment instance) {
        injectScanToDeleteDialogFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.scanToDelete.ScanToDeleteDialogFragment injectScanToDeleteDialogFragment(com.alnolia.ssa.presentation.views.scanToDelete.ScanToDeleteDialogFragment instance) {
        // This dialog takes its presenter and the Glide binding, but no navigation or activity
        // bus.
        instance.setPresenter(voucherStoreProvider.get());
        instance.setGlideWrapperProvider(paymentCardValidatorProvider.get());
        return instance;
    }

    @Override
    public void inject(nectar.AddNectarPresenterImpl instance) {
        injectAddNectarPresenterImpl(instance);
    }

    private nectar.AddNectarPresenterImpl injectAddNectarPresenterImpl(nectar.AddNectarPresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.nectar.add.AddNectarFragment instance) {
        injectAddNectarFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.nectar.add.AddNectarFragment injectAddNectarFragment(com.alnolia.ssa.presentation.views.nectar.add.AddNectarFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(loginStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.nectarpricing.NectarPricingPresenter instance) {
        injectNectarPricingPresenter(instance);
    }

    private app.nectarpricing.NectarPricingPresenter injectNectarPricingPresenter(app.nectarpricing.NectarPricingPresenter instance) {
        // Only NectarPricingPresenterImpl is filled, with the base set; any other
        // NectarPricingPresenter passes through untouched.
        if (instance instanceof app.nectarpricing.NectarPricingPresenterImpl) {
            ((app.nectarpricing.NectarPricingPresenterImpl) instance).setAnalyticsService(analyticsServiceProvider.get());
            ((app.nectarpricing.NectarPricingPresenterImpl) instance).setErrorLoggerService(errorLoggerProvider.get());
            ((app.nectarpricing.NectarPricingPresenterImpl) instance).setUserDataProvider(userDataStoreProvider.get());
            ((app.nectarpricing.NectarPricingPresenterImpl) instance).setUiThread(mainHandlerProvider.get());
            ((app.nectarpricing.NectarPricingPresenterImpl) instance).setActivityBus(activityBusProvider.get());
            ((app.nectarpricing.NectarPricingPresenterImpl) instance).setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
            ((app.nectarpricing.NectarPricingPresenterImpl) instance).setErrorManagerService(activityRouterProvider.get());
            return instance;
        }
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.nectarOffers.NectarOfferFragment instance) {
        injectNectarOfferFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.nectarOffers.NectarOfferFragment injectNectarOfferFragment(com.alnolia.ssa.presentation.views.nectarOffers.NectarOfferFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        // Three static helpers fill the view model from the OfferPresenter binding, secure storage
        // as navigator and the font-scale binding as primary store.
        app.nectar2.FragmentInjector.injectViewModel(instance, mediaStoreProvider.get());
        app.nectar2.FragmentInjector.injectNavigator(instance, secureStorageProviderProvider.get());
        app.nectar2.FragmentInjector.injectPrimaryStore(instance, appsFlyerStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.introduction.ShopIntroductionPresenter instance) {
        injectShopIntroductionPresenter(instance);
    }

    private app.introduction.ShopIntroductionPresenter injectShopIntroductionPresenter(app.introduction.ShopIntroductionPresenter instance) {
        // Only ShopIntroductionFragment2 is filled, with the cast-per-setter form used for
        // ContactUsFragment2.
        if (instance instanceof app.introduction.ShopIntroductionFragment2) {
            ((app.introduction.ShopIntroductionFragment2) instance).setAnalyticsService(analyticsServiceProvider.get());
            ((app.introduction.ShopIntroductionFragment2) instance).setErrorLoggerService(errorLoggerProvider.get());
            ((app.introduction.ShopIntroductionFragment2) instance).setUserDataProvider(userDataStoreProvider.get());
            ((app.introduction.ShopIntroductionFragment2) instance).setUiThread(mainHandlerProvider.get());
            ((app.introduction.ShopIntroductionFragment2) instance).setActivityBus(activityBusProvider.get());
            ((app.introduction.ShopIntroductionFragment2) instance).setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
            ((app.introduction.ShopIntroductionFragment2) instance).setErrorManagerService(activityRouterProvider.get());
            return instance;
        }
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.basket.ComponentBasketAddProductBarcode instance) {
        injectComponentBasketAddProductBarcode(instance);
    }

    private com.alnolia.ssa.presentation.views.basket.ComponentBasketAddProductBarcode injectComponentBasketAddProductBarcode(com.alnolia.ssa.presentation.views.basket.ComponentBasketAddProductBarcode instance) {
        app.basket.BarcodeInjector.injectPresenter(instance, appsFlyerStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.basket.ScanPresenter instance) {
        injectScanPresenter(instance);
    }

    private app.basket.ScanPresenter injectScanPresenter(app.basket.ScanPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // After the base set, nine static helpers fill the scan presenter: the shop API, camera
        // scanner, connectivity, analytics again as observer, the InteractionsEngine, the shopping
        // manager, the shared state, the remote-config switches as mapper and the vibration
        // binding. Analytics thus reaches it twice.
        app.basket.ProductFragmentInjector.injectHelper(instance, paymentsApiServiceProvider.get());
        app.basket.ProductFragmentInjector.injectRouter(instance, barcodeScannerProvider.get());
        app.basket.ProductFragmentInjector.injectBinder(instance, connectivityServiceProvider.get());
        app.basket.ProductFragmentInjector.injectObserver(instance, analyticsServiceProvider.get());
        app.basket.ProductFragmentInjector.injectPresenter(instance, checkoutServiceProvider.get());
        app.basket.ProductFragmentInjector.injectLoader(instance, shoppingSessionManagerProvider.get());
        app.basket.ProductFragmentInjector.injectNavigator(instance, shoppingStateProvider.get());
        app.basket.ProductFragmentInjector.injectMapper(instance, userStoreProvider.get());
        app.basket.ProductFragmentInjector.injectFactory(instance, barcodeScannerServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(app.tutorialcards.TutorialCardsPresenter instance) {
        injectTutorialCardsPresenter(instance);
    }

    private app.tutorialcards.TutorialCardsPresenter injectTutorialCardsPresenter(app.tutorialcards.TutorialCardsPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(app.qrcode.ScanQRCodePresenterImpl instance) {
        injectScanQRCodePresenterImpl(instance);
    }

    private app.qrcode.ScanQRCodePresenterImpl injectScanQRCodePresenterImpl(app.qrcode.ScanQRCodePresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setCameraService(barcodeScannerProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        instance.setVibrationService(barcodeScannerServiceProvider.get());
        // The checkout service has no provider field: OrderFactory.provideOrder runs on every
        // injection of a ScanQRCodePresenterImpl, with the shared state, shop API, analytics and
        // connectivity.
        instance.setCheckoutService(OrderFactory.provideOrder(appModule, shoppingStateProvider.get(), paymentsApiServiceProvider.get(), analyticsServiceProvider.get(), connectivityServiceProvider.get()));
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.payUnavailable.PayUnavailableFragment instance) {
        injectPayUnavailableFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.payUnavailable.PayUnavailableFragment injectPayUnavailableFragment(com.alnolia.ssa.presentation.views.payUnavailable.PayUnavailableFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(syncStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.basket.ComponentBasketYNP instance) {
        injectComponentBasketYNP(instance);
    }

    private com.alnolia.ssa.presentation.views.basket.ComponentBasketYNP injectComponentBasketYNP(com.alnolia.ssa.presentation.views.basket.ComponentBasketYNP instance) {
        app.basket.YnpInjector.injectPresenter(instance, appsFlyerStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.receipts.ReceiptPresenter instance) {
        injectReceiptPresenter(instance);
    }

    private app.receipts.ReceiptPresenter injectReceiptPresenter(app.receipts.ReceiptPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // The analytics provider is read a second time here, for setFirebaseAnalyticsService,
        // after the receipts service.
        instance.setReceiptsService(receiptsServiceProvider.get());
        instance.setFirebaseAnalyticsService(analyticsServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.receiptDetail.ReceiptDetailFragment instance) {
        injectReceiptDetailFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.receiptDetail.ReceiptDetailFragment injectReceiptDetailFragment(com.alnolia.ssa.presentation.views.receiptDetail.ReceiptDetailFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        // The ReceiptViewBinder goes in as receipt utils before the presenter.
        instance.setReceiptUtils(trolleyStoreProvider.get());
        instance.setPresenter(debugStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.settings.ui.SettingsFragment2 instance) {
        injectSettingsFragment2(instance);
    }

    private app.settings.ui.SettingsFragment2 injectSettingsFragment2(app.settings.ui.SettingsFragment2 instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.nectar.addmanual.AddManualNectarCardFragment instance) {
        injectAddManualNectarCardFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.nectar.addmanual.AddManualNectarCardFragment injectAddManualNectarCardFragment(com.alnolia.ssa.presentation.views.nectar.addmanual.AddManualNectarCardFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        // Uses setCardPresenter rather than setPresenter for this fragment's presenter.
        instance.setCardPresenter(storeDetailsStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.googlePayTips.GooglePayTipsFragment instance) {
        injectGooglePayTipsFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.googlePayTips.GooglePayTipsFragment injectGooglePayTipsFragment(com.alnolia.ssa.presentation.views.googlePayTips.GooglePayTipsFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(loyaltyStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.bottomNavigation.BottomNavigationFragment instance) {
        injectBottomNavigationFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.bottomNavigation.BottomNavigationFragment injectBottomNavigationFragment(com.alnolia.ssa.presentation.views.bottomNavigation.BottomNavigationFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(loggingStoreProvider.get());
        instance.setAnalytics(analyticsServiceProvider.get());
        // A new DismissInteractionUseCase is made on every injection from the
        // InteractionRepository, user data and the shared state.
        instance.setDismissInteractionUseCase(new app.interactions.DismissInteractionUseCase(basketServiceProvider.get(), userDataStoreProvider.get(), shoppingStateProvider.get()));
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.settings.changeNectar.ChangeNectarFragment instance) {
        injectChangeNectarFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.settings.changeNectar.ChangeNectarFragment injectChangeNectarFragment(com.alnolia.ssa.presentation.views.settings.changeNectar.ChangeNectarFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(cameraStoreProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setFontScaleProvider(appsFlyerStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.loyalty.GooglePayTipsPresenter instance) {
        injectGooglePayTipsPresenter(instance);
    }

    private app.loyalty.GooglePayTipsPresenter injectGooglePayTipsPresenter(app.loyalty.GooglePayTipsPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(app.resetpassword.ResetPasswordPresenter instance) {
        injectResetPasswordPresenter(instance);
    }

    private app.resetpassword.ResetPasswordPresenter injectResetPasswordPresenter(app.resetpassword.ResetPasswordPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        // Reset password adds the identity API and the shared CheckoutPaymentState.
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(app.nectarcard.AddManualNectarCardPresenter instance) {
        injectAddManualNectarCardPresenter(instance);
    }

    private app.nectarcard.AddManualNectarCardPresenter injectAddManualNectarCardPresenter(app.nectarcard.AddManualNectarCardPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.quantityControl.QuantityControlDialogFragment instance) {
        injectQuantityControlDialogFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.quantityControl.QuantityControlDialogFragment injectQuantityControlDialogFragment(com.alnolia.ssa.presentation.views.quantityControl.QuantityControlDialogFragment instance) {
        instance.setPresenter(favouritesStoreProvider.get());
        instance.setGlideWrapperProvider(paymentCardValidatorProvider.get());
        return instance;
    }

    @Override
    public void inject(app.launcher.LauncherPresenter instance) {
        injectLauncherPresenter(instance);
    }

    /**
     * Sets nothing; the LauncherPresenterImpl overload fills the base set.
     */
    private app.launcher.LauncherPresenter injectLauncherPresenter(app.launcher.LauncherPresenter instance) {
        return instance;
    }

    @Override
    public void inject(app.launcher.LauncherPresenterImpl instance) {
        injectLauncherPresenterImpl(instance);
    }

    private app.launcher.LauncherPresenterImpl injectLauncherPresenterImpl(app.launcher.LauncherPresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.settings.changePassword.ChangePasswordFragment instance) {
        injectChangePasswordFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.settings.changePassword.ChangePasswordFragment injectChangePasswordFragment(com.alnolia.ssa.presentation.views.settings.changePassword.ChangePasswordFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(profileStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.settings.changeName.ChangeNameFragment instance) {
        injectChangeNameFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.settings.changeName.ChangeNameFragment injectChangeNameFragment(com.alnolia.ssa.presentation.views.settings.changeName.ChangeNameFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(promotionStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.myidinfo.MyidInfoPresenter instance) {
        injectMyidInfoPresenter(instance);
    }

    private app.myidinfo.MyidInfoPresenter injectMyidInfoPresenter(app.myidinfo.MyidInfoPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.settings.verifyEmail.VerifyEmailFragment instance) {
        injectVerifyEmailFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.settings.verifyEmail.VerifyEmailFragment injectVerifyEmailFragment(com.alnolia.ssa.presentation.views.settings.verifyEmail.VerifyEmailFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setAnalyticsTracker(userDataStoreProvider.get());
        // A new VerifyEmailViewModel is made per injection, over a SendVerifyEmailUseCase and a
        // UserAuthorizationChecker that share the identity-API binding; user data goes in as
        // analytics tracker.
        instance.setViewModel(new email.verify.VerifyEmailViewModel(new app.usecase.email.SendVerifyEmailUseCase(encryptedApiServiceProvider.get()), new app.usecase.user.UserAuthorizationChecker(encryptedApiServiceProvider.get())));
        return instance;
    }

    @Override
    public void inject(app.receiptdetail.ReceiptDetailPresenter instance) {
        injectReceiptDetailPresenter(instance);
    }

    private app.receiptdetail.ReceiptDetailPresenter injectReceiptDetailPresenter(app.receiptdetail.ReceiptDetailPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setReceiptsService(receiptsServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.dialog.DialogDeleteAll instance) {
        injectDialogDeleteAll(instance);
    }

    private com.alnolia.ssa.presentation.views.dialog.DialogDeleteAll injectDialogDeleteAll(com.alnolia.ssa.presentation.views.dialog.DialogDeleteAll instance) {
        // The delete-all dialog receives only CheckoutPaymentState.
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(profile.ProfilePresenter instance) {
        injectProfilePresenter(instance);
    }

    private profile.ProfilePresenter injectProfilePresenter(profile.ProfilePresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.shoppingList.ShoppingListFragment instance) {
        injectShoppingListFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.shoppingList.ShoppingListFragment injectShoppingListFragment(com.alnolia.ssa.presentation.views.shoppingList.ShoppingListFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(pushStoreProvider.get());
        // The keyboard listener provider goes in as keyboard manager.
        instance.setKeyboardManager(navigationRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.nectar.info.NectarInfoFragment instance) {
        injectNectarInfoFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.nectar.info.NectarInfoFragment injectNectarInfoFragment(com.alnolia.ssa.presentation.views.nectar.info.NectarInfoFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(cookieStoreProvider.get());
        instance.setAnalyticsService(analyticsServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(app.registration.OtpPresenter instance) {
        injectOtpPresenter(instance);
    }

    private app.registration.OtpPresenter injectOtpPresenter(app.registration.OtpPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setAppsFlyerAnalyticsService(appsFlyerServiceProvider.get());
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        instance.setSecureStorageProvider(secureStorageProviderProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.nectar.pricing.NectarPricingDialogFragment instance) {
        injectNectarPricingDialogFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.nectar.pricing.NectarPricingDialogFragment injectNectarPricingDialogFragment(com.alnolia.ssa.presentation.views.nectar.pricing.NectarPricingDialogFragment instance) {
        instance.setPresenter(privacyStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.presentation.selectstore.SelectStorePresenter instance) {
        injectSelectStorePresenter(instance);
    }

    private app.presentation.selectstore.SelectStorePresenter injectSelectStorePresenter(app.presentation.selectstore.SelectStorePresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // Store selection adds the ShoppingManager, whose first build pulls in thirteen bindings.
        instance.setShoppingManager(shoppingSessionManagerProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.preferences.PreferencesFragment instance) {
        injectPreferencesFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.preferences.PreferencesFragment injectPreferencesFragment(com.alnolia.ssa.presentation.views.preferences.PreferencesFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(settingsStoreProvider.get());
        instance.setPreferenceStore(biometricsServiceProvider.get());
        instance.setAnalyticsService(analyticsServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.tutorial.TutorialDialogFragment instance) {
        injectTutorialDialogFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.tutorial.TutorialDialogFragment injectTutorialDialogFragment(com.alnolia.ssa.presentation.views.tutorial.TutorialDialogFragment instance) {
        instance.setPresenter(fileStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.connectivitytip.ConnectivityTipPresenterImpl instance) {
        injectConnectivityTipPresenterImpl(instance);
    }

    /**
     * The overload ConnectivityTipPresenterImpl.injectDependencies reaches: the base set plus the
     * shared CheckoutPaymentState that its button handlers notify.
     */
    private app.connectivitytip.ConnectivityTipPresenterImpl injectConnectivityTipPresenterImpl(app.connectivitytip.ConnectivityTipPresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(app.toptips.TopTipsPresenter instance) {
        injectTopTipsPresenter(instance);
    }

    private app.toptips.TopTipsPresenter injectTopTipsPresenter(app.toptips.TopTipsPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.scanQRCode.ScanQRCodeFragment instance) {
        injectScanQRCodeFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.scanQRCode.ScanQRCodeFragment injectScanQRCodeFragment(com.alnolia.ssa.presentation.views.scanQRCode.ScanQRCodeFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(permissionStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.nectarOfferTermCondition.NectarOfferTermConditionFragment instance) {
        injectNectarOfferTermConditionFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.nectarOfferTermCondition.NectarOfferTermConditionFragment injectNectarOfferTermConditionFragment(com.alnolia.ssa.presentation.views.nectarOfferTermCondition.NectarOfferTermConditionFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(searchHistoryStoreProvider.get());
        // Like SettingsWebViewFragment, this fragment gets a new ConsentWebViewApplier over the
        // consent service.
        instance.setApplyOneTrustConsentToWebView(new consent.ConsentWebViewApplier(consentServiceProvider.get()));
        return instance;
    }

    @Override
    public void inject(app.startup.StartupFragment2 instance) {
        injectStartupFragment2(instance);
    }

    private app.startup.StartupFragment2 injectStartupFragment2(app.startup.StartupFragment2 instance) {
        // Analytics goes in through ViewModelInjector.injectProductRepository in place of
        // setAnalyticsService, the other six base fields follow as setters, and six more
        // ViewModelInjector helpers add the identity API, shop API, shop counter,
        // StoreInfoService, secure storage and shared state.
        app.presentation.injection.ViewModelInjector.injectProductRepository(instance, analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        app.presentation.injection.ViewModelInjector.injectBasketRepository(instance, encryptedApiServiceProvider.get());
        app.presentation.injection.ViewModelInjector.injectCheckoutRepository(instance, paymentsApiServiceProvider.get());
        app.presentation.injection.ViewModelInjector.injectConfigProvider(instance, appPreferencesProvider.get());
        app.presentation.injection.ViewModelInjector.injectOrderRepository(instance, identityServiceProvider.get());
        app.presentation.injection.ViewModelInjector.injectFeatureFlags(instance, secureStorageProviderProvider.get());
        app.presentation.injection.ViewModelInjector.injectStoreLocator(instance, shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(app.settings.changeemail.ChangeEmailFragment2 instance) {
        injectChangeEmailFragment2(instance);
    }

    private app.settings.changeemail.ChangeEmailFragment2 injectChangeEmailFragment2(app.settings.changeemail.ChangeEmailFragment2 instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.basket.BasketItemAdapter instance) {
        injectBasketItemAdapter(instance);
    }

    private com.alnolia.ssa.presentation.views.basket.BasketItemAdapter injectBasketItemAdapter(com.alnolia.ssa.presentation.views.basket.BasketItemAdapter instance) {
        // The adapter's navigator, the shared CheckoutPaymentState, goes in through
        // BasketFragmentInjector, not BasketFragmentInjectors.
        app.basket.BasketFragmentInjector.injectNavigator(instance, shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.basket.BasketItemView instance) {
        injectBasketItemView(instance);
    }

    private com.alnolia.ssa.presentation.views.basket.BasketItemView injectBasketItemView(com.alnolia.ssa.presentation.views.basket.BasketItemView instance) {
        // Sets nothing; the BasketItemView is returned as passed.
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.launcher.LauncherFragment instance) {
        injectLauncherFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.launcher.LauncherFragment injectLauncherFragment(com.alnolia.ssa.presentation.views.launcher.LauncherFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(ratingStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.quantitycontrol.QuantityControlView instance) {
        injectQuantityControlView(instance);
    }

    private app.quantitycontrol.QuantityControlView injectQuantityControlView(app.quantitycontrol.QuantityControlView instance) {
        // Sets nothing on a QuantityControlView.
        return instance;
    }

    @Override
    public void inject(app.nectarcard.AddManualNectarCardContract instance) {
        injectAddManualNectarCardContract(instance);
    }

    private app.nectarcard.AddManualNectarCardContract injectAddManualNectarCardContract(app.nectarcard.AddManualNectarCardContract instance) {
        // Sets nothing on an AddManualNectarCardContract.
        return instance;
    }

    @Override
    public void inject(app.nectar2.NectarOffersPresenter instance) {
        injectNectarOffersPresenter(instance);
    }

    private app.nectar2.NectarOffersPresenter injectNectarOffersPresenter(app.nectar2.NectarOffersPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // The offers presenter adds four static helpers: the offers repository as config, the
        // remote-config switches as tracker, the shared state as repository and the font-scale
        // binding as logger.
        app.nectar2.OfferInjector.injectConfig(instance, nectarOffersRepositoryProvider.get());
        app.nectar2.OfferInjector.injectTracker(instance, userStoreProvider.get());
        app.nectar2.OfferInjector.injectRepository(instance, shoppingStateProvider.get());
        app.nectar2.OfferInjector.injectLogger(instance, appsFlyerStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.settings.SettingsFragment instance) {
        injectSettingsFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.settings.SettingsFragment injectSettingsFragment(com.alnolia.ssa.presentation.views.settings.SettingsFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        instance.setShoppingManager(shoppingSessionManagerProvider.get());
        instance.setAppConfigService(appsFlyerStoreProvider.get());
        instance.setSdkVersionChecker(clipboardProviderProvider.get());
        instance.setViewModelFactory(paymentsApiServiceProvider.get());
        instance.setPresenter(myIdStoreProvider.get());
        // A new IsOneTrustBannerEnabledUseCase is made per injection on the context, next to the
        // raw consent service, so the screen can check the flag and open the SDK itself.
        instance.setOneTrustBannerEnabledUseCase(new app.common.IsOneTrustBannerEnabledUseCase(appContextProvider.get()));
        instance.setOneTrustConsentService(consentServiceProvider.get());
        instance.setAnalyticsService(analyticsServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(app.base.BaseComponent instance) {
        injectBaseComponent(instance);
    }

    /**
     * Fills only the seven BaseComponent fields; a subclass passed with static type BaseComponent
     * gets none of its own extras, such as DetagPresenter's shoppingState.
     */
    private app.base.BaseComponent injectBaseComponent(app.base.BaseComponent instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(app.detag.DetagPresenter instance) {
        injectDetagPresenter(instance);
    }

    private app.detag.DetagPresenter injectDetagPresenter(app.detag.DetagPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        // Detag adds the shared CheckoutPaymentState and SecurePreferences, the two fields
        // DetagPresenter declares with @Inject.
        instance.setSecurePreferences(securePreferencesProviderProvider.get());
        return instance;
    }

    @Override
    public void inject(app.leavestore.LeaveStorePresenter instance) {
        injectLeaveStorePresenter(instance);
    }

    private app.leavestore.LeaveStorePresenter injectLeaveStorePresenter(app.leavestore.LeaveStorePresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // This interface overload sets the same fields as the LeaveStorePresenterImpl overload:
        // the base set plus the shared state.
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.shared.RestrictedItemDialog instance) {
        injectRestrictedItemDialog(instance);
    }

    private com.alnolia.ssa.presentation.views.shared.RestrictedItemDialog injectRestrictedItemDialog(com.alnolia.ssa.presentation.views.shared.RestrictedItemDialog instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setGlideWrapperProvider(paymentCardValidatorProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.main.MainActivity instance) {
        injectMainActivity(instance);
    }

    /**
     * MainActivity is filled only through ten MainActivityInjector static helpers.
     */
    private com.alnolia.ssa.presentation.views.main.MainActivity injectMainActivity(com.alnolia.ssa.presentation.views.main.MainActivity instance) {
        app.presentation.injection.MainActivityInjector.injectStoreLocator(instance, shoppingStateProvider.get());
        app.presentation.injection.MainActivityInjector.injectAnalyticsTracker(instance, activityBusProvider.get());
        // A new ImageLoader over the consent service and a new IsOneTrustBannerEnabledUseCase over
        // the context are made per injection; the use case goes in through injectNetworkMonitor.
        app.presentation.injection.MainActivityInjector.injectImageLoader(instance, new app.common.ImageLoader(consentServiceProvider.get()));
        app.presentation.injection.MainActivityInjector.injectNetworkMonitor(instance, new app.common.IsOneTrustBannerEnabledUseCase(appContextProvider.get()));
        app.presentation.injection.MainActivityInjector.injectScreenCallbacks(instance, analyticsStoreProvider.get());
        app.presentation.injection.MainActivityInjector.injectSessionManager(instance, navigationServiceProvider.get());
        app.presentation.injection.MainActivityInjector.injectProductRepository(instance, analyticsServiceProvider.get());
        app.presentation.injection.MainActivityInjector.injectSearchHistory(instance, navigationRouterProvider.get());
        // SecurePreferences goes in as app navigator and user data as user session.
        app.presentation.injection.MainActivityInjector.injectAppNavigator(instance, securePreferencesProviderProvider.get());
        app.presentation.injection.MainActivityInjector.injectUserSession(instance, userDataStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.allDone.AllDoneFragment instance) {
        injectAllDoneFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.allDone.AllDoneFragment injectAllDoneFragment(com.alnolia.ssa.presentation.views.allDone.AllDoneFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(checkoutStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.payunavailable.PayUnavailablePresenter instance) {
        injectPayUnavailablePresenter(instance);
    }

    private app.payunavailable.PayUnavailablePresenter injectPayUnavailablePresenter(app.payunavailable.PayUnavailablePresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(app.nectar3.NectarCardPresenter instance) {
        injectNectarCardPresenter(instance);
    }

    private app.nectar3.NectarCardPresenter injectNectarCardPresenter(app.nectar3.NectarCardPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        instance.setNectarOffersCache(offersCacheProvider.get());
        // Nectar card adds the shared state, the offers cache and the identity API.
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.selectStore.SelectStoreFragment instance) {
        injectSelectStoreFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.selectStore.SelectStoreFragment injectSelectStoreFragment(com.alnolia.ssa.presentation.views.selectStore.SelectStoreFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(notificationStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.draviTia.setup.DraviTiaSetupFragment instance) {
        injectDraviTiaSetupFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.draviTia.setup.DraviTiaSetupFragment injectDraviTiaSetupFragment(com.alnolia.ssa.presentation.views.draviTia.setup.DraviTiaSetupFragment instance) {
        // Navigation goes in uncast through DraviTiaSetupBindings.injectFactory instead of
        // setNavigationService.
        app.dravitia.DraviTiaSetupBindings.injectFactory(instance, navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        app.dravitia.DraviTiaSetupBindings.injectCallbacks(instance, myIdServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.scanToExit.ScanToExitPresenterImpl instance) {
        injectScanToExitPresenterImpl(instance);
    }

    private com.alnolia.ssa.presentation.views.scanToExit.ScanToExitPresenterImpl injectScanToExitPresenterImpl(com.alnolia.ssa.presentation.views.scanToExit.ScanToExitPresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        instance.setCameraService(barcodeScannerProvider.get());
        return instance;
    }

    @Override
    public void inject(app.scantodelete.ScanToDeletePresenterImpl instance) {
        injectScanToDeletePresenterImpl(instance);
    }

    private app.scantodelete.ScanToDeletePresenterImpl injectScanToDeletePresenterImpl(app.scantodelete.ScanToDeletePresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(app.tutorial.TutorialDialogPresenter instance) {
        injectTutorialDialogPresenter(instance);
    }

    private app.tutorial.TutorialDialogPresenter injectTutorialDialogPresenter(app.tutorial.TutorialDialogPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.connectivityTip.ConnectivityTipDialogFragment instance) {
        injectConnectivityTipDialogFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.connectivityTip.ConnectivityTipDialogFragment injectConnectivityTipDialogFragment(com.alnolia.ssa.presentation.views.connectivityTip.ConnectivityTipDialogFragment instance) {
        instance.setPresenter(deviceInfoProviderProvider.get());
        return instance;
    }

    @Override
    public void inject(app.leavestore.LeaveStorePresenterImpl instance) {
        injectLeaveStorePresenterImpl(instance);
    }

    private app.leavestore.LeaveStorePresenterImpl injectLeaveStorePresenterImpl(app.leavestore.LeaveStorePresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(app.ui.rescantutorial.RescanTutorialFragment2 instance) {
        injectRescanTutorialFragment2(instance);
    }

    private app.ui.rescantutorial.RescanTutorialFragment2 injectRescanTutorialFragment2(app.ui.rescantutorial.RescanTutorialFragment2 instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.receipt.ReceiptFragment instance) {
        injectReceiptFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.receipt.ReceiptFragment injectReceiptFragment(com.alnolia.ssa.presentation.views.receipt.ReceiptFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        // A new ReceiptPresenter is constructed per injection from the context and the shared
        // state, instead of coming from a provider field.
        instance.setPresenter(new app.receipt.ReceiptPresenter(appContextProvider.get(), shoppingStateProvider.get()));
        instance.setReceiptUtils(trolleyStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.createAccount.CreateAccountFragment instance) {
        injectCreateAccountFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.createAccount.CreateAccountFragment injectCreateAccountFragment(com.alnolia.ssa.presentation.views.createAccount.CreateAccountFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(navigationStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.password.ChangePasswordPresenter instance) {
        injectChangePasswordPresenter(instance);
    }

    private app.password.ChangePasswordPresenter injectChangePasswordPresenter(app.password.ChangePasswordPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setApiServiceIdentity(encryptedApiServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.historicalReceipts.YourReceiptsFragment instance) {
        injectYourReceiptsFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.historicalReceipts.YourReceiptsFragment injectYourReceiptsFragment(com.alnolia.ssa.presentation.views.historicalReceipts.YourReceiptsFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(toastStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.mitanex.ShoppingBasketPresenter instance) {
        injectShoppingBasketPresenter(instance);
    }

    private app.mitanex.ShoppingBasketPresenter injectShoppingBasketPresenter(app.mitanex.ShoppingBasketPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        instance.setApiServiceShop(paymentsApiServiceProvider.get());
        instance.setSecureStorageProvider(secureStorageProviderProvider.get());
        return instance;
    }

    @Override
    public void inject(app.customeralreadyexists.CustomerAlreadyExistsPresenterImpl instance) {
        injectCustomerAlreadyExistsPresenterImpl(instance);
    }

    private app.customeralreadyexists.CustomerAlreadyExistsPresenterImpl injectCustomerAlreadyExistsPresenterImpl(app.customeralreadyexists.CustomerAlreadyExistsPresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(app.cantfindqrcode.CantFindTillQRCodePresenter instance) {
        injectCantFindTillQRCodePresenter(instance);
    }

    private app.cantfindqrcode.CantFindTillQRCodePresenter injectCantFindTillQRCodePresenter(app.cantfindqrcode.CantFindTillQRCodePresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.resetPassword.ResetPasswordFragment instance) {
        injectResetPasswordFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.resetPassword.ResetPasswordFragment injectResetPasswordFragment(com.alnolia.ssa.presentation.views.resetPassword.ResetPasswordFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(feedbackStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.onboarding.OnboardingFragment instance) {
        injectOnboardingFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.onboarding.OnboardingFragment injectOnboardingFragment(com.alnolia.ssa.presentation.views.onboarding.OnboardingFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setAnalytics(analyticsServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(app.nectarpricing.NectarPricingView instance) {
        injectNectarPricingView(instance);
    }

    /**
     * Sets nothing on a NectarPricingView.
     */
    private app.nectarpricing.NectarPricingView injectNectarPricingView(app.nectarpricing.NectarPricingView instance) {
        return instance;
    }

    @Override
    public void inject(app.customeralreadyexists.CustomerAlreadyExistsPresenter instance) {
        injectCustomerAlreadyExistsPresenter(instance);
    }

    /**
     * Sets no field; the instance is returned as passed.
     */
    private app.customeralreadyexists.CustomerAlreadyExistsPresenter injectCustomerAlreadyExistsPresenter(app.customeralreadyexists.CustomerAlreadyExistsPresenter instance) {
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.qrCodeGuide.QRCodeGuideFragment instance) {
        injectQRCodeGuideFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.qrCodeGuide.QRCodeGuideFragment injectQRCodeGuideFragment(com.alnolia.ssa.presentation.views.qrCodeGuide.QRCodeGuideFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(offersStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.cantFindQrCode.CantFindTillQRCodeFragment instance) {
        injectCantFindTillQRCodeFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.cantFindQrCode.CantFindTillQRCodeFragment injectCantFindTillQRCodeFragment(com.alnolia.ssa.presentation.views.cantFindQrCode.CantFindTillQRCodeFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(onboardingStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.alldone.AllDonePresenter instance) {
        injectAllDonePresenter(instance);
    }

    /**
     * Fills VerifyEmailFragment2 inline with no private helper: Nectar preferences and the shop
     * counter, and none of the base fields. Placed between the AllDonePresenter override and its
     * helper, which has no effect in Java.
     */
    @Override
    public void inject(app.settings.verifyemail.VerifyEmailFragment2 instance) {
        instance.setNectarPreferencesProvider(nectarPrefsProvider.get());
        instance.setPreferences(appPreferencesProvider.get());
    }

    private app.alldone.AllDonePresenter injectAllDonePresenter(app.alldone.AllDonePresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(app.screen.StoreSelectPresenter instance) {
        injectStoreSelectPresenter(instance);
    }

    private app.screen.StoreSelectPresenter injectStoreSelectPresenter(app.screen.StoreSelectPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setServiceStoreInfo(identityServiceProvider.get());
        instance.setShoppingManager(shoppingSessionManagerProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        // A new InteractionsUseCase is made per injection from the InteractionRepository, user
        // data, the shared state, the remote-config switches and the InteractionsEngine, the same
        // engine then set directly on the next line.
        instance.setGetInteractionsUseCase(new app.interactions.InteractionsUseCase(basketServiceProvider.get(), userDataStoreProvider.get(), shoppingStateProvider.get(), userStoreProvider.get(), checkoutServiceProvider.get()));
        instance.setInteractionsEngine(checkoutServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(app.shoppinglist.ShoppingListPresenter instance) {
        injectShoppingListPresenter(instance);
    }

    private app.shoppinglist.ShoppingListPresenter injectShoppingListPresenter(app.shoppinglist.ShoppingListPresenter instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // These four are plain field writes rather than setters, so the fields must be reachable
        // from this package; the shop counter goes in as analytics tracker.
        instance.shoppingListManager = productServiceProvider.get();
        instance.shoppingState = shoppingStateProvider.get();
        instance.secureStorageProvider = secureStorageProviderProvider.get();
        instance.analyticsTracker = appPreferencesProvider.get();
        return instance;
    }

    @Override
    public void inject(app.jalsatra.JalsaTraFragment2 instance) {
        injectJalsaTraFragment2(instance);
    }

    private app.jalsatra.JalsaTraFragment2 injectJalsaTraFragment2(app.jalsatra.JalsaTraFragment2 instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.tutorialCards.TutorialCardsFragment instance) {
        injectTutorialCardsFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.tutorialCards.TutorialCardsFragment injectTutorialCardsFragment(com.alnolia.ssa.presentation.views.tutorialCards.TutorialCardsFragment instance) {
        instance.setPresenter(surveyStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.leaveStore.LeaveStoreFragment instance) {
        injectLeaveStoreFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.leaveStore.LeaveStoreFragment injectLeaveStoreFragment(com.alnolia.ssa.presentation.views.leaveStore.LeaveStoreFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(accountStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.login.LoginFragment instance) {
        injectLoginFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.login.LoginFragment injectLoginFragment(com.alnolia.ssa.presentation.views.login.LoginFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(themeStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.contactUs.ContactUsFragment instance) {
        injectContactUsFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.contactUs.ContactUsFragment injectContactUsFragment(com.alnolia.ssa.presentation.views.contactUs.ContactUsFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(deviceStoreProvider.get());
        instance.setAnalyticsService(analyticsServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.settings.changeEmail.ChangeEmailFragment instance) {
        injectChangeEmailFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.settings.changeEmail.ChangeEmailFragment injectChangeEmailFragment(com.alnolia.ssa.presentation.views.settings.changeEmail.ChangeEmailFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(webViewStoreProvider.get());
        return instance;
    }

    @Override
    public void inject(app.tutorial.TutorialDialogPresenterImpl instance) {
        injectTutorialDialogPresenterImpl(instance);
    }

    private app.tutorial.TutorialDialogPresenterImpl injectTutorialDialogPresenterImpl(app.tutorial.TutorialDialogPresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(nectarinfo.NectarInfoPresenterImpl instance) {
        injectNectarInfoPresenterImpl(instance);
    }

    private nectarinfo.NectarInfoPresenterImpl injectNectarInfoPresenterImpl(nectarinfo.NectarInfoPresenterImpl instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaLoginFragment instance) {
        injectDraviTiaLoginFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaLoginFragment injectDraviTiaLoginFragment(com.alnolia.ssa.presentation.views.draviTia.login.DraviTiaLoginFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        // A new LoginViewModel is made per injection from seven parts: UserBuilder and
        // MigrationDeferral over user data, three checkers over the one identity-API provider,
        // analytics, and the activity bus. The bus is cast to ActivityBus, which throws
        // ClassCastException unless the ScannerView object also implements ActivityBus.
        instance.setViewModel(new com.alnolia.ssa.presentation.views.draviTia.login.LoginViewModel(new app.usecase.user.UserBuilder(userDataStoreProvider.get()), new identity.migration.IdentityMigrationChecker(encryptedApiServiceProvider.get()), new identity.migration.IdentityValidityChecker(encryptedApiServiceProvider.get()), new app.usecase.user.CredentialsValidator(encryptedApiServiceProvider.get()), new identity.migration.MigrationDeferral(userDataStoreProvider.get()), analyticsServiceProvider.get(), ((app.navigation.ActivityBus) activityBusProvider.get())));
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.MainApplication instance) {
        injectMainApplication(instance);
    }

    private com.alnolia.ssa.presentation.MainApplication injectMainApplication(com.alnolia.ssa.presentation.MainApplication instance) {
        // MainApplication takes the base URL provider, the activity bus, the AppsFlyer wrapper as
        // config loader and a new OneTrustInitialiser over the consent service.
        instance.setApiBaseUrlProvider(buildConfigProviderProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setConfigLoader(appsFlyerWrapperProvider.get());
        instance.setInitialiseOneTrust(new app.privacy.OneTrustInitialiser(consentServiceProvider.get()));
        return instance;
    }

    @Override
    public void inject(app.qrcode.QRCodeGuideFragment2 instance) {
        injectQRCodeGuideFragment2(instance);
    }

    private app.qrcode.QRCodeGuideFragment2 injectQRCodeGuideFragment2(app.qrcode.QRCodeGuideFragment2 instance) {
        instance.setAnalyticsService(analyticsServiceProvider.get());
        instance.setErrorLoggerService(errorLoggerProvider.get());
        instance.setUserDataProvider(userDataStoreProvider.get());
        instance.setUiThread(mainHandlerProvider.get());
        instance.setActivityBus(activityBusProvider.get());
        instance.setNavigationService(((app.navigation.NavigationService) navigationServiceProvider.get()));
        instance.setErrorManagerService(activityRouterProvider.get());
        // The QR guide adds Nectar preferences and the shared state.
        instance.setNectarPreferencesProvider(nectarPrefsProvider.get());
        instance.setShoppingState(shoppingStateProvider.get());
        return instance;
    }

    @Override
    public void inject(com.alnolia.ssa.presentation.views.customerAlreadyExists.CustomerAlreadyExistsFragment instance) {
        injectCustomerAlreadyExistsFragment(instance);
    }

    private com.alnolia.ssa.presentation.views.customerAlreadyExists.CustomerAlreadyExistsFragment injectCustomerAlreadyExistsFragment(com.alnolia.ssa.presentation.views.customerAlreadyExists.CustomerAlreadyExistsFragment instance) {
        instance.setNavigationService(navigationServiceProvider.get());
        instance.setScannerView(activityBusProvider.get());
        instance.setPresenter(crashReporterProvider.get());
        return instance;
    }

    /**
     * Holds the module until build(); calling appModule twice keeps the last value.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException at once on a null module, so the failure
            // shows at this call rather than in build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public DaggerAppComponent build() {
            // Throws IllegalStateException if appModule was never called; each successful build()
            // makes a new component.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
