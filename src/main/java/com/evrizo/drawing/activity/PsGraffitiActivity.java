/*
 * Doodle page over a picture: after DoodleActivity's setup it retitles the page and decodes the
 * file at the "path" extra into pictureView, so strokes are drawn above the image and the saved
 * canvas holds both.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

/**
 * 图片涂鸦: 选中的图片在画布下方, 与笔画一起保存
 */
public class PsGraffitiActivity extends DoodleActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String path) {
            Intent intent = new Intent(context, PsGraffitiActivity.class);
            intent.putExtra("path", path);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        topbar.setTitle("图片涂鸦");
        // decodeFile reads the image at its full size into memory.
        pictureView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }
}
