/*
 * Binds the nine views of a SubScribeSearchAdapter.TaskHolder from its row view and clears them
 * again on unbind. root is fetched as a plain View with no cast, while each of the others must be
 * an ImageView or TextView, or the lookup throws. unbind drops this binder's target before nulling
 * the fields and throws on a second call, so a holder can be released only once.
 */
package com.dallevex.magics.homepage.feature.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.magics.homepage.R;

public class SubScribeSearchAdapter$TaskHolder_ViewBinding implements Unbinder {
  private SubScribeSearchAdapter.TaskHolder target;

  public SubScribeSearchAdapter$TaskHolder_ViewBinding(SubScribeSearchAdapter.TaskHolder target,
      View source) {
    this.target = target;

    // findRequiredView only checks that the id exists. root serves as the row's click target, so
    // any view type works.
    target.root = Utils.findRequiredView(source, R.id.search_root, "field 'root'");
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.previewUrl, "field 'previewImage'", ImageView.class);
    target.videoLive = Utils.findRequiredViewAsType(source, R.id.firstVideoTypeLive, "field 'videoLive'", TextView.class);
    target.playBack = Utils.findRequiredViewAsType(source, R.id.firstVideoTypePlayBack, "field 'playBack'", TextView.class);
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.firstTitle, "field 'firstTitle'", TextView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.firstAvatar, "field 'avatarImage'", ImageView.class);
    target.firstAnchorName = Utils.findRequiredViewAsType(source, R.id.firstAnchorName, "field 'firstAnchorName'", TextView.class);
    target.firstDate = Utils.findRequiredViewAsType(source, R.id.firstDate, "field 'firstDate'", TextView.class);
    target.firstAttention = Utils.findRequiredViewAsType(source, R.id.firstAttention, "field 'firstAttention'", TextView.class);
  }

  @Override
  public void unbind() {
    SubScribeSearchAdapter.TaskHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a holder this binder no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.previewImage = null;
    target.videoLive = null;
    target.playBack = null;
    target.firstTitle = null;
    target.avatarImage = null;
    target.firstAnchorName = null;
    target.firstDate = null;
    target.firstAttention = null;
  }
}
