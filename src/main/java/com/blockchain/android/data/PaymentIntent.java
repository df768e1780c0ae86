package com.blockchain.android.data;

import app.di.AppConstants;
import app.util.BluetoothUtil;

import java.io.Serializable;
import java.util.Arrays;

import org.bitcoinj.core.Coin;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.script.Script;
import org.bitcoinj.wallet.SendRequest;

/**
 * What a payment is asked to pay: its outputs (amount and script each), and for a payment request
 * the URL the payment message goes back to (name), the payee's data (bytes) and the hash of the
 * request it came from.
 */
public final class PaymentIntent implements Serializable {
    public enum Standard {
        BIP21, BIP70
    }

    public static final class Output implements Serializable {
        public final Coin amount;
        public final byte[] script;

        public Output(Coin amount, byte[] script) {
            this.amount = amount;
            this.script = script;
        }
    }

    public final Standard standard;
    public final String payeeName;
    public final Output[] outputs;
    public final String memo;
    /** Where the payment message is sent back to (http(s) or Bluetooth URL); null for none. */
    public final String name;
    public final byte[] bytes;
    /** The URL the payment request is fetched from (a BIP21 "r" parameter); null for none. */
    public final String paymentRequestUrl;
    public final byte[] paymentRequestHash;

    public PaymentIntent(Standard standard, String payeeName, Output[] outputs, String memo, String name,
                         byte[] bytes, String paymentRequestUrl, byte[] paymentRequestHash) {
        this.standard = standard;
        this.payeeName = payeeName;
        this.outputs = outputs;
        this.memo = memo;
        this.name = name;
        this.bytes = bytes;
        this.paymentRequestUrl = paymentRequestUrl;
        this.paymentRequestHash = paymentRequestHash;
    }

    /** One output paying amount (zero when the request names none) to address. */
    public static Output[] buildOutputs(Coin amount, org.bitcoinj.core.Address address) {
        return new Output[] { new Output(amount != null ? amount : Coin.ZERO,
                org.bitcoinj.script.ScriptBuilder.createOutputScript(address).getProgram()) };
    }

    /**
     * The payment a BIP21 URI asks for: its address and amount, its label as the memo, and the URL
     * ("r") and hash ("h", base64url) of the payment request that it names.
     */
    public static PaymentIntent fromBitcoinUri(v1.b.i.a bitcoinUri) {
        org.bitcoinj.uri.BitcoinURI uri = bitcoinUri.uri;
        Output[] outputs = uri.getAddress() != null ? buildOutputs(uri.getAmount(), uri.getAddress()) : null;
        String hash = (String) uri.getParameterByName("h");
        return new PaymentIntent(Standard.BIP21, null, outputs, uri.getLabel(), null, null,
                uri.getPaymentRequestUrl(), hash != null ? java.util.Base64.getUrlDecoder().decode(hash) : null);
    }

    public boolean hasOutputs() {
        return outputs != null && outputs.length > 0;
    }

    /** The sum of the outputs' amounts. */
    public Coin getAmount() {
        Coin amount = Coin.ZERO;
        if (hasOutputs()) {
            for (Output output : outputs) {
                amount = amount.add(output.amount);
            }
        }
        return amount;
    }

    /** An intent that fixes no amount leaves it to the user, who may also empty the wallet into it. */
    public boolean requiresMoreFunds() {
        return getAmount().signum() == 0;
    }

    public boolean isRemoteRequest() {
        return name != null && (name.startsWith("http:") || name.startsWith("https:"));
    }

    public boolean isBluetoothRequest() {
        return BluetoothUtil.isBluetoothUrl(name);
    }

    public boolean equalsAmount(PaymentIntent other) {
        return getAmount().equals(other.getAmount());
    }

    public boolean equalsAddress(PaymentIntent other) {
        if (!hasOutputs() || !other.hasOutputs() || outputs.length != other.outputs.length) {
            return false;
        }
        for (int i = 0; i < outputs.length; i++) {
            if (!Arrays.equals(outputs[i].script, other.outputs[i].script)) {
                return false;
            }
        }
        return true;
    }

    /** A send request paying each output. */
    public SendRequest toSendRequest() {
        Transaction tx = new Transaction(AppConstants.NETWORK_PARAMETERS);
        for (Output output : outputs) {
            tx.addOutput(output.amount, new Script(output.script));
        }
        SendRequest request = SendRequest.forTx(tx);
        request.memo = memo;
        return request;
    }

    @Override
    public String toString() {
        return "PaymentIntent[" + standard + ", " + getAmount().toFriendlyString() + ", " + name + "]";
    }
}
