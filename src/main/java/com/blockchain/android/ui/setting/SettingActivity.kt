/*
 * Shows the settings screen: inflates its layout, hands the toolbar to B and the settings title to
 * x()?.u, finishes on the toolbar's navigation click, then passes a new SettingsNotifyFragment and
 * the container id to t.g1.
 */
package com.blockchain.android.ui.setting

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.di.ViewIds
import app.settings.SettingsNotifyFragment
import app.ui.ads.BaseLocalizedActivity
import com.blockchain.explorer.R
import m1.e0.t

class SettingActivity: BaseLocalizedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the toolbar lookup, which searches this content view.
        setContentView(R.layout.activity_setting)
        // Toolbar
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        B(toolbar)
        x()?.s(true)
        x()?.u(getString(R.string.settings))
        toolbar.setNavigationOnClickListener {
            finish()
        }
        t.g1(this, R.id.container, SettingsNotifyFragment(), "SettingWalletFragment", null)
    }
}
