/*
 * Drives the drawing boards end to end: a stroke is drawn on the pen view, save is clicked, and
 * the image written to disk is decoded and checked pixel by pixel. It also follows the image-pick
 * flow from the home grid, including a cancelled pick, and checks that both the palette and the
 * colour dialog set the pen colour, even across activity re-creation.
 */
package com.evrizo.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evrizo.drawing.activity.DoodleActivity;
import com.evrizo.drawing.activity.DoodleActivityTwo;
import com.evrizo.drawing.activity.MainActivity;
import com.evrizo.drawing.activity.PsGraffitiActivity;
import com.evrizo.drawing.util.ColorResources;
import com.evrizo.drawing.view.writingpen.NewDrawPenView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.teshd.ncxfs.cxsds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import cn.hzw.doodle.DoodleParams;

@RunWith(RobolectricTestRunner.class)
public class DoodleTest {

    private static String strokeAndSave(Activity activity) {
        // Granted before the click so the save can write its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View pen = activity.findViewById(R.id.draw_pen_view);
        DrawingTest.touch(pen, MotionEvent.ACTION_DOWN, 10, 30);
        // DOWN then MOVE is enough because NewDrawPenView adds the segment on MOVE; the stroke
        // runs along y 30 from x 10 to 150.
        DrawingTest.touch(pen, MotionEvent.ACTION_MOVE, 150, 30);
        activity.findViewById(R.id.top_bar_left_text).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The saved file's path comes back as the "path" extra of the RESULT_OK intent.
        return shadow.getResultIntent().getStringExtra("path");
    }

    @Test
    public void boardDrawsWithTheParamsColourAndReturnsTheSavedPath() {
        DoodleParams params = new DoodleParams();
        params.i = 6;
        params.l = Color.RED;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoodleActivityTwo.class).putExtra("params", params);
        String path = strokeAndSave(Robolectric.buildActivity(DoodleActivityTwo.class, intent).setup().get());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // x 80 is on the stroke and must be red; 30 px below it the board must still be white.
        assertEquals(Color.RED, saved.getPixel(80, 30));
        assertEquals(Color.WHITE, saved.getPixel(80, 60));
    }

    @Test
    public void aPickedImageOpensUnderTheCanvasAndACancelledPickOpensNothing() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blue.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.tap(main.findViewById(R.id.list), 4);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // A cancelled pick must not start any screen.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        TestUtil.tap(main.findViewById(R.id.list), 4);
        pick = shadowOf(main).getNextStartedActivity();
        // The OK result carries a file URI, and the graffiti screen must receive the plain file
        // path, not the URI string.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent graffiti = shadowOf(main).getNextStartedActivity();
        assertEquals(PsGraffitiActivity.class.getName(), graffiti.getComponent().getClassName());
        assertEquals(picture.getPath(), graffiti.getStringExtra("path"));

        PsGraffitiActivity activity = Robolectric.buildActivity(PsGraffitiActivity.class, graffiti).setup().get();
        View canvas = activity.findViewById(R.id.canvas);
        Bitmap saved = BitmapFactory.decodeFile(strokeAndSave(activity));
        // Without any colour choice the pen uses palette colour 0.
        assertEquals(ColorResources.getColorPalette().get(0).intValue(), saved.getPixel(80, 30));
        // The centre pixel must come from the blue picture under the drawing.
        assertEquals(Color.BLUE, saved.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
    }

    private static void pickInDialog(DoodleActivity activity, int color) {
        // The dialog is found by its tag each time, which also works for the copy restored after
        // recreate().
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("color")).requireView();
        ((ColorPicker) dialog.findViewById(R.id.dialog_color_picker_colorPicker)).getOnColorChangedListener().onColorChanged(color);
        dialog.findViewById(R.id.dialog_color_picker_sure).performClick();
    }

    @Test
    public void paletteAndDialogSetThePenColour() {
        ActivityController<DoodleActivity> controller = Robolectric.buildActivity(DoodleActivity.class).setup();
        DoodleActivity activity = controller.get();
        NewDrawPenView pen = activity.findViewById(R.id.draw_pen_view);
        TestUtil.tap(activity.findViewById(R.id.recycler_graffiti_color), 3);
        // Tapping palette item 3 must set the pen to palette colour 3 at once.
        assertEquals(ColorResources.getColorPalette().get(3).intValue(), pen.getPenColor());

        activity.findViewById(R.id.btn_color).performClick();
        ShadowLooper.idleMainLooper();
        pickInDialog(activity, Color.GREEN);
        assertEquals(Color.GREEN, pen.getPenColor());

        // the dialog open while the activity is re-created (a rotation) still hands its colour on
        activity.findViewById(R.id.btn_color).performClick();
        ShadowLooper.idleMainLooper();
        // recreate() replaces the activity, so the pen view is looked up again on the new
        // instance; the restored dialog's choice must reach it.
        activity = controller.recreate().get();
        pickInDialog(activity, Color.RED);
        assertEquals(Color.RED, ((NewDrawPenView) activity.findViewById(R.id.draw_pen_view)).getPenColor());
    }
}
