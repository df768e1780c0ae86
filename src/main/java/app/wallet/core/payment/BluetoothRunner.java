package app.wallet.core.payment;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import app.util.BluetoothUtil;

import com.blockchain.explorer.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bitcoin.protocols.payments.Protos;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends a payment message to a Bluetooth device over the payment service and reports whether the
 * device acknowledged it. The exchange runs on its own thread; the listener hears on the handler.
 */
public final class BluetoothRunner implements Runnable {
    private static final Logger LOG = LoggerFactory.getLogger(BluetoothRunner.class);

    public final ValueSelector.Bluetooth bluetooth;
    public final Protos.Payment payment;

    public BluetoothRunner(ValueSelector.Bluetooth bluetooth, Protos.Payment payment) {
        this.bluetooth = bluetooth;
        this.payment = payment;
    }

    @Override
    public void run() {
        new Thread(this::send, "bluetooth payment").start();
    }

    private void send() {
        LOG.info("trying to send tx via bluetooth {}", bluetooth.mac);
        BluetoothDevice device = bluetooth.adapter.getRemoteDevice(bluetooth.mac);
        try (BluetoothSocket socket = device.createInsecureRfcommSocketToServiceRecord(BluetoothUtil.SERVICE_UUID)) {
            socket.connect();
            DataOutputStream os = new DataOutputStream(socket.getOutputStream());
            DataInputStream is = new DataInputStream(socket.getInputStream());
            payment.writeDelimitedTo(os);
            os.flush();
            Protos.PaymentACK ack = Protos.PaymentACK.parseDelimitedFrom(is);
            // The stream ends without an ACK when the device does not acknowledge.
            boolean acknowledged = ack != null;
            LOG.info("received ack via bluetooth: {}", acknowledged);
            bluetooth.result(acknowledged);
        } catch (IOException x) {
            LOG.info("problem sending", x);
            bluetooth.fail(R.string.error_io, x.getMessage());
        }
    }
}
