package com.alrozo.wallet.ui.scanner

import app.di.Event
import com.blockchain.android.data.PaymentIntent
import m1.r.g0
import m1.r.t0

/**
 * What the scanner tells its host: the camera opened or failed, the camera permission was denied,
 * and the payment that a scan for a caller (argument "data_scan") found.
 */
class ScanViewModel : t0() {
    val permissionDenied = g0<Event<Unit>>()

    val cameraReady = g0<Event<Unit>>()

    val cameraError = g0<Event<Unit>>()

    @JvmField val paymentIntent = g0<Event<PaymentIntent>>()
}
