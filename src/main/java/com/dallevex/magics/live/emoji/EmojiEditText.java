/*
 * An EditText that turns emoji identification text into image spans through the shared
 * EmojiParser, both when text is set and when clipboard text is pasted from the context menu.
 */
package com.dallevex.magics.live.emoji;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class EmojiEditText extends EditText {
    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Spans are added before the superclass stores the text, so callers of setText can pass
        // raw identification text and still see images.
        super.setText(EmojiParser.getInstance().addEmojiSpans(text), type);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Paste is handled here instead of by the superclass: the clip is inserted at the
            // selection start as a spanned copy, and a null clip inserts nothing but still reports
            // the item as handled.
            CharSequence text = clipboard.getText();
            if (text == null) {
                return true;
            }
            int min = getSelectionStart();
            Editable editable = getEditableText();
            SpannableStringBuilder ssb = EmojiParser.getInstance().addEmojiSpans(text.toString());
            editable.insert(min, ssb);
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
