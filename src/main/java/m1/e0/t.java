package m1.e0;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.db.AugmentedSkuDaoImpl;
import app.market.socket.BlockchainExplorerApi;
import app.market.socket.XlmApi;
import app.network.api.ApiHosts;
import app.network.api.NetworkConstants;
import app.network.api.RetrofitFactories;
import app.network.api2.BlockchainApi2;

import com.android.billingclient.api.SkuDetails;
import com.blockchain.android.model.billing.AugmentedSkuDetails;
import com.blockchain.android.model.blockchain.eth.EthTxResponse;
import com.blockchain.android.model.blockchain.eth.address.EthAddressTxResponse;
import com.blockchain.android.model.xlm.XLMBlocksResponse;
import com.blockchain.android.model.xlm.XLMTransactionResponse;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KFunction;
import kotlin.reflect.KParameter;
import kotlin.reflect.full.KClasses;
import kotlinx.coroutines.Dispatchers;

import okhttp3.Cache;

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

    /** The key a coin is known by in the overview's "baseId" argument, e.g. "bitcoin" for BTC. */
    public static String R(com.blockchain.android.model.blockchain.CryptoCurrency currency) {
        return currency.getConnectionKey();
    }

    /**
     * Whether ads are loaded: only with a context, and only while the remote "pro_ads" flag is on.
     */
    public static boolean v0(FirebaseRemoteConfig remoteConfig, Context context) {
        return context != null && remoteConfig.getBoolean("pro_ads");
    }

    /** Whether the device has a connected network, which the in-app review flow needs. */
    public static boolean z0(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    /** Shows a failure message in a dialog. */
    public static void o1(Activity activity, CharSequence message) {
        new MaterialAlertDialogBuilder(activity)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Shows a success message in a dialog. */
    public static void p1(Activity activity, CharSequence message) {
        new MaterialAlertDialogBuilder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Puts the fragment into the container under the tag, on the back stack under backStackName
     * unless that is null.
     */
    public static void g1(FragmentActivity activity, int containerId, Fragment fragment, String tag, String backStackName) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        transaction.commit();
    }

    /** Logs that a fragment's screen was shown, under the given name, on the app's analytics. */
    public static void j1(androidx.fragment.app.Fragment fragment, String screenName) {
        k1(FirebaseAnalytics.getInstance(fragment.requireContext()), screenName);
    }

    /** Logs that a screen was shown, under the screen's name. */
    public static void k1(FirebaseAnalytics analytics, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        analytics.logEvent("screen_view", params);
    }

    // The Dagger providers of the app's modules (NetworkConstants = the app module, RetrofitFactories
    // = the network module), as AppComponent2 calls them.

    /**
     * The paging config of every list: pages of 15, the count each data source asks the API for
     * (and hands back on the first load too), without placeholders.
     */
    public static m1.w.y.c Z0(NetworkConstants appModule) {
        return new m1.w.y.c(new PagedList.Config.Builder()
                .setPageSize(15)
                .setInitialLoadSizeHint(15)
                .setEnablePlaceholders(false)
                .build());
    }

    /** The dispatcher the repositories and the price worker run their requests on. */
    public static r1.b.b0 Y0() {
        return new r1.b.b0(Dispatchers.getIO());
    }

    /**
     * The HTTP cache of the Retrofit client: 10 MiB in the cache directory (Android sets
     * java.io.tmpdir to the application's cache directory).
     */
    public static t1.h U0(RetrofitFactories networkModule) {
        return new t1.h(new Cache(new File(System.getProperty("java.io.tmpdir"), "http_cache"), 10L * 1024 * 1024));
    }

    /**
     * The Retrofit client: the cache, the browser-like headers of RetrofitFactories.HeaderInterceptor,
     * the logging interceptor, and ApiHosts.INTERCEPTOR, which sends each request to the base URL
     * that the setting names.
     */
    public static t1.d0 X0(RetrofitFactories networkModule, t1.h cache, t1.a0 loggingInterceptor) {
        t1.d0.a builder = new t1.d0.a();
        builder.builder.cache(cache.cache);
        builder.a(new RetrofitFactories.HeaderInterceptor());
        builder.a(loggingInterceptor);
        builder.a(ApiHosts.INTERCEPTOR);
        return new t1.d0(builder);
    }

    /** The Moshi of the socket messages: Kotlin models, whose JSON names are given by @Json or @q. */
    public static d.l.a.g0 W0(RetrofitFactories networkModule) {
        return new d.l.a.g0(new Moshi.Builder()
                .add(new JsonNameFactory())
                .add(new TextEnumFactory())
                .add(new KotlinJsonAdapterFactory())
                .build());
    }

    /**
     * The Scarlet builder the socket holders share: messages through the Moshi, reconnects after the
     * backoff. The socket factory and lifecycle are set where a screen opens the socket.
     */
    public static d.m.c.f.a B(RetrofitFactories networkModule, d.l.a.g0 moshi, d.m.c.q.c backoffStrategy) {
        return new d.m.c.f.a(new Scarlet.Builder()
                .backoffStrategy(backoffStrategy)
                .addMessageAdapterFactory(new MoshiMessageAdapter.Factory(moshi.moshi, new MoshiMessageAdapter.Factory.Config())), moshi.moshi);
    }

    /**
     * The remote config with the given settings, and as defaults the values the app reads when
     * nothing was fetched: no premium, no pro ads, no force-update/ads JSON.
     */
    public static d.g.d.w.j V0(NetworkConstants appModule, d.g.d.w.o settings) {
        d.g.d.w.j config = (d.g.d.w.j) FirebaseRemoteConfig.getInstance();
        config.setConfigSettingsAsync(settings);
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("premium", false);
        defaults.put("pro_ads", false);
        defaults.put("force_update_ads", "");
        config.setDefaultsAsync(defaults);
        return config;
    }

    /**
     * The socket requests' enums (their constants carry the wire value in `text`, e.g. the stream
     * "btcusdt@ticker" or the type "subscribe") go on the wire as that text, and are read from it.
     */
    static final class TextEnumFactory implements JsonAdapter.Factory {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            if (!annotations.isEmpty()) return null;
            Class<?> raw = Types.getRawType(type);
            if (!raw.isEnum()) return null;
            java.lang.reflect.Method text;
            try {
                text = raw.getDeclaredMethod("getText");
            } catch (NoSuchMethodException e) {
                return null;
            }
            if (text.getReturnType() != String.class) return null;
            Map<String, Object> byText = new LinkedHashMap<>();
            for (Object constant : raw.getEnumConstants()) {
                try {
                    byText.put((String) text.invoke(constant), constant);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            return new JsonAdapter<Object>() {
                @Override
                public Object fromJson(JsonReader reader) throws IOException {
                    String value = reader.nextString();
                    Object constant = byText.get(value);
                    if (constant == null) {
                        throw new com.squareup.moshi.JsonDataException("Unknown " + raw.getSimpleName() + " " + value + " at " + reader.getPath());
                    }
                    return constant;
                }

                @Override
                public void toJson(JsonWriter writer, Object value) throws IOException {
                    if (value == null) {
                        writer.nullValue();
                        return;
                    }
                    for (Map.Entry<String, Object> entry : byText.entrySet()) {
                        if (entry.getValue() == value) {
                            writer.value(entry.getKey());
                            return;
                        }
                    }
                }
            }.nullSafe();
        }
    }

    /**
     * Makes Moshi read the app's @q (d.l.a.q, the stand-in for @Json) as it reads @Json: for a
     * class whose constructor parameters or fields carry @q, the object's keys are renamed between
     * the @q names and the property names around the adapter Moshi would use otherwise.
     */
    static final class JsonNameFactory implements JsonAdapter.Factory {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            if (!annotations.isEmpty()) return null;
            Class<?> raw = Types.getRawType(type);
            Map<String, String> toJson = jsonNames(raw);
            if (toJson.isEmpty()) return null;
            Map<String, String> fromJson = new HashMap<>();
            for (Map.Entry<String, String> e : toJson.entrySet()) fromJson.put(e.getValue(), e.getKey());
            JsonAdapter<Object> delegate = moshi.nextAdapter(this, type, annotations);
            return new JsonAdapter<Object>() {
                @Override
                public Object fromJson(JsonReader reader) throws IOException {
                    return delegate.fromJsonValue(rename(reader.readJsonValue(), fromJson));
                }

                @Override
                public void toJson(JsonWriter writer, Object value) throws IOException {
                    writer.jsonValue(rename(delegate.toJsonValue(value), toJson));
                }
            };
        }

        /** Property name to @q name, from a Kotlin class's constructor parameters or a class's fields. */
        private static Map<String, String> jsonNames(Class<?> raw) {
            Map<String, String> names = new HashMap<>();
            if (raw.isPrimitive() || raw.isArray() || raw.getName().startsWith("java")) return names;
            for (Field field : raw.getDeclaredFields()) {
                d.l.a.q name = field.getAnnotation(d.l.a.q.class);
                if (name != null) names.put(field.getName(), name.name());
            }
            if (raw.isAnnotationPresent(kotlin.Metadata.class) && !raw.isInterface()) {
                KFunction<?> constructor = KClasses.getPrimaryConstructor(JvmClassMappingKt.getKotlinClass(raw));
                if (constructor != null) {
                    for (KParameter parameter : constructor.getParameters()) {
                        for (Annotation annotation : parameter.getAnnotations()) {
                            if (annotation instanceof d.l.a.q) names.put(parameter.getName(), ((d.l.a.q) annotation).name());
                        }
                    }
                }
            }
            return names;
        }

        private static Object rename(Object json, Map<String, String> names) {
            if (!(json instanceof Map)) return json;
            Map<Object, Object> renamed = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                String name = names.get(String.valueOf(e.getKey()));
                renamed.put(name != null ? name : e.getKey(), e.getValue());
            }
            return renamed;
        }
    }

    /**
     * The sku DAO's insert or update of one product from the store: the stored canPurchase flag is
     * kept (true for a product not stored yet), and the store's details are written with it.
     */
    public static void q0(AugmentedSkuDaoImpl dao, SkuDetails skuDetails) {
        AugmentedSkuDetails stored = dao.findAugmentedSkuDetail(skuDetails.getSku());
        boolean canPurchase = stored == null || stored.getCanPurchase();
        dao.insertAugmentedSkuDetail(new AugmentedSkuDetails(canPurchase, skuDetails.getSku(),
                skuDetails.getType(), skuDetails.getTitle(), skuDetails.getDescription(),
                skuDetails.getPrice(), skuDetails.getPriceAmountMicros(), skuDetails.getOriginalJson()));
    }

    /**
     * The sign shown before fiat amounts: the currency's own sign where the locale knows one,
     * otherwise the symbol the ticker gave.
     */
    public static String i0(String currency, String symbol) {
        try {
            String own = java.util.Currency.getInstance(currency).getSymbol(java.util.Locale.getDefault());
            return own.equals(currency) ? symbol : own;
        } catch (IllegalArgumentException | NullPointerException e) {
            return symbol;
        }
    }

    /**
     * Opens a block's detail screen: nav_block_detail with the network ticker as "type" and the
     * block hash as "hash". As with K0, the caller's pro flag is not part of the destination's
     * arguments (the detail screen reads the entitlement itself).
     */
    public static void H0(Fragment fragment, String type, String hash, Boolean pro) {
        android.support.v4.media.session.MediaSessionCompat.H(fragment).navigate(
                com.blockchain.explorer.R.id.nav_block_detail,
                android.support.v4.media.session.MediaSessionCompat.g(new kotlin.Pair<>("type", type), new kotlin.Pair<>("hash", hash)));
    }

    /**
     * Opens a transaction's detail screen: nav_transaction_detail with the network ticker as
     * "type" and the hash as "hash". The caller's pro flag is not part of the destination's
     * arguments.
     */
    public static void K0(Fragment fragment, String type, String hash, Boolean pro) {
        android.support.v4.media.session.MediaSessionCompat.H(fragment).navigate(
                com.blockchain.explorer.R.id.nav_transaction_detail,
                android.support.v4.media.session.MediaSessionCompat.g(new kotlin.Pair<>("hash", hash), new kotlin.Pair<>("type", type)));
    }
    /** The symbol of a currency code in locale, e.g. "$" for USD; mask bit 2 means the default locale. */
    public static String X(String currencyCode, java.util.Locale locale, int mask) {
        java.util.Locale symbolLocale = (mask & 2) != 0 ? java.util.Locale.getDefault() : locale;
        return java.util.Currency.getInstance(currencyCode).getSymbol(symbolLocale);
    }

    /** Loads one of the app's fonts and hands it to onLoaded. */
    public static void D0(Context context, app.util.FontFamily family,
            kotlin.jvm.functions.Function1<? super android.graphics.Typeface, kotlin.Unit> onLoaded) {
        onLoaded.invoke(android.graphics.Typeface.createFromAsset(context.getAssets(), family.getAssetPath()));
    }

    /**
     * Opens an address's screen: nav_address with the network ticker as "type" and the address as
     * "hash", the names the address screen reads.
     */
    public static void G0(Fragment fragment, String type, String address) {
        android.support.v4.media.session.MediaSessionCompat.H(fragment).navigate(
                com.blockchain.explorer.R.id.nav_address,
                android.support.v4.media.session.MediaSessionCompat.g(new kotlin.Pair<>("type", type), new kotlin.Pair<>("hash", address)));
    }

    /** Opens the sheet that lists all of a transaction's inputs: nav_address_more with "type" and "input". */
    public static void I0(Fragment fragment, String type, java.util.List<? extends com.blockchain.android.model.blockchain.tx.InputsItem> inputs) {
        android.support.v4.media.session.MediaSessionCompat.H(fragment).navigate(
                com.blockchain.explorer.R.id.nav_address_more,
                android.support.v4.media.session.MediaSessionCompat.g(new kotlin.Pair<>("type", type),
                        new kotlin.Pair<>("input", new java.util.ArrayList<>(inputs))));
    }

    /** Opens the sheet that lists all of a transaction's outputs: nav_address_more with "type" and "out". */
    public static void J0(Fragment fragment, String type, java.util.List<? extends com.blockchain.android.model.blockchain.tx.OutputsItem> outputs) {
        android.support.v4.media.session.MediaSessionCompat.H(fragment).navigate(
                com.blockchain.explorer.R.id.nav_address_more,
                android.support.v4.media.session.MediaSessionCompat.g(new kotlin.Pair<>("type", type),
                        new kotlin.Pair<>("out", new java.util.ArrayList<>(outputs))));
    }

    /** Whether the user owns the pro purchase (common.purchase.checkPurchased). */
    public static boolean y0(Fragment fragment) {
        return common.purchase.PurchaseKt.checkPurchased(fragment);
    }

    /** The free views left today, or -1 when none are counted (common.purchase.getRestrictedCount). */
    public static int B0(Fragment fragment) {
        return common.purchase.PurchaseKt.getRestrictedCount(fragment);
    }

    /** Starts buying pro (common.purchase.launchPurchaseFlow). */
    public static void L0(Fragment fragment) {
        common.purchase.PurchaseKt.launchPurchaseFlow(fragment);
    }
}
