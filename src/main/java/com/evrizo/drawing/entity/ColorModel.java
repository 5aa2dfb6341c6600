/*
 * One pixel-art cell holding a colour int, white by default.
 */
package com.evrizo.drawing.entity;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 像素画的一个格子
 */
public class ColorModel {

    public int mColor = Color.WHITE;

    /**
     * 20 x 20 的空白格子
     */
    public static List<ColorModel> getCells() {
        // 400 cells make the 20 x 20 grid, each a separate white object.
        List<ColorModel> cells = new ArrayList<>();
        for (int i = 0; i < 400; i++) {
            cells.add(new ColorModel());
        }
        return cells;
    }
}
