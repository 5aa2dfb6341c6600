/*
 * Runs a pixel-art screen in which a 20-column grid of cells and a horizontal colour strip share
 * one current colour, and tapping a cell paints it with that colour. initView builds the top bar,
 * seeds the colour from the first palette entry, then sets up the grid and the strip. The save
 * button first asks for storage write permission. Only when it is granted does the code render the
 * grid view to a bitmap, write it, notify the gallery, show a toast and close the screen.
 */
package com.evrizo.drawing.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.ImageUtils;
import com.quexin.pickmedialib.utils.permission.PermissionHelper;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.App;
import com.evrizo.drawing.ad.AdActivity;
import com.evrizo.drawing.adapter.GraffitiColorAdapter;
import com.evrizo.drawing.adapter.PixelAdapter;
import com.evrizo.drawing.entity.ColorModel;
import com.evrizo.drawing.util.ColorResources;

public class PixelArtActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.recycler_graffiti_color)
    RecyclerView recycler_color;

    /**
     * 当前画笔颜色
     */
    private int currentColor;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_pixeart;
    }

    @Override
    protected void initView() {
        topbar.setTitle("抽象画");
        topbar.addRightTextButton("保存", R.id.top_bar_left_text).setOnClickListener(this::requestSaveImage);

        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Seeding from palette index 0 means a cell tapped before any colour is picked gets the
        // first palette colour; an empty palette would make this get(0) throw.
        currentColor = ColorResources.getColorPalette().get(0);
        setupPixelGrid();
        setupColorList();
    }

    /**
     * 初始化像素图的网格
     */
    private void setupPixelGrid() {
        PixelAdapter pixelAdapter = new PixelAdapter();
        // The row count follows from how many cells getCells returns, for example 400 cells give
        // 20 rows of 20.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 20);
        list.setLayoutManager(layoutManager);
        list.setAdapter(pixelAdapter);
        // The lambda captures the typed PixelAdapter, so onPixelClick reads a ColorModel directly
        // instead of casting from the generic adapter2.
        pixelAdapter.setOnItemClickListener((adapter2, view, position) -> onPixelClick(pixelAdapter, adapter2, view, position));
        pixelAdapter.setList(ColorModel.getCells());
    }

    /**
     * 初始化颜色列表
     */
    private void setupColorList() {
        GraffitiColorAdapter adapter = new GraffitiColorAdapter();
        recycler_color.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recycler_color.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter2, view, position) -> {
            onColorSelected(adapter, adapter2, view, position);
        });
    }

    /**
     * 请求保存图片权限
     */
    private void requestSaveImage(View view) {
        PermissionHelper.requestPermissions(context, "保存图片", new PermissionHelper.Callback() {
            @Override
            public void onDenied() {

            }

            @Override
            public void onGranted() {
                // onDenied is empty, so refusing the permission leaves the screen open with no
                // message.
                saveBitmap();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * 返回按钮点击
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 颜色点击事件
     */
    private void onColorSelected(GraffitiColorAdapter colorAdapter, BaseQuickAdapter adapter2, View view, int position) {
        // currentColor changes only when setSelectedPosition reports true; otherwise the previous
        // colour stays in use.
        boolean select = colorAdapter.setSelectedPosition(position);
        if (select) {
            currentColor = colorAdapter.getItem(position);
        }
    }

    /**
     * 像素点击事件
     */
    private void onPixelClick(PixelAdapter pixelAdapter, BaseQuickAdapter adapter, View view, int position) {
        ColorModel colorModel = pixelAdapter.getItem(position);
        // The model is changed in place and only this position is refreshed, so just one cell is
        // rebound; without the notify the new colour would not show until that cell is bound
        // again.
        colorModel.mColor = currentColor;
        pixelAdapter.notifyItemChanged(position);
    }

    /**
     * 保存图片
     */
    private void saveBitmap() {

        // The saved image is whatever the grid view currently draws, not a picture rebuilt from
        // the cell models.
        Bitmap bitmap = ImageUtils.getViewBitmap(list);
        String imagePath = ImageUtils.saveImage(context, bitmap, App.getInstance().getImgPath());
        com.quexin.pickmedialib.utils.MediaUtils.notifyGallery(context, imagePath);
        showToast("保存成功");
        // The screen closes right after a save, so the painted grid is not kept on screen.
        finish();
    }
}
