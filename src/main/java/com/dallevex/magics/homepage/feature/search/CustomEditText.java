/*
 * Search text field that always shows a search icon on the left and shows a clear icon on the
 * right only while it holds text. A text watcher refreshes the icons after every change. When an
 * IEditStatus callback is set, the watcher also reports whether the text is empty and passes on
 * the new content. A touch released over the right end of the field empties it and then calls the
 * callback's clear.
 */
package com.dallevex.magics.homepage.feature.search;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.dallevex.magics.homepage.R;
import com.dallevex.mtp.utils.StringUtils;

public class CustomEditText extends AppCompatEditText {
    private static final String TAG = "CustomEditText";
    private Drawable leftIcon;
    private Drawable imgAble, imgInable;
    private Context mContext;
    private IEditStatus mEditStatus;

    public CustomEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();

    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }


    private void init() {
        leftIcon = mContext.getResources().getDrawable(R.drawable.state_search_icon);
        imgAble = mContext.getResources().getDrawable(R.drawable.icon_clear);

        // 对文本输入框内容进行监听
        addTextChangedListener(new TextWatcher() {
            // 输入前的监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 输入中的监听
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // 输入后的监听
            @Override
            public void afterTextChanged(Editable s) {
                if (mEditStatus != null) {
                    // status(true) means the text is empty. afterTextChanged is reported in both
                    // branches, always after status.
                    if (StringUtils.isNullOrEmpty(s.toString())) {
                        mEditStatus.status(true);
                        mEditStatus.afterTextChanged(s);
                    } else {
                        mEditStatus.status(false);
                        mEditStatus.afterTextChanged(s);
                    }
                }
                setDrawable();
            }
        });
        // Text set by the superclass constructor arrives before the watcher is added, so this call
        // makes the icons match the starting text.
        setDrawable();
    }

    private void setDrawable() {
        if (length() < 1)
            setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        else
            setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, imgAble, null);
    }

    // 处理删除事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imgAble != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // The clear zone is the last 100 pixels of the visible bounds, with both edges
            // excluded; for example, with a right edge of 1080, x values 981 to 1079 count.
            rect.left = rect.right - 100;
            if (eventX < rect.right && eventX > rect.left) {
                // Clearing fires the watcher first, so the callback gets status(true) and
                // afterTextChanged before clear.
                setText("");
                if (mEditStatus != null) {
                    mEditStatus.clear();
                }
            }
        }
        // The event still goes to the superclass, so normal edit-text touch handling also happens,
        // including after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public void setEditStatus(IEditStatus editStatus) {
        mEditStatus = editStatus;
    }

    public interface IEditStatus {
        void status(boolean flag);

        void clear();

        void afterTextChanged(Editable editable);
    }
}
