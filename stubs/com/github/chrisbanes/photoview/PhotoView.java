package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the zoomable image view (not served): a plain ImageView.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Unlike the library's PhotoView, which zooms and pans by touch, this one only shows the
     * image.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
