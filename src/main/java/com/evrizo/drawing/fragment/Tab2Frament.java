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

/**
 * Category wallpaper grid. A tab picks a category, whose images load off the main thread from
 * DataDatabase. Tapping an image shows an interstitial ad, then opens the details screen.
 */
public class Tab2Frament extends AdFragment {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;
    private QMUITabBuilder tabBuilder;
    private ArrayList<String> selectedImages = new ArrayList<>();
    private Tab2Adapter adapter;
    private int selectedIndex;
    private ArrayList<DataModel> models;
    /**
     * Tab order follows this array, and a tab's position indexes it in fetchImages, so tabs and
     * entries must stay one to one.
     */
    private final String[] categories = {"动漫", "小清新", "明星", "汽车", "游戏", "科技", "美女"};

    /**
     * Each call starts its own thread. models ends up holding the result of whichever query
     * finishes last.
     */
    private void loadCategory(int index) {
        showLoading("");
        new Thread(() -> fetchImages(index)).start();
    }

    private void addTab(String str) {
        tabBuilder.k(str);
        tabBuilder.c(false);
        tabBuilder.n(false);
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
        adapter.X((adapter, view, position) -> onItemClick(adapter, view, position));
        // The first category loads here, before the tabs exist, without waiting for a selection
        // event.
        loadCategory(0);
    }

    /**
     * Takes a snapshot of every img in the current category, so the details screen receives the
     * whole list plus the tapped index.
     */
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

        tabBuilder.j(1f);
        tabBuilder.l(QMUIDisplayHelper.sp2px(mContext, 16), QMUIDisplayHelper.sp2px(mContext, 18));
        tabBuilder.f(Color.BLACK);
        tabBuilder.h(Color.WHITE);
        tabBuilder.c(false);

        for (String category : categories) {
            addTab(category);
        }
        tabSegment.F(0);
        tabSegment.A();
        //添加Tab选中事件
        tabSegment.m(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void a(int position) {

            }

            @Override
            public void b(int position) {

            }

            // Of the four callbacks, only this one reloads. Its position indexes categories.
            @Override
            public void c(int position) {
                loadCategory(position);
            }

            @Override
            public void d(int position) {

            }
        });
    }


    private void fetchImages(int index) {
        models = DataDatabase.queryDataModels(categories[index]);
        // The adapter may only be touched on the main thread, so the result is handed back there.
        requireActivity().runOnUiThread(() ->
                showImages()
        );
    }

    private void showImages() {
        hideLoading();
        adapter.T(models);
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
        // Posted to run on the main thread. If nothing was tapped yet, it opens with index 0 and
        // an empty list.
        list.post(()->{
            openImageDetails();
        });
    }
}
