/*
 * Paints each item's background with its ColorModel's mColor, an int colour value, so each row is
 * one solid block.
 */
package com.evrizo.drawing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.entity.ColorModel;

public class PixelAdapter extends BaseQuickAdapter<ColorModel, BaseViewHolder> {

    public PixelAdapter() {
        super(R.layout.item_piexl);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ColorModel colorModel) {
        // mColor is used as an int colour value, not as a resource id.
        baseViewHolder.setBackgroundColor(R.id.iv, colorModel.mColor);
    }
}
