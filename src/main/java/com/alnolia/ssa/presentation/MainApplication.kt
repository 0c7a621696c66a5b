/*
 * Sets up the application process: onCreate builds the dependency graph, injects the lateinit
 * fields, starts startup services and then observes the process lifecycle. Startup work beyond
 * contextInitialiser runs only in the main process. Remote config is fetched in the background,
 * and on success its values are copied into SecurePreferences under DATA_STORE_FILE_NAME.
 * initialiseDependencies reads the stored bot-protection flag from that store on a later launch.
 * Foreground and background transitions of the whole process are forwarded to activityBus as
 * AppLifecycleEvent values.
 */
package com.alnolia.ssa.presentation

import app.api.AppsFlyerWrapper
import app.di.AppModule
import app.di.DaggerAppComponent
import app.di.ViewInjector
import app.navigation.AppLifecycleEvent
import app.navigation.ScannerView
import app.network.ApiBaseUrlProvider
import app.network.BotProtection
import app.network.ProcessChecker
import app.privacy.OneTrustInitialiser
import app.resources.StartupInitializer
import app.security.SecurePreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.alnolia.ssa.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

open class MainApplication : BaseApplication() {
    private val contextInitialiser = StartupInitializer()
    override lateinit var appComponent: ViewInjector
    /**
     * This and the next three lateinit fields are filled by appComponent.inject(this) in onCreate.
     * Reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var apiBaseUrlProvider: ApiBaseUrlProvider
    lateinit var activityBus: ScannerView
    lateinit var configLoader: AppsFlyerWrapper
    lateinit var initialiseOneTrust: OneTrustInitialiser

    /**
     * Called from onCreate only after injection, because it uses apiBaseUrlProvider, configLoader
     * and initialiseOneTrust.
     */
    private fun initialiseDependencies() {
        // Runs in every process, before the main-process check below.
        contextInitialiser.initialize(applicationContext)
        // Secondary processes return here, so bot protection, remote config and consent setup
        // happen only in the main process.
        if (!ProcessChecker.isMainProcess(this)) return
        val prefs = SecurePreferences(this, "", DATA_STORE_FILE_NAME)
        // Reads the value that applyRemoteConfig committed on an earlier run. It defaults to true
        // when nothing has been stored yet, for example on a first install or when every fetch has
        // failed.
        if (prefs.getBoolean(ANDROID_AKAMAI_SDK_ENABLED, true)) {
            BotProtection.initialize(this, apiBaseUrlProvider.get())
        } else {
            BotProtection.setEnabled(false)
        }
        configLoader.init("")
        fetchRemoteConfig()
        // With EmptyCoroutineContext there is no dispatcher, so launch uses Dispatchers.Default.
        // The scope is not tied to any lifecycle, and onCreate does not wait for it.
        CoroutineScope(EmptyCoroutineContext).launch {
            initialiseOneTrust.initialise("")
        }
    }

