/*
 * Shows the terms screen and records whether the user accepts. Accepting stores true under "term"
 * in the currency preferences, posts a restart event to MainActivity and moves to the next screen,
 * while cancelling calls finish on B(). When the view is created, it also shows the privacy policy
 * button. It shows a root warning text when the build tags contain "test-keys" or when an su or
 * busybox file exists in one of the listed directories.
 */
package com.blockchain.android.ui.term

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.currency.store.CurrencyPreferences
import app.di.ViewIds
import app.ui.term.BaseTermFragment
import app.di.Event
import app.explorer.core.util.WebsiteLinkListener
import com.blockchain.android.MainActivity
import com.blockchain.explorer.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import m1.e0.t
import java.io.File

class TermFragment : BaseTermFragment() {
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    /**
     * Must be assigned before the accept button is tapped, because reading it uninitialized throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferencesRepository: CurrencyPreferences

    /**
     * Parent paths probed by hasFileInRootPaths. Each is joined with the file name, so "/cache"
     * and "su" give "/cache/su".
     */
    private val rootPaths = arrayOf(
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/system/app/Superuser.apk",
            "/cache",
            "/data",
            "/dev"
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_term, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setBottomBarVisible(false)
        requireView().findViewById<MaterialButton>(ViewIds.btnAccept).setOnClickListener {
            // The flag is written before the restart event is posted and the screen changes. apply
            // commits it to storage in the background.
            sharedPreferencesRepository.preferences.edit().putBoolean("term", true).apply()
            MainActivity.restartEvent.postValue(Event(Unit))
            goToNextScreen()
        }
        requireView().findViewById<MaterialButton>(ViewIds.btnCancel).setOnClickListener { B()?.finish() }
        requireView().findViewById<MaterialButton>(ViewIds.privacyPolicy).run {
            visibility = View.VISIBLE
            setOnClickListener(WebsiteLinkListener("https://policy.example/privacy.html"))
        }

        val rootWarning = requireView().findViewById<AppCompatTextView>(ViewIds.rootWarning)

        // Signs of a rooted device: a test-keys build or su/busybox binaries in known paths
        val isRootedDevice = Build.TAGS?.contains("test-keys") == true ||
                hasFileInRootPaths("su") ||
                hasFileInRootPaths("busybox")


        rootWarning.visibility = if (isRootedDevice) {
            View.VISIBLE
        } else {
            View.GONE
        }
        t.k1(firebaseAnalytics, "TermFragment")
    }


    /**
     * Returns true at the first path where the named file exists. For "su" it tries
     * "/data/local/su", then "/data/local/bin/su", and so on, and returns false if none match.
     */
    fun hasFileInRootPaths(filename: String): Boolean {
        return rootPaths.any {
            File(it, filename).exists()
        }
    }
}
