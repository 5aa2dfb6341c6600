/*
 * Adapter base that SlidingRecyclerView calls with the position and view of the page it has
 * settled on.
 */
package com.evrizo.drawing.view.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * SlidingRecyclerView 的适配器: 翻页停下时收到当前页
 */
public abstract class BaseSlidingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void onItemSelected(int position, View v);
}
