/*
 * Holds app-wide static coloring data: a 24-color palette, matched lists of thumbnail and raw
 * resource ids, a fixed list of remote image URLs, an asset text reader, and public fields any
 * class can read and set. Each list is filled the first time its getter finds it empty. Every
 * later call returns the same list object, so a change one caller makes is seen by all callers.
 * The two resource id lists are loaded together, so the same index in both has the same number
 * suffix.
 */
package com.evrizo.drawing.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.evrizo.drawing.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class ColorResources {

    /**
     * Both bitmaps start as null and nothing in this class assigns them; their values come from
     * whatever code writes these public fields.
     */
    public static Bitmap previewBitmap = null;
    public static Bitmap defaultBitmap = null;
    private static final ArrayList<Integer> thumbResIds = new ArrayList<>();
    private static final ArrayList<Integer> rawResIds = new ArrayList<>();
    /**
     * Starts at Integer.MIN_VALUE and is never changed within this class.
     */
    public static int selectedColor = Integer.MIN_VALUE;

    private static final ArrayList<String> imageUrls = new ArrayList<>();
    private static final ArrayList<Integer> colorPalette = new ArrayList<>();

    public static ArrayList<Integer> getColorPalette() {
        // Filled once. Color.parseColor turns each six-digit hex string into an opaque ARGB int,
        // e.g. "#333333" becomes 0xFF333333, and the list order is the palette's index order.
        if( colorPalette.isEmpty() ) {
            colorPalette.add(Color.parseColor("#333333"));
            colorPalette.add(Color.parseColor("#666666"));
            colorPalette.add(Color.parseColor("#999999"));
            colorPalette.add(Color.parseColor("#DDAEA4"));
            colorPalette.add(Color.parseColor("#C67670"));
            colorPalette.add(Color.parseColor("#B5607D"));
            colorPalette.add(Color.parseColor("#B83B5D"));
            colorPalette.add(Color.parseColor("#D6447D"));
            colorPalette.add(Color.parseColor("#D64431"));
            colorPalette.add(Color.parseColor("#B7574C"));
            colorPalette.add(Color.parseColor("#000000"));
            colorPalette.add(Color.parseColor("#7F3728"));
            colorPalette.add(Color.parseColor("#B66233"));
            colorPalette.add(Color.parseColor("#D59D65"));
            colorPalette.add(Color.parseColor("#F6E668"));
            colorPalette.add(Color.parseColor("#F4E4B4"));
            colorPalette.add(Color.parseColor("#74BD4E"));
            colorPalette.add(Color.parseColor("#7EC681"));
            colorPalette.add(Color.parseColor("#FFFFFF"));
            colorPalette.add(Color.parseColor("#4B6B77"));
            colorPalette.add(Color.parseColor("#6CB0F1"));
            colorPalette.add(Color.parseColor("#2E51EC"));
            colorPalette.add(Color.parseColor("#0000EA"));
            colorPalette.add(Color.parseColor("#4E13EA"));
        }
        return colorPalette;
    }

    public static ArrayList<Integer> getThumbResIds() {
        // loadResIds fills both id lists at once, so whichever getter runs first also prepares the
        // other.
        if( thumbResIds.isEmpty() ) {
            loadResIds();
        }
        return thumbResIds;
    }

    public static ArrayList<Integer> getRawResIds() {
        if( rawResIds.isEmpty() ) {
            loadResIds();
        }
        return rawResIds;
    }

    public static String readAssetText(String fileName) {
        StringBuffer strBuffer = new StringBuffer();

        // The asset name is relative to the assets root, and try-with-resources closes both
        // readers even when reading fails.
        try (InputStreamReader inputReader = new InputStreamReader(App.getContext().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {

            String line = "";
            while ((line = bufReader.readLine()) != null) {
                // readLine strips line terminators and none are re-added, so a file holding "a\nb"
                // comes back as "ab".
                strBuffer.append(line);
            }

        } catch (Exception e) {
            // Any failure, such as a missing asset, is only printed. The method then returns
            // whatever was read so far, which is empty if open itself failed.
            e.printStackTrace();
        }

        return strBuffer.toString();
    }

    public static  ArrayList<String> getImageUrls() {
        // 42 fixed .webp thumbnail URLs, added once in this order.
        if( imageUrls.isEmpty() ) {
            imageUrls.add("https://images3.alphacoders.com/620/thumbbig-62087.webp");
            imageUrls.add("https://images7.alphacoders.com/340/thumbbig-340437.webp");
            imageUrls.add("https://images2.alphacoders.com/564/thumbbig-56492.webp");
            imageUrls.add("https://images.alphacoders.com/621/thumbbig-62113.webp");
            imageUrls.add("https://images4.alphacoders.com/621/thumbbig-62106.webp");
            imageUrls.add("https://images2.alphacoders.com/248/thumbbig-248870.webp");
            imageUrls.add("https://images3.alphacoders.com/696/thumbbig-69609.webp");
            imageUrls.add("https://images.alphacoders.com/600/thumbbig-60011.webp");
            imageUrls.add("https://images2.alphacoders.com/620/thumbbig-62070.webp");
            imageUrls.add("https://images.alphacoders.com/220/thumbbig-220621.webp");
            imageUrls.add("https://images4.alphacoders.com/705/thumbbig-70516.webp");
            imageUrls.add("https://images4.alphacoders.com/725/thumbbig-72564.webp");
            imageUrls.add("https://images.alphacoders.com/787/thumbbig-78791.webp");
            imageUrls.add("https://images4.alphacoders.com/757/thumbbig-75706.webp");
            imageUrls.add("https://images.alphacoders.com/782/thumbbig-78271.webp");
            imageUrls.add("https://images3.alphacoders.com/772/thumbbig-77277.webp");
            imageUrls.add("https://images4.alphacoders.com/621/thumbbig-62104.webp");
            imageUrls.add("https://images2.alphacoders.com/190/thumbbig-190682.webp");
            imageUrls.add("https://images7.alphacoders.com/379/thumbbig-379757.webp");
            imageUrls.add("https://images4.alphacoders.com/770/thumbbig-77046.webp");
            imageUrls.add("https://images7.alphacoders.com/422/thumbbig-422872.webp");
            imageUrls.add("https://images.alphacoders.com/457/thumbbig-457374.webp");
            imageUrls.add("https://images6.alphacoders.com/314/thumbbig-314519.webp");
            imageUrls.add("https://images4.alphacoders.com/290/thumbbig-290376.webp");
            imageUrls.add("https://images4.alphacoders.com/234/thumbbig-234504.webp");
            imageUrls.add("https://images.alphacoders.com/118/thumbbig-118503.webp");
            imageUrls.add("https://images8.alphacoders.com/468/thumbbig-468409.webp");
            imageUrls.add("https://images3.alphacoders.com/276/thumbbig-276499.webp");
            imageUrls.add("https://images2.alphacoders.com/211/thumbbig-211970.webp");
            imageUrls.add("https://images3.alphacoders.com/184/thumbbig-184517.webp");
            imageUrls.add("https://images3.alphacoders.com/608/thumbbig-608299.webp");
            imageUrls.add("https://images6.alphacoders.com/513/thumbbig-513048.webp");
            imageUrls.add("https://images5.alphacoders.com/423/thumbbig-423174.webp");
            imageUrls.add("https://images8.alphacoders.com/372/thumbbig-372267.webp");
            imageUrls.add("https://images7.alphacoders.com/307/thumbbig-307179.webp");
            imageUrls.add("https://images3.alphacoders.com/262/thumbbig-262895.webp");
            imageUrls.add("https://images2.alphacoders.com/227/thumbbig-227272.webp");
            imageUrls.add("https://images3.alphacoders.com/222/thumbbig-222125.webp");
            imageUrls.add("https://images4.alphacoders.com/208/thumbbig-208464.webp");
            imageUrls.add("https://images4.alphacoders.com/208/thumbbig-208454.webp");
            imageUrls.add("https://images4.alphacoders.com/199/thumbbig-199224.webp");
            imageUrls.add("https://images3.alphacoders.com/185/thumbbig-185597.webp");
        }
        return imageUrls;
    }

    private static void loadResIds() {
        // Clearing first keeps each list at exactly 40 entries even if this method runs again.
        thumbResIds.clear();
        rawResIds.clear();

        for (int i = 1; i <= 40; i++) {
            // Names are zero-padded to two digits, so i = 7 gives "x07" and "d07", and i = 40
            // gives "x40" and "d40".
            String thumbName = String.format(Locale.CHINA, "x%02d", i);
            // getIdentifier returns 0 when no resource has that name. The 0 is still added, so
            // index i - 1 in each list always belongs to number i.
            int thumbResources = App.getContext().getResources().getIdentifier(thumbName, "mipmap", App.getContext().getPackageName());
            thumbResIds.add(thumbResources);

            String rawName = String.format(Locale.CHINA, "d%02d", i);
            int rawResources = App.getContext().getResources().getIdentifier(rawName, "raw", App.getContext().getPackageName());
            rawResIds.add(rawResources);
        }
    }

}
