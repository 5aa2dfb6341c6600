/*
 * Shows an image gallery split into seven category tabs above a three-column grid, with a banner
 * ad. Building the list, or selecting a tab, runs a database query on a new thread. The result
 * comes back on the main thread and replaces the grid contents only if it is still the category
 * asked for last. Clicking an image copies every image address of the current category, records
 * the clicked position and asks for an interstitial ad. afterViewShown then opens the detail
 * screen with that snapshot.
 */
package com.evrizo.drawing.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.activity.ImageDetailsActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.Tab2Adapter;
import com.evrizo.drawing.decoration.GridSpaceItemDecoration;
import com.evrizo.drawing.entity.DataModel;
import com.evrizo.drawing.util.DataDatabase;

import java.util.ArrayList;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;
    private QMUITabBuilder tabBuilder;
    /**
     * Starts empty and is replaced, not cleared, on each click, so a list already handed to the
     * detail screen is not changed afterwards.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    private Tab2Adapter adapter;
    private int selectedIndex;
    /**
     * Null until the first query result arrives. The grid gets items only from here, so a click
     * always finds it set.
     */
    private ArrayList<DataModel> models;
    /** The category asked for last: only its query's result is shown. */
    private int requestedIndex;
    /**
     * Each title is both the tab label and the key passed to the database query. Tab positions
     * index into this array, so its order must match the tabs added in initTabs.
     */
    private final String[] categories = {"动漫", "小清新", "明星", "汽车", "游戏", "科技", "美女"};

    /**
     * Each call starts its own thread. A query that finishes after a later one was asked for is
     * dropped, so models holds the category asked for last.
     */
    private void loadCategory(int index) {
        showLoading("");
        requestedIndex = index;
        new Thread(() -> fetchImages(index)).start();
    }

    /**
     * Reuses the shared builder, so the settings made in initTabs carry over to every tab; only
     * the text changes from tab to tab.
     */
    private void addTab(String str) {
        tabBuilder.setText(str);
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setAllowIconDrawOutside(false);
        final QMUITab tab = tabBuilder.build(mContext);
        tabSegment.addTab(tab);
    }

    private void openImageDetails() {
        ImageDetailsActivity.Companion.start(mContext, selectedIndex, selectedImages);
    }

    private void initList() {
        list.setLayoutManager(new GridLayoutManager(mContext, 3));
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 14), QMUIDisplayHelper.dp2px(mContext, 14)));
        adapter = new Tab2Adapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Called after the adapter is created, because showImages writes into the adapter when the
        // first query returns.
        loadCategory(0);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        selectedImages = new ArrayList<>();
        for (DataModel dataModel : models) {
            selectedImages.add(dataModel.img);
        }
        showInterstitialAd();
    }

    private void initTabs() {
        tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);

        tabBuilder.setTypefaceUpdateAreaPercent(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(mContext, 16), QMUIDisplayHelper.sp2px(mContext, 18));
        tabBuilder.setNormalColor(Color.BLACK);
        tabBuilder.setSelectColor(Color.WHITE);
        tabBuilder.setDynamicChangeIconColor(false);

        for (String category : categories) {
            addTab(category);
        }
        // The first tab is selected before the listener is attached, so this selection does not
        // start a second query for category 0, which initList has already requested.
        tabSegment.selectTab(0);
        tabSegment.notifyDataChanged();
        //添加Tab选中事件
        tabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }

            @Override
            public void onTabSelected(int position) {
                loadCategory(position);
            }

            @Override
            public void onDoubleTap(int position) {

            }
        });
    }


    private void fetchImages(int index) {
        ArrayList<DataModel> result = DataDatabase.queryDataModels(categories[index]);
        // The adapter may only be touched on the main thread, so the result is handed back there,
        // unless the fragment has left its activity meanwhile.
        mActivity.runOnUiThread(() -> {
            // For example, tabs 1 and then 2 are tapped quickly. If the query for 1 returns last,
            // requestedIndex is already 2 and that result is thrown away.
            if (isAdded() && index == requestedIndex) {
                models = result;
                showImages();
            }
        });
    }

    private void showImages() {
        hideLoading();
        adapter.setList(models);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        super.initView();
        showBannerAd(fl);
        initList();
        initTabs();
    }

    @Override
    protected void afterViewShown() {
        super.afterViewShown();
        list.post(()->{
            openImageDetails();
        });
    }
}
