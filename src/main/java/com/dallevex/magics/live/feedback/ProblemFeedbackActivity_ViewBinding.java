/*
 * Wires ProblemFeedbackActivity to its layout for ButterKnife. The constructor finds each required
 * view, assigns it to the activity's fields and attaches debounced click listeners that call the
 * activity's click handlers. The clickable views are also kept here so unbind can later clear the
 * fields and detach the listeners, breaking the links from the views back to the activity.
 */
package com.dallevex.magics.live.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.live.widget.ImageSelectLayout;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
    private ProblemFeedbackActivity target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View submitView;
    private View backView;
    private View chooseProblemView;

    @UiThread
    public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
        // Uses the window's decor view as the root that all lookups search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is missing or the view has the wrong type,
        // instead of leaving a null field.
        target.mTvProblemType = Utils.findRequiredViewAsType(source, R.id.tv_problem_type, "field 'mTvProblemType'", TextView.class);
        target.mEtProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'mEtProblem'", EditText.class);
        target.mEtContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'mEtContactWay'", EditText.class);
        View view;
        // The submit view is bound both as a field and as a click target, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmitBtnClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps sends a single
        // submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitBtnClicked();
            }
        });
        target.mLayoutForm = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'mLayoutForm'", LinearLayout.class);
        target.mLayoutSuccessState = Utils.findRequiredViewAsType(source, R.id.layout_success_state, "field 'mLayoutSuccessState'", LinearLayout.class);
        target.mImageSelectLayout = Utils.findRequiredViewAsType(source, R.id.image_select_layout, "field 'mImageSelectLayout'", ImageSelectLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_choose_problem, "method 'onChooseProblemLayoutClicked'");
        chooseProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseProblemLayoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemFeedbackActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvProblemType = null;
        target.mEtProblem = null;
        target.mEtContactWay = null;
        target.mTvSubmit = null;
        target.mLayoutForm = null;
        target.mLayoutSuccessState = null;
        target.mImageSelectLayout = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
        chooseProblemView.setOnClickListener(null);
        chooseProblemView = null;
    }
}
