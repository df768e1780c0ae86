/*
 * Each call asks ownerProducer for an owner, casts it to x0 and returns its m().
 */
package com.alrozo.wallet.ui.main

import m1.r.w0
import m1.r.x0

class ViewModelStoreSupplier(
    val ownerProducer: () -> Any
) : () -> w0 {
    override fun invoke(): w0 {
        return (ownerProducer() as x0).m()
    }
}
