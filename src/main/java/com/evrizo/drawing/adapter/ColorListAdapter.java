/*
 * Lists paint colours in a RecyclerView, each with its fill progress, and keeps one selected
 * position where -1 means none. A tap or selectPosition moves the selection, repaints the old and
 * new rows and hands the chosen ColorInfo to the select listener. onRegionFinished then counts
 * finished regions against the selected colour and reports when that colour is full. setColors has
 * to be called before selection or region events, since those read the list directly.
 */
package com.evrizo.drawing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.entity.ColorInfo;
import com.evrizo.drawing.entity.RegionInfo;
import com.evrizo.drawing.view.PaintProcessView;

import java.util.List;

/**
 * 颜色列表
 */
public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<ColorInfo> colors;
    private OnColorSelectListener colorSelectListener;
    private OnColorCompleteListener colorCompleteListener;

    /**
     * 当前选中的颜色position
     */
    private int selectedPosition = -1;

    public ColorListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The fields stay null here and are filled by onCreateViewHolder right after construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        PaintProcessView processView;
        ImageView finishView;
        RelativeLayout rootLayout;

        private ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An empty or missing list leaves the row unbound.
        if (colors == null || colors.size() <= 0) {
            return;
        }
        // The same comparison drives both the selected state and the green background.
        holder.itemView.setSelected(selectedPosition == position);
        holder.rootLayout.setBackgroundResource(selectedPosition == position ? R.color.colorGreen : R.color.colorBackground);
        final ColorInfo colorInfo = colors.get(position);
        if (colorInfo == null) {
            return;
        }
        // A finished colour only shows the finish marker and leaves the progress view as it was;
        // otherwise the view gets number, total, finished count and colour.
        if (colorInfo.finishedCount == colorInfo.totalCount) {
            holder.finishView.setVisibility(View.VISIBLE);
        } else {
            holder.finishView.setVisibility(View.GONE);
            holder.processView.setProgress(colorInfo.number, colorInfo.totalCount, colorInfo.finishedCount, colorInfo.color);
        }
        // The lambda keeps this bind's position, so rows must be rebound when positions change.
        holder.itemView.setOnClickListener(v -> onColorClicked(position, colorInfo, v));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.view_paint_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        holder.processView = v.findViewById(R.id.processView);
        holder.finishView = v.findViewById(R.id.ivFinish);
        holder.rootLayout = v.findViewById(R.id.layoutRoot);
        return holder;
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    /**
     * The previously held list is cleared in place, so the new list must be a different instance
     * or it ends up empty.
     */
    public void setColors(List<ColorInfo> colors) {
        if (this.colors != null) {
            this.colors.clear();
        }
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void setOnColorCompleteListener(OnColorCompleteListener colorCompleteListener) {
        this.colorCompleteListener = colorCompleteListener;
    }

    public void setOnColorSelectListener(OnColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }

    /**
     * 选中position的颜色
     *
     * @param position 要选中的位置
     */
    public void selectPosition(int position) {
        // Negative positions are ignored; the position must be inside the list and a select
        // listener must be set, since both are used without checks.
        if (position < 0) {
            return;
        }
        notifyItemChanged(selectedPosition);
        this.selectedPosition = position;
        notifyItemChanged(position);
        ColorInfo colorInfo = colors.get(position);
        colorSelectListener.onColorSelected(colorInfo);
    }

    /**
     * 重置或填满所有颜色的进度
     *
     * @param reset true 清零，false 全部完成
     */
    public void resetProgress(boolean reset) {
        if (colors == null) {
            return;
        }
        for (ColorInfo colorInfo : colors) {
            // true sets every count to 0; false sets it to totalCount, so every row then shows the
            // finish marker.
            colorInfo.finishedCount = reset ? 0 : colorInfo.totalCount;
        }
        notifyDataSetChanged();
    }

    public void onRegionFinished(RegionInfo regionInfo) {
        if (selectedPosition < 0) {
            return;
        }
        final ColorInfo colorInfo = colors.get(selectedPosition);
        if (colorInfo == null || regionInfo == null) {
            return;
        }
        // Only regions listed under the selected colour count: if its regions are numbered 3 and
        // 7, finishing region 7 adds one, finishing region 5 adds nothing.
        if (hasRegion(colorInfo.regions, regionInfo.number)) {
            colorInfo.finishedCount++;
            notifyItemChanged(selectedPosition);
        }
        // The check runs whether or not the count changed, and passes number - 1, so colour number
        // 4 reports 3.
        if (colorInfo.totalCount == colorInfo.finishedCount) {
            if (colorCompleteListener != null) {
                colorCompleteListener.onColorCompleted(colorInfo.number - 1);
            }
        }
    }

    /**
     * Returns false for a null or empty list; null entries are skipped.
     */
    private boolean hasRegion(List<RegionInfo> regions, int number) {
        if (regions == null || regions.size() <= 0) {
            return false;
        }
        for (RegionInfo regionInfo : regions) {
            if (regionInfo == null) {
                continue;
            }
            if (regionInfo.number == number) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without a select listener a tap changes nothing, not even the highlight.
     */
    private void onColorClicked(int position, final ColorInfo colorInfo, View v) {
        if (colorSelectListener != null) {
            notifyItemChanged(selectedPosition);
            this.selectedPosition = position;
            notifyItemChanged(position);
            colorSelectListener.onColorSelected(colorInfo);
        }
    }

    /**
     * 获取选中的Position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 颜色点击监听
     */
    public interface OnColorSelectListener {
        /**
         * Receives the newly selected ColorInfo from both taps and selectPosition.
         */
        void onColorSelected(ColorInfo colorInfo);

    }

    /**
     * 区域点击完成
     */
    public interface OnColorCompleteListener {
        /**
         * Receives the completed colour's number minus one.
         */
        void onColorCompleted(int position);
    }
}
