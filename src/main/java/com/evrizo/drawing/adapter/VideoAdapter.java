/*
 * Shows each VideoModel as a cover image loaded by Glide plus its title, with tab3_default drawn
 * while the cover loads.
 */
package com.evrizo.drawing.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VideoModel videoModel) {
        Glide.with(getContext()).load(videoModel.getImg()).placeholder(R.mipmap.tab3_default)
                .into((ImageView) baseViewHolder.findView(R.id.img));
        // The title is set straight away, while the cover loads in the background.
        baseViewHolder.setText(R.id.title,videoModel.getTitle());
    }
}
