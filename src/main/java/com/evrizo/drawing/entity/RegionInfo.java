/*
 * Room row recording one coloured region, looked up by imageId and number.
 */
package com.evrizo.drawing.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 已涂色的区域: imageId 为图片的 MD5, number 为区域编号
 */
@Entity(tableName = "region_info")
public class RegionInfo {
    /**
     * A fresh object's id of 0 makes Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    public String imageId;
    public String regionId;
    public String color;
    public int number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
