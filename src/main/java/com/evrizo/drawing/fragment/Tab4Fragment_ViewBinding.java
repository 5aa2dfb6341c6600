/*
 * Binds Tab4Fragment's fl and list fields to views in the given layout root, following
 * ButterKnife's binding contract.
 */
package com.evrizo.drawing.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teshd.ncxfs.cxsds.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain these two views.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
