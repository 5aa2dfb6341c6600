/*
 * Uses each Integer as a background resource id for the item's view. No list is given at
 * construction, so items are supplied later through the base adapter.
 */
package com.evrizo.drawing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teshd.ncxfs.cxsds.R;

public class HomeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home_sub);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setBackgroundResource(R.id.view, integer);
    }
}
