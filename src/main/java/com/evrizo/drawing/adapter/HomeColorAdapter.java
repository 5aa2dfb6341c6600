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
     * The click handlers read the listener through this at click time, so a listener set after
     * binding is still used.
     */
    public static final OnColorClickListener getListener(HomeColorAdapter adapter) {
        return adapter.listener;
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
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for
        // anything else.
        int parseColor = Color.parseColor(str);
        // Channels are taken from the packed ARGB int and alpha is dropped. For example, #FF8000
        // gives 255,128,0.
        final int redBits = 0xff0000 & parseColor;
        final int red = (redBits) >> 16;
        final int green = (0xff00 & parseColor) >> 8;
        final int blue = parseColor & 0xff;
        baseViewHolder.setText(R.id.tv_rgb, red + "," + green + "," + blue);
        baseViewHolder.setBackgroundColor(R.id.view, Color.parseColor(str));
        // view1 reports the hex string exactly as given.
        baseViewHolder.getView(R.id.view1).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                if (getListener(HomeColorAdapter.this) != null) {
                    OnColorClickListener listener = getListener(HomeColorAdapter.this);
                    if (listener != null) {
                        listener.onColorClick(str);
                    }
                }
            }

        });
        // view2 reports the same color as an "r,g,b" string.
        baseViewHolder.getView(R.id.view2).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                if (getListener(HomeColorAdapter.this) != null) {
                    OnColorClickListener listener = getListener(HomeColorAdapter.this);
                    if (listener != null) {
                        listener.onColorClick(red + "," + green + "," + blue);
                    }
                }
            }
        });
    }

    /**
     * 设置当前监听
     */
    public final HomeColorAdapter setOnColorClickListener(OnColorClickListener onColorClickListener) {
        listener = onColorClickListener;
        return this;
    }
}
