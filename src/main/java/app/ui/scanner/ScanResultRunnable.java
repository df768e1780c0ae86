/*
 * Handles one scan result for the scanner fragment. It gives a short vibration, marks the scanner
 * view as showing a result, then sorts the scanned string held in the result's a field into one of
 * several forms and reports the outcome to a ScannerPaymentCallback. The forms are a payment
 * request after a "BITCOIN:-" prefix, text with a bitcoin scheme treated as a URI, and anything
 * else. Anything else is tried as an encoded transaction, then as a hex transaction, and otherwise
 * passed through three parse calls in turn. Failure paths log through InputParser.log and then
 * call onError or onUnrecognizedInput.
 */
package app.ui.scanner;

import android.os.Vibrator;

import com.alrozo.wallet.ui.scanner.ScannerFragment;
import com.alrozo.wallet.ui.scanner.ScannerView;
import com.blockchain.android.data.PaymentIntent;
import com.blockchain.android.util.Qr;
import com.blockchain.explorer.wallet.R;

import app.di.AppConstants;
import app.di.InputParser;
import app.resources.Strings;
import app.util.StringDecoder;

import d.g.g.q;

import i0.y.c.k;

import java.io.IOException;
import java.util.Objects;

import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ProtocolException;
import org.bitcoinj.core.Transaction;


public final class ScanResultRunnable implements Runnable {
	public final q scanResult;
	public final ScannerFragment.CameraPreviewRequest outerCallback;

	@Override
	public final void run() {
		ScannerFragment fragment = this.outerCallback.fragment;
		q result = this.scanResult;
		k.d(result, "scanResult");
		Objects.requireNonNull(fragment);
		k.e(result, "scanResult");
		// The vibrator may be null, in which case the 50 ms pulse is skipped.
		Vibrator vibrator = fragment.vibrator;
		if (vibrator != null) {
			vibrator.vibrate(50L);
		}

		// The view is looked up on each run and may be null, in which case the result flag is not
		// set.
		ScannerView view = (ScannerView) fragment.findCachedView(R.id.scannerView);
		if (view != null) {
			view.setIsResult(true);
		}

		String input;
		// The callback is built once and shared by every branch below, which later read the same
		// string back as callback.input.
		ScannerPaymentCallback callback = new ScannerPaymentCallback(fragment, result, input = result.a);
		// The check is case sensitive and comes before the scheme checks, so "BITCOIN:-..." never
		// reaches the URI branch, which would also accept the "BITCOIN:" prefix.
		if (input.startsWith("BITCOIN:-")) {
			try {
				// keeps the IOException handler below legal
				if (false) {
					throw (IOException) null;
				}
				// Index 9 is the length of "BITCOIN:-", so for "BITCOIN:-XYZ" the decoder receives
				// "XYZ".
				String encoded = input.substring(9);
				callback.parsePaymentRequest(StringDecoder.decode(encoded));
			} catch (IOException e) {
				InputParser.log.r("i/o error while fetching payment request", e);
				callback.onError(Strings.input_parser_io_error, e.getMessage());
			} catch (v1.b.e.a.d_2.h e) {
				InputParser.log.r("got unverifyable payment request", e);
				callback.onError(Strings.input_parser_unverifyable_paymentrequest, e.getMessage());
			} catch (v1.b.e.a.d_2 e) {
				InputParser.log.r("got invalid payment request", e);
				callback.onError(Strings.input_parser_invalid_paymentrequest, e.getMessage());
			}
		} else if (!input.startsWith("bitcoin:") && !input.startsWith("BITCOIN:")) {
			// The encoded pattern is tested before the hex pattern, so input matching both is
			// parsed through Qr.decodeBinary.
			if (InputParser.ENCODED_TRANSACTION_PATTERN.matcher(input).matches()) {
				try {
					new Transaction(AppConstants.NETWORK_PARAMETERS, Qr.decodeBinary(input));
				} catch (IOException e) {
					InputParser.log.r("got invalid transaction", e);
					callback.onError(Strings.input_parser_invalid_transaction, e.getMessage());
				} catch (ProtocolException e) {
					InputParser.log.r("got invalid transaction", e);
					callback.onError(Strings.input_parser_invalid_transaction, e.getMessage());
				}
			} else if (InputParser.HEX_TRANSACTION_PATTERN.matcher(input).matches()) {
				try {
					// Failures in this path are caught as IllegalArgumentException rather than
					// IOException, alongside ProtocolException.
					new Transaction(AppConstants.NETWORK_PARAMETERS, AppConstants.HEX.a(input));
				} catch (IllegalArgumentException e) {
					InputParser.log.r("got invalid transaction", e);
					callback.onError(Strings.input_parser_invalid_transaction, e.getMessage());
				} catch (ProtocolException e) {
					InputParser.log.r("got invalid transaction", e);
					callback.onError(Strings.input_parser_invalid_transaction, e.getMessage());
				}
			} else {
				try {
					// Each later attempt runs only when the one before it throws v1.b.a.c.
					v1.b.a.q.m(AppConstants.NETWORK_PARAMETERS, input);
				} catch (v1.b.a.c e1) {
					try {
						v1.b.b.a.m(AppConstants.NETWORK_PARAMETERS, callback.input);
					} catch (v1.b.a.c e2) {
						try {
							v1.b.a.b address = v1.b.a.b.q(AppConstants.NETWORK_PARAMETERS, callback.input);
							// The intent holds one output built from Coin.ZERO and the parsed
							// value, and every other constructor argument is null.
							callback.onPaymentIntent(new PaymentIntent(null, null, PaymentIntent.buildOutputs(Coin.ZERO, address), null, null, null, null, null));
						} catch (v1.b.a.c.e e) {
							InputParser.log.r("detected address, but wrong network", e);
							callback.onError(Strings.input_parser_invalid_address);
						} catch (v1.b.a.c e3) {
							callback.onUnrecognizedInput(callback.input);
						}
					}
				}
			}
		} else {
			try {
				// Both casings are normalized by swapping the first 8 characters for the lowercase
				// scheme, so "BITCOIN:abc" becomes "bitcoin:abc".
				v1.b.i.a uri = new v1.b.i.a(null, "bitcoin:" + input.substring(8));
				v1.b.a.b address = (v1.b.a.b) uri.a_5.get("address");
				// A value under "address" whose a_5 differs from the app's network parameters is
				// turned into a v1.b.i.b, so it shares the invalid-URI handler below.
				if (address != null && !AppConstants.NETWORK_PARAMETERS.equals(address.a_5)) {
					throw new v1.b.i.b("mismatched network");
				}

				callback.onPaymentIntent(PaymentIntent.fromBitcoinUri(uri));
			} catch (v1.b.i.b e) {
				InputParser.log.r("got invalid bitcoin uri: '" + callback.input + "'", e);
				// Unlike the other branches, the message argument here is the scanned text rather
				// than the exception message.
				callback.onError(Strings.input_parser_invalid_bitcoin_uri, callback.input);
			}
		}
	}

	public ScanResultRunnable(ScannerFragment.CameraPreviewRequest outerCallback, q scanResult) {
		this.outerCallback = outerCallback;
		this.scanResult = scanResult;
	}
}
