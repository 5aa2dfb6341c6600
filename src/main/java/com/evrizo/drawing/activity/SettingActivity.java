/*
 * Hosts SettingFragment in the container.
 */
package com.evrizo.drawing.activity;

import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.fragment.SettingFragment;

/**
 * 设置页, 承载 SettingFragment
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // Added only when the container is empty, because after recreation the fragment manager
        // restores the earlier fragment and a second add would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new SettingFragment()).commit();
        }
    }
}
