/*
 * Fills InfoCell's two TextView fields by id and type from a source view, throwing if either view
 * is missing or has another type. The one-argument constructor searches the cell itself. unbind
 * nulls both fields and can run only once.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class InfoCell_ViewBinding implements Unbinder {
    private InfoCell target;

    public InfoCell_ViewBinding(InfoCell target) {
        this(target, target);
    }

    public InfoCell_ViewBinding(InfoCell target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.info_cell_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.info_cell_content_text, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the view fields can still be
        // nulled after the binding is marked released.
        InfoCell target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
    }
}
