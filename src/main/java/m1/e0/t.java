package m1.e0;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.market.socket.BlockchainExplorerApi;
import app.market.socket.XlmApi;
import app.network.api2.BlockchainApi2;

import com.blockchain.android.model.blockchain.eth.EthTxResponse;
import com.blockchain.android.model.blockchain.eth.address.EthAddressTxResponse;
import com.blockchain.android.model.xlm.XLMBlocksResponse;
import com.blockchain.android.model.xlm.XLMTransactionResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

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

    /**
     * XlmApi.getTransactions with the same defaults as getLedgers: mask bit 1 leaves the order at
     * newest first, bit 2 leaves the cursor out.
     */
    public static p1.a.p.b.h<XLMTransactionResponse> a0(XlmApi api, String order, String cursor, int limit, int mask, Object marker) {
        return p1.a.p.b.h.of(api.getTransactions((mask & 1) != 0 ? "desc" : order, (mask & 2) != 0 ? null : cursor, limit).toObservable());
    }

    /**
     * BlockchainExplorerApi.getFromBtc with its defaults: mask bit 8 asks for the plain number (not
     * textual), bit 16 keeps the server from saving the currency.
     */
    public static p1.a.p.b.h<String> d0(BlockchainExplorerApi api, long value, String currency, Long time, boolean textual, boolean noSaveCurrency, int mask, Object marker) {
        return p1.a.p.b.h.of(api.getFromBtc(value, currency, time, (mask & 8) != 0 ? false : textual, (mask & 16) != 0 || noSaveCurrency).toObservable());
    }

    /**
     * BlockchainApi2.getEthAddressTransactions with its defaults: mask 2 leaves the page at 0,
     * mask 4 the page size at 15.
     */
    public static p1.a.p.b.h<EthAddressTxResponse> V(BlockchainApi2 api, String address, int page, int size, int mask, Object marker) {
        return api.getEthAddressTransactions(address, (mask & 2) != 0 ? 0 : page, (mask & 4) != 0 ? 15 : size);
    }

    /** BlockchainApi2.getEthTxUnconfirmed with its default: mask 4 asks for the pending transactions. */
    public static p1.a.p.b.h<EthTxResponse> W(BlockchainApi2 api, int page, int size, String status, int mask, Object marker) {
        return api.getEthTxUnconfirmed(page, size, (mask & 4) != 0 ? "pending" : status);
    }

    /** The context of a list row. */
    public static Context w(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }

    /** A colour resource's value. */
    public static int T(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The colour that a theme attribute names. */
    public static int S(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** Colours a change: positive above zero, negative otherwise. */
    public static void l1(TextView view, double change, int positiveColor, int negativeColor) {
        view.setTextColor(T(view.getContext(), change > 0 ? positiveColor : negativeColor));
    }

    /** Sets the locale on the context's resources, and returns a context that uses it. */
    public static Context d(Context context, Locale locale) {
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(configuration);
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
