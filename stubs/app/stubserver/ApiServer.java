// Stand-in for the remote APIs the app calls (blockchain.info and its haskoin-store, Coinbase,
// Coinbase Pro and its websocket feed, CoinMarketCap, Binance and its websocket stream, Stellar
// Horizon, the alrozo rate and block-count services, CoinGecko's exchange rates): one local server on the loopback address and
// a free port, answering from data it generates at start and computes with (UtxoChain, EthChain,
// XlmChain, Markets, and a merchant's payment requests: PaymentRequests). Each remote host is
// served under a path prefix named after it:
// baseUrl("api.coinbase.com") is http://127.0.0.1:PORT/api.coinbase.com/, and url(...) maps any
// URL written in the code (https or wss) onto the server.
package app.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Serves every imitated host from one MockWebServer. dispatch takes the first path segment as the
 * host and hands the rest to chain, market or payment-request objects built once from the start
 * time, so responses come from that fixed data rather than live services. start and stop keep one
 * instance per process, and start also schedules a ticker that pushes to each open feed every
 * second. A feed joins the shared feeds set when its socket opens and leaves it on closing, close
 * or failure.
 */
public final class ApiServer extends Dispatcher {
    /** The hosts the app calls; each is served under /HOST/. */
    public static final List<String> HOSTS = Collections.unmodifiableList(Arrays.asList(
            "api.blockchain.info", "blockchain.info", "rest.alrozo.com", "markets.api.alrozo.com",
            "horizon.stellar.org", "api.coinbase.com", "api.pro.coinbase.com", "ws-feed.pro.coinbase.com",
            "web-api.coinmarketcap.com", "www.binance.com", "fstream.binance.com", PaymentRequests.HOST,
            "api.coingecko.com"));

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static ApiServer running;

