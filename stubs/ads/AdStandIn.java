package ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service (no ad SDK is named): no banner is shown, and an interstitial
 * closes at once, so the caller's close action runs.
 */
public final class AdStandIn {

    private AdStandIn() {
    }

    public static void showBanner(ViewGroup container) {
        container.removeAllViews();
    }

    public static void showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
