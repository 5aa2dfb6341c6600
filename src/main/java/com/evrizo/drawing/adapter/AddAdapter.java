/*
 * Shows each Integer in the list as a drawable resource id in the item_add image, so the list must
 * hold drawable ids rather than plain numbers.
 */
package com.evrizo.drawing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teshd.ncxfs.cxsds.R;

import java.util.List;

/**
 * 添加
 */
public class AddAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * The caller's list becomes the adapter's data, and the layout is fixed to item_add.
     */
    public AddAdapter(List<Integer> list) {
        super(R.layout.item_add, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setImageResource(R.id.img, integer);
    }
}
