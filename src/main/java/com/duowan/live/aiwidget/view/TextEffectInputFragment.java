/*
 * Shows the custom text effect input dialog. onCreateView inflates the layout, and onViewCreated
 * fills the field, sets the length limit and wires the confirm button.
 */
package com.duowan.live.aiwidget.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.duowan.live.aiwidget.R;
import com.duowan.live.aiwidget.callback.ITextEffectInputCallback;

/**
 * The input dialog of the custom text effect: it starts with the saved text, takes at most limit
 * characters (no limit when limit is 0 or less) and hands the text to the callback on confirm.
 */
public class TextEffectInputFragment extends DialogFragment {

    private final ITextEffectInputCallback mCallback;
    private final String mText;
    private final int mLimit;

    public TextEffectInputFragment(ITextEffectInputCallback callback, String text, int limit) {
        mCallback = callback;
        mText = text;
        mLimit = limit;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hyzs_fragment_text_effect_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText input = view.findViewById(R.id.et_text_effect_input);
        // A limit of 0 or less adds no filter, so the user may type text of any length.
        if (mLimit > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLimit)});
        }
        if (mText != null) {
            // Saved text longer than a positive limit is cut to its first mLimit characters. With
            // a limit of 10, a 14-character text shows its first 10.
            input.setText(mText.length() > mLimit && mLimit > 0 ? mText.substring(0, mLimit) : mText);
            // Puts the cursor after the last character so that typing continues the text.
            input.setSelection(input.getText().length());
        }
        view.findViewById(R.id.tv_text_effect_confirm).setOnClickListener(v -> {
            if (mCallback != null) {
                // Leading and trailing spaces are trimmed before the text is handed over. With a
                // null callback the click only closes the dialog.
                mCallback.onTextInputCallback(input.getText().toString().trim());
            }
            // Closes the dialog even when the host's state is already saved, without throwing.
            dismissAllowingStateLoss();
        });
    }
}
