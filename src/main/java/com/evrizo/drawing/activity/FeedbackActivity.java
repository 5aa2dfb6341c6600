/*
 * Submit only checks the text box: non-blank input gives a thanks toast and closes the page, blank
 * input keeps it open with a prompt.
 */
package com.evrizo.drawing.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.base.BaseActivity;

/**
 * 意见反馈: 未指定反馈服务器, 内容不发送
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimmed first, so input of only spaces counts as blank.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                showToast("请输入反馈内容");
            } else {
                showToast("感谢您的反馈");
                finish();
            }
        });
    }
}
