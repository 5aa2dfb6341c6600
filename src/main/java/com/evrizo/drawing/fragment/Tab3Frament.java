/*
 * Shows a list of images, each with five colors sampled from its pixels, plus a settings button.
 * initData builds the adapter, reads the models from DataDatabase and starts a background thread
 * that asks Glide to load each image as a bitmap. Each finished load builds a new model with
 * sampled colors, appends it to colorModels and pushes the whole list to the adapter on the main
 * thread. Clicking an item stores it and asks for an interstitial ad, and afterViewShown then
 * opens the color list screen with that model.
 */
package com.evrizo.drawing.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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
import java.util.List;
import java.util.Random;

public final class Tab3Frament extends AdFragment {

    private ImageColorAdapter adapter;
    /**
     * Maps view ids to views found under the fragment's root. It is created on the first lookup
     * and emptied in onDestroyView, so views from a destroyed hierarchy are not returned for a new
     * one.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Null until an item is clicked; afterViewShown passes it as the "model" extra as it stands.
     */
    private Tab3Model selectedModel;
    /**
     * Grows by one model per finished image load, in the order the loads finish rather than the
     * order of the database rows. It is never cleared here.
     */
    private List<Tab3Model> colorModels = new ArrayList<>();

    private final void initAdapter() {
        this.adapter = new ImageColorAdapter(this.mContext);
        SlidingRecyclerView recyclerView = (SlidingRecyclerView) this.findCachedView(R.id.recyclerView);

        recyclerView.setAdapter(this.adapter);
        ArrayList<Tab3Model> models = DataDatabase.queryTab3Models();

        this.adapter.setOnItemClickListener(new ImageColorAdapter.OnItemClickListener() {
            @Override
            public final void onItemClicked(Tab3Model model) {
                selectedModel = model;
                showInterstitialAd();
            }
        });
        this.loadImages(models);
    }

    private final void loadImages(final ArrayList<Tab3Model> models) {
      // Runs on a background thread: loads every image as a bitmap and extracts its colors.
      final class LoadBitmapsTask extends Lambda implements Function0 {
            LoadBitmapsTask() {
                super(0);
            }

            public final void loadBitmaps() {
                if (models != null) {
                    for (final Tab3Model item : models) {
                        // A CustomTarget built without a size asks Glide for the image at its
                        // original size, so extractPalette sees every pixel of the source.
                        Glide.with(mActivity).asBitmap().load(item.img).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                extractPalette(resource, item);
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Sends the whole accumulated list each time, so after n
                                        // finished loads the adapter holds n items.
                                        adapter.setModels(colorModels);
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
                // Function0 must return a value, and Unit.INSTANCE is Kotlin's value for "no
                // result".
                return Unit.INSTANCE;
            }
        }

        // The arguments follow Kotlin's thread(): start now, not a daemon, the default class
        // loader, no name, and a priority of -1, which leaves the thread's priority unchanged.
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
        // findCachedView returns null while the fragment has no view, so this must run after the
        // view exists.
        this.findCachedView(R.id.qib_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AnkoInternals.internalStartActivity(requireActivity(), SettingActivity.class, new Pair[0]);
            }
        });
    }

    @Override
    protected void afterViewShown() {
        this.findCachedView(R.id.fl).post(new Runnable() {
            @Override
            public final void run() {
                AnkoInternals.internalStartActivity(requireActivity(), HomeColorListActivity.class,
                        new Pair[]{TuplesKt.to("model", selectedModel)});
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // A cached null counts as a miss, so an id that was not found under the root is searched
        // for again on the next call.
        View view = this.viewCache.get(id);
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

    public final void extractPalette(Bitmap bitmap, Tab3Model tab3Model) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<Integer> randomIndexes = new ArrayList<>();
        int colorCount = 5;
        // Sample i of 5 is drawn from the first i fifths of the pixel array. For a 100 by 50
        // bitmap, size is 5000 and maxValue is 1000, so the draws fall in [0,1000), [0,2000) and
        // so on up to [0,5000), each a valid row-major index.
        int maxValue = size / colorCount;
        for (int i = 1; i <= colorCount; i++) {
            randomIndexes.add(new Random().nextInt(maxValue * i));
        }

        // A new model is built so that the database model passed in stays unchanged. Only img,
        // tags and a labelled type are copied from it.
        Tab3Model model = new Tab3Model();
        model.img = tab3Model.img;
        model.tags = tab3Model.tags;
        model.type = "类型：" + tab3Model.type;
        model.random = String.valueOf(ColorUtils.randomInt(200, 999));
        int i = 0;
        for (int index : randomIndexes) {
            ++i;
            // Splits an ARGB pixel and drops alpha. For example, 0xFF3366CC gives 51, 102 and 204.
            int red = (pixels[index] & 0xff0000) >> 16;
            int green = (pixels[index] & 0xff00) >> 8;
            int blue = pixels[index] & 0xff;
            String color = ColorUtils.toHexColor(red, green, blue);
            // The counter i sends the first sample to color1 and the fifth to color5.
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
