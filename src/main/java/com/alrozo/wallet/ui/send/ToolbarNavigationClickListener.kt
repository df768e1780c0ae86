/*
 * Toolbar up-arrow handler: it navigates up through the toolbar's nav controller, then also runs
 * the fragment's back-press handler, so one tap does both.
 */
package com.alrozo.wallet.ui.send

import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import androidx.navigation.Navigation

class ToolbarNavigationClickListener(private val toolbar: MaterialToolbar, private val fragment: SendCoinFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        Navigation.findNavController(toolbar).navigateUp()
        fragment.backPressedHandler.handleOnBackPressed()
    }
}
