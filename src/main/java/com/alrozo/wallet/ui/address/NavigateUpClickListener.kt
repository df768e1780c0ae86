/*
 * Pops the back stack of the NavController found from the stored toolbar; the clicked view is
 * ignored.
 */
package com.alrozo.wallet.ui.address

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation

internal class NavigateUpClickListener(
    private val toolbar: Toolbar
) : View.OnClickListener {
    override fun onClick(view: View) {
        Navigation.findNavController(toolbar).navigateUp()
    }
}
