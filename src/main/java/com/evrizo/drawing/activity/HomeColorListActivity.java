/*
 * Shows one palette passed as a serialized Tab3Model under "model": its tags become the title and
 * its five colours fill a vertical HomeColorAdapter list. Tapping a colour copies the text the
 * adapter hands to the listener onto the clipboard and confirms it with a toast.
 */
package com.evrizo.drawing.activity;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.adapter.HomeColorAdapter;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.entity.Tab3Model;

import java.util.Arrays;

/**
 * 配色详情: 五个颜色的 hex 与 r,g,b, 点击复制
 */
public class HomeColorListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_color_list;
    }

    @Override
    protected void initView() {
        // The extra must be present; with none, model is null and the next line's model.tags
        // throws NullPointerException.
        Tab3Model model = (Tab3Model) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(model.tags);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        HomeColorAdapter adapter = new HomeColorAdapter().setOnColorClickListener(text -> {
            ClipboardManager clipboard = getSystemService(ClipboardManager.class);
            // "color" is only the clip's label; the text is what gets pasted elsewhere.
            clipboard.setPrimaryClip(ClipData.newPlainText("color", text));
            showToast("已复制 " + text);
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Rows appear in order color1 to color5.
        adapter.setList(Arrays.asList(model.color1, model.color2, model.color3, model.color4, model.color5));
    }
}
