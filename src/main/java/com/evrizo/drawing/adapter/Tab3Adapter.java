/*
 * Loads each string as an image source into the item's img view with Glide and shows the launcher
 * icon until the image arrives.
 */
package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teshd.ncxfs.cxsds.R;

public class Tab3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        // The string goes to Glide unchanged, so anything Glide can load works.
        Glide.with(getContext()).load(s).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));
    }
}
