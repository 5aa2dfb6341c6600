/*
 * Binds Tab3Model entries to sliding cards, each with an image, five colour swatches and three
 * text fields. The adapter owns its list: setModels copies the given entries in and rebinds
 * everything. A tap on a card's container hands that card's model to the click listener.
 * onItemSelected stores the model at the given position as selectedModel and passes it to the
 * select listener when one is set.
 */
package com.evrizo.drawing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.entity.Tab3Model;
import com.evrizo.drawing.view.wallpaper.BaseSlidingAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageColorAdapter extends BaseSlidingAdapter<ImageColorAdapter.ViewHolder> {

    /**
     * Only the contents change; setModels copies elements, so later edits to the caller's list do
     * not reach the adapter.
     */
    private final List<Tab3Model> models;
    private final Context context;
    private OnItemSelectListener selectListener;
    /**
     * Null until onItemSelected runs for the first time.
     */
    private Tab3Model selectedModel;
    private OnItemClickListener clickListener;


    public ImageColorAdapter(Context context) {
        this.context = context;
        models = new ArrayList<>();
    }

    @Override
    public void onItemSelected(int position, View v) {
        // position must be inside models, or models.get throws IndexOutOfBoundsException.
        selectedModel = models.get(position);
        if (selectListener != null) {
            selectListener.onItemSelected(selectedModel);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(Tab3Model model);
    }

    public interface OnItemClickListener {
        void onItemClicked(Tab3Model model);
    }

    /**
     * All views are looked up once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public QMUIRadiusImageView2 colorView1;
        public QMUIRadiusImageView2 colorView2;
        public QMUIRadiusImageView2 colorView3;
        public TextView tags;
        public QMUIRadiusImageView2 colorView5;
        public QMUIRadiusImageView2 colorView4;
        public TextView type;
        public TextView randomText;
        public ConstraintLayout container;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            tags = itemView.findViewById(R.id.tags);
            type = itemView.findViewById(R.id.type);
            colorView1 = itemView.findViewById(R.id.iv1);
            colorView2 = itemView.findViewById(R.id.iv2);
            colorView3 = itemView.findViewById(R.id.iv3);
            colorView4 = itemView.findViewById(R.id.iv4);
            colorView5 = itemView.findViewById(R.id.iv5);
            randomText = itemView.findViewById(R.id.tv_random);
            container = itemView.findViewById(R.id.cl);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // DATA keeps the fetched source on disk, so revisiting a card decodes from the cache
        // instead of loading again.
        final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(models.get(position).img)
                .apply(options)
                .into(holder.image);
        // Each colorN must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise it
        // throws IllegalArgumentException and the bind fails.
        holder.colorView1.setBackgroundColor(Color.parseColor(models.get(position).color1));
        holder.colorView2.setBackgroundColor(Color.parseColor(models.get(position).color2));
        holder.colorView3.setBackgroundColor(Color.parseColor(models.get(position).color3));
        holder.colorView4.setBackgroundColor(Color.parseColor(models.get(position).color4));
        holder.colorView5.setBackgroundColor(Color.parseColor(models.get(position).color5));
        holder.tags.setText(models.get(position).tags);
        holder.type.setText(models.get(position).type);
        holder.randomText.setText(models.get(position).random);
        // The lambda keeps this bind's position; setModels rebinds all rows through
        // notifyDataSetChanged, so positions stay in step.
        holder.container.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * A tap does nothing when no click listener is set.
     */
    private void onItemClick(int position,View v){
        if (clickListener != null) {
            clickListener.onItemClicked(models.get(position));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_tab3,parent, false);
        return new ViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * newModels must not be null; its elements replace the old ones.
     */
    public void setModels(List<Tab3Model> newModels) {
        models.clear();
        models.addAll(newModels);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    public ImageColorAdapter setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
