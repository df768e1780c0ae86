// Stand-in for the market APIs the app reads (Coinbase v2 assets and news, Coinbase Pro products
// and its ticker feed, CoinMarketCap OHLCV, Binance klines and its stream, blockchain.info tickers
// and price indexes, the alrozo converter) for the local ApiServer. Every price is computed from a
// base price table, a per-fiat rate and a smooth function of time, so 24h stats, series, candles,
// rates and feeds agree with each other.
package app.stubserver;

import static app.stubserver.ApiServer.error;
import static app.stubserver.ApiServer.intParam;
import static app.stubserver.ApiServer.iso;
import static app.stubserver.ApiServer.m;
import static app.stubserver.ApiServer.ok;
import static app.stubserver.ApiServer.text;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public final class Markets {
    /** symbol, name, USD price, circulating supply, colour. */
    private static final Object[][] ASSETS = {
            {"BTC", "Bitcoin", 45000.0, 18.8e6, "#F7931A"}, {"ETH", "Ethereum", 3200.0, 117e6, "#627EEA"},
            {"BNB", "Binance Coin", 400.0, 168e6, "#F3BA2F"}, {"ADA", "Cardano", 1.2, 32e9, "#0033AD"},
            {"USDT", "Tether", 1.0, 62e9, "#26A17B"}, {"XRP", "XRP", 0.9, 46e9, "#23292F"},
            {"DOT", "Polkadot", 25.0, 1e9, "#E6007A"}, {"BCH", "Bitcoin Cash", 550.0, 18.8e6, "#8DC351"},
            {"LTC", "Litecoin", 170.0, 66.8e6, "#BFBBBB"}, {"LINK", "Chainlink", 24.0, 440e6, "#2A5ADA"},
            {"UNI", "Uniswap", 20.0, 600e6, "#FF007A"}, {"XLM", "Stellar", 0.30, 23.5e9, "#14B6E7"},
            {"MATIC", "Polygon", 1.5, 6.5e9, "#8247E5"}, {"THETA", "Theta Network", 5.0, 1e9, "#2AB8E6"},
            {"EOS", "EOS", 4.5, 950e6, "#000000"}, {"ALGO", "Algorand", 0.9, 3e9, "#000000"},
            {"CHZ", "Chiliz", 0.25, 5.9e9, "#CD0124"}, {"STX", "Stacks", 1.5, 1.1e9, "#5546FF"},
            {"SXP", "Swipe", 1.7, 400e6, "#FF5A00"}, {"AVA", "Travala", 1.1, 50e6, "#2D2F7C"},
            {"PAX", "Paxos Standard", 1.0, 900e6, "#00845D"}};
    /** code, name, units per USD, symbol. */
    private static final Object[][] FIATS = {
            {"USD", "US Dollar", 1.0, "$"}, {"AUD", "Australian Dollar", 1.36, "$"}, {"BRL", "Brazilian Real", 5.3, "R$"},
            {"CAD", "Canadian Dollar", 1.26, "$"}, {"CHF", "Swiss Franc", 0.92, "CHF"}, {"CLP", "Chilean Peso", 800.0, "$"},
            {"CNY", "Chinese Yuan", 6.45, "¥"}, {"DKK", "Danish Krone", 6.3, "kr"}, {"EUR", "Euro", 0.85, "€"},
            {"GBP", "British Pound", 0.74, "£"}, {"HKD", "Hong Kong Dollar", 7.78, "$"}, {"INR", "Indian Rupee", 74.5, "₹"},
            {"ISK", "Icelandic Króna", 126.0, "kr"}, {"JPY", "Japanese Yen", 110.0, "¥"}, {"KRW", "South Korean Won", 1150.0, "₩"},
            {"NZD", "New Zealand Dollar", 1.42, "$"}, {"PLN", "Polish Zloty", 3.9, "zł"}, {"RUB", "Russian Ruble", 73.0, "RUB"},
            {"SEK", "Swedish Krona", 8.7, "kr"}, {"SGD", "Singapore Dollar", 1.35, "$"}, {"THB", "Thai Baht", 33.0, "฿"},
            {"TWD", "Taiwan Dollar", 28.0, "NT$"}};
    private static final List<String> PRO_BASES = Arrays.asList("BTC", "ETH", "BCH", "XLM", "LTC", "LINK", "UNI", "ADA", "DOT", "EOS", "MATIC", "ALGO");
    private static final List<String> PRO_QUOTES = Arrays.asList("USD", "EUR", "GBP");
    private static final String[] TOPICS = {"network upgrade goes live", "sees record on-chain activity", "fees fall as usage shifts",
            "developers publish roadmap", "exchange volumes climb", "wallet adoption grows", "analysts weigh long-term holders",
            "miners and validators report steady output"};
    private static final String[] SOURCES = {"Chain Daily", "Ledger Letter", "Block Report", "Crypto Wire"};
    private static final long DAY = 86_400;

    public final List<Asset> assets = new ArrayList<>();
    private final long now;
    private final ApiServer server;

    public static final class Asset {
        public final String symbol;
        public final String name;
        public final String id;
        public final double usd;
        public final double supply;
        final String color;
        final int index;
        int rank;

        Asset(Object[] row, int index) {
            symbol = (String) row[0];
            name = (String) row[1];
            usd = (Double) row[2];
            supply = (Double) row[3];
            color = (String) row[4];
            this.index = index;
            id = UUID.nameUUIDFromBytes(("asset:" + symbol).getBytes()).toString();
        }

        String slug() {
            return name.toLowerCase(Locale.ROOT).replace(' ', '-');
        }
    }

    Markets(long now, ApiServer server) {
        this.now = now;
        this.server = server;
        for (int i = 0; i < ASSETS.length; i++) {
            assets.add(new Asset(ASSETS[i], i));
        }
        List<Asset> byCap = new ArrayList<>(assets);
        byCap.sort(Comparator.comparingDouble((Asset a) -> -price(a, 1.0, now) * a.supply));
        for (int i = 0; i < byCap.size(); i++) {
            byCap.get(i).rank = i + 1;
        }
    }

    // ---- prices ----

    /** The asset with this id, symbol or slug, or null. */
    public Asset asset(String key) {
        for (Asset a : assets) {
            if (a.id.equalsIgnoreCase(key) || a.symbol.equalsIgnoreCase(key) || a.slug().equalsIgnoreCase(key)) {
                return a;
            }
        }
        return null;
    }

    /** Units of the fiat per USD (the stable coins count as USD), or null for an unknown code. */
    public static Double fx(String code) {
        // Rates are fixed for the life of the server, and USDT, USDC and BUSD count as exactly one
        // dollar, whereas real exchange rates and stablecoin prices move.
        String upper = code == null ? "USD" : code.toUpperCase(Locale.ROOT);
        if (upper.equals("USDT") || upper.equals("USDC") || upper.equals("BUSD")) {
            upper = "USD";
        }
        for (Object[] fiat : FIATS) {
            if (fiat[0].equals(upper)) {
                return (Double) fiat[2];
            }
        }
        return null;
    }

    /** The price of a in a fiat worth fx units per USD at epoch second t. */
    public double price(Asset a, double fx, double t) {
        double phase = a.index * 0.7;
        double swing = a.symbol.equals("USDT") || a.symbol.equals("PAX") ? 0.002 : 1.0;
        // Prices are synthetic: four sine waves with periods of an hour, a day, a week and a year
        // and amplitudes of 1%, 3%, 6% and 12%, so an asset stays within ±22% of its table price.
        // USDT and PAX are damped by 0.002 to at most ±0.044%. The index-based phase keeps assets
        // from moving in step.
        double wave = 0.01 * Math.sin(2 * Math.PI * t / 3600 + phase) + 0.03 * Math.sin(2 * Math.PI * t / DAY + 2 * phase)
                + 0.06 * Math.sin(2 * Math.PI * t / (7 * DAY) + 3 * phase) + 0.12 * Math.sin(2 * Math.PI * t / (365 * DAY) + phase);
        return a.usd * fx * (1 + swing * wave);
    }

    /** Units of a traded over the day before t. */
    double volume(Asset a, double t) {
        // Daily volume is 0.4% of circulating supply, swinging ±30% over a day; BTC's 18.8e6
        // supply gives about 75,200 units a day at the midpoint.
        return a.supply * 0.004 * (1 + 0.3 * Math.sin(2 * Math.PI * t / DAY + a.index));
    }

    /** open, high, low, last over the span before t. */
    double[] stats(Asset a, double fx, double t, double span) {
        double open = price(a, fx, t - span);
        double high = open;
        double low = open;
        // High and low come from the open plus 48 evenly spaced samples, so they can miss the
        // curve's exact extremes, unlike real 24h stats taken from every trade.
        for (int i = 1; i <= 48; i++) {
            double p = price(a, fx, t - span + span * i / 48);
            high = Math.max(high, p);
            low = Math.min(low, p);
        }
        return new double[]{open, high, low, price(a, fx, t)};
    }

    double change(Asset a, double fx, double t, double span) {
        double before = price(a, fx, t - span);
        return round((price(a, fx, t) - before) / before, 6);
    }

    static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    static String dec(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** A price as text, with more decimals the smaller it is. */
    static String money(double value) {
        return dec(value, value >= 100 ? 2 : value >= 1 ? 4 : 6);
    }

    private static long span(String resolution) {
        switch (resolution == null ? "day" : resolution) {
            case "hour": return 3600;
            case "week": return 7 * DAY;
            case "month": return 30 * DAY;
            case "year": return 365 * DAY;
            case "all": return 5 * 365 * DAY;
            default: return DAY;
        }
    }

    private static double seconds() {
        return System.currentTimeMillis() / 1000.0;
    }

    // ---- blockchain.info: ticker, price indexes, frombtc ----

    MockResponse ticker(HttpUrl url) {
        Asset a = asset(url.queryParameter("base") == null ? "BTC" : url.queryParameter("base"));
        if (a == null) {
            return error(404, m("error", "Unknown base currency"));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        double t = seconds();
        for (Object[] fiat : FIATS) {
            double last = round(price(a, (Double) fiat[2], t), 2);
            body.put((String) fiat[0], m("15m", round(price(a, (Double) fiat[2], t - 900), 2), "last", last,
                    "buy", round(last * 1.0005, 2), "sell", round(last * 0.9995, 2), "symbol", fiat[3]));
        }
        return ok(body);
    }

    MockResponse priceIndex(String name, HttpUrl url) {
        Asset a = asset(String.valueOf(url.queryParameter("base")));
        if (a == null) {
            return error(400, m("description", "unknown base"));
        }
        double t = seconds();
        if (name.equals("indexes")) {
            Map<String, Object> body = new LinkedHashMap<>();
            for (Object[] fiat : FIATS) {
                double p = price(a, (Double) fiat[2], t);
                body.put((String) fiat[0], m("timestamp", (long) t, "price", round(p, 6), "volume24h", round(volume(a, t) * p, 2)));
            }
            return ok(body);
        } else if (name.equals("index-series")) {
            Double fx = fx(url.queryParameter("quote"));
            long scale = intParam(url, "scale", (int) DAY);
            long start = Long.parseLong(url.queryParameter("start") == null ? String.valueOf(now - 30 * DAY) : url.queryParameter("start"));
            if (fx == null || scale <= 0) {
                return error(400, m("description", "unknown quote or bad scale"));
            }
            start = start > 100_000_000_000L ? start / 1000 : start;
            List<Object> series = new ArrayList<>();
            for (long time = Math.max(start, (long) t - 1000 * scale) / scale * scale; time <= t; time += scale) {
                double p = price(a, fx, time);
                series.add(m("timestamp", time, "price", round(p, 6), "volume24h", round(volume(a, time) * p, 2)));
            }
            return ok(series);
        }
        return error(404, m("description", "not found"));
    }

    MockResponse fromBtc(HttpUrl url) {
        Double fx = fx(url.queryParameter("currency"));
        if (fx == null) {
            return error(400, m("error", "Unknown currency")).setHeader("Content-Type", "text/plain").setBody("Unknown currency");
        }
        String time = url.queryParameter("time");
        double t = time == null ? seconds() : Long.parseLong(time) / 1000.0;
        double value = price(asset("BTC"), fx, t) * Long.parseLong(String.valueOf(url.queryParameter("value"))) / 1e8;
        return text(new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
    }

    // ---- CoinGecko exchange rates ----

    /** The price of one bitcoin in each asset (crypto) and each fiat, now. */
    MockResponse exchangeRates() {
        double t = seconds();
        Asset btc = asset("BTC");
        Map<String, Object> rates = new LinkedHashMap<>();
        for (Asset a : assets) {
            rates.put(a.symbol.toLowerCase(Locale.ROOT), m("name", a.name, "unit", a.symbol,
                    "value", round(price(btc, 1.0, t) / price(a, 1.0, t), 8), "type", "crypto"));
        }
        for (Object[] fiat : FIATS) {
            rates.put(((String) fiat[0]).toLowerCase(Locale.ROOT), m("name", fiat[1], "unit", fiat[3],
                    "value", round(price(btc, (Double) fiat[2], t), 3), "type", "fiat"));
        }
        return ok(m("rates", rates));
    }

    // ---- alrozo converter ----

    MockResponse convertor(List<String> path, HttpUrl url) {
        if (!path.equals(Arrays.asList("rates", "convertor"))) {
            return error(404, m("error", "not found"));
        }
        Asset a = asset(String.valueOf(url.queryParameter("c")));
        if (a == null) {
            return error(404, m("error", "unknown currency " + url.queryParameter("c")));
        } else if (url.queryParameter("q") != null && fx(url.queryParameter("q")) == null) {
            return error(400, m("error", "unknown quote " + url.queryParameter("q")));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        double t = seconds();
        for (Object[] fiat : FIATS) {
            body.put((String) fiat[0], m("rate", round(price(a, (Double) fiat[2], t), 6), "name", fiat[1], "time", (int) t));
        }
        return ok(body);
    }

    // ---- Coinbase v2 ----

    private static MockResponse coinbaseError(int code, String id, String message) {
        return error(code, m("errors", Collections.singletonList(m("id", id, "message", message))));
    }

    MockResponse coinbase(List<String> path, HttpUrl url) {
        String fiat = url.queryParameter("base") == null ? "USD" : url.queryParameter("base").toUpperCase(Locale.ROOT);
        Double fx = fx(fiat);
        if (path.size() >= 2 && path.get(0).equals("v2") && path.get(1).equals("news-articles")) {
            return news(path, url);
        } else if (fx == null) {
            return coinbaseError(400, "invalid_request", "base is not a supported currency");
        } else if (path.equals(Arrays.asList("v2", "assets", "search"))) {
            return search(url, fiat, fx);
        } else if (path.equals(Arrays.asList("v2", "assets", "prices"))) {
            List<Object> data = new ArrayList<>();
            for (Asset a : filter(url.queryParameter("filter"))) {
                data.add(m("base", a.symbol, "currency", fiat, "prices", m("latest", money(price(a, fx, seconds())),
                        "latest_price", latestPrice(a, fiat, fx))));
            }
            return ok(m("data", data));
        } else if (path.size() == 4 && path.get(0).equals("v2") && path.get(1).equals("assets")) {
            Asset a = asset(path.get(3));
            if (a == null) {
                return coinbaseError(404, "not_found", "Asset not found");
            }
            double t = seconds();
            double latest = price(a, fx, t);
            switch (path.get(2)) {
                case "stats":
                    return ok(m("data", stats(a, fiat, fx, t)));
                case "summary":
                    return ok(m("data", m("base", a.symbol, "name", a.name, "currency", fiat, "latest", money(latest),
                            "percent_change", change(a, fx, t, span(url.queryParameter("resolution"))),
                            "market_cap", dec(latest * a.supply, 2))));
                case "info":
                    return ok(m("data", info(a)));
                default:
                    break;
            }
        }
        return coinbaseError(404, "not_found", "Not found");
    }

    private List<Asset> filter(String filter) {
        if (filter == null || filter.equals("all") || filter.equals("listed") || filter.equals("holdable")) {
            return assets;
        }
        List<Asset> list = new ArrayList<>();
        for (Asset a : assets) {
            for (String part : filter.split(",")) {
                if (a.symbol.equalsIgnoreCase(part.trim()) || a.id.equalsIgnoreCase(part.trim())
                        || a.name.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT))) {
                    list.add(a);
                    break;
                }
            }
        }
        return list;
    }

    private MockResponse search(HttpUrl url, String fiat, double fx) {
        String resolution = url.queryParameter("resolution") == null ? "day" : url.queryParameter("resolution");
        String sort = url.queryParameter("sort") == null ? "rank" : url.queryParameter("sort");
        boolean desc = "desc".equals(url.queryParameter("order"));
        int limit = intParam(url, "limit", 15);
        double t = seconds();
        List<Asset> list = new ArrayList<>(filter(url.queryParameter("filter")));
        Comparator<Asset> order;
        switch (sort) {
            case "name": order = Comparator.comparing(a -> a.name); break;
            case "market_cap": order = Comparator.comparingDouble(a -> price(a, fx, t) * a.supply); break;
            case "percent_change": order = Comparator.comparingDouble(a -> change(a, fx, t, span(resolution))); break;
            case "rank": order = Comparator.comparingInt(a -> a.rank); break;
            default: return coinbaseError(400, "invalid_request", "sort is not supported");
        }
        list.sort(desc ? order.reversed() : order);
        int from = 0;
        String after = url.queryParameter("starting_after");
        if (after != null && !after.isEmpty()) {
            Asset cursor = asset(after);
            if (cursor == null || !list.contains(cursor)) {
                return coinbaseError(400, "invalid_request", "starting_after is not a valid cursor");
            }
            // A following page starts with the cursor, the last entry of the page before.
            from = list.indexOf(cursor);
        }
        if (limit <= 0) {
            return coinbaseError(400, "invalid_request", "limit must be positive");
        }
        List<Object> data = new ArrayList<>();
        List<Asset> page = list.subList(from, Math.min(list.size(), from + limit));
        for (Asset a : page) {
            data.add(dataItem(a, fiat, fx, resolution, "true".equals(url.queryParameter("include_prices")), t));
        }
        String next = from + limit < list.size() ? page.get(page.size() - 1).id : null;
        String timestamp = url.queryParameter("timestamp") == null ? iso(now) : url.queryParameter("timestamp");
        return ok(m("pagination", pagination(url, after, limit, desc ? "desc" : "asc", next, timestamp), "data", data));
    }

    private static Map<String, Object> pagination(HttpUrl url, String after, int limit, String order, String next, String timestamp) {
        String path = "/" + String.join("/", url.pathSegments().subList(1, url.pathSegments().size()));
        String nextUri = next == null ? null : path + "?" + url.newBuilder().setQueryParameter("starting_after", next).build().encodedQuery();
        return m("ending_before", null, "starting_after", after, "previous_ending_before", null, "next_starting_after", next,
                "limit", limit, "order", order, "previous_uri", null, "next_uri", nextUri, "timestamp", timestamp);
    }

    private Map<String, Object> latestPrice(Asset a, String fiat, double fx) {
        double t = seconds();
        double latest = price(a, fx, t);
        return m("amount", m("amount", money(latest), "currency", fiat, "scale", "2"), "timestamp", iso((long) t),
                "percent_change", m("hour", change(a, fx, t, 3600), "day", change(a, fx, t, DAY), "week", change(a, fx, t, 7 * DAY),
                        "month", change(a, fx, t, 30 * DAY), "year", change(a, fx, t, 365 * DAY), "all", change(a, fx, t, 5 * 365 * DAY)));
    }

    private List<Object> resourceUrls(Asset a) {
        return Collections.singletonList(m("type", "website", "icon_url", server.imageUrl(a.symbol), "title", "Official website",
                "link", "https://" + a.slug() + ".example.org/"));
    }

    private String description(Asset a) {
        return a.name + " (" + a.symbol + ") is a digital asset ranked #" + a.rank + " by market capitalisation, with about "
                + dec(a.supply / 1e6, 1) + " million units in circulation.";
    }

    private Map<String, Object> dataItem(Asset a, String fiat, double fx, String resolution, boolean prices, double t) {
        double latest = price(a, fx, t);
        List<String> series = null;
        if (prices) {
            series = new ArrayList<>();
            long span = span(resolution);
            for (int i = 0; i <= 24; i++) {
                series.add(money(price(a, fx, t - span + span * i / 24.0)));
            }
        }
        return m("id", a.id, "symbol", a.symbol, "name", a.name, "slug", a.slug(), "color", a.color,
                "image_url", server.imageUrl(a.symbol), "description", description(a), "exponent", 8,
                "unit_price_scale", 2, "transaction_unit_price_scale", 2, "address_regex", null,
                "resource_urls", resourceUrls(a), "listed", true, "rank", a.rank, "currency", fiat, "base", a.symbol,
                "market_cap", dec(latest * a.supply, 2), "latest", money(latest),
                "percent_change", change(a, fx, t, span(resolution)), "latest_price", latestPrice(a, fiat, fx), "prices", series);
    }

    private Map<String, Object> stats(Asset a, String fiat, double fx, double t) {
        double high = 0;
        // The all-time high looks back only 365 days at one sample per day, so it is the highest
        // daily price of the last year, not of the asset's whole history.
        for (int day = 0; day <= 365; day++) {
            high = Math.max(high, price(a, fx, t - day * DAY));
        }
        String updated = iso((long) t);
        List<Object> correlations = new ArrayList<>();
        for (Asset other : assets) {
            if (other != a && correlations.size() < 5) {
                // Correlations are made up: cos(0.7 × index difference) for the first five other
                // assets in table order, not computed from price series.
                correlations.add(m("id", other.id, "correlation", round(Math.cos(0.7 * (a.index - other.index)), 4)));
            }
        }
        return m("base_id", a.id, "base", a.symbol, "currency", fiat, "market_cap", dec(price(a, fx, t) * a.supply, 2),
                "volume_24h", dec(volume(a, t) * price(a, fx, t), 2), "all_time_high", money(high),
                "circulating_supply", dec(a.supply, 0),
                "signals", m("percent_holding", m("updated_at", updated, "rank", a.rank, "value", round(0.1 + a.index / 100.0, 4)),
                        "price_correlations", m("assets", correlations, "updated_at", updated),
                        "trading_activity", m("updated_at", updated, "value", round(0.5 + 0.4 * Math.sin(t / DAY + a.index), 4)),
                        "hold_time", m("updated_at", updated, "value", round(60 + a.index * 7.5, 1))));
    }

    private Map<String, Object> info(Asset a) {
        List<String> related = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            related.add(assets.get((a.index + i) % assets.size()).id);
        }
        return m("id", a.id, "symbol", a.symbol, "name", a.name, "slug", a.slug(), "color", a.color,
                "description", description(a), "image_url", server.imageUrl(a.symbol), "listed", true, "supported", true,
                "recently_listed", false, "price_alerts_enabled", true, "asset_type", "currency",
                "asset_type_description", "Cryptocurrency", "exponent", 8, "unit_price_scale", 2,
                "transaction_unit_price_scale", 2, "address_regex", null, "uri_scheme", a.slug(), "contract_address", null,
                "website", "https://" + a.slug() + ".example.org/", "white_paper", "https://" + a.slug() + ".example.org/whitepaper.pdf",
                "resource_urls", resourceUrls(a), "related_assets", related, "links", null);
    }

    /** 30 stories per asset, one every 5 hours back from the start; the cursor is a story's index. */
    private MockResponse news(List<String> path, HttpUrl url) {
        Asset a = asset(String.valueOf(url.queryParameter("asset_id")));
        if (path.size() != 2 || a == null) {
            return coinbaseError(404, "not_found", "Asset not found");
        }
        int limit = intParam(url, "limit", 15);
        int from = url.queryParameter("starting_after") == null ? 0 : Integer.parseInt(url.queryParameter("starting_after")) + 1;
        if (limit <= 0 || from < 0) {
            return coinbaseError(400, "invalid_request", "bad limit or cursor");
        }
        List<Object> data = new ArrayList<>();
        for (int i = from; i < 30 && i < from + limit; i++) {
            long time = now - i * 5 * 3600L;
            String link = "https://" + a.slug() + ".example.org/news/" + i;
            data.add(m("title", a.name + " " + TOPICS[(i + a.index) % TOPICS.length],
                    "description", a.name + " traded at " + money(price(a, 1.0, time)) + " USD, "
                            + dec(change(a, 1.0, time, DAY) * 100, 2) + "% over the day.",
                    "attribution_source", SOURCES[i % SOURCES.length], "link_url", link, "publication_date", iso(time),
                    "images", Collections.singletonList(m("url", server.imageUrl(a.symbol), "description", a.name))));
        }
        String next = from + limit < 30 ? String.valueOf(from + limit - 1) : null;
        return ok(m("pagination", pagination(url, url.queryParameter("starting_after"), limit, "desc", next, iso(now)), "data", data));
    }

    // ---- Coinbase Pro ----

    /** {base asset, fx} of a product id such as BTC-EUR, or null. */
    Object[] proProduct(String id) {
        String[] parts = id == null ? new String[0] : id.split("-");
        if (parts.length != 2 || asset(parts[0]) == null || fx(parts[1]) == null || !asset(parts[0]).symbol.equals(parts[0])) {
            return null;
        }
        return new Object[]{asset(parts[0]), fx(parts[1])};
    }

    MockResponse pro(List<String> path, HttpUrl url) {
        double t = seconds();
        if (path.equals(Collections.singletonList("products"))) {
            List<Object> products = new ArrayList<>();
            for (String base : PRO_BASES) {
                for (String quote : PRO_QUOTES) {
                    products.add(m("id", base + "-" + quote, "base_currency", base, "quote_currency", quote,
                            "display_name", base + "/" + quote, "base_min_size", "0.0001", "quote_increment", "0.01", "status", "online"));
                }
            }
            return ok(products);
        } else if (path.equals(Arrays.asList("products", "stats")) || path.equals(Arrays.asList("products", "spark-lines"))) {
            boolean stats = path.get(1).equals("stats");
            Map<String, Object> body = new LinkedHashMap<>();
            for (String base : PRO_BASES) {
                for (String quote : PRO_QUOTES) {
                    Asset a = asset(base);
                    double fx = fx(quote);
                    if (stats) {
                        double[] s = stats(a, fx, t, DAY);
                        body.put(base + "-" + quote, m("stats_24hour", m("open", money(s[0]), "high", money(s[1]), "low", money(s[2]),
                                "last", money(s[3]), "volume", dec(volume(a, t), 8)), "stats_30day", m("volume", dec(volume(a, t) * 30, 8))));
                    } else {
                        List<Object> points = new ArrayList<>();
                        for (long time = ((long) t - DAY) / 3600 * 3600; time <= t; time += 3600) {
                            points.add(Arrays.asList(time, round(price(a, fx, time), 6)));
                        }
                        body.put(base + "-" + quote, points);
                    }
                }
            }
            return ok(body);
        } else if ((path.size() == 3 || path.size() == 4) && path.get(0).equals("products") && path.get(2).equals("candles")) {
            String product = path.get(1);
            String slot = path.size() == 4 ? path.get(3) : String.valueOf(intParam(url, "granularity", 3600));
            if (!product.contains("-") && !slot.matches("\\d+")) {
                product = product + "-" + slot;
            }
            Object[] pair = proProduct(product);
            long granularity = slot.matches("\\d+") ? Long.parseLong(slot) : 3600;
            if (pair == null) {
                return error(404, m("message", "NotFound"));
            } else if (granularity <= 0) {
                return error(400, m("message", "Unsupported granularity"));
            }
            List<Object> rows = new ArrayList<>();
            // Always returns 300 candles going back from the current bucket and ignores any start
            // and end parameters. Coinbase Pro takes start and end and rejects granularities other
            // than 60, 300, 900, 3600, 21600 and 86400 seconds, while any positive number works
            // here.
            for (long start = (long) t / granularity * granularity, i = 0; i < 300; i++, start -= granularity) {
                double[] c = candle((Asset) pair[0], (Double) pair[1], start, granularity);
                rows.add(Arrays.asList(start, round(c[2], 6), round(c[1], 6), round(c[0], 6), round(c[3], 6), round(c[4], 8)));
            }
            return ok(rows);
        }
        return error(404, m("message", "NotFound"));
    }

    /** open, high, low, close, volume of the candle starting at start. */
    double[] candle(Asset a, double fx, double start, long interval) {
        double end = Math.min(start + interval, seconds());
        double open = price(a, fx, start);
        double close = price(a, fx, end);
        double high = Math.max(open, close);
        double low = Math.min(open, close);
        // Besides open and close, only three inner points are sampled, so high and low are
        // approximate. The running candle ends at the current time and its volume is prorated: a
        // 1-hour candle that is 15 minutes old gets 900/86400 of the daily volume.
        for (int i = 1; i < 4; i++) {
            double p = price(a, fx, start + (end - start) * i / 4);
            high = Math.max(high, p);
            low = Math.min(low, p);
        }
        return new double[]{open, high, low, close, volume(a, start) * (end - start) / DAY};
    }

    Map<String, Object> proTicker(String product, long sequence, long millis) {
        Object[] pair = proProduct(product);
        Asset a = (Asset) pair[0];
        double fx = (Double) pair[1];
        double t = millis / 1000.0;
        double[] s = stats(a, fx, t, DAY);
        // side alternates with the parity of the sequence, and best bid and ask sit 0.01% either
        // side of the price, whereas real ticker messages carry the actual taker side and top of
        // the order book.
        return m("type", "ticker", "sequence", sequence, "product_id", product, "price", money(s[3]),
                "open_24h", money(s[0]), "volume_24h", dec(volume(a, t), 8), "low_24h", money(s[2]), "high_24h", money(s[1]),
                "volume_30d", dec(volume(a, t) * 30, 8), "best_bid", money(s[3] * 0.9999), "best_ask", money(s[3] * 1.0001),
                "side", sequence % 2 == 0 ? "buy" : "sell", "time", java.time.Instant.ofEpochMilli(millis).toString(),
                "trade_id", (int) (millis / 1000 % 100_000_000), "last_size", dec(0.001 + sequence % 100 / 1000.0, 8));
    }

    // ---- Binance ----

    private Asset binanceAsset(String symbol) {
        String upper = symbol.toUpperCase(Locale.ROOT);
        for (String quote : new String[]{"USDT", "BUSD", "USDC"}) {
            if (upper.endsWith(quote) && upper.length() > quote.length()) {
                Asset a = asset(upper.substring(0, upper.length() - quote.length()));
                return a != null && a.symbol.equals(upper.substring(0, upper.length() - quote.length())) ? a : null;
            }
        }
        return null;
    }

    private static long interval(String text) {
        // Any count with unit m, h, d, w or M is accepted, and M is taken as 30 days. Binance
        // accepts only its fixed list of intervals (1m, 3m, 5m, 15m, 30m, 1h, 2h, 4h, 6h, 8h, 12h,
        // 1d, 3d, 1w, 1M) and uses calendar months.
        if (text == null || !text.matches("\\d+[mhdwM]")) {
            return -1;
        }
        long n = Long.parseLong(text.substring(0, text.length() - 1));
        switch (text.charAt(text.length() - 1)) {
            case 'm': return n * 60;
            case 'h': return n * 3600;
            case 'd': return n * DAY;
            case 'w': return n * 7 * DAY;
            default: return n * 30 * DAY;
        }
    }

    MockResponse binance(List<String> path, HttpUrl url) {
        if (path.size() != 3 || !path.get(0).equals("api") || !path.get(2).equals("klines")) {
            return error(404, m("code", -1, "msg", "Not found"));
        }
        Asset a = binanceAsset(String.valueOf(url.queryParameter("symbol")));
        long interval = interval(url.queryParameter("interval"));
        int limit = intParam(url, "limit", 500);
        if (a == null) {
            return error(400, m("code", -1121, "msg", "Invalid symbol."));
        } else if (interval <= 0) {
            return error(400, m("code", -1120, "msg", "Invalid interval."));
        } else if (limit <= 0 || limit > 1000) {
            return error(400, m("code", -1130, "msg", "Invalid limit."));
        }
        String end = url.queryParameter("endTime");
        // The list ends at the bucket that holds endTime, or now, and startTime is ignored,
        // although Binance uses it to start the list.
        long last = (end == null ? (long) seconds() : Long.parseLong(end) / 1000) / interval * interval;
        List<Object> rows = new ArrayList<>();
        for (long start = last - (limit - 1) * interval; start <= last; start += interval) {
            double[] c = candle(a, 1.0, start, interval);
            // The trade count is volume / 10 + 1 and the taker buy volumes are exactly half the
            // totals, not figures from real trades.
            rows.add(Arrays.asList(start * 1000, dec(c[0], 8), dec(c[1], 8), dec(c[2], 8), dec(c[3], 8), dec(c[4], 8),
                    (start + interval) * 1000 - 1, dec(c[4] * c[3], 8), (int) (c[4] / 10) + 1, dec(c[4] / 2, 8),
                    dec(c[4] * c[3] / 2, 8), "0"));
        }
        return ok(rows);
    }

    /** The stream's event at millis: a ticker, a kline, or for !ticker@arr all tickers; null for an unknown stream. */
    Object binanceEvent(String stream, long millis) {
        if (stream.equals("!ticker@arr")) {
            List<Object> all = new ArrayList<>();
            for (Asset a : assets) {
                if (!a.symbol.equals("USDT")) {
                    all.add(binanceTicker(a, millis));
                }
            }
            return all;
        }
        int at = stream.indexOf('@');
        Asset a = at < 0 ? null : binanceAsset(stream.substring(0, at));
        String kind = at < 0 ? "" : stream.substring(at + 1);
        if (a == null) {
            return null;
        } else if (kind.equals("ticker")) {
            return binanceTicker(a, millis);
        } else if (kind.startsWith("kline_") && interval(kind.substring(6)) > 0) {
            long interval = interval(kind.substring(6));
            long start = millis / 1000 / interval * interval;
            double[] c = candle(a, 1.0, start, interval);
            // The first and last trade ids f and L are derived from the candle's start second and
            // its volume, not taken from real trades.
            return m("e", "kline", "E", millis, "s", a.symbol + "USDT", "k", m("t", start * 1000, "T", (start + interval) * 1000 - 1,
                    "s", a.symbol + "USDT", "i", kind.substring(6), "f", start, "L", start + (int) (c[4] / 10), "o", dec(c[0], 8),
                    "c", dec(c[3], 8), "h", dec(c[1], 8), "l", dec(c[2], 8), "v", dec(c[4], 8), "n", (int) (c[4] / 10) + 1,
                    "x", millis / 1000 + 1 >= start + interval, "q", dec(c[4] * c[3], 8), "V", dec(c[4] / 2, 8),
                    "Q", dec(c[4] * c[3] / 2, 8), "B", "0"));
        }
        return null;
    }

    private Map<String, Object> binanceTicker(Asset a, long millis) {
        double t = millis / 1000.0;
        double[] s = stats(a, 1.0, t, DAY);
        long trades = (long) (volume(a, t) / 10);
        long lastId = (long) t * 10;
        // w is the plain average of high, low and close, not Binance's volume-weighted average
        // price.
        return m("e", "24hrTicker", "E", millis, "s", a.symbol + "USDT", "p", dec(s[3] - s[0], 8),
                "P", dec((s[3] - s[0]) / s[0] * 100, 3), "w", dec((s[1] + s[2] + s[3]) / 3, 8), "c", dec(s[3], 8),
                "Q", dec(0.01 + millis % 1000 / 1000.0, 8), "o", dec(s[0], 8), "h", dec(s[1], 8), "l", dec(s[2], 8),
                "v", dec(volume(a, t), 8), "q", dec(volume(a, t) * s[3], 8), "O", millis - DAY * 1000, "C", millis,
                "F", (int) ((lastId - trades) % Integer.MAX_VALUE), "L", (int) (lastId % Integer.MAX_VALUE), "n", (int) Math.min(trades, Integer.MAX_VALUE));
    }

    // ---- CoinMarketCap ----

    MockResponse coinMarketCap(List<String> path, HttpUrl url) {
        long started = System.currentTimeMillis();
        if (!path.equals(Arrays.asList("v1", "cryptocurrency", "ohlcv", "historical"))) {
            return error(404, m("status", cmcStatus(404, "Not found", started)));
        }
        String symbol = String.valueOf(url.queryParameter("symbol")).toUpperCase(Locale.ROOT);
        String convert = url.queryParameter("convert") == null ? "USD" : url.queryParameter("convert").toUpperCase(Locale.ROOT);
        Asset a = asset(symbol);
        Double fx = fx(convert);
        if (a == null || !a.symbol.equals(symbol)) {
            return error(400, m("status", cmcStatus(400, "Invalid value for \"symbol\": \"" + symbol + "\"", started)));
        } else if (fx == null) {
            return error(400, m("status", cmcStatus(400, "Invalid value for \"convert\": \"" + convert + "\"", started)));
        }
        long end = url.queryParameter("time_end") == null ? (long) seconds() : Long.parseLong(url.queryParameter("time_end"));
        end = end > 100_000_000_000L ? end / 1000 : end;
        // Quotes are always daily candles over at most 366 days; the CoinMarketCap endpoint's
        // interval, count and time_period parameters have no effect here.
        long start = url.queryParameter("time_start") == null ? end - 30 * DAY : Long.parseLong(url.queryParameter("time_start"));
        start = Math.max(start > 100_000_000_000L ? start / 1000 : start, end - 366 * DAY);
        List<Object> quotes = new ArrayList<>();
        for (long day = start / DAY * DAY; day < end; day += DAY) {
            double[] c = candle(a, fx, day, DAY);
            // time_high and time_low are fixed at a third and two thirds of the day, not at the
            // moments the extremes occurred.
            quotes.add(m("time_open", iso(day), "time_close", iso(day + DAY - 1), "time_high", iso(day + DAY / 3),
                    "time_low", iso(day + 2 * DAY / 3), "quote", m(convert, m("open", round(c[0], 6), "high", round(c[1], 6),
                            "low", round(c[2], 6), "close", round(c[3], 6), "volume", round(c[4] * c[3], 2),
                            "market_cap", round(c[3] * a.supply, 2), "timestamp", iso(day + DAY - 1)))));
        }
        // id is the asset's position in the table plus one, not CoinMarketCap's own id.
        return ok(m("data", m("id", a.index + 1, "name", a.name, "symbol", a.symbol, "quotes", quotes),
                "status", cmcStatus(0, null, started)));
    }

    private static Map<String, Object> cmcStatus(int code, String message, long started) {
        return m("timestamp", java.time.Instant.now().toString(), "error_code", code, "error_message", message,
                "elapsed", (int) (System.currentTimeMillis() - started), "credit_count", code == 0 ? 1 : 0);
    }
}
