package app.exchangerate;

import com.blockchain.android.exchangerate.ExchangeRateJson;
import com.blockchain.android.exchangerate.Response;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;

import org.bitcoinj.core.Coin;
import org.bitcoinj.utils.Fiat;

/**
 * Reads the exchange rates document that ExchangeRateRepository fetches: a "rates" map from a
 * lowercase currency key to its name, unit, value (the price of one bitcoin in that currency) and
 * asset type. Only the fiat entries become ExchangeRate rows, keyed by the uppercase currency code.
 */
public final class RateConverter {

    public static final t1.z url = new t1.z(HttpUrl.get("https://api.coingecko.com/api/v3/exchange_rates"));

    /**
     * The Accept header value sent with the request.
     */
    public static final class Accept {
        public static final String value = "application/json";

        private Accept() {}
    }

    public final com.google.gson.Gson gson;

    public RateConverter(d.g.e.k gson) {
        // AssetClass tags its constants with the app's SerializedName stand-in, which Gson does
        // not read by itself.
        JsonDeserializer<AssetClass> assetClass = (json, type, context) -> {
            String tag = json.getAsString();
            for (AssetClass candidate : AssetClass.values()) {
                try {
                    d.g.e.c0.b name = AssetClass.class.getField(candidate.name()).getAnnotation(d.g.e.c0.b.class);
                    if (name != null ? name.value().equals(tag) : candidate.name().equals(tag)) {
                        return candidate;
                    }
                } catch (NoSuchFieldException e) {
                    throw new JsonParseException(e);
                }
            }
            // An asset type this app does not know.
            return null;
        };
        this.gson = gson.gson.newBuilder().registerTypeAdapter(AssetClass.class, assetClass).create();
    }

    /**
     * One rate per fiat entry with a positive value; entries of other asset types, or without a
     * value, are left out. A malformed document or value throws.
     */
    public List<ExchangeRate> convert(String json) {
        Response response = gson.fromJson(json, Response.class);
        List<ExchangeRate> rates = new ArrayList<>();
        if (response == null) {
            return rates;
        }
        for (Map.Entry<String, ExchangeRateJson> entry : response.getRates().entrySet()) {
            ExchangeRateJson rate = entry.getValue();
            if (rate == null || rate.getType() != AssetClass.FIAT || rate.getValue() == null) {
                continue;
            }
            String code = entry.getKey().toUpperCase(Locale.US);
            Fiat fiat = Fiat.parseFiatInexact(code, rate.getValue());
            if (fiat.signum() <= 0) {
                continue;
            }
            String name = rate.getName() != null ? rate.getName() : code;
            rates.add(new ExchangeRate(name, new v1.b.j.d_2(Coin.COIN, new v1.b.j.f(fiat))));
        }
        return rates;
    }
}
