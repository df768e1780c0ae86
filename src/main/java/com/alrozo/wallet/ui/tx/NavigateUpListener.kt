/*
 * Click listener that ignores the clicked view and calls h on u.a of its stored toolbar.
 */
package com.alrozo.wallet.ui.tx

import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import m1.v.u

class NavigateUpListener(private val toolbar: MaterialToolbar) : View.OnClickListener {
    override fun onClick(view: View?) {
        u.a(toolbar).h()
    }
}
