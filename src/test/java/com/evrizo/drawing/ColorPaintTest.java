/*
 * Exercises the colouring screen: opening house.svg from the pictures tab, filling regions by
 * tapping, the finish mark once every region of a colour is filled, and fills coming back on
 * reopening. It also checks RegionRepository directly, keyed by the MD5 of the picture path. Taps
 * and pixel reads both go through scale(), so they work whatever size layout gives the picture.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.ColorPaintActivity;
import com.evrizo.drawing.activity.MainActivity;
import com.evrizo.drawing.entity.RegionInfo;
import com.evrizo.drawing.util.Md5Util;
import com.evrizo.drawing.util.RegionRepository;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.teshd.ncxfs.cxsds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** house.svg: colour 1 is the sky and both windows, colour 4 the roof. */
@RunWith(RobolectricTestRunner.class)
public class ColorPaintTest {

    private static final int SKY = Color.parseColor("#90CAF9");

    private static ActivityController<ColorPaintActivity> open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorPaintActivity.class).putExtra("path", path);
        // setup() runs create, start and resume; idling the looper afterwards lets work posted
        // during startup finish before the test touches the screen.
        ActivityController<ColorPaintActivity> controller = Robolectric.buildActivity(ColorPaintActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static View picture(ColorPaintActivity activity) {
        // The rendered picture is the first child of the canvas container.
        return ((ViewGroup) activity.findViewById(R.id.canvas)).getChildAt(0);
    }

    /** Screen pixels per unit of the SVG's 100 x 100 view box. */
    private static float scale(View picture) {
        return Math.min(picture.getWidth(), picture.getHeight()) / 100f;
    }

    private static void tapAt(ColorPaintActivity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        float s = scale(picture(activity));
        // Only an ACTION_UP is sent, at the viewbox point times scale: on a 400 px square view the
        // scale is 4, so (50, 35) lands at (200, 140).
        picture(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x * s, y * s, 0));
        ShadowLooper.idleMainLooper();
    }

    private static int pixelAt(ColorPaintActivity activity, int x, int y) {
        View picture = picture(activity);
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the view into a fresh bitmap each time so the read reflects the latest fills.
        picture.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (x * scale(picture)), (int) (y * scale(picture)));
    }

    private static int finishMark(ColorPaintActivity activity) {
        // The mark of the first colour in the list, which the house test expects to show once all
        // colour 1 regions are filled.
        return TestUtil.item(activity.findViewById(R.id.list), 0).findViewById(R.id.ivFinish).getVisibility();
    }

    @Test
    public void aPictureTapOpensItsPaintScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) activity.findViewById(R.id.tabs)).selectTab(3);
        ShadowLooper.idleMainLooper();
        // Fragment index 1 is the tab's fragment as the manager lists it after the switch; its
        // grid holds three pictures and item 2 is house.svg.
        RecyclerView grid = activity.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.list);
        assertEquals(3, grid.getAdapter().getItemCount());
        TestUtil.tap(grid, 2);
        Intent paint = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColorPaintActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals("svg/house.svg", paint.getStringExtra("path"));
    }

    @Test
    public void onlyTheSelectedNumberFillsAndFillsComeBack() {
        ColorPaintActivity activity = open("svg/house.svg").get();
        // A tap on a region of another number must not fill it: the roof stays white.
        tapAt(activity, 50, 35);
        assertEquals(Color.WHITE, pixelAt(activity, 50, 38));
        tapAt(activity, 35, 57);
        assertEquals(SKY, pixelAt(activity, 33, 54));
        // The sky and the first window are two of colour 1's three regions; the mark stays hidden
        // until the third, the window at (65, 57), is filled.
        tapAt(activity, 5, 5);
        assertEquals(View.GONE, finishMark(activity));
        tapAt(activity, 65, 57);
        assertEquals(View.VISIBLE, finishMark(activity));

        List<RegionInfo> saved = new RegionRepository().findByImageId(Md5Util.md5("svg/house.svg"));
        // One saved row per filled region; the roof tap stored nothing.
        assertEquals(3, saved.size());

        ColorPaintActivity reopened = open("svg/house.svg").get();
        // A fresh activity has to rebuild the fills and the mark from the saved rows alone.
        assertEquals(SKY, pixelAt(reopened, 63, 54));
        assertEquals(SKY, pixelAt(reopened, 5, 5));
        assertEquals(Color.WHITE, pixelAt(reopened, 50, 38));
        assertEquals(View.VISIBLE, finishMark(reopened));
    }

    @Test
    public void repositorySaveInsertsThenUpdatesAndRemoveDeletes() {
        RegionRepository repository = new RegionRepository();
        String key = Md5Util.md5("svg/fish.svg");
        RegionInfo region = new RegionInfo();
        region.imageId = key;
        region.number = 2;
        region.color = "#FB8C00";
        // Saving the same imageId and number twice must update the row, not add a second one.
        repository.saveRegion(region);
        RegionInfo again = new RegionInfo();
        again.imageId = key;
        again.number = 2;
        again.color = "#212121";
        repository.saveRegion(again);

        List<RegionInfo> rows = repository.findByImageId(key);
        assertEquals(1, rows.size());
        assertEquals("#212121", rows.get(0).color);
        assertEquals("#212121", repository.findRegion(key, 2).color);

        repository.removeByImageId(key);
        assertEquals(0, repository.findByImageId(key).size());
        assertNull(repository.findRegion(key, 2));
    }
}
