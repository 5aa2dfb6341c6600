/*
 * Shows the image addresses from ColorResources as rounded images loaded by Glide. The list is
 * fixed at construction.
 */
package com.evrizo.drawing.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.util.ColorResources;

/**
 * 壁纸列表适配器
 */
public class WallpaperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WallpaperAdapter() {
        super(R.layout.item_wallpaper, ColorResources.getImageUrls());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String str) {
        final QMUIRadiusImageView2 qiv = baseViewHolder.getView(R.id.qiv2_item);
        // No placeholder is set, so a recycled row can show its old image until the new one loads.
        Glide.with(getContext()).load(str).into(qiv);
    }
}
