/*
 * Fills PixelArtActivity's view fields from the inflated layout. Each id must exist and hold the
 * expected class, or construction fails with the field's name in the error.
 */
package com.evrizo.drawing.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;

public class PixelArtActivity_ViewBinding implements Unbinder {

    @UiThread
    public PixelArtActivity_ViewBinding(PixelArtActivity target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The field recycler_color is bound from the id recycler_graffiti_color, so renaming
        // either side means changing this mapping as well.
        target.recycler_color = Utils.findRequiredViewAsType(source, R.id.recycler_graffiti_color, "field 'recycler_color'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
