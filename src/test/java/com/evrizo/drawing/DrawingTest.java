/*
 * Tests pixel art and pen drawing by tapping the palette and canvas, rendering views to bitmaps
 * and, for pixel art, checking the file written on save with and without storage permission. Its
 * touch helper is reused by DoodleTest.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.drawing.activity.PenDrawActivity;
import com.evrizo.drawing.activity.PixelArtActivity;
import com.evrizo.drawing.util.ColorResources;
import com.teshd.ncxfs.cxsds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

    static File[] savedImages() {
        File[] files = new File(App.getInstance().getImgPath()).listFiles();
        // listFiles() gives null when the folder does not exist, so that case counts as no saved
        // images.
        return files == null ? new File[0] : files;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the event goes straight to the view,
        // bypassing its parents.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static PixelArtActivity paintFirstCell(int paletteIndex) {
        PixelArtActivity activity = Robolectric.buildActivity(PixelArtActivity.class).setup().get();
        TestUtil.tap(activity.findViewById(R.id.recycler_graffiti_color), paletteIndex);
        TestUtil.tap(activity.findViewById(R.id.list), 0);
        return activity;
    }

    @Test
    public void pixelArtPaintsTheSelectedColourAndSavesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int color = ColorResources.getColorPalette().get(8);
        PixelArtActivity activity = paintFirstCell(8);
        RecyclerView grid = activity.findViewById(R.id.list);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        // The cell's own rendering must show the chosen colour at its centre.
        assertEquals(color, drawn(cell).getPixel(cell.getWidth() / 2, cell.getHeight() / 2));

        activity.findViewById(R.id.top_bar_left_text).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, savedImages().length);
        Bitmap saved = BitmapFactory.decodeFile(savedImages()[0].getPath());
        // The saved image covers the whole grid, so the cell's centre is offset by its left and
        // top inside the grid.
        assertEquals(color, saved.getPixel(cell.getLeft() + cell.getWidth() / 2, cell.getTop() + cell.getHeight() / 2));
        // -1 is opaque white: the last cell of the first row was never painted.
        assertEquals(-1, saved.getPixel(grid.getWidth() - cell.getWidth() / 2, cell.getHeight() / 2));
    }

    @Test
    public void pixelArtWithoutStoragePermissionSavesNothing() {
        PixelArtActivity activity = paintFirstCell(8);
        activity.findViewById(R.id.top_bar_left_text).performClick();
        // Without permission the save neither finishes the screen nor writes a file.
        assertFalse(activity.isFinishing());
        assertEquals(0, savedImages().length);
    }

    @Test
    public void penDrawsInThePickedColourAndWidth() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PenDrawActivity.class).putExtra("type", 1);
        PenDrawActivity activity = Robolectric.buildActivity(PenDrawActivity.class, intent).setup().get();
        View colorList = activity.findViewById(R.id.color_list);
        // 24 equal strips, so x at 8.5 cells gives ColorPickerView index 8.5, truncated to 8, the
        // middle of the ninth strip.
        float cell = colorList.getWidth() / 24f;
        touch(colorList, MotionEvent.ACTION_UP, cell * 8.5f, 5);
        ((SeekBar) activity.findViewById(R.id.sb_size)).setProgress(20);
        // Moving the size bar updates its label to the new value.
        assertEquals("20", ((TextView) activity.findViewById(R.id.tv_size)).getText().toString());

        View pen = activity.findViewById(R.id.draw_pen_view);
        touch(pen, MotionEvent.ACTION_DOWN, 20, 60);
        touch(pen, MotionEvent.ACTION_MOVE, 200, 60);
        // The stroke runs along y 60 from x 20 to 200; pixel (100, 60) sits on its centre line.
        touch(pen, MotionEvent.ACTION_UP, 200, 60);
        Bitmap bitmap = drawn(pen);
        int color = ColorResources.getColorPalette().get(8);
        assertEquals(color, bitmap.getPixel(100, 60));
        // With size 20 the stroke must reach 8 px below its centre but not 14 px.
        assertEquals(color, bitmap.getPixel(100, 68));
        assertEquals(-1, bitmap.getPixel(100, 74));
    }
}
