package com.evrizo.drawing.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.evrizo.drawing.R;
import com.evrizo.drawing.activity.HomeColorListActivity;
import com.evrizo.drawing.activity.SettingActivity;
import com.evrizo.drawing.ad.AdFragment;
import com.evrizo.drawing.adapter.ImageColorAdapter;
import com.evrizo.drawing.entity.Tab3Model;
import com.evrizo.drawing.util.ColorUtils;
import com.evrizo.drawing.util.DataDatabase;
import com.evrizo.drawing.view.wallpaper.SlidingRecyclerView;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Colour-palette screen. Each Tab3Model image is loaded and five of its pixel colours are sampled.
 * Tapping an item stores it and shows an interstitial ad, and afterViewShown then opens
 * HomeColorListActivity with that item.
 */
public final class Tab3Frament extends AdFragment {

    private ImageColorAdapter adapter;
    private HashMap viewCache;
    private Tab3Model selectedModel;
    private List<Tab3Model> colorModels = new ArrayList<>();

    /**
     * These static accessors let the inner classes read and write the private state.
     */
    public static final ImageColorAdapter getAdapter(Tab3Frament fragment) {
        ImageColorAdapter currentAdapter = fragment.adapter;
        return currentAdapter;
    }

    public static final Tab3Model getSelectedModel(Tab3Frament fragment) {
        return fragment.selectedModel;
    }

    public static final List getColorModels(Tab3Frament fragment) {
        return fragment.colorModels;
    }

    public static final void setSelectedModel(Tab3Frament fragment, Tab3Model model) {
        fragment.selectedModel = model;
    }

    /**
     * Only shows the interstitial ad. The stored model is opened later, in afterViewShown.
     */
    public static final void reloadData(Tab3Frament fragment) {
        fragment.showInterstitialAd();
    }

    /**
     * The adapter is attached empty and filled as images finish loading. findCachedView returns
     * null if the fragment has no view yet.
     */
    private final void initAdapter() {
        this.adapter = new ImageColorAdapter(this.mContext);
        SlidingRecyclerView recyclerView = (SlidingRecyclerView) this.findCachedView(R.id.recyclerView);
        ImageColorAdapter currentAdapter = this.adapter;

        recyclerView.setAdapter(currentAdapter);
        ArrayList<Tab3Model> models = DataDatabase.queryTab3Models();
        currentAdapter = this.adapter;

        currentAdapter.setOnItemClickListener(new ImageColorAdapter.OnItemClickListener() {
            @Override
            public final void onItemClicked(Tab3Model model) {
                Tab3Frament.setSelectedModel(Tab3Frament.this, model);
                Tab3Frament.reloadData(Tab3Frament.this);
            }
        });
        this.loadImages(models);
    }

