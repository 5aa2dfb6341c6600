/*
 * Builds MainActivity through its full create, start and resume cycle in Robolectric, then runs
 * any work posted to the main looper during setup. It lays the window's decor view out at a fixed
 * size, draws it into a bitmap and writes that bitmap to disk as a PNG.
 */
package com.evrizo.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evrizo.drawing.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, from the launcher MainActivity and saves the first
 * screen as target/screenshots/main.png. Run: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted during setup, so views filled in by posted work already appear in the
        // picture.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // The explicit measure and layout fix the picture at 540×960 pixels, whatever screen
        // Robolectric emulates.
        decor.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 540, 960);
        Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        // Creates target/screenshots on the first run; the false result when the folder already
        // exists is ignored.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("App started; first screen saved to " + out.getAbsolutePath());
    }
}
