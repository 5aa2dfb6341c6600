package com.evrizo.drawing.ad;

import com.evrizo.drawing.base.BaseActivity;

/**
 * 带广告的Activity
 */
public abstract class AdActivity extends BaseActivity {
}
