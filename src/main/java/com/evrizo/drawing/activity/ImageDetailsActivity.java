/*
 * Full-screen pager over a list of image paths passed by Companion.start: ImageDetailsAdapter
 * shows each path in a SlidingRecyclerView, and each time the adapter reports a selected item the
 * title is set to its position out of the total. The view first scrolls to the index the caller
 * tapped.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.adapter.ImageDetailsAdapter;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.view.wallpaper.SlidingRecyclerView;

import java.util.ArrayList;

/**
 * 壁纸详情: 逐页浏览, 从点击的那张开始
 */
public class ImageDetailsActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * index is the position in images to open at; images travels as a string array list extra.
         */
        public void start(Context context, int index, ArrayList<String> images) {
            Intent intent = new Intent(context, ImageDetailsActivity.class);
            intent.putExtra("index", index);
            intent.putStringArrayListExtra("images", images);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_details;
    }

    @Override
    protected void initView() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ImageDetailsAdapter adapter = new ImageDetailsAdapter(this);
        adapter.setItems(images);
        // indexOf returns the first equal path, so a path listed twice shows the number of its
        // first occurrence; e.g. the third of eight distinct images shows "3/8".
        adapter.setOnImageSelectListener(item -> topbar.setTitle((images.indexOf(item) + 1) + "/" + images.size()));
        SlidingRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        // Falls back to the first image when no index extra is given.
        recyclerView.scrollToPosition(getIntent().getIntExtra("index", 0));
    }
}
