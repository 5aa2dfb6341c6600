/*
 * Drawing page built on NewDrawPenView: a horizontal GraffitiColorAdapter row and a
 * ColorPickerDialog both feed the pen colour, and the top-bar save button passes the canvas
 * container to saveViewImage, which stores it as an image and closes the page with the path as
 * result. Fields are protected so DoodleActivityTwo and PsGraffitiActivity can run this initView
 * first and then adjust the title, pen or picture.
 */
package com.evrizo.drawing.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.adapter.GraffitiColorAdapter;
import com.evrizo.drawing.view.ColorPickerDialog;
import com.evrizo.drawing.view.writingpen.NewDrawPenView;

/**
 * 涂鸦: 画布上作画, 颜色来自调色板或颜色选择框, 保存为图片
 */
public class DoodleActivity extends AdActivity {

    public static final Companion Companion = new Companion();

    /**
     * Launcher reached through the static Companion instance; it passes the int under the "type"
     * extra.
     */
    public static final class Companion {
        public void start(Activity activity, int type) {
            Intent intent = new Intent(activity, DoodleActivity.class);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        }
    }

    protected QMUITopBarLayout topbar;
    protected NewDrawPenView penView;
    protected ImageView pictureView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doodle;
    }

    @Override
    protected void initView() {
        topbar = findViewById(R.id.topbar);
        penView = findViewById(R.id.draw_pen_view);
        pictureView = findViewById(R.id.iv_picture);
        topbar.setTitle("涂鸦");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The whole R.id.canvas container is captured, not just the pen view, so everything it
        // holds goes into the bitmap.
        topbar.addRightTextButton("保存", R.id.top_bar_left_text)
                .setOnClickListener(v -> saveViewImage(findViewById(R.id.canvas)));

        GraffitiColorAdapter adapter = new GraffitiColorAdapter();
        RecyclerView colors = findViewById(R.id.recycler_graffiti_color);
        colors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(adapter);
        // The pen starts with the adapter's current selection, so view and row agree before any
        // tap.
        penView.setPenColor(adapter.getItem(adapter.getSelectedPosition()));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The pen colour changes only when setSelectedPosition returns true.
            if (adapter.setSelectedPosition(position)) {
                penView.setPenColor(adapter.getItem(position));
            }
        });
        // A colour dialog re-created with this activity (e.g. on rotation) gets its listener again.
        ColorPickerDialog restored = (ColorPickerDialog) getSupportFragmentManager().findFragmentByTag("color");
        if (restored != null) {
            restored.setOnColorSelectedListener(penView::setPenColor);
        }
        // The dialog opens preset to the current pen colour and is added under the tag "color",
        // the same tag the restore lookup above searches for.
        findViewById(R.id.btn_color).setOnClickListener(v -> new ColorPickerDialog()
                .setSelectedColor(penView.getPenColor())
                .setOnColorSelectedListener(penView::setPenColor)
                .show(getSupportFragmentManager(), "color"));
    }
}
