/*
 * Shows the app name and the installed version name under a top bar whose back button closes the
 * page. The version is read from the PackageManager for the app's own package; if that lookup
 * throws NameNotFoundException, the stack trace is printed and the version view keeps whatever
 * text the layout gave it.
 */
package com.evrizo.drawing.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.base.BaseActivity;

/**
 * 关于: 应用名与版本
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("关于");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_name)).setText(R.string.app_name);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
