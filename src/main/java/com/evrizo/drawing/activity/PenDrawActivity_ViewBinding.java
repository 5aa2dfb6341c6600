/*
 * Looks up the pen-drawing screen's views in the inflated layout and writes them straight into the
 * fields of the given PenDrawActivity, so the activity can use them once this constructor returns.
 * Every lookup is required: a missing id or a view of the wrong class fails inside the
 * constructor, and the error text names the field. Both color_picker and color_list are bound as
 * ColorPickerView. unbind does nothing, so the fields keep their views afterwards.
 */
package com.evrizo.drawing.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.view.ColorPickerView;
import com.evrizo.drawing.view.writingpen.NewDrawPenView;

public class PenDrawActivity_ViewBinding implements Unbinder {

    @UiThread
    public PenDrawActivity_ViewBinding(PenDrawActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.draw_pen_view = Utils.findRequiredViewAsType(source, R.id.draw_pen_view, "field 'draw_pen_view'", NewDrawPenView.class);
        target.color_picker = Utils.findRequiredViewAsType(source, R.id.color_picker, "field 'color_picker'", ColorPickerView.class);
        target.color_list = Utils.findRequiredViewAsType(source, R.id.color_list, "field 'color_list'", ColorPickerView.class);
        target.sb_size = Utils.findRequiredViewAsType(source, R.id.sb_size, "field 'sb_size'", SeekBar.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
