/*
 * Checks that scanning a payment URI opens the send screen with its address and amount.
 * Robolectric's camera is given one back-facing camera, the camera permission is granted, and the
 * scanner is opened from the wallet home. The test then tells the preview that its surface is
 * available, which leads the scanner to open the camera. frame builds a preview frame with a QR
 * code of the URI inside the scanner's framing rectangle. The test feeds that frame through the
 * camera's preview callback until navigation reaches the send screen, and then checks the payment
 * intent argument.
 */
package com.alrozo.wallet.ui.scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import app.di.AppConstants;
import app.start.AppRun;
import app.ui.scanner.CameraManager;

import com.alrozo.wallet.ui.tx.TransactionWalletFragmentTest;
import com.blockchain.android.MainActivity;
import com.blockchain.android.data.PaymentIntent;
import com.blockchain.explorer.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.script.ScriptBuilder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

/** The QR scanner, opened from the wallet home's scan button, the camera played by Robolectric's. */
@RunWith(RobolectricTestRunner.class)
public class ScannerFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
        // The camera info is registered through static methods, so it is cleared here to keep it
        // out of later tests.
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void aScannedPaymentUriOpensSendWithItsAddressAndAmount() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        MainActivity activity = AppRun.start().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.acceptTerms(activity);
        TransactionWalletFragmentTest.openWalletHome(activity);
        activity.findViewById(R.id.btnScan).performClick();
        assertTrue(AppRun.settle(() -> {
            ScannerFragment sheet = AppRun.find(activity.getSupportFragmentManager(), ScannerFragment.class);
            return sheet != null && sheet.getView() != null;
        }, 200));
        ScannerFragment scanner = AppRun.find(activity.getSupportFragmentManager(), ScannerFragment.class);

        // The device makes the preview's surface; the camera then opens on the camera thread.
        TextureView preview = scanner.requireView().findViewById(R.id.previewView);
        // Calling the listener by hand starts the scanner's camera set-up with a new
        // SurfaceTexture and the view's current size.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), preview.getWidth(), preview.getHeight());
        // The scanner's cameraManager field is read by reflection to reach the open camera and its
        // preview geometry.
        Field field = ScannerFragment.class.getDeclaredField("cameraManager");
        field.setAccessible(true);
        CameraManager cameras = (CameraManager) field.get(scanner);
        // Both the camera and the camera-ready value must be set before a frame is built, because
        // frame reads the preview size and framing rectangle from the camera manager.
        assertTrue(AppRun.settle(() -> cameras.getCamera() != null && scanner.getScanViewModel().getCameraReady().getValue() != null, 200));

        // A fresh key gives a new legacy address on the app's network for each run.
        Address address = LegacyAddress.fromKey(AppConstants.NETWORK_PARAMETERS, new ECKey());
        byte[] frame = frame(cameras, "bitcoin:" + address + "?amount=0.5");
        // Each frame the camera delivers is decoded; the first one may come before the camera
        // thread has asked for frames.
        assertTrue(AppRun.settle(() -> {
            // Invoking the callback inside the condition delivers the same frame again on every
            // check until the send screen is reached.
            shadowOf(cameras.getCamera()).invokePreviewCallback(frame);
            return activity.navController.getCurrentDestination().getId() == R.id.nav_send_coin;
        }, 200));

        PaymentIntent intent = (PaymentIntent) activity.navController.getCurrentBackStackEntry().getArguments()
                .getSerializable("payment_intent");
        // The URI names one address, so the intent has one output; 0.5 parses to 50,000,000
        // satoshis, and the script must be the standard output script for that address.
        assertEquals(1, intent.outputs.length);
        assertEquals(Coin.parseCoin("0.5"), intent.outputs[0].amount);
        assertArrayEquals(ScriptBuilder.createOutputScript(address).getProgram(), intent.outputs[0].script);
    }

    /** A preview frame (NV21, white) holding the QR code of text in the framing square. */
    private static byte[] frame(CameraManager cameras, String text) throws Exception {
        int width = cameras.getPreviewSize().width;
        int height = cameras.getPreviewSize().height;
        // NV21 holds a full luminance plane of width*height bytes followed by interleaved chroma
        // at quarter resolution, so the buffer is width*height*3/2; a 640 by 480 preview, for
        // example, gives 307,200 + 153,600 = 460,800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luminance 0xff makes the picture white, and chroma 0x80 is the neutral value, so no
        // colour is added.
        Arrays.fill(frame, 0, width * height, (byte) 0xff);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        // The code is drawn 10 pixels inside the framing rectangle's left and top edges, and its
        // side is the rectangle's width less 20, so the square uses the width for both sides.
        int side = (int) cameras.getFramingRectInPreview().width() - 20;
        int left = (int) cameras.getFramingRectInPreview().left + 10;
        int top = (int) cameras.getFramingRectInPreview().top + 10;
        // encode renders the code, quiet margin included, into a matrix sized to side, whose cells
        // are copied pixel for pixel into the frame.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    // Each set cell darkens one luminance byte at row top+y and column left+x; the
                    // chroma bytes stay neutral.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
