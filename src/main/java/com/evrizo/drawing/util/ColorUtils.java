package com.evrizo.drawing.util;

import java.util.Random;

/**
 * 工具类
 */
public class ColorUtils {

    /**
     * 获取直接随机数
     * @param start 随机数起始值
     * @param end 随机数末尾值（未达到此值）
     * @return 随机数
     */
    public static int randomInt(int start, int end) {
        // end must be greater than start or nextInt throws; randomInt(0, 256) returns 0 to 255.
        return (new Random()).nextInt(end - start) + start;
    }

    /**
     * 把颜色值格式化为#格式
     * @param red 颜色红色值
     * @param green 颜色绿色值
     * @param blue 颜色蓝色值
     * @return Hex格式颜色值
     */
    public static String toHexColor(int red, int green, int blue) {
        // Each channel becomes two lowercase hex digits, e.g. (255, 0, 16) gives "#ff0010".
        return String.format("#%02x%02x%02x", red, green, blue);
    }
}
