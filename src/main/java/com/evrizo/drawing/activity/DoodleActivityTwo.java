/*
 * Drawing board launched with startForResult: it reuses DoodleActivity's setup, then sets title
 * and pen from the DoodleParams extra. Because saveViewImage finishes with RESULT_OK and the image
 * path under "path", the caller receives that path with its requestCode.
 */
package com.evrizo.drawing.activity;

import android.app.Activity;
import android.content.Intent;

import cn.hzw.doodle.DoodleParams;

/**
 * 画板: 笔的粗细与颜色来自 DoodleParams, 保存后以图片路径为结果
 */
public class DoodleActivityTwo extends DoodleActivity {

    public static void startForResult(Activity activity, DoodleParams params, int requestCode) {
        Intent intent = new Intent(activity, DoodleActivityTwo.class);
        intent.putExtra("params", params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // super runs first so topbar and penView are bound before being changed; the "params"
        // extra must be present, as startForResult puts it.
        super.initView();
        topbar.setTitle("画板");
        DoodleParams params = (DoodleParams) getIntent().getSerializableExtra("params");
        // The value is multiplied by display density before setPenWidth, e.g. 5 on a density-3
        // screen gives 15.
        penView.setPenWidth(params.i * getResources().getDisplayMetrics().density);
        penView.setPenColor(params.l);
    }
}
