/*
 * Acts on a payment intent parsed from scanned text. If the fragment's arguments contain
 * "data_scan", the intent goes back through the scan view model and the fragment is dismissed.
 * Otherwise the fragment navigates to nav_send_coin with the intent as an argument.
 */
package app.ui.scanner;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import com.alrozo.wallet.ui.scanner.ScannerFragment;
import com.blockchain.android.data.PaymentIntent;
import com.blockchain.explorer.R;

import app.di.InputParser;
import app.di.Event;

import d.g.g.q;

import i0.y.c.k;

import kotlin.Pair;

public final class ScannerPaymentCallback extends InputParser.StringInputParser {
	public final ScannerFragment fragment;

	@Override
	public void onError(int messageResId, Object... messageArgs) {
		k.e(messageArgs, "messageArgs");
	}

	@Override
	public void onPaymentIntent(PaymentIntent intent) {
		Bundle arguments = this.fragment.getArguments();
		Bundle navArgs;
		// A null arguments bundle counts as having no "data_scan" key, so it takes the navigation
		// path.
		if (arguments != null && arguments.containsKey("data_scan")) {
			// The intent is wrapped in an Event before being posted, and dismiss follows, so the
			// screen closes only after the result has been handed over.
			this.fragment.getScanViewModel().paymentIntent.n(new Event<>(intent));
			this.fragment.dismiss();
		} else {
			// The intent is stored under the key "payment_intent" in the bundle passed as the
			// navigation arguments.
			navArgs = MediaSessionCompat.g(new Pair<>("payment_intent", intent));
			MediaSessionCompat.H(this.fragment).navigate(R.id.nav_send_coin, navArgs, null, null);
		}
	}

	public ScannerPaymentCallback(ScannerFragment fragment, q scanResult, String input) {
		super(input);
		this.fragment = fragment;
	}
}
