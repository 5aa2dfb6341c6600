/*
 * Stores one boolean, whether personal recommendation is on, in the private preferences file
 * "recommend_settings"; a missing value reads as true. Writes use apply, which updates memory at
 * once and saves to disk in the background.
 */
package com.evrizo.drawing.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrizo.drawing.App;

/**
 * 个性化推荐设置, 默认开启
 */
public class RecommendSettings {

    private static final String KEY = "personal_recommend_open";

    private static SharedPreferences prefs() {
        // Needs App.onCreate to have run, since App.getContext is null before that.
        return App.getContext().getSharedPreferences("recommend_settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalRecommendOpen() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setPersonalRecommendOpen(boolean open) {
        prefs().edit().putBoolean(KEY, open).apply();
    }
}
