/*
 * Lists drawable resources as selectable thumbnails with a marker over the chosen one.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teshd.ncxfs.cxsds.R;

import java.util.List;

public class ModelAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ModelAdapter(List<Integer> list) {
        super(R.layout.item_model, list);
        // -1 means nothing starts selected, so no marker shows until setSelectedPosition is
        // called.
        this.selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setImageResource(R.id.iv_item, integer);
        baseViewHolder.setVisible(R.id.v_item, getItemPosition(integer) == this.selectedPosition);
    }
}
