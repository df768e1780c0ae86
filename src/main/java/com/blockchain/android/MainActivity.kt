/*
 * Hosts the app's navigation graph and connects the activity-scoped view models to dialogs, the ad
 * and consent SDKs, in-app update and review, and periodic background work. onCreate drives almost
 * everything. It sets up navigation, then either starts ads at once or waits for restartEvent
 * after the terms sheet. It registers LiveData observers that turn view-model events into alert
 * dialogs, schedules or cancels notification work, and ends by calling openWallet. The ad SDK that
 * initAdsSdk picks depends on each forceUpdateAds value, while the companion holds shared state
 * plus navigation and store helpers used by fragments and listeners.
 */
package com.blockchain.android

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.blockchain.android.domain.review.ReviewViewModel
import com.blockchain.android.domain.review.ReviewViewModelProviderFactory
import com.blockchain.android.domain.update.UpdateViewModel
import com.blockchain.android.domain.update.UpdateViewModelProviderFactory
import com.blockchain.android.model.ads.useAdsMod
import com.blockchain.android.model.ads.useMediationAds
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.service.BlockchainService
import app.ui.ads.BaseLocalizedActivity
import app.ui.ads.ToolbarSetup
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.android.ui.term.TermFragment
import com.blockchain.android.ui.upgrade.UpgradeViewModel
import app.ui.main.RestoreFail
import app.di.Event
import app.di.EventObserver
import app.di.AdsInitListener
import app.di.ConsentErrorLogger
import app.di.ConsentFormErrorLogger
import app.di.ConsentFormStatusListener
import app.di.ConsentListener
import app.di.DialogClickListener
import app.di.ConsentFormLoadListener
import app.di.ExitDialogClickListener
import app.di.ForceUpdateObserver
import com.blockchain.android.model.ads.ForceUpdateAds
import app.di.ExitPrompt
import app.di.MoPubConsentListener
import app.di.RestoreFailPrompt
import app.di.RestoreWalletClickListener
import app.di.ShowReviewCoroutine
import app.di.UpdateEventCoroutine
import app.di.UpdateResultObserver
import com.blockchain.android.worker.WorkNotify
import com.blockchain.explorer.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.common.privacy.ConsentStatusChangeListener
import com.mopub.common.privacy.PersonalInfoManager
import kotlinx.android.synthetic.main.activity_main.container
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import m1.e0.t
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MainActivity : BaseLocalizedActivity(), ToolbarSetup,
    NavController.OnDestinationChangedListener {

    /**
     * Set once in onCreate from the nav host fragment and null before that; setupToolbar and the
     * Fragment helpers use null-aware access, so earlier calls do nothing.
     */
    @JvmField var navController: NavController? = null
    // Shared
    private val sharedViewModel: MainViewModel by viewModels()

    /**
     * Returns the activity-scoped view model, created lazily on first access and kept across
     * configuration changes; helper objects built with this activity reach it through here.
     */
    fun getMainViewModel(): MainViewModel {
        return sharedViewModel
    }

    // Payment clients
    val upgradeViewModel: UpgradeViewModel by viewModels()

    // Update
    @JvmField var updateViewModel: UpdateViewModel? = null
    /**
     * Assigned only when Google Play services report SUCCESS in onCreate, so reading it on a
     * device without them throws UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager

    // Review
    var reviewViewModel: ReviewViewModel? = null
    /**
     * Assigned only inside the t.z0 branch of the Play services check, so the same
     * uninitialized-access rule applies with one more condition.
     */
    lateinit var reviewManager: ReviewManager

    // MoPub Ads
    @JvmField var isInitialized: Boolean = false
    @JvmField var isStarted: Boolean = false
    /**
     * Obtained from MoPub only in the mediation branch of initAdsSdk; on the other ad paths it
     * stays null, which sdkInitListener and onDestroy must tolerate.
     */
    @JvmField var personalInfoManager: PersonalInfoManager? = null
    /**
     * The same instance is subscribed in initAdsSdk and unsubscribed in onDestroy, so it must be
     * kept for the unsubscribe call to match.
     */
    var consentListener: ConsentStatusChangeListener? = null
    /**
     * Holds the consent information fetched in the ad-mod branch of initAdsSdk.
     */
    @JvmField var paymentClient: ConsentInformation? = null

    // Update
    var snackbar: Snackbar? = null

    /**
     * Given to MoPub.initializeSdk only when the SDK was not yet initialized. On completion it
     * posts adsReady with postValue, which works from any thread, then asks the personal info
     * manager whether a consent dialog is needed; if the manager is still unassigned, the
     * null-aware calls skip the dialog.
     */
    val sdkInitListener = object : SdkInitializationListener {
        override fun onInitializationFinished() {
            this@MainActivity.getMainViewModel().adsReady.postValue(Unit)
            if (this@MainActivity.personalInfoManager?.shouldShowConsentDialog() == true) {
                this@MainActivity.personalInfoManager?.loadConsentDialog(
                    MoPubConsentListener(this@MainActivity)
                )
            }
            Timber.d("MoPub - SDK initialized.")
        }
    }

    /**
     * Builds the AppBarConfiguration from the whole graph, so only the graph's start destination
     * counts as top level and shows no Up arrow. A collapsing layout, when passed, is bound
     * together with the toolbar; otherwise the plain toolbar is bound. Nothing happens while
     * navController is null.
     */
    override fun setupToolbar(toolbar: Toolbar, collapsingToolbar: CollapsingToolbarLayout?) {
        navController?.let { navController ->
            val appBarConfiguration = AppBarConfiguration(navController.graph)

            if (collapsingToolbar != null) {
                collapsingToolbar.setupWithNavController(toolbar, navController, appBarConfiguration)
            } else {
                toolbar.setupWithNavController(navController, appBarConfiguration)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme runs before super.onCreate and setContentView so the inflated views pick up
        // this theme.
        setTheme(R.style.Theme_Blockchain)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The cast throws if the layout lacks a NavHostFragment with this id, so the layout and
        // the id must stay in step.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHostFragment.navController
        navController?.addOnDestinationChangedListener(this@MainActivity)

        // A missing or false "term" flag means the terms have not been accepted: ads then start
        // only after restartEvent delivers unhandled content; otherwise they start at once.
        if (!sharedPreferencesRepository.preferences.getBoolean("term", false)) {
            try {
                // A failure while showing the sheet is only logged, and ads still wait on
                // restartEvent.
                TermFragment().show(supportFragmentManager, null)
            } catch (e1: Exception) {
                Timber.e(e1)
            }
            // restartEvent lives in the companion and is shared by every instance; observing with
            // this activity as owner removes the observer on destroy, and only non-null content
            // from getContentIfNotHandled reaches initAdsSdk.
            restartEvent.observe(this, Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    initAdsSdk()
                }
            })
        } else {
            initAdsSdk()
        }
        // Stored data that requires an update shows the force-update dialog.
        getMainViewModel().forceUpdateAds.observe(this, ForceUpdateObserver<ForceUpdateAds>(this))

        // Check for GMS
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                this,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) == ConnectionResult.SUCCESS
        ) {
            // Update
            snackbar = Snackbar.make(container, R.string.update_available, Snackbar.LENGTH_INDEFINITE).apply {
                setActionTextColor(ContextCompat.getColor(this@MainActivity, R.color.blue_600))
            }
            appUpdateManager = AppUpdateManagerFactory.create(this)
            // Calling value on the viewModels lazy creates the UpdateViewModel now, with a factory
            // holding appUpdateManager, so both subscriptions below attach during onCreate.
            updateViewModel =
                viewModels<UpdateViewModel> {
                    UpdateViewModelProviderFactory(appUpdateManager)
                }.value.apply {
                    updateStatus.observe(this@MainActivity, UpdateResultObserver<Any>(this@MainActivity))
                    // Each emitted event goes to a fresh UpdateEventCoroutine; launchIn ties
                    // collection to lifecycleScope, so it stops when the activity is destroyed.
                    events.onEach { UpdateEventCoroutine(null, this@MainActivity).apply { event = it }.u(Unit) }.launchIn(lifecycleScope)
                }

            if (t.z0(this)) {
                // Review
                reviewManager = ReviewManagerFactory.create(this)
                // The same forced creation as above; preWarmReview runs as soon as the review view
                // model exists.
                reviewViewModel =
                    viewModels<ReviewViewModel> {
                        ReviewViewModelProviderFactory(reviewManager)
                    }.value.apply {
                        preWarmReview()
                    }

                if (t.z0(this)) {
                    // launchWhenStarted suspends the block while the activity is below STARTED.
                    lifecycleScope.launchWhenStarted { ShowReviewCoroutine(this@MainActivity)() }
                }
            }
        }

        // Start the background service after a short delay
        if ("dashboard" != "dashboard") {
            lifecycleScope.launchWhenStarted {
                CoroutineScope(Job() + Dispatchers.Main).launch {
                    delay(1000L)
                    BlockchainService.start(this@MainActivity, true)
                }
            }
        }

        // Each error event is inserted into the failure string and rendered as HTML with list
        // items split by line breaks; failures while displaying it are logged rather than thrown.
        getMainViewModel().errorMessage.observe(this, EventObserver<String> {
            val spanned =
                HtmlCompat.fromHtml(
                    this@MainActivity.getString(R.string.export_keys_dialog_failure, it),
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                )
            try {
                t.o1(this@MainActivity, spanned)
            } catch (e1: Exception) {
                Timber.e(e1)
            }
        })

        // A plain Observer receives the latest value again after recreation. Null values are
        // skipped. The backup posts the path of the file it wrote here.
        getMainViewModel().titleText.observe(this, Observer { path ->
            if (path != null) {
                val spanned =
                    HtmlCompat.fromHtml(
                        this@MainActivity.getString(R.string.export_keys_dialog_success, path),
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                    )
                // The backup path, already placed into the success string and rendered as HTML,
                // goes to t.p1; display failures are logged.
                try {
                    t.p1(this@MainActivity, spanned)
                } catch (e1: Exception) {
                    Timber.e(e1)
                }
            }
        })

        // The Boolean marks an encrypted restore. Example: false gives two paragraphs, success and
        // replay; true appends a third, the encrypted note, each separated by a blank line. The
        // dialog cannot be cancelled by back or outside taps, so the user must choose Restart or
        // Dismiss.
        getMainViewModel().loadingState.observe(this, EventObserver<Boolean> { encrypted ->
            try {
                val message = StringBuilder()
                message.append(this@MainActivity.getString(R.string.restore_wallet_dialog_success))
                message.append("\n\n")
                message.append(this@MainActivity.getString(R.string.restore_wallet_dialog_success_replay))
                if (encrypted) {
                    message.append("\n\n")
                    message.append(this@MainActivity.getString(R.string.restore_wallet_dialog_success_encrypted))
                }
                MaterialAlertDialogBuilder(this@MainActivity, R.style.ThemeOverlay_Theme_MaterialAlertDialog)
                    .setMessage(message)
                    .setPositiveButton(R.string.restart, ExitDialogClickListener(ExitPrompt(this@MainActivity), message))
                    .setNegativeButton(R.string.button_dismiss, null)
                    .setCancelable(false)
                    .show()
            } catch (e1: Exception) {
                Timber.e(e1)
            }
        })

        // A restore failure shows its message inside the import-failure text; Retry hands the same
        // RestoreFail content back through RestoreWalletClickListener, while Dismiss only closes.
        getMainViewModel().cardEvent.observe(this, EventObserver<RestoreFail> { content ->
            try {
                MaterialAlertDialogBuilder(this@MainActivity, R.style.ThemeOverlay_Theme_MaterialAlertDialog)
                    .setTitle(this@MainActivity.getString(R.string.import_export_keys_dialog_failure_title))
                    .setMessage(this@MainActivity.getString(R.string.import_keys_dialog_failure, content.message))
                    .setPositiveButton(R.string.button_retry, RestoreWalletClickListener(RestoreFailPrompt(this@MainActivity), content))
                    .setNegativeButton(R.string.button_dismiss, null)
                    .setCancelable(false)
                    .show()
            } catch (e1: Exception) {
                Timber.e(e1)
            }
        })

        // Touching upgradeViewModel creates it, and attaching an observer makes purchases active
        // while the activity is started; the emitted values are ignored.
        upgradeViewModel.purchases.observe(this, EmptyListObserver)

        // The block runs once the lifecycle reaches CREATED and is cancelled on destroy.
        lifecycleScope.launchWhenCreated {
            // Notifications count as on when "show_notify" has never been written.
            if (sharedPreferencesRepository.preferences.getBoolean("show_notify", true)) {
                val base = sharedPreferencesRepository.selectedCurrency
                val workManager = WorkManager.getInstance(this@MainActivity)
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()
                // Repeats every 20 minutes, only while connected and with battery not low; the
                // selected currency reaches WorkNotify as "base".
                val request = PeriodicWorkRequestBuilder<WorkNotify>(20L, TimeUnit.MINUTES)
                    .setInputData(workDataOf("base" to base))
                    .setConstraints(constraints)
                    .build()
                // The unique name is the currency itself, and KEEP leaves an existing schedule
                // with that name untouched. Example: switching from one currency to another
                // enqueues a second job while the first keeps running, until the else branch
                // cancels everything.
                workManager.enqueueUniquePeriodicWork(base, ExistingPeriodicWorkPolicy.KEEP, request)
            } else {
                // Cancels every work request of the app, not only the ones enqueued above.
                WorkManager.getInstance(this@MainActivity).cancelAllWork()
                Timber.d("Clear Work")
            }
        }

        // Replaces the process-wide handler for all threads. The toast is posted to the UI thread
        // because the failing thread may not have a Looper. A failure on the UI thread has ended
        // its loop, so it goes on to the previous handler instead.
        val appContext = applicationContext
        // Installed again on each onCreate, replacing the previous lambda; forwarding goes to
        // previousCrashHandler, captured at class initialization, so a recreated activity never
        // forwards to its own earlier lambda. If that captured handler was null, a UI-thread
        // failure goes nowhere.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (thread === Looper.getMainLooper().thread) {
                previousCrashHandler?.uncaughtException(thread, throwable)
            } else {
                Handler(Looper.getMainLooper()).post {
                    // Uses the application context captured above, so the posted toast does not
                    // reference this activity.
                    Toast.makeText(appContext, throwable.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // With an empty link and a 500 ms delay this call can only show the install banner,
        // because the link branch in openWallet needs a non-empty link and a delay other than 500.
        openWallet(500L, "")
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
    }

    /**
     * Each lifecycle callback forwards to MoPub before calling super, whether or not the mediation
     * branch ran.
     */
    override fun onStart() {
        MoPub.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        MoPub.onStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Clears "show_note" on every destroy, configuration changes included.
        sharedPreferencesRepository.preferences.edit().putBoolean("show_note", false).apply()
        // Unsubscribes the instance subscribed in initAdsSdk; skipped when the mediation branch
        // never set personalInfoManager.
        personalInfoManager?.unsubscribeConsentStatusChangeListener(this.consentListener)
        consentListener = null
        MoPub.onDestroy(this)
        // Called on every destroy, including recreation, where the view model itself is kept.
        getMainViewModel().destroyViewModel()
        super.onDestroy()
    }

    override fun onResume() {
        MoPub.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        MoPub.onPause(this)
        super.onPause()
    }

    // Loads the consent form
    fun loadWebForm() {
        // The load result goes to ConsentFormLoadListener and errors go to the shared
        // ConsentErrorLogger.
        UserMessagingPlatform.loadConsentForm(
            this,
            ConsentFormLoadListener(this),
            ConsentErrorLogger.INSTANCE
        )
    }

    /**
     * Does nothing unless t.v0 returns true for the remote config. Each call adds another
     * forceUpdateAds observer besides the one from onCreate, so each value runs the chosen branch
     * once per call made. Null values are ignored, and the first matching check wins: a value
     * whose useAdsMod is true never reaches the mediation branch.
     */
    fun initAdsSdk() {
        if (t.v0((this.application as BlockchainApplication).firebaseRemoteConfig, this)) {
            getMainViewModel().forceUpdateAds.observe(
                this,
                Observer { forceUpdateAds ->
                    if (forceUpdateAds != null) {
                        when {
                            // Starts Mobile Ads, then requests a consent info update marked as not
                            // under age of consent; ConsentFormStatusListener receives the outcome
                            // and ConsentFormErrorLogger any error.
                            forceUpdateAds.useAdsMod() -> {
                                // Initialize Ads
                                MobileAds.initialize(this@MainActivity, AdsInitListener(this@MainActivity))

                                // Consent debug settings
                                ConsentDebugSettings.Builder(this@MainActivity)
                                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                                    .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                                    .build()

                                // Load Consent
                                val params = ConsentRequestParameters.Builder()
                                    .setTagForUnderAgeOfConsent(false)
                                    .build()
                                val consentInformation = UserMessagingPlatform.getConsentInformation(this@MainActivity)
                                this@MainActivity.paymentClient = consentInformation
                                // Start flow
                                consentInformation?.requestConsentInfoUpdate(
                                    this@MainActivity,
                                    params,
                                    ConsentFormStatusListener(this@MainActivity),
                                    ConsentFormErrorLogger.INSTANCE
                                )
                            }
                            // MoPub is initialized at most once per process, with location
                            // awareness off; when it already is, adsReady is posted directly,
                            // since sdkInitListener is only passed on the first initialization.
                            forceUpdateAds.useMediationAds() -> {
                                // Initialize Mopub
                                if (!MoPub.isSdkInitialized()) {
                                    MoPub.setLocationAwareness(MoPub.LocationAwareness.DISABLED)
                                    val sdkConfiguration = SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")
                                        .withLogLevel(MoPubLog.LogLevel.INFO)
                                        .build()
                                    MoPub.initializeSdk(
                                        this@MainActivity,
                                        sdkConfiguration,
                                        sdkInitListener
                                    )
                                } else {
                                    getMainViewModel().adsReady.postValue(Unit)
                                }

                                // Start Ads
                                MoPub.onCreate(this@MainActivity)
                                this@MainActivity.consentListener =
                                    ConsentListener(this@MainActivity)
                                // The manager is assigned after initializeSdk is called, and its
                                // consent listener is subscribed so onDestroy can remove the same
                                // instance.
                                this@MainActivity.personalInfoManager = MoPub.getPersonalInformationManager()
                                this@MainActivity.personalInfoManager?.subscribeConsentStatusChangeListener(
                                    this@MainActivity.consentListener
                                )
                            }
                            else -> {
                                // Unlock offline
                                getMainViewModel().adsReady.postValue(Unit)
                            }
                        }
                    }
                })
        }
    }

    /**
     * After the terms are accepted and the first package is missing, it waits linkDelay ms in
     * lifecycleScope, shows the install banner and returns without opening the link. Otherwise, or
     * without accepted terms, the link opens as a VIEW intent only if it is non-empty, linkDelay
     * is not 500 and the second package is installed. Example: openWalletDeepLink passes 0 ms, so
     * with both packages present the link opens at once.
     */
    fun openWallet(linkDelay: Long, link: String) {
        if (this.sharedPreferencesRepository.preferences.getBoolean("term", false)) {
            var installed = false
            try {
                // getPackageInfo throws NameNotFoundException for a missing package, and that
                // exception is the only signal, so installed stays false.
                packageManager.getPackageInfo("com.blockchain.btc.coinhub", 0)
                installed = true
            } catch (e1: PackageManager.NameNotFoundException) {
            }
            if (!installed) {
                lifecycleScope.launch {
                    delay(linkDelay)
                    val view = this@MainActivity.layoutInflater.inflate(R.layout.fragment_banner, null)
                    val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                        .setView(view)
                        .create()
                    // Both buttons dismiss the dialog; Install then opens the store prompt with
                    // its default package and shouldFinish false. A button missing from the layout
                    // is skipped by the null-aware call.
                    view.findViewById<MaterialButton>(R.id.btnBackup)
                        ?.setOnClickListener(DialogDismissClickListener(dialog))
                    view.findViewById<MaterialButton>(R.id.btnInstall)?.setOnClickListener {
                        dialog.dismiss()
                        this@MainActivity.openGooglePlay()
                    }
                    dialog.show()
                }
                return
            }
        }
        if (link.isNotEmpty() && linkDelay != 500L && "dashboard" == "dashboard") {
            var installed = false
            try {
                packageManager.getPackageInfo("com.blockchain.wallet.btc", 0)
                installed = true
            } catch (e1: PackageManager.NameNotFoundException) {
            }
            if (installed) {
                // startActivity is not wrapped, so a URI with no handling app throws
                // ActivityNotFoundException to the caller.
                this.startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
            }
        }
    }

    /**
     * Dismisses the dialog it was constructed with; used for the banner's backup button.
     */
    private class DialogDismissClickListener internal constructor(private val b: AlertDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            b.dismiss()
        }
    }

    /**
     * A single shared no-op observer, since an object has one instance for every registration.
     */
    object EmptyListObserver : Observer<Any?> {

        override fun onChanged(value: Any?) {
            // NO-OP
        }
    }

    companion object NavigationHelper {

        /**
         * Shared by all instances and kept across activity recreation; a post here lets a waiting
         * activity start its ads.
         */
        @JvmField
        val restartEvent = MutableLiveData<Event<Unit>>()

        /**
         * Read once at class initialization, before any onCreate replaces the default handler.
         */
        private val previousCrashHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()

        /**
         * Tries the market URI first and falls back to the web store page when no app handles it;
         * the fallback is not caught. Then it dismisses the dialog if one is given and finishes
         * the activity only when asked.
         */
        fun openInPlayStore(
            activity: Activity,
            dialogPath: String,
            di: DialogInterface?,
            shouldFinish: Boolean
        ) {
            try {
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=$dialogPath")
                    )
                )
            } catch (e1: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=$dialogPath")
                    )
                )
            }
            if (di != null) di.dismiss()
            if (shouldFinish) activity.finish()
        }

        // DIALOG FUNCTIONS
        fun Activity.openGooglePlay(
            shouldFinish: Boolean = false,
            appPackageName: String = "com.blockchain.btc.coinhub"
        ) {
            // Non-cancelable; when shouldFinish is true there is no Cancel button, so the only way
            // out is the positive button handled by DialogClickListener.
            val b3 = AlertDialog.Builder(this)
                .setTitle("Open with Google Play")
                .setMessage("To install new applications, you will need to open Google Play")
                .setCancelable(false)

            if (!shouldFinish) b3.setNegativeButton("Cancel", null)
            b3.setPositiveButton("Open Google Play", DialogClickListener(this, shouldFinish, appPackageName))
            b3.create().show()
        }

        /**
         * These helpers cast the host activity to MainActivity, which throws if the fragment is
         * detached or hosted elsewhere, and skip navigation while navController is null. A null
         * currency is put into the bundle under "crypto" as is.
         */
        fun Fragment.openAssetDetail(currency: CryptoCurrency?) {
            val bundle = bundleOf("crypto" to currency)
            (activity as MainActivity).navController
                ?.navigate(R.id.nav_asset_detail_sheet, bundle)
        }

        fun Fragment.openTrade() {
            (activity as MainActivity).navController
                ?.navigate(R.id.nav_trade)
        }

        fun Fragment.openUpPro() {
            (activity as MainActivity).navController
                ?.navigate(R.id.nav_upgrade_pro)
        }

        /**
         * Passes a 0 ms delay, so the link branch of openWallet is reachable, unlike the 500 ms
         * call in onCreate.
         */
        fun Fragment.openWalletDeepLink(link: String) {
            (activity as MainActivity).openWallet(0L, link)
        }
    }
}
