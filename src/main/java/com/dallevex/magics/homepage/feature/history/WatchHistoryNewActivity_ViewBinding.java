/*
 * Looks up each required view of WatchHistoryNewActivity by id, casts it and stores it in the
 * activity's package-visible fields, then clears those fields on unbind. The one-argument
 * constructor searches from the window's decor view, so setContentView must have run first. unbind
 * may be called only once.
 */
package com.dallevex.magics.homepage.feature.history;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WatchHistoryNewActivity_ViewBinding implements Unbinder {
  private WatchHistoryNewActivity target;

  public WatchHistoryNewActivity_ViewBinding(WatchHistoryNewActivity target) {
    // The decor view contains the whole content layout, so every id is searched from the window
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public WatchHistoryNewActivity_ViewBinding(WatchHistoryNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text is used only in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.liveList, "field 'recyclerView'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", Button.class);
    target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", TextView.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.bottom_control, "field 'controlLayout'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.deleteHistory = Utils.findRequiredViewAsType(source, R.id.delete_history, "field 'deleteHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchHistoryNewActivity target = this.target;
    // A second unbind fails at once. target is cleared before the fields are nulled, so this
    // binder keeps no reference to the activity afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.backButton = null;
    target.manager = null;
    target.controlLayout = null;
    target.checkBox = null;
    target.deleteHistory = null;
  }
}
