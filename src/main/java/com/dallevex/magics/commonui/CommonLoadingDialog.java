/*
 * A progress dialog with a message line, styled by Widget_ProgressDialog. The two cancel flags are
 * applied only in onCreate, so their setters must be called before the dialog is first shown.
 * setText and setTextVisible act only while the dialog is showing.
 */
package com.dallevex.magics.commonui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class CommonLoadingDialog extends Dialog {

    public CommonLoadingDialog(Context context) {
        super(context, R.style.Widget_ProgressDialog);
    }
    		
    TextView messageView ; 
    private boolean mTouchOutSide = true;
    private boolean mCancelEnable = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_progress_dialog);
        setCanceledOnTouchOutside(mTouchOutSide);
        setCancelable(mCancelEnable);
        messageView = (TextView) findViewById(R.id.text_content) ; 
        messageView.setVisibility(View.VISIBLE);
    }
    
    public void setText (String text) {
    		// Before onCreate the message view is still null, so this guard skips the view instead
    		// of touching it; text passed while the dialog is hidden is lost, not stored.
    		if (isShowing ()) {
    			messageView.setText(text);
    		}
    }
    
    public void setTextVisible (int visible) {
    		if (isShowing ()) {
    			messageView.setVisibility(visible);
    		}
    }
    
    public void setCancelEnableOnTouchOutSide(boolean touchOutSide) {
    		this.mTouchOutSide = touchOutSide;
    }
    
    public void setCancelEnable(boolean cancelEnable) {
    		this.mCancelEnable = cancelEnable ;
    }
    
    

}
