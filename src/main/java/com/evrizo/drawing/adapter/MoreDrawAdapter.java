/*
 * Shows each Integer as a drawable resource id in the item's iv image. Items are added later
 * through the base adapter, since none are passed here.
 */
package com.evrizo.drawing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teshd.ncxfs.cxsds.R;

/**
 * 更多编辑
 */
public class MoreDrawAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public MoreDrawAdapter() {
        super(R.layout.item_draw);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setImageResource(R.id.iv, integer);
    }
}
