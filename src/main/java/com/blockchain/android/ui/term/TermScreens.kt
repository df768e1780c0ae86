package com.blockchain.android.ui.term

import android.view.View
import com.blockchain.explorer.R

/**
 * Shows or hides the dashboard's bottom bar behind the terms sheet.
 */
fun TermFragment.setBottomBarVisible(visible: Boolean) {
    activity?.findViewById<View>(R.id.bottomBar)?.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Leaves the accepted terms for the screen behind them.
 */
fun TermFragment.goToNextScreen() {
    setBottomBarVisible(true)
    dismiss()
}
