/*
 * Shows each colour string as a swatch with its hex text and its red, green and blue values, and
 * lets the user pick either form. Tapping view1 sends the string as given; tapping view2 sends the
 * values joined as "r,g,b".
 */
package com.evrizo.drawing.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teshd.ncxfs.cxsds.R;

public final class HomeColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnColorClickListener listener;

    public HomeColorAdapter() {
        super(R.layout.item_home_color);
    }

    /**
     * 颜色点击监听
     */
    public interface OnColorClickListener {
        void onColorClick(String str);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String str) {
        baseViewHolder.setText(R.id.tv_hex, str);
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as
        // ones without the leading #.
        int color = Color.parseColor(str);
        // The masks drop alpha: "#FF8000" parses to 0xFFFF8000, giving red 255, green 128, blue 0,
        // shown as "255,128,0".
        final int red = (0xff0000 & color) >> 16;
        final int green = (0xff00 & color) >> 8;
        final int blue = color & 0xff;
        baseViewHolder.setText(R.id.tv_rgb, red + "," + green + "," + blue);
        baseViewHolder.setBackgroundColor(R.id.view, color);
        // view1 reports the hex string exactly as given. The handlers read the listener at click
        // time, so a listener set after binding is still used.
        baseViewHolder.getView(R.id.view1).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (listener != null) {
                    listener.onColorClick(str);
                }
            }

        });
        // This sends the same decimal triple that tv_rgb shows, not the hex string.
        baseViewHolder.getView(R.id.view2).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (listener != null) {
                    listener.onColorClick(red + "," + green + "," + blue);
                }
            }
        });
    }

    /**
     * 设置当前监听
     */
    public final HomeColorAdapter setOnColorClickListener(OnColorClickListener onColorClickListener) {
        // Returns the adapter itself so the call can be chained after construction.
        listener = onColorClickListener;
        return this;
    }
}
