/*
 * Assigns LivingLineView's two RecyclerView fields from the views with ids rv_lines and rv_rates;
 * unbind clears them again.
 */
package com.dallevex.magics.live.line;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.live.R;

public class LivingLineView_ViewBinding implements Unbinder {
    private LivingLineView target;

    public LivingLineView_ViewBinding(LivingLineView target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    public LivingLineView_ViewBinding(LivingLineView target, View source) {
        this.target = target;
        
        // Throws if the id is missing or the view is not a RecyclerView; the quoted field name is
        // used in that error message.
        target.mRvLines = Utils.findRequiredViewAsType(source, R.id.rv_lines, "field 'mRvLines'", RecyclerView.class);
        target.mRvRates = Utils.findRequiredViewAsType(source, R.id.rv_rates, "field 'mRvRates'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LivingLineView target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvLines = null;
        target.mRvRates = null;
    }
}
