/*
 * Observer whose only work is casting each value to String, which throws ClassCastException for
 * other types.
 */
package com.alrozo.wallet.ui.send

import androidx.lifecycle.Observer

class StringObserver<T> : Observer<T> {
    override fun onChanged(stringToCopy: T) {
        stringToCopy as String
    }

    companion object {
        val INSTANCE = StringObserver<Any>()
    }
}
