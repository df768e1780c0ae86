/*
 * Exposes the application's wallet to EditAddressFragment and reads it once at construction; an
 * application that is not a BaseApplication makes the cast throw ClassCastException.
 */
package com.alrozo.wallet.ui.address.edit

import android.app.Application
import androidx.lifecycle.ViewModel
import app.di.BaseApplication

/**
 * [ViewModel] for [EditAddressFragment].
 *
 * @param   mApplication        The current application.
 */
class EditAddressBookViewModel(
    private val mApplication: Application
) : m1.r.t0() {
    private val baseApplication = mApplication as BaseApplication
    val wallet = baseApplication.wallet
}
