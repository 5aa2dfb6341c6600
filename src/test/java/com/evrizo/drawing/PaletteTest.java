/*
 * Checks the palette tab from card to clipboard. MainActivity's third tab is selected, and the
 * test waits for its card list to hold ten items. It then taps the first card and follows the
 * started Intent into HomeColorListActivity. colorsOf decodes the card's asset image, so the test
 * can check that all five colours carried by the card occur in its pixels. The swatch screen is
 * built from that same Intent. Clicks on a swatch's two views are then checked against the
 * clipboard: one copies the colour string, the other its r,g,b form.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.HomeColorListActivity;
import com.evrizo.drawing.activity.MainActivity;
import com.evrizo.drawing.activity.SettingActivity;
import com.evrizo.drawing.entity.Tab3Model;
import com.evrizo.drawing.util.ColorUtils;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.teshd.ncxfs.cxsds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PaletteTest {

    private static Set<String> colorsOf(MainActivity activity, String img) throws Exception {
        try (InputStream in = activity.getAssets().open(img.substring("file:///android_asset/".length()))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            Set<String> colors = new HashSet<>();
            for (int x = 0; x < bitmap.getWidth(); x++) {
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    int p = bitmap.getPixel(x, y);
                    // Splits the packed ARGB int into red, green and blue and drops alpha; for
                    // example 0xFF3366CC gives 0x33, 0x66 and 0xCC. containsAll only succeeds if
                    // toHexColor's output matches the format of the model's colour fields.
                    colors.add(ColorUtils.toHexColor((p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff));
                }
            }
            return colors;
        }
    }

    @Test
    public void cardsShowColoursOfTheirImageAndOpenTheColourList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) activity.findViewById(R.id.tabs)).selectTab(2);
        ShadowLooper.idleMainLooper();
        // Takes index 1 of the fragment list as the page shown by tab 2, so the test depends on
        // the fragment manager's order.
        View page = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        RecyclerView cards = page.findViewById(R.id.recyclerView);
        // The cards load asynchronously, so waitFor pumps the main looper until ten are present,
        // or fails after its time limit.
        TestUtil.waitFor(() -> cards.getAdapter().getItemCount() == 10);

        TestUtil.tap(cards, 0);
        // getNextStartedActivity removes the Intent from the shadow's queue, so each started
        // screen is read once and in start order.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeColorListActivity.class.getName(), list.getComponent().getClassName());
        Tab3Model model = (Tab3Model) list.getSerializableExtra("model");
        assertTrue(model.type.startsWith("类型："));
        assertTrue(colorsOf(activity, model.img).containsAll(
                Arrays.asList(model.color1, model.color2, model.color3, model.color4, model.color5)));

        // The settings button sits on the same page; its Intent comes next in the queue, after the
        // card's.
        page.findViewById(R.id.qib_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Reusing the captured Intent hands the new screen the same serialized model that was
        // checked above.
        HomeColorListActivity colorList = Robolectric.buildActivity(HomeColorListActivity.class, list).setup().get();
        RecyclerView swatches = colorList.findViewById(R.id.list);
        assertEquals(5, swatches.getAdapter().getItemCount());
        ClipboardManager clipboard = colorList.getSystemService(ClipboardManager.class);
        // Position 1 is the second swatch, which is why color2 is the expected clipboard text.
        TestUtil.item(swatches, 1).findViewById(R.id.view1).performClick();
        assertEquals(model.color2, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // parseColor gives 0xAARRGGBB, so for #3366CC the expected clipboard text is "51,102,204".
        int color = android.graphics.Color.parseColor(model.color2);
        TestUtil.item(swatches, 1).findViewById(R.id.view2).performClick();
        assertEquals(((color >> 16) & 0xff) + "," + ((color >> 8) & 0xff) + "," + (color & 0xff),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
