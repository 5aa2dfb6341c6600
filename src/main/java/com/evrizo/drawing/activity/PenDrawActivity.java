/*
 * Free drawing page with two colour strips and a size bar, all feeding one NewDrawPenView; the
 * save button hands that view to saveViewImage. Views are injected by ButterKnife in
 * BaseActivity.onCreate before initView runs, so the annotated fields are ready there.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.view.ColorPickerView;
import com.evrizo.drawing.view.writingpen.NewDrawPenView;

import java.util.ArrayList;
import java.util.List;

/**
 * 画笔绘画: type 0 画笔, 1 彩笔
 */
public class PenDrawActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.draw_pen_view)
    NewDrawPenView draw_pen_view;
    @BindView(R.id.color_picker)
    ColorPickerView color_picker;
    @BindView(R.id.color_list)
    ColorPickerView color_list;
    @BindView(R.id.sb_size)
    SeekBar sb_size;
    @BindView(R.id.tv_size)
    TextView tv_size;

    /**
     * type 0 titles the page 画笔 and any other value 彩笔; the drawing is set up the same way for
     * both.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PenDrawActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pen_draw;
    }

    @Override
    protected void initView() {
        topbar.setTitle(getIntent().getIntExtra("type", 0) == 0 ? "画笔" : "彩笔");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.top_bar_left_text).setOnClickListener(v -> saveViewImage(draw_pen_view));

        // Twelve fully saturated, full-brightness hues in 30° steps: 0, 30, … 330.
        List<Integer> hues = new ArrayList<>();
        for (int hue = 0; hue < 360; hue += 30) {
            hues.add(Color.HSVToColor(new float[]{hue, 1f, 1f}));
        }
        color_picker.setColors(hues);
        color_picker.setOnColorPickListener(draw_pen_view::setPenColor);
        // color_list gets only the listener here, no colours; both strips set the same pen.
        color_list.setOnColorPickListener(draw_pen_view::setPenColor);

        sb_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value goes straight to setPenWidth with no density scaling, and the
                // label shows the same number.
                draw_pen_view.setPenWidth(progress);
                tv_size.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Set after the listener so the change runs onProgressChanged, giving width 10 and label
        // "10"; a bar already at 10 would fire no change.
        sb_size.setProgress(10);
    }
}
