/*
 * Builds the settings screen: a banner ad, a title, an optional record number and rows that each
 * open another screen. The personalised-recommendation switch is an icon whose image mirrors the
 * flag kept by RecommendSettings. It is shown only for three distribution channels read from the
 * channel string resource. viewClick serves all five clickable views and tells them apart by id.
 */
package com.evrizo.drawing.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.activity.AboutActivity;
import com.evrizo.drawing.activity.FeedbackActivity;
import com.evrizo.drawing.activity.PrivacyActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.ad.AppConfig;
import com.evrizo.drawing.ad.RecommendSettings;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);
        topBar.setTitle("我的");
        //个性化推荐
        // The icon reflects the stored setting when the view is built. viewClick keeps the icon
        // and the setting in step afterwards.
        int res = RecommendSettings.isPersonalRecommendOpen() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close;
        qib_user_notice.setImageResource(res);
        // The channel string is compared case-sensitively with each literal, and any other value
        // hides the switch.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
        // When AppConfig.recordNumber is null or empty, the text view keeps whatever text its
        // layout sets.
        if (!TextUtils.isEmpty(AppConfig.recordNumber)) {
            tvRecordNumber.setText(AppConfig.recordNumber);
        }

    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.layoutAbout})
    public void viewClick(View view) {
        // Stays null for the recommendation switch and the two PrivacyActivity rows, which act
        // inside the switch. Only the feedback and about rows reach startActivity through the
        // check at the end.
        Intent it = null;
        switch (view.getId()) {
            case R.id.qib_user_notice: //个性化推荐
                // The icon, the stored flag and a toast are updated together, so one tap sets both
                // the picture and the setting to the opposite of the current stored value.
                if (RecommendSettings.isPersonalRecommendOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    RecommendSettings.setPersonalRecommendOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭",
                            Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    RecommendSettings.setPersonalRecommendOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启",
                            Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.feedback: //意见反馈
                it = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.layoutAbout: // 关于

                it = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.layoutPrivacy: // 隐私政策
                // The second argument chooses what PrivacyActivity shows: 0 here, and 1 for the
                // policy row.
                PrivacyActivity.launch(getContext(), 0);
                break;

            case R.id.policy:
                PrivacyActivity.launch(getContext(), 1);
                break;

        }
        if (it != null) {
            startActivity(it);
        }
    }

}
