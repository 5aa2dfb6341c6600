/*
 * One colour of the colour-by-number page; ColorPaintActivity fills its regions and counts
 * totalCount and finishedCount.
 */
package com.evrizo.drawing.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一种颜色: 编号(从1开始), 颜色值, 它的区域与完成进度
 */
public class ColorInfo {
    public int number;
    public int color;
    public int totalCount;
    public int finishedCount;
    public List<RegionInfo> regions = new ArrayList<>();
}