    /** The data, generated once at start; now is the start time in epoch seconds. */
    public final long now;
    public final UtxoChain btc;
    public final UtxoChain bch;
    public final EthChain eth;
    public final XlmChain xlm;
    public final Markets markets;

    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "api-server-feeds");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<Feed> feeds = ConcurrentHashMap.newKeySet();
    /**
     * Request paths, with the host's prefix (e.g. /api.coinbase.com/v2/assets/search), that fail
     * once with 503 the next time they are asked for: a test sets them to see an error path and
     * clears them in its @After.
     */
    public final Set<String> failOnce = ConcurrentHashMap.newKeySet();

    private ApiServer(long now) {
        this.now = now;
        btc = new UtxoChain("btc", now, 700_000);
        bch = new UtxoChain("bch", now, 690_000);
        eth = new EthChain(now, 12_000_000);
        xlm = new XlmChain(now, 36_000_000);
        markets = new Markets(now, this);
    }

    /** Starts the server once (later calls return the running one) and returns it. */
    public static synchronized ApiServer start() {
        if (running == null) {
            ApiServer apiServer = new ApiServer(System.currentTimeMillis() / 1000);
            apiServer.server.setDispatcher(apiServer);
            try {
                apiServer.server.start(InetAddress.getLoopbackAddress(), 0);
            } catch (IOException e) {
                throw new IllegalStateException("local API server did not start", e);
            }
            apiServer.ticker.scheduleAtFixedRate(apiServer::tick, 1, 1, TimeUnit.SECONDS);
            running = apiServer;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.ticker.shutdownNow();
            for (Feed feed : running.feeds) {
                if (feed.socket != null) {
                    feed.socket.close(1001, "server stopping");
                }
            }
            try {
                running.server.shutdown();
            } catch (IOException ignored) {
            }
            running = null;
        }
    }

    public static synchronized boolean isRunning() {
        return running != null;
    }

    /** The running server; fails when it has not been started. */
    public static synchronized ApiServer get() {
        if (running == null) {
            throw new IllegalStateException("ApiServer.start() has not been called");
        }
        return running;
    }

    /** The local base URL standing for host, ending with a slash: http://127.0.0.1:PORT/HOST/. */
    public static String baseUrl(String host) {
        if (!HOSTS.contains(host)) {
            throw new IllegalArgumentException("not a served host: " + host);
        }
        return get().local("/" + host + "/").toString();
    }

    /**
     * Maps a URL written in the code onto the server: https://blockchain.info/ticker?base=ETH to
     * http://127.0.0.1:PORT/blockchain.info/ticker?base=ETH, wss://fstream.binance.com/ws to
     * ws://127.0.0.1:PORT/fstream.binance.com/ws. Other hosts are returned unchanged.
     */
    public static String url(String original) {
        boolean socket = original.startsWith("ws");
        HttpUrl parsed = HttpUrl.parse(socket ? "http" + original.substring(2) : original);
        if (parsed == null || !HOSTS.contains(parsed.host())) {
            return original;
        }
        String mapped = get().local("/" + parsed.host() + parsed.encodedPath()).newBuilder()
                .encodedQuery(parsed.encodedQuery()).build().toString();
        return socket ? "ws" + mapped.substring(4) : mapped;
    }

    /** A URL on this server, by the loopback address rather than a host name. */
    private HttpUrl local(String path) {
        return new HttpUrl.Builder().scheme("http").host(InetAddress.getLoopbackAddress().getHostAddress())
                .port(server.getPort()).encodedPath(path).build();
    }

    // ---- routing ----

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        // Removing the path means the 503 is served just once. The match is on the encoded path
        // with its host prefix, so query strings do not matter.
        if (failOnce.remove(url.encodedPath())) {
            return error(503, m("error", "service unavailable"));
        }
        List<String> path = new ArrayList<>(url.pathSegments());
        while (!path.isEmpty() && path.get(path.size() - 1).isEmpty()) {
            path.remove(path.size() - 1);
        }
        if (path.isEmpty()) {
            return error(404, m("error", "not found"));
        }
        String host = path.remove(0);
        try {
            switch (host) {
                case "api.blockchain.info":
                    return blockchainApi(path, url);
                case "blockchain.info":
                    return blockchainInfo(path, url);
                case "rest.alrozo.com":
                    return path.equals(Arrays.asList("v2", "blockchain", "getBlockCount"))
                            ? text(String.valueOf(bch.best().height)) : error(404, m("error", "not found"));
                case "markets.api.alrozo.com":
                    return markets.convertor(path, url);
                case "horizon.stellar.org":
                    return xlm.route(path, url);
                case "api.coinbase.com":
                    return markets.coinbase(path, url);
                case "api.pro.coinbase.com":
                    return markets.pro(path, url);
                case "web-api.coinmarketcap.com":
                    return markets.coinMarketCap(path, url);
                case "www.binance.com":
                    return markets.binance(path, url);
                case "api.coingecko.com":
                    return path.equals(Arrays.asList("api", "v3", "exchange_rates"))
                            ? markets.exchangeRates() : error(404, m("error", "Not Found"));
                case "ws-feed.pro.coinbase.com":
                    return new MockResponse().withWebSocketUpgrade(new Feed(true));
                case "fstream.binance.com":
                    return new MockResponse().withWebSocketUpgrade(new Feed(false));
                case PaymentRequests.HOST:
                    return PaymentRequests.route(path, request);
                // Not in HOSTS, so url and baseUrl never map to it; only imageUrl points here, and
                // every path gets the same PNG whatever the symbol.
                case "img":
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
                default:
                    return error(404, m("error", "unknown host " + host));
            }
        } catch (NumberFormatException e) {
            return error(400, m("error", "invalid-argument", "message", String.valueOf(e.getMessage())));
        }
    }

    private MockResponse blockchainApi(List<String> path, HttpUrl url) {
        if (path.size() >= 2 && path.get(0).equals("haskoin-store")) {
            UtxoChain chain = path.get(1).equals("btc") ? btc : path.get(1).equals("bch") ? bch : null;
            if (chain != null) {
                return chain.route(path.subList(2, path.size()), url);
            }
        } else if (!path.isEmpty() && path.get(0).equals("eth")) {
            return eth.route(path.subList(1, path.size()), url);
        } else if (path.equals(Collections.singletonList("frombtc"))) {
            return markets.fromBtc(url);
        } else if (path.size() == 2 && path.get(0).equals("price")) {
            return markets.priceIndex(path.get(1), url);
        }
        return error(404, m("error", "not-found-or-invalid-arg", "message", "Not found"));
    }

    private MockResponse blockchainInfo(List<String> path, HttpUrl url) {
        if (path.equals(Collections.singletonList("ticker"))) {
            return markets.ticker(url);
        } else if (path.equals(Arrays.asList("q", "getblockcount"))) {
            return text(String.valueOf(btc.best().height));
        } else if (path.equals(Arrays.asList("q", "getdifficulty"))) {
            return text(btc.difficulty().toPlainString());
        }
        return error(404, m("error", "not found"));
    }

    /** An image URL for an asset, served by this server. */
    String imageUrl(String symbol) {
        return local("/img/" + symbol.toLowerCase() + ".png").toString();
    }

    // ---- websocket feeds ----

    private void tick() {
        for (Feed feed : feeds) {
            try {
                feed.push();
            } catch (RuntimeException ignored) {
                // one broken socket must not stop the others
            }
        }
    }

    /** One open socket: the Coinbase Pro ticker feed (pro) or the Binance market stream. */
    private final class Feed extends WebSocketListener {
        final boolean pro;
        final Set<String> streams = ConcurrentHashMap.newKeySet();
        WebSocket socket;
        long sequence = 1;

        Feed(boolean pro) {
            this.pro = pro;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            feeds.add(this);
        }

        @Override
        public synchronized void onMessage(WebSocket webSocket, String text) {
            JsonObject message;
            try {
                message = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                send(pro ? m("type", "error", "message", "Malformed JSON") : m("code", 3, "msg", "Invalid JSON"));
                return;
            }
            if (pro) {
                proRequest(message);
            } else {
                binanceRequest(message);
            }
        }

        private void proRequest(JsonObject message) {
            String type = string(message, "type");
            boolean subscribe = "subscribe".equals(type);
            if (!subscribe && !"unsubscribe".equals(type)) {
                send(m("type", "error", "message", "Failed to subscribe", "reason", "type has to be either subscribe or unsubscribe"));
                return;
            }
            List<String> products = new ArrayList<>(strings(message.get("product_ids")));
            JsonArray channels = message.has("channels") && message.get("channels").isJsonArray()
                    ? message.getAsJsonArray("channels") : new JsonArray();
            for (JsonElement channel : channels) {
                if (channel.isJsonObject()) {
                    products.addAll(strings(channel.getAsJsonObject().get("product_ids")));
                }
            }
            List<String> added = new ArrayList<>();
            for (String product : products) {
                if (markets.proProduct(product) == null) {
                    send(m("type", "error", "message", "Failed to subscribe", "reason", product + " is not a valid product"));
                } else if (subscribe) {
                    if (streams.add(product)) {
                        added.add(product);
                    }
                } else {
                    streams.remove(product);
                }
            }
            // Always reports a single ticker channel listing every product now subscribed,
            // whatever channels the request named, whereas the real feed lists the channels
            // actually requested.
            send(m("type", "subscriptions", "channels",
                    Collections.singletonList(m("name", "ticker", "product_ids", new ArrayList<>(streams)))));
            for (String product : added) {
                send(markets.proTicker(product, sequence++, System.currentTimeMillis()));
            }
        }

        private void binanceRequest(JsonObject message) {
            String method = string(message, "method");
            JsonElement id = message.get("id");
            List<String> params = strings(message.get("params"));
            if (!"SUBSCRIBE".equals(method) && !"UNSUBSCRIBE".equals(method)) {
                send(m("error", m("code", 2, "msg", "Invalid request: unknown method"), "id", id));
                return;
            }
            for (String stream : params) {
                if (markets.binanceEvent(stream, System.currentTimeMillis()) == null) {
                    send(m("error", m("code", 2, "msg", "Invalid request: unknown stream " + stream), "id", id));
                    return;
                }
            }
            if (method.equals("SUBSCRIBE")) {
                streams.addAll(params);
            } else {
                streams.removeAll(params);
            }
            send(m("result", null, "id", id));
            if (method.equals("SUBSCRIBE")) {
                push();
            }
        }

        /** Sends one event per subscribed stream, at the current time. */
        synchronized void push() {
            long millis = System.currentTimeMillis();
            for (String stream : streams) {
                send(pro ? markets.proTicker(stream, sequence++, millis) : markets.binanceEvent(stream, millis));
            }
        }

        void send(Object body) {
            if (socket != null) {
                socket.send(GSON.toJson(body));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            feeds.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            feeds.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            feeds.remove(this);
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                if (item.isJsonPrimitive()) {
                    list.add(item.getAsString());
                }
            }
        }
        return list;
    }

    // ---- helpers shared by the data classes ----

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static MockResponse ok(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(GSON.toJson(body));
    }

    static MockResponse error(int code, Object body) {
        return ok(body).setResponseCode(code);
    }

    static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain").setBody(body);
    }

    static int intParam(HttpUrl url, String name, int fallback) {
        String value = url.queryParameter(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
    }

    static String hex(String seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** count characters of alphabet picked by the hash of seed. */
    static String chars(String seed, String alphabet, int count) {
        StringBuilder builder = new StringBuilder();
        for (int block = 0; builder.length() < count; block++) {
            String h = hex(seed + "#" + block);
            for (int i = 0; i + 2 <= h.length() && builder.length() < count; i += 2) {
                builder.append(alphabet.charAt(Integer.parseInt(h.substring(i, i + 2), 16) % alphabet.length()));
            }
        }
        return builder.toString();
    }

    static String iso(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).toString();
    }
}
