package com.alrozo.wallet.ui.address

import app.di.Event
import m1.r.g0

/**
 * The state the address book pages share through the activity: the address selected in either
 * list, and which page the pager shows.
 */
class AddressWalletViewModel : m1.r.t0() {
    /** The address selected in either list; each list marks it when it holds it. */
    @JvmField val selectedAddress = g0<v1.b.a.b>()

    /** The page to switch the pager to: 0 for the wallet's own addresses, 1 for the sending ones. */
    @JvmField val pageSelectEvent = g0<Event<Int>>()

    /** An address handed to the primary page. */
    @JvmField val primaryEvent = g0<Event<v1.b.a.b>>()

    /** An event for the secondary page. */
    @JvmField val secondaryEvent = g0<Event<Unit>>()

    /** [selectedAddress], under the name the own-addresses page reads. */
    val addressLiveData: g0<v1.b.a.b> get() = selectedAddress

    /** [selectedAddress], under the name the sending-addresses page reads. */
    val selectedAddressLiveData: g0<v1.b.a.b> get() = selectedAddress

    /** [pageSelectEvent], under the name the own-addresses page posts to. */
    val scrollEvent: g0<Event<Int>> get() = pageSelectEvent

    /** [pageSelectEvent], under the name the sending-addresses page posts to. */
    val scrollToPositionLiveData: g0<Event<Int>> get() = pageSelectEvent
}
