/*
 * Holds a ReportRepository, built from the application cast to BaseApplication on the first
 * getRepository() call.
 */
package com.alrozo.wallet.ui.report

import android.app.Application
import app.di.BaseApplication
import app.data.livedata.ReportRepository

class ReportViewModel(val application: Application): androidx.lifecycle.ViewModel() {

    val repositoryLazy = lazy { ReportRepository(application as BaseApplication) }
    fun getRepository() = repositoryLazy.value
}
