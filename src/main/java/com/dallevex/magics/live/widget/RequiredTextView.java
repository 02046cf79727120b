/*
 * A TextView that shows its text after a coloured prefix, a red "*" by default. The constructors
 * that take attributes call init, which reads prefix, prefix_color and android:text, falls back to
 * "*" and "" when they are empty, and rebuilds the text through the String setText overload.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.live.R;

public class RequiredTextView extends AppCompatTextView {

  /**
   * The one-argument constructor skips init, so these defaults apply there.
   */
  private String prefix = "*";
  private int prefixColor = Color.RED;

  public RequiredTextView(Context context) {
    super(context);
  }

  public RequiredTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
    // getString returns null when the attribute is unset; the empty check below then restores "*".
    prefix = typedArray.getString(R.styleable.RequiredTextView_prefix);
    prefixColor = typedArray.getInteger(R.styleable.RequiredTextView_prefix_color, Color.RED);

    String text = typedArray.getString(R.styleable.RequiredTextView_android_text);
    if (TextUtils.isEmpty(prefix)) {
      prefix = "*";
    }
    if (TextUtils.isEmpty(text)) {
      text = "";
    }
    typedArray.recycle();
    // Replaces the plain text that TextView already set from android:text with the prefixed
    // version.
    setText(text);
  }

  /**
   * Only String arguments get the prefix. For example, prefix "*" with text "Name" gives "*Name",
   * with only index 0 to 1 coloured.
   */
  public void setText(String text) {
    Spannable spannable = new SpannableString(prefix + text);
    spannable.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The argument is a Spannable, so this resolves to setText(CharSequence) rather than
    // recursing.
    setText(spannable);
  }
}
