/*
 * Shows the home screen: a banner ad, a two-column grid of six feature tiles and a settings
 * button. Clicking a tile only stores its position and asks for an interstitial ad. afterViewShown
 * later reads that stored position and opens the matching drawing screen, or, for position 4, runs
 * the image picker launcher registered in onAttach. handlePickedMedia passes a picked image to the
 * graffiti editor and does nothing when the pick was cancelled.
 */
package com.evrizo.drawing.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hzw.doodle.DoodleParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quexin.pickmedialib.data.MediaPickerResult;
import com.quexin.pickmedialib.param.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.activity.DoodleActivity;
import com.evrizo.drawing.activity.DoodleActivityTwo;
import com.evrizo.drawing.activity.PenDrawActivity;
import com.evrizo.drawing.activity.PixelArtActivity;
import com.evrizo.drawing.activity.PsGraffitiActivity;
import com.evrizo.drawing.activity.SettingActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.HomeAdapter;
import com.evrizo.drawing.decoration.GridSpaceItemDecoration;

import java.util.Arrays;

public class HomeFragment extends AdFragment {

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Tile images in grid order. Each icon's index is the position that the switch in
     * afterViewShown maps to a screen, so adding, removing or reordering entries changes which
     * screen each tile opens.
     */
    private static final Integer[] homeIcons = {
            R.mipmap.home_iv0,R.mipmap.home_iv1, R.mipmap.home_iv2, R.mipmap.home_iv3, R.mipmap.home_iv4,
            R.mipmap.home_iv5};

    /**
     * Registered in onAttach, before the fragment is created, as the AndroidX result API requires.
     * It is null until then, so case 4 relies on the fragment having been attached.
     */
    private ActivityResultLauncher<MediaPickerParameter> mediaPickerLauncher;
    /**
     * Shared between the click handler and afterViewShown. It starts at 0, so if afterViewShown
     * runs before any tile is clicked, the first tile's screen opens.
     */
    private int selectedPosition;


    private void initRecyclerView() {
        list.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Both spacing values are given in dp and converted to pixels for the current screen
        // density; the 2 matches the column count of the layout manager.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 17),
                QMUIDisplayHelper.dp2px(mContext, 16)));
        HomeAdapter homeAdapter = new HomeAdapter();
        list.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));

        homeAdapter.setList(Arrays.asList(homeIcons));
    }

    /**
     * Opens nothing itself: the destination is chosen later in afterViewShown from the stored
     * position.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        showInterstitialAd();

    }

    private void handlePickedMedia(MediaPickerResult result) {
        if (result.isPicked()) {
            PsGraffitiActivity.Companion.start(mContext, result.getPath());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        showBannerAd(fl);
        initRecyclerView();

    }

    @Override
    protected void afterViewShown() {
        super.afterViewShown();
        // Posting defers the navigation until the current main-thread work has finished, instead
        // of starting an activity from inside the callback that reported the view as shown.
        fl.post(new Runnable() {
            @Override
            public void run() {
                switch (selectedPosition){
                    case 0:
                        DoodleParams doodleParams = new DoodleParams();
                        doodleParams.g = false;
                        doodleParams.i = 6;
                        doodleParams.l = Color.RED;
                        doodleParams.m = true;
                        // Request code 100 identifies this result when it returns to the hosting
                        // activity.
                        DoodleActivityTwo.startForResult(mActivity, doodleParams,100);
                                break;
                    case 1:
                        DoodleActivity.Companion.start(mActivity,0);
                        break;
                    case 2:
                        PenDrawActivity.start(mContext,0);
                        break;
                    case 3:
                        startActivity(new Intent(mContext, PixelArtActivity.class));
                        break;
                    case 4:
                        MediaPickerParameter input = new MediaPickerParameter();
                        input.pickImage();
                        mediaPickerLauncher.launch(input);
                        break;
                    case 5:
                        PenDrawActivity.start(mContext,1);
                        break;

                }
            }
        });
    }

    @OnClick(R.id.qib_setting)
    public void onClick() {
        Intent it=new Intent(mContext, SettingActivity.class);
        startActivity(it);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mediaPickerLauncher = registerForActivityResult(new MediaPickerContract(), this::handlePickedMedia);
    }

}
