/*
 * Wires ExitLinkMicDialog to its layout: it looks up the content text view and the cancel and
 * confirm buttons, then routes their clicks to the dialog's cancel and confirm methods. unbind
 * undoes all of this and may be called only once.
 */
package com.dallevex.magics.live.linkmic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class ExitLinkMicDialog_ViewBinding implements Unbinder
{
    private ExitLinkMicDialog target;

    private View view2131427550;
    private View view2131427589;

    public ExitLinkMicDialog_ViewBinding(ExitLinkMicDialog target)
    {
        // With no source view given, lookups run against the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ExitLinkMicDialog_ViewBinding(final ExitLinkMicDialog target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, and the quoted text names the member in
        // that error.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        this.view2131427550 = view;
        // Debouncing listeners ignore clicks that arrive in quick succession, so a double tap
        // cannot run cancel or confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
        this.view2131427589 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind()
    {
        ExitLinkMicDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // listeners again.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.mTvContent = null;
            this.view2131427550.setOnClickListener(null);
            this.view2131427550 = null;
            this.view2131427589.setOnClickListener(null);
            this.view2131427589 = null;
        }
    }
}
