/*
 * Shows the palette from ColorResources as colour swatches and marks the selected one, which
 * starts at the first swatch.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.util.ColorResources;

/**
 * 涂鸦颜色列表
 */
public class GraffitiColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, ColorResources.getColorPalette());
        // Index 0 is chosen from the start, so the first colour is marked.
        this.selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setBackgroundColor(R.id.v_item, integer);
        // The marker shows when this colour's index in the data equals selectedPosition.
        baseViewHolder.setVisible(R.id.qiv2_item, getItemPosition(integer) == this.selectedPosition);
    }
}
