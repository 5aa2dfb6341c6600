/*
 * Records finger strokes as a list of paths, each with its own paint, and redraws them all in
 * order. ACTION_DOWN starts a new path whose paint copies the current colour and width, so later
 * setPenColor or setPenWidth calls change only strokes begun afterwards; every other action
 * extends the newest path with a straight segment.
 */
package com.evrizo.drawing.view.writingpen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 画笔视图: 手指划过的笔画, 用当前颜色和粗细画出
 */
public class NewDrawPenView extends View {

    /**
     * paths and paints are index-aligned: entry i of each is added together and drawn together.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int penColor = Color.BLACK;
    private float penWidth = 10;

    public NewDrawPenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public int getPenColor() {
        return penColor;
    }

    public void setPenWidth(float width) {
        penWidth = width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(penColor);
            paint.setStrokeWidth(penWidth);
            paths.add(path);
            paints.add(paint);
        } else if (!paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Consuming ACTION_DOWN is what makes the view receive the following moves.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
