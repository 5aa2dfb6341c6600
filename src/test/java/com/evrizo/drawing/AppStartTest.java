/*
 * Starts MainActivity under Robolectric and checks the home screen: four tabs, a grid of six
 * tiles, and which screen or intent each tile and the settings button launch. Tiles are tapped in
 * order and each launch is popped from the shadow's queue straight away, so each assertion sees
 * only the intent of the tile just tapped.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.DoodleActivity;
import com.evrizo.drawing.activity.DoodleActivityTwo;
import com.evrizo.drawing.activity.MainActivity;
import com.evrizo.drawing.activity.PenDrawActivity;
import com.evrizo.drawing.activity.PixelArtActivity;
import com.evrizo.drawing.activity.SettingActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.teshd.ncxfs.cxsds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import cn.hzw.doodle.DoodleParams;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsWithFourTabsAndTheHomeGrid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-thread work so tab and grid setup has finished before counting.
        ShadowLooper.idleMainLooper();
        assertEquals(4, ((QMUITabSegment) activity.findViewById(R.id.tabs)).getTabCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void eachHomeTileOpensItsToolAfterTheAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView grid = activity.findViewById(R.id.list);

        TestUtil.tap(grid, 0);
        // Tile 0 starts for a result with request code 100, carrying DoodleParams under "params"
        // whose i must be 6.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(DoodleActivityTwo.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(100, forResult.requestCode);
        assertEquals(6f, ((DoodleParams) forResult.intent.getSerializableExtra("params")).i, 0);

        TestUtil.tap(grid, 1);
        assertEquals(DoodleActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        TestUtil.tap(grid, 2);
        Intent pen = shadow.getNextStartedActivity();
        assertEquals(PenDrawActivity.class.getName(), pen.getComponent().getClassName());
        // The default of -1 makes a missing "type" extra fail rather than pass as 0.
        assertEquals(0, pen.getIntExtra("type", -1));

        TestUtil.tap(grid, 3);
        assertEquals(PixelArtActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        TestUtil.tap(grid, 4);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // Tile 4 starts the system content picker for any image type instead of an app screen.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        TestUtil.tap(grid, 5);
        // Tile 5 is checked only for its "type" extra of 1, which differs from tile 2's 0.
        assertEquals(1, shadow.getNextStartedActivity().getIntExtra("type", -1));

        // The settings button sits outside the grid and is clicked directly.
        activity.findViewById(R.id.qib_setting).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's debounced clicks through again
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
