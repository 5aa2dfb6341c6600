package com.evrizo.drawing.util.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evrizo.drawing.entity.RegionInfo;

import java.util.List;

/**
 * Room access to region_info rows. update uses REPLACE, so a row that clashes on a unique column
 * is removed instead of failing. findByImageAndNumber returns null when no row matches.
 */
@SuppressWarnings("unused")
@Dao
public interface RegionInfoDao {

    /**
     * 插入区域信息
     * @param regionInfos 多个区域信息
     */
    @Insert
    void insert(RegionInfo... regionInfos);

    /**
     * 删除区域信息
     * @param regionInfos 多个区域信息
     */
    @Delete
    void delete(RegionInfo... regionInfos);

    /**
     * 更新区域信息
     * @param regionInfos 多个区域信息
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(RegionInfo... regionInfos);

    /**
     * 通过图片名称获得所有区域信息
     * @param imageId 图片名称
     * @return 本图片所有区域信息
     */
    @Query("SELECT * FROM region_info where imageId=:imageId")
    List<RegionInfo> findByImageId(String imageId);

    /**
     * 通过图片和区域ID获取区域信息
     * @param imageId 图片名称
     * @param number 区域id
     * @return 区域信息实体
     */
    @Query("SELECT * FROM region_info where imageId=:imageId and number=:number")
    RegionInfo findByImageAndNumber(String imageId, int number);
}