    /**
     * Each image is decoded through Glide into a CustomTarget. When one is ready, its colours are
     * appended and the whole colorModels list is handed to the adapter again. The list therefore
     * grows by one entry per image, in completion order rather than in the order of models.
     */
    private final void loadImages(final ArrayList<Tab3Model> models) {
      // Runs on a background thread: loads every image as a bitmap and extracts its colors.
      final class LoadBitmapsTask extends Lambda implements Function0 {
            LoadBitmapsTask() {
                super(0);
            }

            public final void loadBitmaps() {
                // A null list loads nothing and leaves the adapter empty.
                if (models != null) {
                    Iterator iterator = models.iterator();

                    while (iterator.hasNext()) {
                        final Tab3Model item = (Tab3Model) iterator.next();
                        RequestBuilder<Bitmap> requestBuilder = Glide.with(mActivity).asBitmap();
                        requestBuilder.load(item.img);
                        requestBuilder.into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Tab3Model model = item;
                                // Glide delivers onResourceReady on the main thread, so extraction
                                // and the append happen there.
                                extractPalette(resource, model);
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        Tab3Frament.getAdapter(Tab3Frament.this).setModels(Tab3Frament.getColorModels(Tab3Frament.this));
                                    }
                                });
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) { }
                        });
                    }
                }

            }

            @Override
            public Object invoke() {
                this.loadBitmaps();
                return Unit.INSTANCE;
            }
        }

        // Starts a non-daemon thread immediately, with the default name. A priority of -1 leaves
        // the priority unchanged.
        ThreadsKt.thread(true, false, null, null, -1, new LoadBitmapsTask());
    }

    @Override
    protected int getLayoutId() {
        return com.teshd.ncxfs.cxsds.R.layout.fragment_tab3;
    }

    @Override
    protected void initData() {
        super.initData();
        this.initAdapter();
        ((QMUIAlphaImageButton) this.findCachedView(R.id.qib_setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Fragment fragment = Tab3Frament.this;
                Pair[] params = new Pair[0];
                FragmentActivity activity = fragment.requireActivity();
                AnkoInternals.internalStartActivity(activity, SettingActivity.class, params);
            }
        });
    }

    @Override
    protected void afterViewShown() {
        FrameLayout layout = (FrameLayout) this.findCachedView(R.id.fl);
        layout.post(new Runnable() {
            @Override
            public final void run() {
                Fragment fragment = Tab3Frament.this;
                // The extra is keyed "model". selectedModel stays null until an item is tapped.
                Pair[] params = new Pair[]{TuplesKt.to("model", Tab3Frament.getSelectedModel(Tab3Frament.this))};
                FragmentActivity activity = fragment.requireActivity();
                AnkoInternals.internalStartActivity(activity, HomeColorListActivity.class, params);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views from a destroyed hierarchy being returned after the view
        // is recreated.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Caches lookups by id. Returns null while the fragment has no view. A null lookup is cached
     * but retried on the next call, because a null entry counts as a miss.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Samples five pixels. The i-th index is drawn from [0, size/5*i). For example, 100x100 gives
     * size 10000 and maxValue 2000, so the ranges are [0,2000), [0,4000) and so on up to
     * [0,10000). Every range starts at 0, so they overlap. Random.nextInt needs a positive bound,
     * so the bitmap must have at least 5 pixels.
     */
    public final void extractPalette(Bitmap bitmap, Tab3Model tab3Model) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] mColorCount = (int[]) pixels;
        List randomIndexes = (List) (new ArrayList());
        byte colorCount = 5;
        int maxValue = size / colorCount;
        int i = 1;
        if (i <= colorCount) {
            while (true) {
                randomIndexes.add(new Random().nextInt(maxValue * i));
                if (i == colorCount) {
                    break;
                }

                ++i;
            }
        }

        List<Number> indexes = (List<Number>) randomIndexes;
        // A new model is appended for each image, and the input model is left unchanged.
        Tab3Model model = new Tab3Model();
        model.img = tab3Model.img;
        model.tags = tab3Model.tags;
        model.type = "类型：" + tab3Model.type;
        model.random = String.valueOf(ColorUtils.randomInt(200, 999));
        i = 0;
        Iterator iterator = indexes.iterator();

        while (iterator.hasNext()) {
            Number index = (Number) iterator.next();
            ++i;
            // Splits an ARGB pixel and drops alpha. v keeps red still shifted, r holds green, and
            // b holds blue. For example, 0xFF3366CC gives 51, 102 and 204.
            int v = mColorCount[index.intValue()] & 16711680;
            int r = (mColorCount[index.intValue()] & '\uff00') >> 8;
            int b = mColorCount[index.intValue()] & 255;
            String color = ColorUtils.toHexColor(v >> 16, r, b);
            // i runs from 1 to 5, one per sampled index, and fills color1 to color5 in draw order.
            switch (i) {
                case 1:
                    model.color1 = color;
                    break;
                case 2:
                    model.color2 = color;
                    break;
                case 3:
                    model.color3 = color;
                    break;
                case 4:
                    model.color4 = color;
                    break;
                case 5:
                    model.color5 = color;
            }
        }

        this.colorModels.add(model);
    }
}
