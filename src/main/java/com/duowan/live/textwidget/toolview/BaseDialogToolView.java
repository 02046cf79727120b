/*
 * Wraps a subclass's dialog layout in a full-screen container, so that tapping outside the dialog
 * hides the tool view. createView is final: subclasses supply the layout id and set up the
 * inflated dialog in initView.
 */
package com.duowan.live.textwidget.toolview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.live.textwidget.R;

public abstract class BaseDialogToolView<E extends BaseToolView.Callback> extends BaseToolView<E> implements View.OnClickListener{

    public BaseDialogToolView(Context context) {
        super(context);
    }

    @Override
    protected final View createView(LayoutInflater inflater, Context context) {
        // inflate without attaching so dialogView is the dialog layout itself, then add it to
        // rootView.
        FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.container_base_dialog_tool_view, null);
        rootView.setOnClickListener(this);
        View dialogView = inflater.inflate(getDialogViewId(), rootView, false);
        rootView.addView(dialogView);
        initView(dialogView);
        // Clickable dialog content consumes its own taps, so only touches outside it reach the
        // root's listener.
        dialogView.setClickable(true);
        dialogView.setFocusable(true);
        return rootView;
    }

    protected abstract int getDialogViewId();

    protected abstract void initView(View dialogView);

    @Override
    public void onClick(View v) {
        // Hiding relies on the container layout's root having the root_view id.
        if (v.getId() == R.id.root_view) {
            hide();
        }
    }
}
