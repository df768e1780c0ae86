package com.alrozo.wallet.ui.restore

import android.app.Application
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.di.AppConstants
import app.di.BaseApplication
import app.di.Event
import app.ui.main.RestoreFail
import com.alrozo.wallet.ui.backup.BackupCrypto
import com.blockchain.android.service.BlockchainService
import org.bitcoinj.core.Context
import org.bitcoinj.wallet.WalletProtobufSerializer
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException

/**
 * Reads a wallet backup with its password and puts the wallet in it in place of the app's wallet,
 * whose block chain is then replayed.
 */
class RestoreWalletViewModel(mApplication: Application) : m1.r.t0() {
    val application = mApplication as BaseApplication

    /** Once per restored wallet: whether its keys are encrypted with a PIN. */
    val restored = MutableLiveData<Event<Boolean>>()

    /** Once per failed restore: the reason and the backup. */
    val failed = MutableLiveData<Event<RestoreFail>>()

    /** The backups in the folder that the backup writes to, newest first. */
    val backupFiles: List<File>
        get() {
            val dir = application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: application.filesDir
            return dir.listFiles { file -> file.isFile && file.name.startsWith("bitcoin-wallet-backup") }
                ?.sortedByDescending { it.name } ?: emptyList()
        }

    fun restoreWallet(uri: Uri, password: String) {
        application.executor.execute {
            Context.propagate(AppConstants.CONTEXT)
            try {
                val data = application.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: throw IOException("cannot read $uri")
                val plain = BackupCrypto.decrypt(data, password.toCharArray())
                val wallet = WalletProtobufSerializer().readWallet(ByteArrayInputStream(plain))
                wallet.isConsistentOrThrow()
                application.replaceWallet(wallet)
                // The block chain is replayed for the restored wallet.
                BlockchainService.resetBlockchain(application)
                restored.postValue(Event(wallet.isEncrypted))
            } catch (e: Exception) {
                failed.postValue(Event(RestoreFail(e.message ?: e.toString(), uri)))
            }
        }
    }
}
