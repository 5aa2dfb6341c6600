/*
 * Runs a colour-by-number page for one SVG from the assets, named by the "path" extra. loadRegions
 * parses the SVG into parallel lists indexed by region number, groups regions by fill into
 * numbered ColorInfo entries and builds integer hit areas. initView then restores earlier fills
 * from RegionRepository by the MD5 of the path, adds the PaintView and hands the colours to
 * ColorListAdapter. A tap on PaintView is mapped to a region and passed to onRegionClick, which
 * fills it only when the selected colour matches, saves it and redraws.
 */
package com.evrizo.drawing.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.PathParser;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.teshd.ncxfs.cxsds.R;
import com.evrizo.drawing.adapter.ColorListAdapter;
import com.evrizo.drawing.base.BaseActivity;
import com.evrizo.drawing.entity.ColorInfo;
import com.evrizo.drawing.entity.RegionInfo;
import com.evrizo.drawing.util.Md5Util;
import com.evrizo.drawing.util.RegionRepository;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 数字填色: SVG 的每个 path 为一个区域, 按颜色编号; 选中颜色后点击同编号的区域填色, 填色记录保存在数据库
 */
public class ColorPaintActivity extends BaseActivity {

    /**
     * regions, paths, hitAreas and regionColors are parallel: index i in each describes the i-th
     * path element of the SVG, and that index is also RegionInfo.number.
     */
    private final List<RegionInfo> regions = new ArrayList<>();
    private final List<Path> paths = new ArrayList<>();
    private final List<Region> hitAreas = new ArrayList<>();
    /** 每个区域所属的颜色 */
    private final List<ColorInfo> regionColors = new ArrayList<>();
    /**
     * Distinct colours in the order their fill first appears, so colour 1 is the first fill met.
     */
    private final List<ColorInfo> colors = new ArrayList<>();
    /**
     * Numbers of filled regions; the set drops duplicates, which initView relies on when counting
     * saved records.
     */
    private final Set<Integer> filled = new HashSet<>();
    private final RegionRepository repository = new RegionRepository();
    private ColorListAdapter adapter;
    private ColorInfo selectedColor;
    private PaintView paintView;
    /**
     * viewBox size in SVG units; stays 100 x 100 when the svg element has no viewBox.
     */
    private float viewBoxWidth = 100;
    private float viewBoxHeight = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_color_paint;
    }

    @Override
    protected void initView() {
        String path = getIntent().getStringExtra("path");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("数字填色");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        try {
            loadRegions(path);
        } catch (Exception e) {
            // Any parse failure (missing asset, bad XML, unknown colour, bad path data) ends the
            // page; returning keeps the rest of setup from running on empty lists.
            showToast("图片无法打开");
            finish();
            return;
        }
        // Same key loadRegions stores in RegionInfo.imageId, so saved records match this image.
        // Numbers outside the region list are skipped, and a number seen twice counts once because
        // filled.add then returns false; e.g. saved numbers 3, 3, 99 with 10 regions add one to
        // region 3's colour and ignore 99.
        List<RegionInfo> saved = repository.findByImageId(Md5Util.md5(path));
        for (RegionInfo info : saved) {
            if (info.number >= 0 && info.number < regions.size() && filled.add(info.number)) {
                regionColors.get(info.number).finishedCount++;
            }
        }
        paintView = new PaintView(this);
        ((FrameLayout) findViewById(R.id.canvas)).addView(paintView);

        adapter = new ColorListAdapter(this);
        adapter.setOnColorSelectListener(colorInfo -> selectedColor = colorInfo);
        adapter.setOnColorCompleteListener(position -> showToast("颜色 " + (position + 1) + " 已完成"));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // The copy still holds the same ColorInfo objects, so the instance the select listener
        // reports can be compared by identity in onRegionClick.
        adapter.setColors(new ArrayList<>(colors));
        // selectedColor changes only through the select listener; until it is set, onRegionClick
        // ignores taps.
        adapter.selectPosition(0);
    }

    /**
     * 读取 SVG: viewBox 与每个 path 的 d, fill
     */
    private void loadRegions(String assetPath) throws Exception {
        String imageId = Md5Util.md5(assetPath);
        Map<String, ColorInfo> byColor = new LinkedHashMap<>();
        try (InputStream in = getAssets().open(assetPath)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("svg".equals(parser.getName()) && parser.getAttributeValue(null, "viewBox") != null) {
                    // viewBox is split on spaces or commas into min-x, min-y, width, height; e.g.
                    // "0 0 200 150" gives 200 x 150. Only width and height are kept, so drawing
                    // and the hit-test clip both treat the origin as 0,0.
                    String[] box = parser.getAttributeValue(null, "viewBox").trim().split("[\\s,]+");
                    viewBoxWidth = Float.parseFloat(box[2]);
                    viewBoxHeight = Float.parseFloat(box[3]);
                } else if ("path".equals(parser.getName())) {
                    String fill = parser.getAttributeValue(null, "fill");
                    RegionInfo region = new RegionInfo();
                    region.imageId = imageId;
                    // Read before the add below, so numbers run 0, 1, 2 and equal the index in all
                    // four lists.
                    region.number = regions.size();
                    region.regionId = parser.getAttributeValue(null, "id");
                    region.color = fill;
                    // Colours are keyed by the raw fill string, so two spellings of one colour
                    // become two numbers. Numbering starts at 1: the first distinct fill gets
                    // byColor.size() + 1 = 1.
                    ColorInfo colorInfo = byColor.get(fill);
                    if (colorInfo == null) {
                        colorInfo = new ColorInfo();
                        colorInfo.number = byColor.size() + 1;
                        // parseColor throws IllegalArgumentException on an unknown colour, which
                        // ends loading through initView's catch.
                        colorInfo.color = Color.parseColor(fill);
                        byColor.put(fill, colorInfo);
                    }
                    colorInfo.regions.add(region);
                    colorInfo.totalCount++;
                    regions.add(region);
                    regionColors.add(colorInfo);
                    paths.add(PathParser.createPathFromPathData(parser.getAttributeValue(null, "d")));
                }
            }
        }
        colors.addAll(byColor.values());
        // 区域判断用放大 10 倍的整数坐标
        Matrix scale = new Matrix();
        // Region works in whole-number coordinates, so paths are scaled by 10 to keep a tenth of
        // an SVG unit; onTouchEvent multiplies touch points by the same 10. E.g. a 200 x 150
        // viewBox gives a clip of 2000 x 1500.
        scale.setScale(10, 10);
        Region clip = new Region(0, 0, (int) (viewBoxWidth * 10), (int) (viewBoxHeight * 10));
        for (Path path : paths) {
            Path scaled = new Path();
            path.transform(scale, scaled);
            Region area = new Region();
            // setPath keeps only the part of the path inside clip, so shapes outside the viewBox
            // cannot be hit there.
            area.setPath(scaled, clip);
            hitAreas.add(area);
        }
    }

    /**
     * 点击区域: 编号与选中颜色相同且未填时填色并保存
     */
    private void onRegionClick(int number) {
        ColorInfo colorInfo = regionColors.get(number);
        // Compared by identity: only the very ColorInfo the adapter reported matches. Regions
        // already filled return here, so they are not saved twice.
        if (selectedColor == null || colorInfo != selectedColor || filled.contains(number)) {
            return;
        }
        // Recorded before saving, so a second tap on this region returns early.
        filled.add(number);
        RegionInfo region = regions.get(number);
        repository.saveRegion(region);
        adapter.onRegionFinished(region);
        // invalidate makes onDraw repaint the region in its colour and without its number.
        paintView.invalidate();
    }

    private class PaintView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();

        PaintView(Context context) {
            super(context);
        }

        /**
         * Fits the whole viewBox with one uniform factor, anchored at the top-left; e.g. a 1080 x
         * 1920 view and a 200 x 150 viewBox give min(5.4, 12.8) = 5.4.
         */
        private float scale() {
            return Math.min(getWidth() / viewBoxWidth, getHeight() / viewBoxHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = scale();
            canvas.save();
            canvas.scale(scale, scale);
            paint.setTextAlign(Paint.Align.CENTER);
            // Sizes are in viewBox units because the canvas is already scaled: width 200 gives
            // text 10 units tall and a 1-unit stroke, i.e. 54 px and 5.4 px at scale 5.4.
            paint.setTextSize(viewBoxWidth / 20);
            for (int i = 0; i < paths.size(); i++) {
                ColorInfo colorInfo = regionColors.get(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(filled.contains(i) ? colorInfo.color : Color.WHITE);
                canvas.drawPath(paths.get(i), paint);
                // The outline is drawn after the fill so it stays visible over the colour.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(viewBoxWidth / 200);
                paint.setColor(Color.DKGRAY);
                canvas.drawPath(paths.get(i), paint);
                if (!filled.contains(i)) {
                    paths.get(i).computeBounds(bounds, true);
                    // Style goes back to FILL so the number is drawn solid in dark grey rather
                    // than outlined. Adding a third of the text size to the bounds centre lowers
                    // the baseline so the digits sit roughly centred.
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText(String.valueOf(colorInfo.number), bounds.centerX(), bounds.centerY() + paint.getTextSize() / 3, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the finger-up event picks a region; returning true for every event keeps
            // ACTION_DOWN consumed, which is what lets ACTION_UP arrive.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float scale = scale();
                // Converts pixels to viewBox units and then to the ×10 hit-area grid: a touch at
                // (540, 270) with scale 5.4 becomes (1000, 500).
                int x = (int) (event.getX() / scale * 10);
                int y = (int) (event.getY() / scale * 10);
                // Searches from the last path down because later paths are drawn on top, so the
                // visible region wins where shapes overlap.
                for (int i = hitAreas.size() - 1; i >= 0; i--) {
                    if (hitAreas.get(i).contains(x, y)) {
                        onRegionClick(i);
                        break;
                    }
                }
            }
            return true;
        }
    }
}
