package app.network.api;

import java.net.UnknownServiceException;
import java.util.function.UnaryOperator;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one place the app reads its base URLs. Every URL written in the code (the Retrofit base URLs,
 * the full URLs passed to @Url calls and the websocket feeds) reaches the network through url(),
 * which returns it unchanged unless override is set. The start command and the tests set override
 * to point the app at another server.
 */
public final class ApiHosts {

    /** Maps a URL written in the code to the URL requested; null keeps the code's own URLs. */
    public static volatile UnaryOperator<String> override;

    private ApiHosts() {
    }

    public static String url(String original) {
        UnaryOperator<String> mapping = override;
        return mapping == null ? original : mapping.apply(original);
    }

    /**
     * Sends each request of an OkHttp client to url() of its URL; every client the app builds adds
     * it. OkHttp hands a websocket request over with its https form, so wss URLs pass here too.
     */
    public static final Interceptor INTERCEPTOR = chain -> {
        Request request = chain.request();
        String original = request.url().toString();
        String mapped = url(original);
        if (mapped.equals(original)) {
            return chain.proceed(request);
        }
        Request redirected = request.newBuilder().url(mapped).build();
        try {
            return chain.proceed(redirected);
        } catch (UnknownServiceException e) {
            // A client that allows TLS only (the exchange rates' RESTRICTED_TLS) refuses a plain
            // http URL that override gave: that request goes out on a client that allows it.
            return ApiHosts.CLEARTEXT_CLIENT.newCall(redirected).execute();
        }
    };

    private static final OkHttpClient CLEARTEXT_CLIENT = new OkHttpClient();
}
