package app.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.service.SyncState;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Dispatchers;

import org.bitcoinj.core.Context;
import org.bitcoinj.script.Script;
import org.bitcoinj.utils.Threading;
import org.bitcoinj.wallet.UnreadableWalletException;
import org.bitcoinj.wallet.Wallet;
import org.bitcoinj.wallet.WalletFiles;
import org.bitcoinj.wallet.WalletProtobufSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Application base that holds the Bitcoin wallet. The wallet lives in one protobuf file in the
 * app's files dir; it is loaded, or created on a first start, only on the executor (see
 * WalletLoadRunnable), and autosaved after each change.
 */
public class BaseApplication extends Application {
    private static final Logger LOG = LoggerFactory.getLogger(BaseApplication.class);

    private static final String WALLET_FILENAME = "wallet-protobuf";

    private static final long WALLET_AUTOSAVE_DELAY_MS = 3000;

    private static final int SCRYPT_ITERATIONS = 65536;

    /**
     * One background thread, so wallet loads and creations run one after the other and never on
     * the main thread.
     */
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "wallet");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Held by WalletLoadRunnable around loadWallet and createWallet.
     */
    public final Object walletLock = new Object();

    /**
     * Null until the wallet is loaded or created; then holds the wallet's autosave to its file.
     */
    public volatile v1.b.k.e0 walletKit;

    /**
     * Gets the wallet when it is loaded or created, and again after each change to it.
     */
    public final m1.r.g0<Wallet> walletLiveData = new m1.r.g0<>();

    /**
     * The state of the block chain sync, posted by the blockchain service.
     */
    public final m1.r.g0<SyncState> syncState = new m1.r.g0<>();

    private PackageInfo packageInfo;

    private AppComponent appComponent;

    private File walletFile;

    /**
     * Told on the executor thread once the wallet is there.
     */
    public interface WalletCallback {
        void onWalletAvailable(Wallet wallet);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    /**
     * Sets up the package info, the app component and the wallet file once; callers that may run
     * before onCreate call it first.
     */
    public synchronized void initialize() {
        if (packageInfo != null) {
            return;
        }
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
        appComponent = new AppComponent(m1.y.j.a(this));
        walletFile = new File(getFilesDir(), WALLET_FILENAME);
    }

    public final PackageInfo packageInfo() {
        return packageInfo;
    }

    public final AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The wallet's settings, as the wallet screens name them: {@link #getAppComponent()}.
     */
    public final AppComponent getConfig() {
        return appComponent;
    }

    /**
     * How many peers the blockchain service's peer group connects to at most (bitcoinj's default),
     * so how many can have seen a pending transaction.
     */
    public final int maxConnectedPeers() {
        return org.bitcoinj.core.PeerGroup.DEFAULT_CONNECTIONS;
    }

    /**
     * The scrypt cost (iterations) of the key crypter that a new spending PIN encrypts the
     * wallet's keys with.
     */
    public final int getKeyCrypterParams() {
        return SCRYPT_ITERATIONS;
    }

    public final ActivityManager getActivityManager() {
        return (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    }

    /**
     * The loaded wallet, or null while none is loaded yet. Never loads: WalletLiveData queues the
     * load on the executor.
     */
    public final Wallet getWallet() {
        v1.b.k.e0 kit = walletKit;
        return kit != null ? kit.b : null;
    }

    public static String userAgent(String versionName) {
        return "Explorer/" + versionName;
    }

    /**
     * Loads the wallet file unless a wallet is already loaded. Leaves walletKit null when there is
     * no file, or when the file cannot be used: then the file is set aside, a toast says the wallet
     * was reset, and the caller creates a new one.
     */
    public static void loadWallet(BaseApplication application) {
        if (application.walletKit != null) {
            return;
        }
        application.initialize();
        File file = application.walletFile;
        if (!file.exists()) {
            return;
        }
        Wallet wallet = loadWalletFromProtobuf(application, file);
        if (wallet != null) {
            application.useWallet(wallet);
        }
    }

    private static Wallet loadWalletFromProtobuf(BaseApplication application, File file) {
        i0.y.b.o resetToast;
        try (FileInputStream input = new FileInputStream(file)) {
            // Reads the network from the file; a file of another network than the bitcoinj
            // Context of this thread throws IllegalStateException.
            Wallet wallet = new WalletProtobufSerializer().readWallet(input);
            wallet.isConsistentOrThrow();
            return wallet;
        } catch (IOException e) {
            LOG.warn("cannot read wallet file " + file, e);
            resetToast = new WalletResetToastCoroutine(application, null);
        } catch (UnreadableWalletException e) {
            LOG.warn("unreadable wallet file " + file, e);
            resetToast = new WalletResetToastCoroutine3(application, null);
        } catch (IllegalStateException e) {
            LOG.warn("unusable wallet in " + file, e);
            resetToast = new WalletResetToastCoroutine4(application, null);
        }
        // Kept under another name, so the keys in it are never overwritten by a new wallet.
        File aside = new File(file.getPath() + ".bad-" + System.currentTimeMillis());
        if (!file.renameTo(aside)) {
            LOG.error("cannot move " + file + " aside");
        }
        i0.a.a.a.y0.m.o1.c.T0(i0.a.a.a.y0.m.o1.c.f(Dispatchers.getMain()), null, null, resetToast, 3, null);
        return null;
    }

    /**
     * Creates a new wallet for the network of this thread's bitcoinj Context and saves it at once.
     * Never replaces a wallet file that is still there.
     */
    public static void createWallet(BaseApplication application) {
        application.initialize();
        if (application.walletFile.exists()) {
            LOG.error("not creating a wallet over " + application.walletFile);
            return;
        }
        Wallet wallet = Wallet.createDeterministic(Context.get(), Script.ScriptType.P2WPKH);
        application.useWallet(wallet);
    }

    /**
     * Puts a restored wallet in place of the loaded one: the old wallet stops saving, and the new
     * one is saved over the wallet file and handed out.
     */
    public final void replaceWallet(Wallet wallet) {
        initialize();
        synchronized (walletLock) {
            v1.b.k.e0 kit = walletKit;
            if (kit != null) {
                kit.b.shutdownAutosaveAndWait();
            }
            useWallet(wallet);
        }
    }

    /**
     * Saves the wallet now and after each change, then hands it out. A wallet that cannot be
     * saved is not handed out, so no one receives coins on keys that are not on disk.
     */
    private void useWallet(Wallet wallet) {
        WalletFiles files = wallet.autosaveToFile(walletFile, WALLET_AUTOSAVE_DELAY_MS, TimeUnit.MILLISECONDS, null);
        try {
            files.saveNow();
        } catch (IOException e) {
            LOG.error("cannot save wallet to " + walletFile, e);
            wallet.shutdownAutosaveAndWait();
            return;
        }
        wallet.addChangeEventListener(Threading.SAME_THREAD, walletLiveData::n);
        walletKit = new v1.b.k.e0(files);
        walletLiveData.n(wallet);
    }
}
