/*
 * Turns the show_notify switch into periodic notification work. The preference listener wraps each
 * change to that key in an Event and posts it to the view model's booleanEvent. The observer set
 * up in onViewCreated stores the flag and then either enqueues unique periodic WorkNotify work
 * keyed by the selected currency or cancels WorkManager work. The listener is registered in J0 and
 * removed in E0, so the fragment only reacts to changes between those two calls.
 */
package app.settings

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.preference.SwitchPreference
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.di.Event
import app.di.EventObserver
import com.blockchain.android.ui.setting.SettingViewModel
import com.blockchain.android.worker.WorkNotify
import com.blockchain.explorer.R
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SettingsNotifyFragment : BaseHiltFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val settingsViewModel: SettingViewModel by viewModels()

    override fun E0() {
        super.E0()
        preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun J0() {
        super.J0()
        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsViewModel.booleanEvent.observe(viewLifecycleOwner, EventObserver<Boolean> { check ->
            val model = settingsViewModel
            model.preferencesRepository.preferences.edit().putBoolean("show_notify", check).apply()
            if (check) {
                // The selected currency serves both as the unique work name and as the "base"
                // input the worker receives.
                val base = model.preferencesRepository.getSelectedCurrency()
                val application = model.getApplication<Application>()
                val workManager = WorkManager.getInstance(application)
                // The work runs only while a network is connected and the battery is not low.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()
                // Periodic notify work, unique per base currency
                val request = PeriodicWorkRequest.Builder(WorkNotify::class.java, 20L, TimeUnit.MINUTES)
                    .setInputData(Data.Builder().putString("base", base).build())
                    .setConstraints(constraints)
                    .build()
                // With KEEP, if work under this currency name already exists, that work stays and
                // this request is dropped. Switching on again therefore does not restart the
                // 20-minute schedule.
                workManager.enqueueUniquePeriodicWork(base, ExistingPeriodicWorkPolicy.KEEP, request)
            } else {
                val application = model.getApplication<Application>()
                // This cancels every request in the app's WorkManager, not only the notify work
                // queued above.
                WorkManager.getInstance(application).cancelAllWork()
                Timber.d("Clear Work")
            }
        })
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)
        (findPreference("show_notify") as SwitchPreference?)?.let { preference ->
            preference.setChecked(settingsViewModel.preferencesRepository.preferences.getBoolean("show_notify", true))
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "show_notify" && sharedPreferences != null) {
            // The default of true matches the one in onCreatePreferences. A null preferences
            // object is ignored.
            settingsViewModel.booleanEvent.postValue(Event(sharedPreferences.getBoolean(key, true)))
        }
    }

    override fun v0() {
        super.v0()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
