/*
 * Reacts to the result of fetching a payment request for the send screen. An error shows a
 * non-cancelable dialog that offers dismiss or retry. A received intent is accepted only if it
 * matches the intent the screen already holds, either through a BIP21 payment request hash equal
 * to the BIP70 reply's hash or through equal amount and address. An accepted intent replaces the
 * held one and returns the screen to input. A mismatch shows a dialog naming what differed and
 * resets the request on cancel.
 */
package app.di.application;

import android.content.DialogInterface;

import com.alrozo.wallet.ui.send.SendCoinFragment;
import com.blockchain.android.data.PaymentIntent;
import com.blockchain.explorer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.base.Joiner;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class PaymentRequestCallback implements PaymentRequester.PaymentCallback {
    public final SendCoinFragment fragment;
    public final String requestUrl;

    public PaymentRequestCallback(SendCoinFragment fragment, String requestUrl) {
        this.fragment = fragment;
        this.requestUrl = requestUrl;
    }

    @Override
    public void onError(int error, Object... messageArgs) {
        SendCoinFragment fragment = this.fragment;
        fragment.getViewModel().progress.p(null);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext(),
                R.style.ThemeOverlay_Theme_MaterialAlertDialog);

        dialogBuilder.setTitle(R.string.send_coins_fragment_request_payment_request_failed_title);
        // The error is a string resource id formatted with the supplied arguments, so their count
        // and types must fit that resource's placeholders.
        dialogBuilder.setMessage(fragment.getResources().getString(error, messageArgs));
        dialogBuilder.setNegativeButton(R.string.button_dismiss, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int idx) {
                dialog.dismiss();
                SendCoinFragment fragment = PaymentRequestCallback.this.fragment;
                PaymentIntent paymentIntent = fragment.getViewModel().paymentIntent;
                // An intent without outputs is reset through resetRequest. Any other case,
                // including when no intent is held, returns the screen to input.
                if (paymentIntent != null && !paymentIntent.hasOutputs()) {
                    SendCoinFragment.resetRequest(PaymentRequestCallback.this.fragment);
                } else {
                    PaymentRequestCallback.this.fragment.setState(PaymentState.INPUT);
                }
            }
        });
        dialogBuilder.setPositiveButton(R.string.button_retry, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int idx) {
                dialog.dismiss();
                SendCoinFragment.retryRequest(PaymentRequestCallback.this.fragment);
            }
        });
        // The dialog is not cancelable, so the user must pick dismiss or retry, and one of the two
        // recovery paths runs.
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    @Override
    public void onPaymentIntent(PaymentIntent paymentIntent) {
        SendCoinFragment fragment = this.fragment;
        fragment.getViewModel().progress.p(null);
        PaymentIntent controlPaymentIntent = fragment.getViewModel().paymentIntent;
        // The hash route applies only when the held intent is BIP21 and the reply is BIP70. A null
        // held hash never matches, even against a null reply hash.
        boolean identifiedByRequest = controlPaymentIntent != null
                && controlPaymentIntent.standard == PaymentIntent.Standard.BIP21
                && paymentIntent.standard == PaymentIntent.Standard.BIP70
                && controlPaymentIntent.paymentRequestHash != null
                && Arrays.equals(controlPaymentIntent.paymentRequestHash, paymentIntent.paymentRequestHash);
        // && binds tighter than ||, so the reply is accepted either by the hash match alone or by
        // both amount and address matching the held intent.
        if (identifiedByRequest || controlPaymentIntent != null && controlPaymentIntent.equalsAmount(paymentIntent)
                && controlPaymentIntent.equalsAddress(paymentIntent)) {
            fragment.setState(PaymentState.INPUT);
            fragment.setPaymentIntent(paymentIntent);
            fragment.refreshView();
            SendCoinFragment target = fragment;
            // Runs the fragment's update runnable on its handler once the new intent is in place.
            target.handler.post(target.updateRunnable);
        } else {
            // Collects which fields differ. An address-only mismatch gives "address" and a
            // mismatch in both gives "address, amount". "unknown" is left for the case where no
            // intent is held, because with an intent held, at least one field must differ in this
            // branch.
            Object messages = new LinkedList();
            if (controlPaymentIntent != null && !controlPaymentIntent.equalsAddress(paymentIntent))
                ((List) messages).add("address");
            if (controlPaymentIntent != null && !controlPaymentIntent.equalsAmount(paymentIntent))
                ((List) messages).add("amount");
            if (((List) messages).isEmpty())
                ((List) messages).add("unknown");
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext(),
                    R.style.ThemeOverlay_Theme_MaterialAlertDialog);
            dialogBuilder.setTitle(R.string.send_coins_fragment_request_payment_request_failed_title);
            String messagesStr = Joiner.on(",\u0020").join((List) messages);
            dialogBuilder.setMessage(fragment.getString(R.string.send_coins_fragment_request_payment_request_failed_message,
                    requestUrl, messagesStr));
            dialogBuilder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int idx) {
                    dialog.dismiss();
                    SendCoinFragment.resetRequest(PaymentRequestCallback.this.fragment);
                }
            });
            dialogBuilder.setCancelable(false);
            dialogBuilder.show();
            SendCoinFragment.log.info("BIP72 trust check failed: {}", messages);
        }
    }
}
