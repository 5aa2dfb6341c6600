/*
 * Paints the colours as equal-width strips side by side and, when a touch lifts, maps its x back
 * to a strip and reports that colour. setColors swaps the list and redraws.
 */
package com.evrizo.drawing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evrizo.drawing.util.ColorResources;

import java.util.List;

/**
 * 一排颜色块, 点击时报告选中的颜色
 */
public class ColorPickerView extends View {

    private final Paint paint = new Paint();
    private List<Integer> colors = ColorResources.getColorPalette();
    private OnColorPickListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
        invalidate();
    }

    public void setOnColorPickListener(OnColorPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each strip is width / count wide, e.g. 240 px over 24 colours gives 10 px strips.
        float cell = (float) getWidth() / colors.size();
        for (int i = 0; i < colors.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && getWidth() > 0) {
            // Inverse of the strip layout: x 85 on a 240 px view with 24 colours gives 8.5,
            // truncated to 8; the clamp keeps touches at or past either edge inside 0..count-1.
            int index = (int) (event.getX() * colors.size() / getWidth());
            listener.onColorPicked(colors.get(Math.max(0, Math.min(colors.size() - 1, index))));
        }
        // Returning true for every action keeps the ACTION_UP coming after ACTION_DOWN.
        return true;
    }

    public interface OnColorPickListener {
        void onColorPicked(int color);
    }
}
