package com.evrizo.drawing.util;

import android.text.TextUtils;

import com.evrizo.drawing.entity.RegionInfo;
import com.evrizo.drawing.util.dao.RegionInfoDao;

import java.util.List;

/**
 * 数据层接口
 */

public class RegionRepository {

    private RegionInfoDao regionDao;

    /**
     * Uses the shared AppDatabase instance, so all repositories share one connection pool.
     */
    public RegionRepository() {
        regionDao = AppDatabase.getInstance().regionDao();
    }

    /**
     * 删除图片所有涂色记录
     */
    public void removeByImageId(String imageId) {

        if (TextUtils.isEmpty(imageId)) {
            return;
        }

        // A null result means nothing to remove. Rows are deleted one call at a time, not in one
        // transaction.
        List<RegionInfo> infoList = regionDao.findByImageId(imageId);
        if (null == infoList) {
            return;
        }

        for (RegionInfo info : infoList) {
            regionDao.delete(info);
        }
    }

    /**
     * 获取图片对应所有涂色
     */
    public List<RegionInfo> findByImageId(String imageId) {

        if (TextUtils.isEmpty(imageId)) {
            return null;
        }

        // Rows are looked up under the imageId they were saved with, as findRegion and
        // removeByImageId do.
        return regionDao.findByImageId(imageId);
    }

    /**
     * 获取指定图片指定区域的涂色
     */
    public RegionInfo findRegion(String imageId, int number) {

        // An empty id or a negative number returns null without querying.
        if (TextUtils.isEmpty(imageId) || number < 0) {
            return null;
        }

        return regionDao.findByImageAndNumber(imageId, number);
    }

    /**
     * 保存区域颜色
     */
    public void saveRegion(RegionInfo info) {

        if (null == info) {
            return;
        }

        // Insert or update keyed on imageId and number. Room's update matches rows by the primary
        // key, so the stored row's id is carried into info first.
        RegionInfo record = regionDao.findByImageAndNumber(info.imageId, info.number);
        if (null == record) {
            regionDao.insert(info);
        } else {
            info.setId(record.getId());
            regionDao.update(info);
        }
    }

}
