/*
 * Base entitlement with an id that defaults to 1, where each subclass decides whether it may be
 * purchased.
 */
package com.blockchain.android.model.billing

abstract class Entitlement {

    var id: Int = 1

    abstract fun mayPurchase(): Boolean
}
