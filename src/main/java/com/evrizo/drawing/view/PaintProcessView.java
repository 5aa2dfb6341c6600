/*
 * Draws a colour's progress badge: a filled disc, a grey ring, a green arc from the top for the
 * finished share, and the number centred on it.
 */
package com.evrizo.drawing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 颜色进度: 颜色圆中的编号, 外圈为已完成的比例
 */
public class PaintProcessView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int number;
    private int total;
    private int finished;
    private int color = Color.GRAY;

    public PaintProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int number, int total, int finished, int color) {
        this.number = number;
        this.total = total;
        this.finished = finished;
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 10f;
        // Stroke is a tenth of the width and the oval is inset by half of it so the ring stays
        // inside the view: 100 px gives stroke 10 and oval 5..95.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawOval(oval, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.GREEN);
        // 3 of 12 finished sweeps 90 degrees; total 0 gives no arc rather than dividing by zero.
        canvas.drawArc(oval, -90, total == 0 ? 0 : 360f * finished / total, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        // A sum of RGB above 382 picks black text: the default grey sums 408 and gets black, pure
        // blue sums 255 and gets white.
        paint.setColor(Color.red(color) + Color.green(color) + Color.blue(color) > 382 ? Color.BLACK : Color.WHITE);
        canvas.drawText(String.valueOf(number), getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
