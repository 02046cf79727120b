/*
 * Binds the four view fields of SubscribeSearchActivity to views from its layout and clears them
 * again on unbind; ButterKnife.bind(activity) looks this class up by name.
 */
package com.dallevex.magics.homepage.feature.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.commonui.search.CustomEditText;
import com.dallevex.magics.homepage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubscribeSearchActivity_ViewBinding implements Unbinder {
  private SubscribeSearchActivity target;

  @UiThread
  public SubscribeSearchActivity_ViewBinding(SubscribeSearchActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeSearchActivity_ViewBinding(SubscribeSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has the wrong type, so the
    // activity's fields are non-null afterwards.
    target.mSearchWidget = Utils.findRequiredViewAsType(source, R.id.search_widget, "field 'mSearchWidget'", CustomEditText.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mCancel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeSearchActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchWidget = null;
    target.mCancel = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
