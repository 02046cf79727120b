/*
 * LinearLayout that inflates a fixed layout into itself, binds its TextView through ButterKnife
 * and fills it from the custom text XML attribute; both shorter constructors chain into the
 * three-argument one, so setup runs the same way on every construction path.
 */
package com.dallevex.magics.homepage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.R2;

public class DotPrefixTextLayout extends LinearLayout {

    @BindView(R2.id.tv)
    TextView mTv;

    public DotPrefixTextLayout(Context context) {
        this(context, null);
    }

    public DotPrefixTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotPrefixTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.layout_dot_prefix_textview, this);

        // Binding has to come after the inflate, because the TextView is looked up among the
        // children just inflated, and before applyConfig, which dereferences mTv.
        ButterKnife.bind(this);
        applyConfig(context, attrs);
    }

    private void applyConfig(Context context, AttributeSet attrs) {
        // The TypedArray is recycled once the text has been read, as Android requires for arrays
        // obtained this way.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotPrefixTextLayout);
        String text = typedArray.getString(R.styleable.DotPrefixTextLayout_text);
        mTv.setText(text);
        typedArray.recycle();
    }

}
