/*
 * Search-style text field that always shows a left icon and, once it holds any text, a clear icon
 * on the right. A TextWatcher added in init() picks the icons again after each edit and tells the
 * optional IEditStatus listener whether the text is empty. Releasing a tap near the right edge
 * empties the field and then calls the listener's clear(). All three constructors run init() after
 * super, so every instance gets the watcher and the starting icons.
 */
package com.dallevex.magics.commonui.search;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.dallevex.magics.commonui.R;
import com.dallevex.mtp.utils.StringUtils;

public class CustomEditText extends AppCompatEditText {

    private static final String TAG = "CustomEditText";

    private Drawable imgAble;
    private Drawable imgInable;
    private Drawable leftIcon;
    private Context mContext;

    public CustomEditText(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Loads both icons before the watcher exists and calls setDrawable() last, so an empty field
     * starts with only the left icon.
     */
    private void init() {
        leftIcon = mContext.getResources().getDrawable(R.drawable.state_search_icon);
        imgAble = mContext.getResources().getDrawable(R.drawable.icon_clear);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With no listener set, edits still refresh the icons below.
                if (CustomEditText.this.mEditStatus != null) {
                    // Reports status(true) for empty text, then passes the Editable on; both calls
                    // happen before the icons are updated.
                    if (StringUtils.isNullOrEmpty(editable.toString())) {
                        CustomEditText.this.mEditStatus.status(true);
                    } else {
                        CustomEditText.this.mEditStatus.status(false);
                    }
                    CustomEditText.this.mEditStatus.afterTextChanged(editable);
                }
                setDrawable();
            }
        });
        setDrawable();
    }

    /**
     * Chooses icons from the current length: 0 shows the left icon only, and 1 or more adds
     * imgAble on the right.
     */
    private void setDrawable() {
        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, imgAble, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap (ACTION_UP) on a non-empty field is checked, so a press or a drag
        // never clears the text.
        if (imgAble != null && length() > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // the clear icon occupies the rightmost 100px of the view
            rect.left = rect.right - 100;
            // Example: a visible rect ending at x=1080 gives a band from 980 to 1080, with both
            // ends excluded, tested against the screen X of the release.
            if (eventX < rect.right && eventX > rect.left) {
                // setText("") runs the watcher synchronously, so the listener gets status(true)
                // and afterTextChanged before clear().
                setText("");
                if (mEditStatus != null) {
                    mEditStatus.clear();
                }
            }
        }
        // The event still goes to the base class, so cursor and focus handling run even after a
        // clear.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public void setEditStatus(IEditStatus editStatus) {
        mEditStatus = editStatus;
    }

    private IEditStatus mEditStatus;

    /**
     * Callbacks for a host watching the field. They are set through setEditStatus, which replaces
     * any earlier listener and accepts null.
     */
    public interface IEditStatus {
        void clear();
        void status(boolean isEmpty);
        void afterTextChanged(Editable s);
    }
}
