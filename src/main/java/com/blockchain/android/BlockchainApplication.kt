/*
 * Runs app startup. It stops early if required split APKs are missing. Otherwise it lets the
 * injecting base class run, sets up currency preferences and the RxJava error handler, then
 * fetches Firebase Remote Config in the background. Fetched flags are copied into shared
 * preferences, and a parsed ForceUpdateAds record is stored through the billing DAO. When the
 * fetch fails, a bundled JSON asset seeds that record, but only if none is stored yet.
 */
package com.blockchain.android

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.blockchain.android.data.billing.LocalBillingDatabase
import com.blockchain.android.model.ads.ForceUpdateAds
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory
import app.data.livedata.BillingDao
import app.di.InjectingApplication
import app.currency.store.CurrencyPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import m1.e0.t
import timber.log.Timber

class BlockchainApplication : InjectingApplication(), Configuration.Provider{


    /**
     * Normally set by injection; onCreate builds one from the application context if it was left
     * unset.
     */
    lateinit var sharedPreferencesRepository: CurrencyPreferences
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    /**
     *Work manager
     */
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager reads this lazily, so workerFactory must already be injected by then or the
     * lateinit access throws.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // Returning before super.onCreate skips injection and every later step while the app is
        // being disabled.
        if (!shouldContinueStartup()) {
            return
        }
        super.onCreate()

        // The isInitialized check keeps an injected instance and only falls back to constructing
        // one.
        if (!::sharedPreferencesRepository.isInitialized) sharedPreferencesRepository = CurrencyPreferences(this)
        t.g(sharedPreferencesRepository.preferences.getString("theme", "default"))

        // Replaces RxJava's default global handler, so errors with nowhere to go are logged rather
        // than rethrown.
        RxJavaPlugins.setErrorHandler(RxJavaErrorHandler)
        //coroutine for fetchRemoteConfig()
        val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // The DAO is obtained here and passed in, so fetchRemoteConfig never opens the database
        // itself.
        val dao: BillingDao = LocalBillingDatabase.getInstance(this).skuDao()
        ioScope.launch {
            fetchRemoteConfig(dao)
        }


    }


    private fun shouldContinueStartup(): Boolean {
        // Disables the app and stops startup when required split APKs are missing
        return !MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()
    }

    private fun fetchRemoteConfig(dao: BillingDao) {
        var forceUpdate : ForceUpdateAds? = null
        var jsonAds : String? = null
        val task = firebaseRemoteConfig.fetchAndActivate()
        // Task listeners without an executor run on the main thread, so both branches move DAO
        // work into IO coroutines.
        task.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                sharedPreferencesRepository.preferences.edit().putBoolean(
                    "PreFuncPremium", firebaseRemoteConfig.getBoolean("premium")).apply()
                sharedPreferencesRepository.preferences.edit().putBoolean(
                    "pro_ads", firebaseRemoteConfig.getValue("pro_ads").asBoolean()).apply()

                val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                ioScope.launch {
                    jsonAds = firebaseRemoteConfig.getValue("force_update_ads").asString()
                    // Nothing is parsed or stored when the key yields no text.
                    if (!jsonAds.isNullOrEmpty()) {
                        forceUpdate = Gson().fromJson(jsonAds, ForceUpdateAds::class.java)
                        if (forceUpdate != null) {
                            val savedAds = dao.findForceUpdateAds()
                            // Stored only when nothing is saved or the versions differ. For
                            // example, saved 3 and fetched 4 inserts; saved 4 and fetched 4 keeps
                            // the row.
                            if (savedAds == null ) {
                                dao.insert(forceUpdate!!)
                                Timber.d("AAA: null")
                            }
                            else if (savedAds.version != forceUpdate?.version) {
                                dao.insert(forceUpdate!!)
                                Timber.d("AAA: version")
                            }

                            Timber.d("Fetch Succeeded: ${forceUpdate?.forceUpdateRequired}")
                        }
                    }
                }
            } else {
                Timber.e("Fetch Failed")

                //insert data from assets file
                val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                ioScope.launch {
                    // Seeding only an empty store keeps a record saved by an earlier successful
                    // fetch from being replaced by the bundled copy.
                    if (dao.findForceUpdateAds() == null ) {
                        try {
                            val input: InputStream = assets.open("force_update_ads.json")
                            // available() is taken as the whole file length, and the asset is read
                            // with a single read call.
                            val size: Int = input.available()
                            val buffer = ByteArray(size)
                            input.read(buffer)
                            input.close()
                            jsonAds = String(buffer, Charset.forName("UTF-8"))
                        } catch (ex: IOException) {
                            Timber.e("Pass Json Ads fail: ${ex.message}")
                        }
                        // jsonAds stays null if opening or reading threw, which skips parsing and
                        // insertion.
                        if (jsonAds != null) {
                            forceUpdate = Gson().fromJson(jsonAds, ForceUpdateAds::class.java)

                            dao.insert(forceUpdate!!)
                        }
                    }
                }

            }
        }
    }


    /**
     * Installed globally at startup; each error is only logged at debug level under this tag.
     */
    object RxJavaErrorHandler : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.tag("RxJava Error")
            Timber.d(e)
        }
    }
}
