/*
 * Finds the refresh layout and the RecyclerView under the fragment's root and assigns them to the
 * fragment's fields. unbind nulls both, and a second unbind throws IllegalStateException.
 */
package com.dallevex.magics.mint.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveListBaseFragment_ViewBinding implements Unbinder {
  private LiveListBaseFragment target;

  @UiThread
  public LiveListBaseFragment_ViewBinding(LiveListBaseFragment target, View source) {
    this.target = target;

    // Both views are required, so every subclass layout must contain refreshLayout as a
    // SmartRefreshLayout and liveList as a RecyclerView, or construction throws.
    target.layout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'layout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.liveList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mRecyclerView = null;
  }
}
