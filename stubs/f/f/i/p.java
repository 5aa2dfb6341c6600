package f.f.i;

import com.evrizo.drawing.ad.AppConfig;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the shrunk HTTP client's entry point (not served): holds the OkHttpClient that
 * HttpInitializer builds and starts form POSTs against the server address setting.
 */
public final class p {

    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    private p() {
    }

    /** Sets the client every request uses. */
    public static void p(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Turns request and response logging on. */
    public static void s(boolean debug, boolean segmentPrint) {
        // segmentPrint is ignored here; RxHttp uses it to split long logs.
        p.debug = debug;
    }

    /** A form POST to the server address plus the path. */
    public static r q(String path) {
        return new r(AppConfig.serverUrl + path);
    }
}
