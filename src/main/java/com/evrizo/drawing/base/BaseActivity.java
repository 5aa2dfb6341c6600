/*
 * Base for the app's activities: onCreate sets the layout from getLayoutId, binds ButterKnife
 * fields and then calls initView, so subclasses read injected views there. It also owns a single
 * loading dialog and a save helper that turns a view into an image file and returns its path as
 * the activity result.
 */
package com.evrizo.drawing.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evrizo.drawing.App;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.quexin.pickmedialib.ImageUtils;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.permission.PermissionHelper;

public abstract class BaseActivity extends AppCompatActivity {

    protected Activity context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before binding and before initView, since both look up views in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    public void showLoading(String msg) {
        // Dismisses any previous dialog first, so at most one loading dialog is shown and
        // hideLoading always closes the current one.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 有存储权限时把视图保存为图片, 通知相册, 以图片路径为结果关闭页面
     */
    protected void saveViewImage(View view) {
        PermissionHelper.requestPermissions(context, "保存图片", new PermissionHelper.Callback() {
            @Override
            public void onDenied() {
                // On denial only a toast is shown and the page stays open.
                showToast("没有存储权限");
            }

            @Override
            public void onGranted() {
                // The bitmap is saved under App.getImgPath, the app's Pictures/drawing folder, and
                // the gallery is then told about the new file.
                String imagePath = ImageUtils.saveImage(context, ImageUtils.getViewBitmap(view), App.getInstance().getImgPath());
                MediaUtils.notifyGallery(context, imagePath);
                showToast("保存成功");
                // The path goes back under "path" with RESULT_OK, which is how a caller using
                // startActivityForResult, such as DoodleActivityTwo's, receives the image; the
                // page then closes.
                setResult(RESULT_OK, new Intent().putExtra("path", imagePath));
                finish();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
