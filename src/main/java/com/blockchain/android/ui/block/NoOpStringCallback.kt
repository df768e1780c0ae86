/*
 * Ad-click callback that ignores the string it receives; the adapters share its three instances.
 */
package com.blockchain.android.ui.block

internal class NoOpStringCallback private constructor(private val int: Int) : (String) -> Unit {
    override fun invoke(value: String): Unit {}

    companion object {
        val FIRST = NoOpStringCallback(0)
        val SECOND = NoOpStringCallback(1)
        val THIRD = NoOpStringCallback(2)
    }
}
