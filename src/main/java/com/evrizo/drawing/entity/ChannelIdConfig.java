/*
 * Reads the channel string resource through App's static context, so it works only after
 * App.onCreate.
 */
package com.evrizo.drawing.entity;

import com.evrizo.drawing.App;
import com.teshd.ncxfs.cxsds.R;

/**
 * 渠道号
 */
public class ChannelIdConfig {

    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
