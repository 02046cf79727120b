/*
 * Fills LiveListChannelActivity's eight view fields from a root view by id and clears them again
 * on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails with the quoted
 * field name if the id is absent or the view has another type.
 */
package com.dallevex.magics.mint.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveListChannelActivity_ViewBinding implements Unbinder {
  private LiveListChannelActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must run first, as onCreate does
   * before initUI binds.
   */
  public LiveListChannelActivity_ViewBinding(LiveListChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveListChannelActivity_ViewBinding(LiveListChannelActivity target, View source) {
    this.target = target;

    target.mFinish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mFinish'", TextView.class);
    target.mChannelTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mChannelTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.liveList, "field 'mRecyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'layout'", SmartRefreshLayout.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.anchor_avatar, "field 'mHeadView'", CircleImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNick'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce_detail, "field 'mIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveListChannelActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish = null;
    target.mChannelTitle = null;
    target.mRecyclerView = null;
    target.layout = null;
    target.mHeadView = null;
    target.mNick = null;
    target.mCompany = null;
    target.mIntroduce = null;
  }
}
