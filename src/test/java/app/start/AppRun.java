package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.network.api.ApiHosts;
import app.stubpeer.PeerServer;
import app.stubserver.ApiServer;

import com.blockchain.android.MainActivity;
import com.blockchain.android.service.BlockchainService;
import com.blockchain.android.ui.term.TermFragment;
import com.blockchain.explorer.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the app the way Android does, against the local server: the stub server runs, the app's
 * base URLs point at it, and MainActivity (the launcher) is created, started and resumed in the
 * real BlockchainApplication that Robolectric creates from the manifest.
 */
public final class AppRun {

    private AppRun() {
    }

    /** The activity that start() created, destroyed by stop(). */
    private static ActivityController<MainActivity> started;

    /** The app's blockchain service, which Android creates when it is started or bound. */
    private static ServiceController<BlockchainService> service;
    private static boolean serviceCreated;

    public static ActivityController<MainActivity> start() {
        ApiServer.start();
        ApiHosts.override = ApiServer::url;
        // The wallet's own setting points it at the stand-in peer, which it then connects to alone.
        Application application = RuntimeEnvironment.getApplication();
        try {
            PeerServer.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        PreferenceManager.getDefaultSharedPreferences(application).edit()
                .putString("trusted_peer", "127.0.0.1:" + PeerServer.get().port).commit();
        service = Robolectric.buildService(BlockchainService.class);
        serviceCreated = false;
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, BlockchainService.class), service.get().onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started = controller;
        settle();
        return controller;
    }

    /**
     * Opens a link as Android does: MainActivity, whose filter takes app://wallet links, starts with
     * the VIEW intent in place of the one that start() created.
     */
    public static ActivityController<MainActivity> open(String link) {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setComponent(new ComponentName(application,
                application.getPackageManager().resolveActivity(intent, 0).activityInfo.name));
        if (started != null) {
            started.pause().stop().destroy();
        }
        started = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return started;
    }

    /** Accepts the terms that a first start shows, as the user does, and lets the restart settle. */
    public static void acceptTerms(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TermFragment) {
                fragment.requireView().findViewById(R.id.btnAccept).performClick();
            }
        }
        settle();
    }

    /**
     * Destroys the started activity, so that its observers of the app's JVM-wide live data (such as
     * MainActivity.restartEvent) leave with it, and stops the server.
     */
    public static void stop() {
        if (started != null && !started.get().isDestroyed()) {
            // Work the app timed (such as a ticker resubscription a second after a reload) runs
            // out first, so the feeds close before the server stops.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            started.pause().stop().destroy();
        }
        started = null;
        if (serviceCreated) {
            service.destroy();
        }
        PeerServer.stop();
        ApiHosts.override = null;
        ApiServer.stop();
        // An interrupt left on the test thread by the app's background work would cut the next
        // test's waits short.
        Thread.interrupted();
    }

    /** Runs the main looper while background work (network, database) goes on, for about a second. */
    public static void settle() {
        settle(() -> false, 50);
    }

    /**
     * settle for work fed by one of the app's sockets. Scarlet 0.1.12 starts a socket's connection
     * before it listens to it, so now and then it misses the socket's opening and the screen never
     * subscribes; as a user would, the app then goes to the background for a moment and comes
     * back, which opens a new socket. At most three tries.
     */
    public static boolean settleFeed(BooleanSupplier done, int rounds) {
        for (int attempt = 0; attempt < 3; attempt++) {
            if (settle(done, rounds)) {
                return true;
            }
            started.pause();
            settle();
            started.resume();
        }
        return false;
    }

    /** Runs the main looper until done holds, for at most rounds times 20 ms. */
    public static boolean settle(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            hostService();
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

    /** Android's part for the blockchain service: created once started or bound, then each start handed on. */
    private static void hostService() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent = application.getNextStartedService(); intent != null; intent = application.getNextStartedService()) {
            if (BlockchainService.class.getName().equals(intent.getComponent().getClassName())) {
                createService();
                service.withIntent(intent).startCommand(0, 1);
            }
        }
        if (!application.getBoundServiceConnections().isEmpty()) {
            createService();
        }
    }

    private static void createService() {
        if (!serviceCreated) {
            serviceCreated = true;
            service.create();
        }
    }

    /** The first fragment of type in manager or, depth first, in its fragments' child managers. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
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
