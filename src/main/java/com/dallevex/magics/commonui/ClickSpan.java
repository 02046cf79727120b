/*
 * A clickable text span that, when tapped, opens a web page in WebActivity using the title and url
 * given at construction.
 */
package com.dallevex.magics.commonui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickSpan extends ClickableSpan {

    public String mReportTag = "";
    public String url = "";
    public String title = "";

    /**
     * The fields are public and can be reassigned after construction, and onClick reads url and
     * title when the span is tapped, not when it is built.
     */
    public ClickSpan(String reportTag, String url, String title){
        mReportTag = reportTag;
        this.url = url;
        this.title = title;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
        super.updateDrawState(ds);
    }

    @Override
    public void onClick(@NonNull View view) {
        WebActivity.Companion.launchWithParams(view.getContext(), title, url);
    }
}