    private fun fetchRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // 1800 seconds is 30 minutes. Within that window, fetches return the cached values
            // instead of contacting the server.
            minimumFetchIntervalInSeconds = 1800L
        }
        remoteConfig.run {
            setConfigSettingsAsync(configSettings)
            // Keys that the server does not supply fall back to the values in this XML resource.
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate().addOnCompleteListener { applyRemoteConfig(remoteConfig, this@MainApplication, it) }
        }
    }

    /**
     * Writes nothing when the task failed, so preferences keep the values from the last successful
     * fetch.
     */
    private fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig, application: MainApplication, configTask: Task<Boolean>) {
        if (configTask.isSuccessful) {
            remoteConfig.activate()
            val enableHttpLog = remoteConfig.getBoolean(REMOTE_ENABLE_HTTP_LOG)
            println("setting $REMOTE_ENABLE_HTTP_LOG = $enableHttpLog")
            val confirmLocationExitQrCode = remoteConfig.getBoolean(CONFIRM_LOCATION_EXIT_QR_CODE)
            println("setting $CONFIRM_LOCATION_EXIT_QR_CODE = $confirmLocationExitQrCode")
            // Remote values are longs, but preferences store an Int. toInt keeps only the low 32
            // bits, so a value outside the Int range comes back altered.
            val bannerBasket = remoteConfig.getLong(BANNER_BASKET).toInt()
            println("setting $BANNER_BASKET = $bannerBasket")
            val firstRescanTutorialDisabled = remoteConfig.getBoolean(FIRST_RESCAN_TUTORIAL_FLAG)
            println("setting $FIRST_RESCAN_TUTORIAL_FLAG = $firstRescanTutorialDisabled")
            val listScanToAdd = remoteConfig.getBoolean(LIST_SCAN_TO_ADD)
            println("setting $LIST_SCAN_TO_ADD = $listScanToAdd")
            val minVersionErrorRetry = remoteConfig.getBoolean(MIN_VERSION_ERROR_RETRY)
            println("setting $MIN_VERSION_ERROR_RETRY = $minVersionErrorRetry")
            // Read under ENABLE_RED_PROMOTIONS but stored under RED_PROMOTION_ENABLED_STORES.
            // Readers of the preferences must use the stored key.
            val enableRedPromotions = remoteConfig.getString(ENABLE_RED_PROMOTIONS)
            println("setting $ENABLE_RED_PROMOTIONS = $enableRedPromotions")
            val enableMobileNectarBadge = remoteConfig.getString(ENABLE_MOBILE_NECTAR_BADGE)
            val enableMobileNectarNudge = remoteConfig.getString(ENABLE_MOBILE_NECTAR_NUDGE)
            val enableNectarUnitPricing = remoteConfig.getBoolean(ENABLE_NECTAR_UNIT_PRICING)
            val enableOneTrustBanner = remoteConfig.getBoolean(ENABLE_ONE_TRUST_BANNER)
            val enableInteractionsMobile = remoteConfig.getString(ENABLE_INTERACTIONS_MOBILE)
            val myidManualMigrationEnabled = remoteConfig.getBoolean(MYID_MANUAL_MIGRATION_ENABLED)
            val androidAkamaiSdkEnabled = remoteConfig.getBoolean(ANDROID_AKAMAI_SDK_ENABLED)
            // All values go through one editor and one commit. Two pairs use different names on
            // each side, CONFIRM_LOCATION_EXIT_QR_CODE versus CONFIRM_LOCATION_EXIT_QR_CODE_PREF
            // and REMOTE_ENABLE_HTTP_LOG versus ENABLE_HTTP_LOG.
            SecurePreferences(application, "", DATA_STORE_FILE_NAME).edit()
                .putBoolean(ENABLE_HTTP_LOG, enableHttpLog)
                .putBoolean(CONFIRM_LOCATION_EXIT_QR_CODE_PREF, confirmLocationExitQrCode)
                .putInt(BANNER_BASKET, bannerBasket)
                .putBoolean(FIRST_RESCAN_TUTORIAL_FLAG, firstRescanTutorialDisabled)
                .putBoolean(LIST_SCAN_TO_ADD, listScanToAdd)
                .putBoolean(MIN_VERSION_ERROR_RETRY, minVersionErrorRetry)
                .putString(RED_PROMOTION_ENABLED_STORES, enableRedPromotions)
                .putString(ENABLE_MOBILE_NECTAR_BADGE, enableMobileNectarBadge)
                .putString(ENABLE_MOBILE_NECTAR_NUDGE, enableMobileNectarNudge)
                .putBoolean(ENABLE_NECTAR_UNIT_PRICING, enableNectarUnitPricing)
                .putString(ENABLE_INTERACTIONS_MOBILE, enableInteractionsMobile)
                .putBoolean(ENABLE_ONE_TRUST_BANNER, enableOneTrustBanner)
                .putBoolean(MYID_MANUAL_MIGRATION_ENABLED, myidManualMigrationEnabled)
                .putBoolean(ANDROID_AKAMAI_SDK_ENABLED, androidAkamaiSdkEnabled)
                .commit()
            // Applies the fetched flag to the running process as well, instead of waiting for the
            // next launch to read it at startup.
            BotProtection.setEnabled(androidAkamaiSdkEnabled)
        }
    }

    private fun registerLifecycleObserver() {
        // Passing this requires the application to be a LifecycleObserver. ProcessLifecycleOwner
        // sends ON_START when the first activity starts and ON_STOP, after a short delay, when the
        // last one stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * The order matters: build and inject first, then start dependencies, then observe the
     * lifecycle, because the lifecycle callbacks use activityBus.
     */
    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
        appComponent.inject(this)
        initialiseDependencies()
        registerLifecycleObserver()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        activityBus.handleLifecycleEvent(AppLifecycleEvent.GoingToBackground)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        activityBus.handleLifecycleEvent(AppLifecycleEvent.GoingToForeground)
    }

    /**
     * Keys shared by the remote config lookups and the SecurePreferences writes. Most keys use the
     * same string on both sides.
     */
    companion object {
        private const val ANDROID_AKAMAI_SDK_ENABLED = "android_akamai_sdk_enabled"
        private const val MYID_MANUAL_MIGRATION_ENABLED = "myid_manual_migration_enabled"
        private const val ENABLE_ONE_TRUST_BANNER = "enable_one_trust_banner"
        private const val ENABLE_NECTAR_UNIT_PRICING = "enable_nectar_unit_pricing"
        private const val ENABLE_INTERACTIONS_MOBILE = "enable_interactions_mobile"
        private const val ENABLE_MOBILE_NECTAR_NUDGE = "enable_mobile_nectar_nudge"
        private const val ENABLE_MOBILE_NECTAR_BADGE = "enable_mobile_nectar_badge"
        private const val ENABLE_RED_PROMOTIONS = "enable_red_promotions"
        private const val RED_PROMOTION_ENABLED_STORES = "red_promotion_enabled_stores"
        private const val MIN_VERSION_ERROR_RETRY = "min_version_error_retry"
        private const val LIST_SCAN_TO_ADD = "list_scan_to_add"
        private const val FIRST_RESCAN_TUTORIAL_FLAG = "first_rescan_tutorial_disabled"
        private const val BANNER_BASKET = "banner_basket"
        private const val CONFIRM_LOCATION_EXIT_QR_CODE = "confirm_location_exit_qr_code"
        private const val CONFIRM_LOCATION_EXIT_QR_CODE_PREF = "confirmLocationExitQrCode"
        private const val REMOTE_ENABLE_HTTP_LOG = "enable_http_log"
        private const val ENABLE_HTTP_LOG = "ENABLE_HTTP_LOG"
        /**
         * Both the startup read and the remote-config write open SecurePreferences with this name,
         * which is what links them.
         */
        private const val DATA_STORE_FILE_NAME = "dataStore.xml"
    }
}
