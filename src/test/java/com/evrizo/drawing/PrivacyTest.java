/*
 * Checks which page PrivacyActivity loads into its WebView for each type extra. It should load the
 * server page when the server answers well, and the bundled asset page otherwise. Each test points
 * the static AppConfig.serverUrl at a local HTTP server. The @After method restores the earlier
 * value and stops the server, so later tests start clean. loadedUrl builds the activity and polls
 * until the WebView has loaded a URL, because the choice arrives through asynchronous work.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evrizo.drawing.activity.PrivacyActivity;
import com.evrizo.drawing.ad.AppConfig;
import com.sun.net.httpserver.HttpServer;
import com.teshd.ncxfs.cxsds.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import policyserver.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /**
     * JUnit creates a new instance for every test, so this holds the value from before the test
     * changes it.
     */
    private final String defaultServer = AppConfig.serverUrl;
    private HttpServer server;

    @After
    public void stopServer() {
        AppConfig.serverUrl = defaultServer;
        // server is null when a test has already stopped the server itself.
        if (server != null) {
            server.stop(0);
        }
    }

    private static String loadedUrl(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        TestUtil.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void useServer(HttpServer started) {
        server = started;
        AppConfig.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void eachTypeLoadsItsServerPage() throws Exception {
        useServer(PolicyServer.start(0));
        assertEquals(AppConfig.serverUrl + "m/privacy.html", loadedUrl(0));
        assertEquals(AppConfig.serverUrl + "m/agreement.html", loadedUrl(1));
    }

    @Test
    public void anAnswerOtherThan200FallsBackToTheAssetPages() throws Exception {
        // Answers every path with HTTP status 200 but a JSON body whose code is 500, so it is that
        // code which must trigger the fallback.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"code\":500}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        useServer(refusing);
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(0));
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(1));
    }

    @Test
    public void aServerThatIsDownFallsBackToTheAssetPages() throws Exception {
        useServer(PolicyServer.start(0));
        // With the port closed, the activity's request cannot connect. server is set to null so
        // that stopServer does not stop it a second time.
        server.stop(0);
        server = null;
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(0));
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(1));
    }
}
