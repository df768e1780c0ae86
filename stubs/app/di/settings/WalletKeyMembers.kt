// Stand-in for the bitcoinj members that SettingWalletFragment calls under their obfuscated names,
// on the real classes: Wallet.S = getActiveKeyChain, DeterministicKeyChain.s = getWatchingKey and
// j = getOutputScriptType, DeterministicKey.b = getCreationTimeSeconds and F = serializePubB58.
package app.di.settings

import org.bitcoinj.core.NetworkParameters
import org.bitcoinj.crypto.DeterministicKey
import org.bitcoinj.script.Script
import org.bitcoinj.wallet.DeterministicKeyChain
import org.bitcoinj.wallet.Wallet

fun Wallet.S(): DeterministicKeyChain = activeKeyChain
fun DeterministicKeyChain.s(): DeterministicKey = watchingKey
val DeterministicKeyChain.j: Script.ScriptType get() = outputScriptType
fun DeterministicKey.b(): Long = creationTimeSeconds
fun DeterministicKey.F(params: NetworkParameters, outputScriptType: Script.ScriptType?): String =
    serializePubB58(params, outputScriptType)
