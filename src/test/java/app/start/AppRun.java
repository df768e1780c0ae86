package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import app.network.api.ApiHosts;
import app.stubserver.ApiServer;

import com.blockchain.android.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app the way Android does, against the local server: the stub server runs, the app's
 * base URLs point at it, and MainActivity (the launcher) is created, started and resumed in the
 * real BlockchainApplication that Robolectric creates from the manifest.
 */
public final class AppRun {

    private AppRun() {
    }

    public static ActivityController<MainActivity> start() {
        ApiServer.start();
        ApiHosts.override = ApiServer::url;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    public static void stop() {
        ApiHosts.override = null;
        ApiServer.stop();
    }

    /** Runs the main looper while background work (network, database) goes on, for about a second. */
    public static void settle() {
        settle(() -> false, 50);
    }

    /** Runs the main looper until done holds, for at most rounds times 20 ms. */
    public static boolean settle(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The texts shown in every window on the screen: the activity's and its dialogs'. */
    public static List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            texts.addAll(texts(root));
        }
        return texts;
    }
}
