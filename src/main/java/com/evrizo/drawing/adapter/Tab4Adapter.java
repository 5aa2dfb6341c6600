/*
 * Draws each ImageInfo as a vector picture that Sharp decodes from the app asset at info.path into
 * the item's img view.
 */
package com.evrizo.drawing.adapter;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pixplicity.sharp.Sharp;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.entity.ImageInfo;

import java.io.IOException;

public class Tab4Adapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    public Tab4Adapter() {
        super(R.layout.item_tab4);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ImageInfo info) {
        // The SVG is read from the app's assets at info.path again on every bind.
        AssetManager assets = getContext().getAssets();
        try {
            // assets.open throws IOException when no asset exists at info.path; the catch prints
            // the trace and the view keeps whatever it showed before, such as a recycled row's old
            // picture.
            Sharp.loadInputStream(assets.open(info.path)).H(baseViewHolder.findView(R.id.img));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
