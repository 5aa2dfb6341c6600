/*
 * Main screen with four tabs in a QMUITabSegment; each tab index picks the fragment at the same
 * index in fragments, so titles and fragments must stay in the same order. showTab keeps every
 * fragment that was ever shown attached and only hides or shows it, so a tab keeps its state when
 * the user switches back.
 */
package com.evrizo.drawing.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.fragment.HomeFragment;
import com.evrizo.drawing.fragment.Tab2Frament;
import com.evrizo.drawing.fragment.Tab3Frament;
import com.evrizo.drawing.fragment.Tab4Fragment;

/**
 * 启动页: 首页, 壁纸, 配色, 填色 四个标签
 */
public class MainActivity extends BaseActivity {

    /**
     * Created once per activity instance and reused on every switch.
     */
    private final Fragment[] fragments = {new HomeFragment(), new Tab2Frament(), new Tab3Frament(), new Tab4Fragment()};
    private final String[] titles = {"首页", "壁纸", "配色", "填色"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        QMUITabSegment tabs = findViewById(R.id.tabs);
        QMUITabBuilder builder = tabs.tabBuilder();
        for (String title : titles) {
            tabs.addTab(builder.setText(title).build(this));
        }
        // Selected before the listener is attached, so the first screen is put up by the direct
        // showTab(0) below rather than by a callback.
        tabs.selectTab(0);
        tabs.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                showTab(index);
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Only fragments already added can be hidden; the rest have never been shown.
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.container, fragments[index]);
        }
        // commitNow applies at once, so isAdded reflects this transaction on the next switch and a
        // fast second tap cannot add the same fragment twice.
        transaction.commitNow();
    }
}
