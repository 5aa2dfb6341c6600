package com.pixplicity.sharp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the SVG loader (not served): parses the SVG with AndroidSVG and draws it into a
 * view, as an ImageView's image or another view's background.
 */
public class Sharp {

    private final InputStream input;

    private Sharp(InputStream input) {
        this.input = input;
    }

    public static Sharp loadInputStream(InputStream input) {
        return new Sharp(input);
    }

    /** Draws the picture into the view. */
    public void H(View view) throws IOException {
        SVG svg;
        try (InputStream in = input) {
            svg = SVG.getFromInputStream(in);
        } catch (SVGParseException e) {
            throw new IOException(e);
        }
        float width = svg.getDocumentViewBox() != null ? svg.getDocumentViewBox().width() : svg.getDocumentWidth();
        float height = svg.getDocumentViewBox() != null ? svg.getDocumentViewBox().height() : svg.getDocumentHeight();
        // Rasterised once into a bitmap at the viewBox size, at least 1×1, unlike Sharp, whose
        // drawable plays back a vector Picture and scales cleanly.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) width), Math.max(1, (int) height), Bitmap.Config.ARGB_8888);
        svg.renderToCanvas(new Canvas(bitmap));
        Drawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }
}
