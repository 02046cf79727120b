/*
 * Wires a dialog's layout views into its fields and sends their clicks to its handler methods, in
 * the ButterKnife manner. The constructor looks up each required view by id and casts it into the
 * dialog's field. For each clickable view it also keeps a private reference and installs a
 * listener that calls the matching handler. unbind reverses this once: it nulls the dialog's
 * fields, detaches every listener and drops the kept references.
 */
package com.dallevex.magics.live.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class CreateLiveDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CreateLiveDialog target;

    /**
     * Views that received click listeners, kept so unbind can still reach them after the dialog's
     * own fields have been nulled.
     */
    private View viewTvLiveAgree;
    private View viewTvLiveAgreement;
    private View viewTheme;
    private View viewFromTime;
    private View viewToTime;
    private View viewBtnStart;
    private View viewBtnCreate;

    /**
     * Binds against the dialog window's decor view, so the dialog's content has to be in its
     * window before this runs.
     */
    public CreateLiveDialog_ViewBinding(CreateLiveDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateLiveDialog_ViewBinding(final CreateLiveDialog target, View source) {
        this.target = target;

        View view;

        // A required lookup throws if the id is absent from source, with the quoted text naming
        // the field, so a layout missing a view fails at bind time rather than at first use.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);

        // Each clickable view follows the same steps: find it, cast it into its field, remember
        // the raw view, then attach a debouncing listener that drops a click arriving too soon
        // after the last one, so a fast double tap reaches the handler once.
        view = Utils.findRequiredView(source, R.id.tv_live_agree, "field 'mTvLiveAgree' and method 'onLiveAgree'");
        target.mTvLiveAgree = Utils.castView(view, R.id.tv_live_agree, "field 'mTvLiveAgree'", TextView.class);
        viewTvLiveAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLiveAgree();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_live_agreement, "field 'mTvLiveAgreement' and method 'onLiveAgreement'");
        target.mTvLiveAgreement = Utils.castView(view, R.id.tv_live_agreement, "field 'mTvLiveAgreement'", TextView.class);
        viewTvLiveAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLiveAgreement();
            }
        });

        view = Utils.findRequiredView(source, R.id.theme, "field 'themeInfoCell' and method 'onThemeClicked'");
        target.themeInfoCell = Utils.castView(view, R.id.theme, "field 'themeInfoCell'", InfoCell.class);
        viewTheme = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onThemeClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.from_time, "field 'fromTimeInfoCell' and method 'onFromTimeClicked'");
        target.fromTimeInfoCell = Utils.castView(view, R.id.from_time, "field 'fromTimeInfoCell'", InfoCell.class);
        viewFromTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFromTimeClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.to_time, "field 'toTimeInfoCell' and method 'onToTimeClicked'");
        target.toTimeInfoCell = Utils.castView(view, R.id.to_time, "field 'toTimeInfoCell'", InfoCell.class);
        viewToTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onToTimeClicked();
            }
        });

        // Only bound, never clickable, so it gets no listener and no kept reference.
        target.tvTitleWordCount = Utils.findRequiredViewAsType(source, R.id.tv_title_word_count, "field 'tvTitleWordCount'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onStartBtnClick'");
        target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
        viewBtnStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartBtnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onCreateBtnClick'");
        target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
        viewBtnCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCreateBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        CreateLiveDialog target = this.target;
        // target is read and cleared first, so a repeated unbind throws instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.mTvLiveAgree = null;
        target.mTvLiveAgreement = null;
        target.themeInfoCell = null;
        target.fromTimeInfoCell = null;
        target.toTimeInfoCell = null;
        target.tvTitleWordCount = null;
        target.btnStart = null;
        target.btnCreate = null;

        // The anonymous listeners capture the dialog, so leaving them on the views would keep it
        // reachable.
        viewTvLiveAgree.setOnClickListener(null);
        viewTvLiveAgree = null;
        viewTvLiveAgreement.setOnClickListener(null);
        viewTvLiveAgreement = null;
        viewTheme.setOnClickListener(null);
        viewTheme = null;
        viewFromTime.setOnClickListener(null);
        viewFromTime = null;
        viewToTime.setOnClickListener(null);
        viewToTime = null;
        viewBtnStart.setOnClickListener(null);
        viewBtnStart = null;
        viewBtnCreate.setOnClickListener(null);
        viewBtnCreate = null;
    }
}
