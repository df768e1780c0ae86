package com.blockchain.android.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.blockchain.explorer.R

/**
 * Sets [listener] as the click listener of each of [views].
 */
fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
    views.forEach { it.setOnClickListener(listener) }
}

/**
 * Opens the upgrade screen, where Pro is sold.
 */
fun launchUpgrade(fragment: Fragment) {
    fragment.findNavController().navigate(R.id.nav_upgrade_pro)
}

/**
 * Whether a free trial of Pro is running. The app never starts a trial (nothing records one), so
 * none is running.
 */
@Suppress("UNUSED_PARAMETER")
fun isTrialActive(fragment: Fragment): Boolean = false

/**
 * Whether a free trial of Pro has run out. The app never starts a trial, so none has run out.
 */
@Suppress("UNUSED_PARAMETER")
fun isTrialExpired(fragment: Fragment): Boolean = false

/**
 * Opens [uri] in the browser; says so when no app can open it.
 */
fun openInBrowser(context: Context, uri: Uri) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, uri.toString(), Toast.LENGTH_LONG).show()
    }
}
