/*
 * Base for quick adapters that remember one selected row. Subclasses read selectedPosition while
 * binding to draw a marker, and setSelectedPosition moves it and rebinds both affected rows.
 */
package com.evrizo.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 自带选中位置的Adapter
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * 被选中的位置
     */
    protected int selectedPosition;

    /**
     * selectedPosition starts at Java's default 0 unless a subclass constructor sets another
     * value.
     */
    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 获取被选中的Position
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置选中的Position
     *
     * @param position 新的选中位置
     * @return 选中位置是否发生变化
     */
    public boolean setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return false;
        }
        // Positions past the last item are refused: with 5 items, 5 returns false and nothing
        // changes.
        if (position > getItemCount() - 1) {
            return false;
        }
        int lastSelectPosition = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound so the old marker is cleared and the new one drawn.
        notifyItemChanged(lastSelectPosition);
        notifyItemChanged(selectedPosition);
        return true;
    }

}
