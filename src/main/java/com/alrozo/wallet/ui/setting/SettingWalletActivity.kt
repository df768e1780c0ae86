/*
 * Settings screen activity: it shows its layout, makes the toolbar the action bar with an up arrow
 * and the settings title, and calls finish() when that arrow is tapped.
 */
package com.alrozo.wallet.ui.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.di.settings.SettingWalletFragment
import com.blockchain.explorer.wallet.R
import m1.e0.t

class SettingWalletActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_wallet)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(com.blockchain.explorer.R.string.settings)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Passes this activity, the container id, a new SettingWalletFragment and a fixed tag to
        // t.g1.
        t.g1(this, R.id.container, SettingWalletFragment(), "SettingWalletFragment", null)
    }
}
