/*
 * Pages through image sources in zoomable PhotoViews, each loaded by Glide from the strings given.
 * setItems copies the strings into the adapter's own list and rebinds every page. onItemSelected
 * remembers the string at that position, which getSelected then returns, and forwards it to the
 * listener when one is set.
 */
package com.evrizo.drawing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.view.wallpaper.BaseSlidingAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsAdapter extends BaseSlidingAdapter<ImageDetailsAdapter.ViewHolder> {

    private final List<String> items;
    private final Context context;
    private OnImageSelectListener selectListener;
    /**
     * Null until the first onItemSelected call; getSelected returns that null before then.
     */
    private String selected;


    public ImageDetailsAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public void onItemSelected(int position, View v) {
        // position must be inside items, or items.get throws IndexOutOfBoundsException.
        selected = items.get(position);
        if (selectListener != null) {
            selectListener.onImageSelected(selected);
        }
    }

    public String getSelected() {
        return selected;
    }

    public interface OnImageSelectListener {
        void onImageSelected(String item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        ViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo_view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // DATA caches the fetched source on disk, so reopening a page decodes from the cache.
        final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(items.get(position))
                .apply(options)
                .into(holder.photoView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Elements are copied, so the caller may reuse or change its list afterwards.
     */
    public void setItems(List<String> uris) {
        items.clear();
        items.addAll(uris);
        notifyDataSetChanged();
    }

    public void setOnImageSelectListener(OnImageSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
