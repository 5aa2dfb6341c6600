/*
 * Lays itself out as a horizontal list that a PagerSnapHelper snaps one page at a time, and after
 * every idle scroll or layout pass reports the snapped page to a BaseSlidingAdapter. The same page
 * can be reported several times, so onItemSelected must tolerate repeats.
 */
package com.evrizo.drawing.view.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向逐页滑动的列表, 每次停在一页上时通知 BaseSlidingAdapter.onItemSelected
 */
public class SlidingRecyclerView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            notifySelected();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reporting after layout covers the first page, which appears without any scroll, and
        // pages moved by data changes.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            notifySelected();
        }
    }

    private void notifySelected() {
        View view = snapHelper.findSnapView(getLayoutManager());
        // No snap view exists while the list is empty, and other adapter types are skipped
        // silently.
        if (view != null && getAdapter() instanceof BaseSlidingAdapter) {
            int position = getChildAdapterPosition(view);
            if (position != NO_POSITION) {
                ((BaseSlidingAdapter<?>) getAdapter()).onItemSelected(position, view);
            }
        }
    }
}
