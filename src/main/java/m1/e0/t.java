package m1.e0;

import androidx.appcompat.app.AppCompatDelegate;

import app.market.socket.XlmApi;

import com.blockchain.android.model.xlm.XLMBlocksResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The app's shared top-level helpers under the names the compiled callers use. */
public final class t {
    private t() {}

    /** Runs the work on the io scheduler and delivers on the main thread. */
    public static p1.a.p.b.b e(Completable completable) {
        return new p1.a.p.b.b(completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    /** Runs the work on the io scheduler and delivers on the main thread. */
    public static <T> p1.a.p.b.h<T> f(Observable<T> observable) {
        return p1.a.p.b.h.of(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * XlmApi.getLedgers with its defaults: mask bit 1 leaves the order at newest first, bit 2
     * leaves the cursor out, so the page starts at the latest ledger.
     */
    public static p1.a.p.b.h<XLMBlocksResponse> Z(XlmApi api, String order, String cursor, int limit, int mask, Object marker) {
        return p1.a.p.b.h.of(api.getLedgers((mask & 1) != 0 ? "desc" : order, (mask & 2) != 0 ? null : cursor, limit).toObservable());
    }

    /** Applies the theme preference: light, dark, or the system's. */
    public static void g(String theme) {
        int mode;
        if ("light".equals(theme)) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if ("dark".equals(theme)) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
