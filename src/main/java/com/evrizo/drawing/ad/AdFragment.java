/*
 * Base fragment: onCreateView inflates getLayoutId and binds ButterKnife fields, then
 * onViewCreated calls initView and initData in that order, so subclasses can use bound views in
 * both. The ad helpers call AdStandIn, and after an interstitial afterViewShown runs as its
 * callback. The loading helpers forward to the host, which must be a BaseActivity.
 */
package com.evrizo.drawing.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ads.AdStandIn;
import butterknife.ButterKnife;

import com.evrizo.drawing.base.BaseActivity;

/**
 * 带广告的Fragment: 插屏广告关闭后调用 afterViewShown
 */
public abstract class AdFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // requireActivity is called in onAttach, where the host is already set, so mActivity is
        // non-null while attached.
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void showBannerAd(ViewGroup container) {
        AdStandIn.showBanner(container);
    }

    protected void showInterstitialAd() {
        // afterViewShown is passed as the callback, so subclasses override it to continue after
        // the ad.
        AdStandIn.showInterstitial(mActivity, this::afterViewShown);
    }

    /**
     * 插屏广告关闭后
     */
    protected void afterViewShown() {
    }

    protected void showLoading(String msg) {
        ((BaseActivity) mActivity).showLoading(msg);
    }

    protected void hideLoading() {
        ((BaseActivity) mActivity).hideLoading();
    }
}
