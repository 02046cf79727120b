/*
 * Measures upload bandwidth by pushing fixed 10 KB packets over a plain TCP socket for up to ten
 * seconds and reporting the rate in KB/s. The server address is either passed in or fetched from a
 * remote service, and then cached in the fields. Each run executes on a single background thread.
 * Progress and the final result are posted through a main-looper Handler, so the listener is
 * called on the main thread. Runs are told apart by a stop counter: every start or stop increments
 * it, and a queued run whose captured count no longer matches ends at once.
 */
package com.dallevex.magics.mint.speed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.HUYA.BandWidthMsg;
import com.duowan.HUYA.IPresenterSpeedWup;
import com.duowan.HUYA.PresenterBandWidthReq;
import com.duowan.HUYA.UserId;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeedTestUtil {
    private static final String TAG = "SpeedTestUtil";
    private static final int MAX_SEND_TIME = 1000 * 10;//测速最大时间
    private static final int SIZE_PER_PACK = 1024 * 10;//每次发送的数据包
    private final int MSG_UPDATE_STATE = 1001;//速度更新回调
    private final int MSG_UPDATE_PROCESS = 1002;//进度回调
    private String mSpeedServerIp;
    private int mSpeedServerPort;
    private IUploadSpeedTestListener mListener;
    /**
     * Read by the worker loop and written from other threads, hence volatile; true means the send
     * loop should end.
     */
    private volatile boolean mSpeedStop = true;//测速停止开关
    /**
     * Generation counter bumped by every stop; mRunStopCount holds the value captured when the
     * running task was submitted.
     */
    private volatile int mStopCount;
    private int mRunStopCount;
    private ExecutorService executorService;

    public void setSpeedStateImpl(IUploadSpeedTestListener impl) {
        mListener = impl;
    }

    public SpeedTestUtil() {
    }

    //开始测速
    public void startUploadSpeedTest() {
        // With no cached address, asks the bandwidth service for one; the request runs on the io
        // scheduler and the reply is handled on the main thread.
        if (StringUtils.isNullOrEmpty(mSpeedServerIp) || mSpeedServerPort == 0) {//尝试重新获取
            UserId self = BaseApi.getUserId();
            PresenterBandWidthReq req = new PresenterBandWidthReq();
            req.tId = self;
            NS.get(IPresenterSpeedWup.class)
                    .getPresenterBandWidth(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WupObserver<BandWidthMsg>() {
                        @Override
                        public void onNext(BandWidthMsg response) {
                            // A null response reports nothing; an empty ip or a zero port reports
                            // failure with status 1 and speed 0.
                            if (response != null) {
                                mSpeedServerIp = response.ip;
                                mSpeedServerPort = response.port;
                                if (!StringUtils.isNullOrEmpty(mSpeedServerIp) && mSpeedServerPort != 0) {
                                    startUploadSpeedTest(mSpeedServerIp, mSpeedServerPort);
                                } else {
                                    onUploadSpeedTestStatus(1, 0);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onUploadSpeedTestStatus(1, 0);
                        }

                    });
        } else {
            startUploadSpeedTest(mSpeedServerIp, mSpeedServerPort);
        }
    }

    public void startUploadSpeedTest(String ip, int port) {
        MintLog.info(TAG, "startUploadSpeedTest ip=%s ,port=%d", ip, port);
        mSpeedServerIp = ip;
        mSpeedServerPort = port;
        // After onDestroy shuts the executor down, a new start builds a fresh single-thread
        // executor, so queued tasks run one at a time.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        // Ends any run in progress before queuing the next one, which only starts once the old
        // loop has exited.
        stopUploadSpeedTest();
        // Captures the generation after the stop; if stop is called again before this task runs,
        // the counts differ and the task ends without sending.
        final int stopCount = mStopCount;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mRunStopCount = stopCount;
                    uploadSpeedTestThreadProc();
                } catch (IOException e) {
                    MintLog.error(TAG, e.getMessage());
                }

            }
        });
    }

    private int uploadSpeedTestThreadProc() throws IOException {
        Socket mSocket = null;
        OutputStream outputStream;
        byte[] buf = new byte[SIZE_PER_PACK];
        int bytesToSend = buf.length;
        int bytesSent = 0;
        int speed = 0;
        long time = 0;
        long starttime = 0;
        long endtime = 0;
        boolean finishflag = false;
        // 0 = success, 1 = failed
        int status = 1;
        // Reset here because the previous stop left it true; the generation check below sets it
        // again if this run was cancelled while queued.
        mSpeedStop = false;
        if (mStopCount != mRunStopCount) {
            mSpeedStop = true;
        }
        try {
            mSocket = new Socket();
            // connect is called without a timeout argument; a connection error lands in the catch
            // and reports status 1.
            mSocket.connect(new InetSocketAddress(mSpeedServerIp, mSpeedServerPort));
            MintLog.info(TAG, "create socket");
            outputStream = mSocket.getOutputStream();
            starttime = System.currentTimeMillis();
            // The stop flag is checked before each packet, so at most one more packet goes out
            // after a stop; the loop also ends once ten seconds have elapsed, measured after each
            // write.
            do {
                if (mSpeedStop) {
                    break;
                }
                outputStream.write(buf);
                outputStream.flush();
                endtime = System.currentTimeMillis();
                bytesSent += bytesToSend;
                time = endtime - starttime;
                // Progress carries elapsed milliseconds and the running byte total, e.g. 30720
                // bytes after three packets.
                onUploadProcess(time, bytesSent);
            } while (time < MAX_SEND_TIME);


            mSocket.close();
            status = 0;
            finishflag = true;
        } catch (IOException e) {
            e.printStackTrace();
            status = 1;
        } finally {
            if (mSocket != null) {
                mSocket.close();
            }
        }
        // A stopped run still reports status 0 but keeps speed 0, since speed is computed only for
        // runs that reached the time limit.
        if (finishflag && !mSpeedStop) {
            time = endtime - starttime;
            if (time > 0) {
                // KB/s from bytes and milliseconds: 5,120,000 bytes in 10,000 ms gives 5000 KB /
                // 10000 ms * 1000 = 500.
                speed = (int) ((bytesSent / 1024.0) / time * 1000.0);
            }
        }
        onUploadSpeedTestStatus(status, speed);
        return status;
    }

    public void stopUploadSpeedTest() {
        mStopCount++;
        mSpeedStop = true;
    }

    public void onDestroy() {
        // Clearing the listener first means messages already queued on the handler are dropped
        // instead of delivered.
        mListener = null;
        stopUploadSpeedTest();
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    public void onUploadSpeedTestStatus(int status, int speed) {
        Message msg = Message.obtain();
        msg.what = MSG_UPDATE_STATE;
        msg.arg1 = status;
        msg.arg2 = speed;
        mHandler.sendMessage(msg);
    }

    public void onUploadProcess(long time, int b) {
        Message msg = Message.obtain();
        msg.what = MSG_UPDATE_PROCESS;
        msg.arg1 = b;
        // The elapsed time is boxed into obj because it is a long, and arg1 only holds an int.
        msg.obj = time;
        mHandler.sendMessage(msg);
    }

    public float toMbps(int speed) {
        // Converts KB/s to megabits with 1024 as divisor, truncated to two decimals: 500 gives
        // 500*100/1024*8 = 390.625, cut to 390, then 3.9.
        return (float) ((int) (speed * 100 / 1024.0 * 8.0) / 100.0);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_PROCESS) {
                if (mListener != null) {
                    mListener.onProcess(((Long) msg.obj).longValue(), msg.arg1);
                }
            } else if (msg.what == MSG_UPDATE_STATE) {
                if (mListener != null) {
                    mListener.onSpeedTestStatus(msg.arg1, msg.arg2);
                }
            }
            super.handleMessage(msg);
        }
    };
}
