/*
 * Private fields with setters; only paletteId and colors have getters, so the other fields can be
 * set but not read back through this class.
 */
package com.evrizo.drawing.entity;

/**
 * 调色板, 对应 data.db 的 palette 表
 */
public class PaletteModel {
    private int paletteId;
    private String title;
    /**
     * The raw colors text as stored; this class does not split or parse it.
     */
    private String colors;
    /**
     * Kept as an int, the way the table stores it, not as a boolean.
     */
    private int isFavorite;
    private String keywords;
    private int groupIndex;
    private String keywordsPinyin;
    private String keywordsEn;

    public int getPaletteId() {
        return paletteId;
    }

    public void setPaletteId(int paletteId) {
        this.paletteId = paletteId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setKeywordsPinyin(String keywordsPinyin) {
        this.keywordsPinyin = keywordsPinyin;
    }

    public void setKeywordsEn(String keywordsEn) {
        this.keywordsEn = keywordsEn;
    }
}
