/*
 * Checks the settings screen and the screens it opens. OtherChannelSettingActivity supplies
 * Resources that report a different channel string, so the channel-dependent branch can be tested
 * in the same build. Icons are compared through the resource id their drawable was created from.
 * Started Intents are read from the activity's shadow in start order, and toasts are read from
 * ShadowToast. AppConfig.recordNumber is a shared static, so the @After method resets it.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrizo.drawing.activity.AboutActivity;
import com.evrizo.drawing.activity.FeedbackActivity;
import com.evrizo.drawing.activity.PrivacyActivity;
import com.evrizo.drawing.activity.SettingActivity;
import com.evrizo.drawing.ad.AppConfig;
import com.evrizo.drawing.ad.RecommendSettings;
import com.teshd.ncxfs.cxsds.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The settings screen as built for another channel. */
    public static class OtherChannelSettingActivity extends SettingActivity {
        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // Builds a new Resources over the same assets, display metrics and configuration and
            // overrides only getString(int), so every other lookup behaves as before.
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    // Only ids passed to getString(int) are redirected; lookups through
                    // getText(int) still see the real channel value.
                    return id == R.string.channel ? "huawei" : super.getString(id);
                }
            };
        }
    }

    @After
    public void clearRecordNumber() {
        // Runs after every test, whether it passed or failed, so one test's record number never
        // reaches another test.
        AppConfig.recordNumber = "";
    }

    private static int iconOf(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by id rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs work posted by the click before the caller makes its assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void recommendationToggleFlipsIconAndStoredFlag() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ImageView toggle = activity.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The test expects a fresh start to show the open icon, with the recommendation flag on.
        assertEquals(R.mipmap.icon_set_notice_open, iconOf(toggle));

        click(activity, R.id.qib_user_notice);
        // Each click flips both the flag read through RecommendSettings and the icon, so two
        // clicks return to the starting state.
        assertFalse(RecommendSettings.isPersonalRecommendOpen());
        assertEquals(R.mipmap.icon_set_notice_close, iconOf(toggle));

        click(activity, R.id.qib_user_notice);
        assertTrue(RecommendSettings.isPersonalRecommendOpen());
        assertEquals(R.mipmap.icon_set_notice_open, iconOf(toggle));
    }

    @Test
    public void recommendationToggleIsGoneForOtherChannels() {
        SettingActivity activity = Robolectric.buildActivity(OtherChannelSettingActivity.class).setup().get();
        // GONE rather than INVISIBLE means the row also takes no space.
        assertEquals(View.GONE, activity.findViewById(R.id.qib_user_notice).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreensAndRecordNumberShows() {
        // Set before the screen is built, so the value is in place when the screen fills its
        // views.
        AppConfig.recordNumber = "ICP 12345678";
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("ICP 12345678", ((TextView) activity.findViewById(R.id.tvRecordNumber)).getText().toString());

        click(activity, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.layoutAbout);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        click(activity, R.id.layoutPrivacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from type 0, which is the privacy page.
        assertEquals(0, privacy.getIntExtra("type", -1));
        click(activity, R.id.policy);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));

        // Building the About screen from the captured Intent checks that it opens with what
        // Settings sent; its name must equal app_name.
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals(activity.getString(R.string.app_name), ((TextView) aboutActivity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) aboutActivity.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndAcceptsAText() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("   ");
        // Text made only of spaces is refused with a toast and the screen stays open, so the
        // content is checked after trimming.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_content)).setText("画笔再粗一些");
        activity.findViewById(R.id.btn_submit).performClick();
        // Non-empty text is accepted with a thank-you toast, and the screen then finishes, which
        // isFinishing reports.
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
