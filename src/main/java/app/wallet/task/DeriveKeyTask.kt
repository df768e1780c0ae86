package app.wallet.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bitcoinj.wallet.Wallet
import org.slf4j.LoggerFactory
import v1.c.b.s.j

/**
 * Derives the key of a wallet in [viewModelScope] and hands it to [onKeyDerived].
 */
abstract class DeriveKeyTask(
    private val viewModelScope: CoroutineScope,
    private val priority: Int
) {
    /**
     * Derives the key of [wallet] from [password]. Does nothing if [Wallet.isEncrypted] returns false.
     */
    fun deriveKey(wallet: Wallet, password: String) {
        if (!wallet.isEncrypted) return
        viewModelScope.launch {
            // The key crypter is read on the scope's own dispatcher; only the derivation below is moved off
            // it.
            val key = wallet.keyCrypter
            // the derivation itself runs off the launching dispatcher
            withContext(Dispatchers.Default) {
                val derivedKey = j.of(key!!.deriveKey(password))
                // This runs on Dispatchers.Default with triggeredBySubmitFlow always false, so
                // implementations must switch threads for main-thread work.
                onKeyDerived(derivedKey, false)
            }
        }
    }

    /**
     * Receives the derived key.
     */
    abstract fun onKeyDerived(keys: j, triggeredBySubmitFlow: Boolean)

    companion object {
        private val LOG = LoggerFactory.getLogger(DeriveKeyTask::class.java)
    }
}
