/*
 * Runs a test screen with three buttons that fetch a label list through NS: one NSCall request,
 * one RxJava request, and a toggle that starts or stops a background loop of NSCall requests. The
 * loop state lives in two volatile fields, isRequest and mRequestThread, which are written on the
 * UI thread and read by the loop thread. onDestroy clears isRequest so a running loop ends after
 * its current sleep.
 */
package com.dallevex.nstest.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtpdemo.http.R;
import com.dallevex.nimo.HomePage;
import com.dallevex.nimo.LabelReq;
import com.dallevex.nimo.ResultRsp;
import com.dallevex.utils.LanguageUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HyNSTestActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "HyNSTestActivity";

    private TextView mTvWsStatus;
    private TextView mTvQuicStatus;
    private TextView mTvRequestInfo;
    private Button mButtonNSCall;
    private Button mButtonRxJava;
    private Button mBtnContinueCall;

    private String mRequestInfo = "";
    /**
     * Written by clicks and onDestroy on the UI thread and read in the loop thread's condition,
     * which is why it is volatile.
     */
    private volatile boolean isRequest = false;
    /**
     * Identifies the only loop thread allowed to keep running. Any older loop sees a different
     * value and exits.
     */
    private volatile Thread mRequestThread;
    private String startReq = "点击开始以 10次/s 发送请求";
    private String stopRreq = "点击停止发送请求";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ns_test);
        mTvWsStatus = findViewById(R.id.tv_ws_status);
        mTvQuicStatus = findViewById(R.id.tv_quic_status);
        mButtonNSCall = findViewById(R.id.btn_request_nscall);
        mButtonRxJava = findViewById(R.id.btn_request_rxjava);
        mTvRequestInfo = findViewById(R.id.tv_request_info);
        mBtnContinueCall = findViewById(R.id.btn_request_continue);

        mButtonNSCall.setOnClickListener(this);
        mButtonRxJava.setOnClickListener(this);
        mBtnContinueCall.setOnClickListener(this);

        initLongLinkStatusListener();
    }


    @Override
    public void onClick(View view) {

        // Buttons are matched by identity with equals, since all three share this one listener.
        if (view.equals(mButtonNSCall)) {
            doRequestNsCall();
        } else if (view.equals(mButtonRxJava)) {
            doRequestRxJava();
        } else if (view.equals(mBtnContinueCall)) {
            // Toggles the loop. Starting sets the flag before the thread is created, so the first
            // loop check passes. Stopping only clears the flag, and the thread ends on its next
            // check.
            if (!isRequest) {
                isRequest = true;
                doContinueRequest();
                mBtnContinueCall.setText(stopRreq);
            } else {
                mBtnContinueCall.setText(startReq);
                isRequest = false;
            }
        }
    }

    private void doRequestNsCall() {


        // The request carries the app language id, so the label list returned depends on that
        // setting.
        LabelReq req = new LabelReq(LanguageUtils.getAppLanguageId(this));
        NS.get(HomePage.class).labellistWithNsCall(req).enqueue(new NSCallback<ResultRsp>() {
            @Override
            public void onResponse(NSResponse<ResultRsp> response) {
                // getData is used without a null check, so a response without data would throw
                // inside the callback.
                String result = response.getData().getResult();
                MTPApi.LOGGER.info(TAG, "onResponse: " + result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onError(NSException e) {
                String message = e.getMessage();
                MTPApi.LOGGER.error(TAG, "onerror" + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onCancelled() {
                MTPApi.LOGGER.error(TAG, "onCancel");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    private void doRequestRxJava() {
        LabelReq req = new LabelReq(LanguageUtils.getAppLanguageId(this));
        // The request is subscribed on an io thread, and results are delivered on the main thread.
        NS.get(HomePage.class).labellistWithRxJava(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultRsp resultRsp) {
                        String result = resultRsp.getResult();
                        MTPApi.LOGGER.info(TAG, "onNext: " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        MTPApi.LOGGER.error(TAG, message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void addRequestInfo(String msg) {
        // Each message is appended after all earlier ones, followed by CRLF, so the text view
        // shows the full history. It touches a view, so callers must be on the UI thread.
        mRequestInfo += msg;
        mRequestInfo += "\r\n";
        mTvRequestInfo.setText(mRequestInfo);
    }

    /**
     * Each start spawns a new thread that enqueues one request per 100 ms until isRequest is
     * false or a later start replaces it. The time spent enqueueing is not subtracted from the sleep.
     */
    private void doContinueRequest() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRequest && mRequestThread == Thread.currentThread()) {
                    doRequestNsCall();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // mRequestThread is set before start, so the new thread's first check sees itself. For
        // example, with stop then start within 100 ms, the old thread wakes with isRequest true
        // but a different mRequestThread, and exits.
        mRequestThread = thread;
        thread.start();
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag lets the loop thread exit after at most one more sleep of 100 ms.
        isRequest = false;
        super.onDestroy();
    }

    private void initLongLinkStatusListener() {
    }

}
