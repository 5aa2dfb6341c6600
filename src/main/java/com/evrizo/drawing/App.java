/*
 * Keeps the running Application in a static field, set in onCreate, so code holding no Context
 * (preferences, resources, image saving) can reach it through getInstance or getContext; both
 * return null before onCreate runs. getImgPath builds the app's own Pictures/drawing folder,
 * creating it if needed, and returns its absolute path.
 */
package com.evrizo.drawing;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.evrizo.drawing.util.HttpInitializer;

import java.io.File;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance and getContext are usable from here on.
        instance = this;
        HttpInitializer.init(this);
    }

    /**
     * 图片保存目录
     */
    public String getImgPath() {
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "drawing");
        // mkdirs returns false when the folder already exists and the result is ignored, so
        // repeated calls just return the same path.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
