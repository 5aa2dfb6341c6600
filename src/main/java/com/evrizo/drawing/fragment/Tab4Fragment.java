/*
 * Lists the entries of the assets "svg" directory in a two-column grid and shows a banner ad in
 * fl. initView fills the grid. onItemClick keeps the tapped entry's path in selectedPath and
 * requests an interstitial ad. afterViewShown then starts ColorPaintActivity with whatever
 * selectedPath holds at that moment.
 */
package com.evrizo.drawing.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.activity.ColorPaintActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.Tab4Adapter;
import com.evrizo.drawing.decoration.GridSpaceItemDecoration;
import com.evrizo.drawing.entity.ImageInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of file entries from the assets "svg" directory. A tap records the item's path and shows an
 * ad; the paint screen opens later from afterViewShown with that recorded path.
 */
public class Tab4Fragment extends AdFragment {

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Written by onItemClick and read by the Runnable posted in afterViewShown; a field carries
     * the path because the two run in separate callbacks.
     */
    private String selectedPath;

    private void initList() {
        list.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The decoration's span count of 2 must match the GridLayoutManager's; dp2px converts 16dp
        // to pixels for the screen density, e.g. 48px at density 3.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 16), QMUIDisplayHelper.dp2px(mActivity, 16)));

        Tab4Adapter adapter = new Tab4Adapter();
        list.setAdapter(adapter);
        // The lambda hands the captured, typed Tab4Adapter to onItemClick so the item can be read
        // without casting the callback's adapter.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(adapter, baseQuickAdapter, view, position));
        adapter.setList(loadAssetImages("svg"));
    }

    private void onItemClick(Tab4Adapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ImageInfo info = adapter.getItem(position);
        selectedPath = info.path;

        showInterstitialAd();
    }

    /**
     * 加载assets指定目录的图片路径列表
     */
    private List<ImageInfo> loadAssetImages(String dir) {
        AssetManager manager = mActivity.getAssets();
        List<ImageInfo> infoList = new ArrayList<>();
        try {
            String[] imageArray = manager.list(dir);
            // A null listing makes the method return null, whereas an IOException returns the
            // still-empty list.
            if (imageArray == null) {
                return null;
            }
            for (String file : imageArray) {
                if (!TextUtils.isEmpty(file)) {
                    ImageInfo info = new ImageInfo();
                    info.name = file;
                    // Paths stay relative to the assets root, e.g. dir "svg" and file "cat.svg"
                    // give "svg/cat.svg", the form AssetManager.open accepts.
                    info.path = dir + "/" + file;

                    infoList.add(info);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        super.initView();

        // fl receives the banner here and is also the view whose message queue afterViewShown
        // posts to.
        showBannerAd(fl);

        initList();
    }

    @Override
    protected void afterViewShown() {
        super.afterViewShown();

        // Posting to fl queues the activity start on the UI thread, so it runs after work already
        // pending there rather than inside afterViewShown.
        fl.post(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent(mActivity, ColorPaintActivity.class);
                it.putExtra("path", selectedPath);
                mActivity.startActivity(it);
            }
        });
    }
}
