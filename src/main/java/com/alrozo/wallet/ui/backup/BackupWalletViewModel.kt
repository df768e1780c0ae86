package com.alrozo.wallet.ui.backup

import android.app.Application
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.data.livedata.ReportRepository
import app.di.BaseApplication
import app.di.Event
import org.bitcoinj.wallet.WalletProtobufSerializer
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the wallet, encrypted with the password the user typed twice, to a backup file in the
 * app's documents folder on external storage.
 */
class BackupWalletViewModel(mApplication: Application) : m1.r.t0() {
    val application = mApplication as BaseApplication

    /** The wallet, to warn when its keys are encrypted with a PIN. */
    val wallet by lazy { ReportRepository(application) }

    /** The path of each backup written. */
    val backupWritten = MutableLiveData<Event<String>>()

    /** The message of each backup that failed. */
    val backupFailed = MutableLiveData<Event<String>>()

    fun backupWallet(password: String) {
        application.executor.execute {
            try {
                val wallet = application.wallet ?: throw IllegalStateException("no wallet loaded")
                val plain = ByteArrayOutputStream()
                WalletProtobufSerializer().writeWallet(wallet, plain)
                val dir = application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: application.filesDir
                dir.mkdirs()
                val name = "bitcoin-wallet-backup-" + SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US).format(Date())
                val file = File(dir, name)
                file.writeBytes(BackupCrypto.encrypt(plain.toByteArray(), password.toCharArray()))
                // A wallet backed up is no longer reminded to back up.
                application.config.prefs.edit().putBoolean("remind_backup", false).apply()
                backupWritten.postValue(Event(file.path))
            } catch (e: Exception) {
                backupFailed.postValue(Event(e.message ?: e.toString()))
            }
        }
    }
}
