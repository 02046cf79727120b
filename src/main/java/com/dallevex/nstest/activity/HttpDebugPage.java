/*
 * Builds a debug list screen whose items each fire one kind of request through NS, then log the
 * outcome or show it with showMsg. Most items reuse static request objects built from one shared
 * UserId, and the three asynchronous config items share the single nsCall field. The UniPacket
 * items send packets directly, and the long-link item sends an encoded Request through
 * NSLongLinkApi. The synchronous item runs on its own thread, the RxJava item subscribes to an
 * Observable, and two items queue many identical requests in a loop. getUid runs during static
 * initialisation, so NS must be able to supply NSLaunchApi before this class is first loaded.
 */
package com.dallevex.nstest.activity;

import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.duowan.HUYA.ConfigForTestApi;
import com.duowan.HUYA.ConfigForTestApiForRx;
import com.duowan.HUYA.ConfigForTestReq;
import com.duowan.HUYA.ConfigForTestRsp;
import com.duowan.HUYA.UserId;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.HySignalErrorParse;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSErrorUtil;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtp.hyns.api.UnipacketApi;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupNSCallback;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.mtpdemo.DemoListActivity;
import com.dallevex.mtpdemo.http.LiveUI;
import com.dallevex.niko.taf.RecommendModuleReq;
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 测试demo页
 */


public class HttpDebugPage extends DemoListActivity {
    /**
     * Created lazily by whichever of the three config items is clicked first, then reused by all
     * three, so the request it carries depends on that first click.
     */
    NSCall nsCall;
    /**
     * Built once by getUid. Until then it is null, because static fields start at their default
     * value.
     */
    private static UserId mUserId;
    /**
     * Static initialisers run in textual order, so this call to getUid is the one that first
     * creates mUserId. Each later getUid call in the argument list returns that same instance.
     */
    private static ConfigForTestReq mConfigReq = new ConfigForTestReq(getUid().lUid, getUid().sHuYaUA,
            getUid().sGuid, getUid().sToken, getUid().iTokenType, null, "huya");

    /**
     * Same as mConfigReq except for the fixed UA string and the last argument, so only those two
     * values differ between the domestic and overseas items.
     */
    private static ConfigForTestReq mConfigOverseaReq = new ConfigForTestReq(getUid().lUid, "nimo_android&0.2.4.304&official&28",
            getUid().sGuid, getUid().sToken, getUid().iTokenType, null, "nimo");

    /**
     * Lazily creates the shared UserId. It sets only the uid, guid and UA, so sToken and
     * iTokenType keep whatever UserId starts with.
     */
    public static UserId getUid(){
        if(mUserId == null) {
            mUserId = new UserId();
            mUserId.lUid = 1399907694973L;
            // The guid comes from NS at first call, which is why NS must be set up before this
            // class initialises.
            mUserId.sGuid = NS.get(NSLaunchApi.class).getGuid();
            mUserId.sHuYaUA = "adr_fig&0.2.4.304&official&28";
        }
        return mUserId;
    }

    @Override
    protected void initItems(List<Pair<String, View.OnClickListener>> itemsList) {
        addItems("UniPacket透传请求", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UniPacket req = new UniPacket();
                // Rebuilds a prebuilt request packet by Base64-decoding a fixed string into the
                // UniPacket. Servant, function and body are therefore not set in code here.
                req.decode(Base64.decode("AAAAURADLDxMVghwdWJsaWN1aWYWZ2V0SG9tZVBhZ2VIb3RMaXZlVGFyc30AAB0IAAEGBHRSZXEd\nAAAQChYAJgA8TFxmAHyMnKYAC4yYDKgM\n", Base64.DEFAULT));
                // The packet is sent as-is through UnipacketApi, and the callback receives the
                // reply packet.
                NS.get(UnipacketApi.class).request(req).enqueue(new NSCallback<UniPacket>() {
                    @Override
                    public void onResponse(NSResponse<UniPacket> response) {
                        // The response code is shown first, so it is visible even when the body
                        // fails to parse below.
                        showMsg(response.getCode());
                        try {
                            // Reads the reply value stored under the key "tRsp" into a
                            // HomePageRsp. A ParseException is only printed, not shown.
                            HomePageRsp o = WupUtil.getObject(response.getData(), "tRsp", new HomePageRsp());
                            Log.e(HttpDebugPage.class.getName(), "onResponse: "+o.toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(NSException e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onCancelled() {

                    }
                });
            }
        }, false);


        addItems("发送请求 -- NS异步 - 国内", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first click on any of the three config items builds the call. Later
                // clicks re-enqueue the same nsCall.
                if (nsCall == null) {
                    nsCall = NS.get(ConfigForTestApi.class).getConfig(mConfigReq);
                }
                // Captured before enqueue, so the logged duration covers the whole round trip up
                // to onResponse.
                final long beginTime = System.currentTimeMillis();
                nsCall.enqueue(new NSCallback() {
                    @Override
                    public void onResponse(NSResponse response) {
                        Log.e(HttpDebugPage.class.getName(), "onResponse: " + (System.currentTimeMillis() - beginTime));
                        showMsg(response.getData().toString());
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onError(NSException e) {

                    }

                });
                Log.e(HttpDebugPage.class.getName(), "onClick: NS");
            }
        });


        addItems("发送请求 -- NS异步 - 国外", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nsCall == null) {
                    nsCall = NS.get(ConfigForTestApi.class).getConfig(mConfigOverseaReq);
                }
                final long beginTime = System.currentTimeMillis();
                nsCall.enqueue(new NSCallback() {
                    @Override
                    public void onResponse(NSResponse response) {
                        Log.e(HttpDebugPage.class.getName(), "onResponse: " + (System.currentTimeMillis() - beginTime));
                        showMsg(response.getData().toString());
                    }

                    @Override
                    public void onError(NSException e) {

                        // NSErrorUtil first extracts the underlying throwable, then derives the
                        // type, code and description from it, and all four are logged together.
                        Throwable throwable = NSErrorUtil.parseThrowable(e);
                        int errorType = NSErrorUtil.parseErrorType(throwable);
                        int errorCode = NSErrorUtil.parseErrorCode(throwable);
                        String errorDesc = NSErrorUtil.parseErrorDesc(throwable);

                        Log.e("errTest", throwable.toString()
                                +", code:" + errorCode
                                +", type: " +errorType
                                + "desc: " +errorDesc);


                    }

                    @Override
                    public void onCancelled() {

                    }
                });
                Log.e(HttpDebugPage.class.getName(), "onClick: NS");
            }
        });

        addItems("发送请求 -- NS异步 - WupError适配", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nsCall == null) {
                    nsCall = NS.get(ConfigForTestApi.class).getConfig(mConfigOverseaReq);
                }
                final long beginTime = System.currentTimeMillis();
                // WupNSCallback reports errors through an onError that also receives a
                // refresh-token flag and a WupError, instead of the plain NSException overload.
                nsCall.enqueue(new WupNSCallback() {
                    @Override
                    public void onResponse(NSResponse response) {
                        Log.e(HttpDebugPage.class.getName(), "onResponse: " + (System.currentTimeMillis() - beginTime));
                        showMsg(response.getData().toString());
                    }


                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onError(NSException exception, boolean needRefreshToken, WupError wupError) {

                    }
                });
                Log.e(HttpDebugPage.class.getName(), "onClick: NS");
            }
        });


        addItems("取消请求 -- NS异步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                // Only the servant and function names are set on the packet, so the encoded body
                // carries no request fields.
                UniPacket tarsReq = new UniPacket();
                tarsReq.setServantName("onlineui");
                tarsReq.setFuncName("OnUserEvent");

                byte[] cgi_bytes = tarsReq.encode();

                // The encoded bytes are wrapped in a long-link Request with a command id, CGI path
                // and flags; limiting of flow and frequency is turned off.
                Request request = new Request.Builder()
                        .cmdId(3)
                        .cgi("/onlineui/OnUserEvent")
                        .body(cgi_bytes)
                        .limitFlow(false)
                        .limitFrequency(false)
                        .networkStatusSensitive(true)
                        .build();

                NS.get(NSLongLinkApi.class).newCall(request)
                        .enqueue(new Callback() {

                            @Override
                            public void onResponse(byte[] data, int dataType, int retCode) {
                                // startTime is captured at click time, so the logged cost runs
                                // from packet building to the callback.
                                Log.e("MTPreport", "data size:" + data.length + ", type: " + dataType + "code: " + retCode +"cost:"+(System.currentTimeMillis() - startTime));
                            }
                        });

            }
        });

        addItems("发送请求 -- NS同步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(() -> {
                    try {
                        // execute() is synchronous, so it waits for the reply on its own thread,
                        // off the main one. Any NSException is shown as its full stack trace.
                        NSResponse<ConfigForTestRsp> response = NS.get(ConfigForTestApi.class).getConfig(mConfigReq).execute();
                        showMsg(response.getData());
                    } catch (NSException e) {
                        showMsg(Log.getStackTraceString(e));
                    }
                }).start();
            }
        });

        addItems("发送请求 -- RX-NS", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NS settings with channel 1 are attached to the Observable before subscribing.
                // Only onError does anything; successful values are ignored.
                NS.get(ConfigForTestApiForRx.class).getConfig(mConfigReq).setNSSettings(new NSSettings.Builder().channel(1).build())
                        .subscribe(new Observer<ConfigForTestRsp>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ConfigForTestRsp configForTestRsp) {

                            }

                            @Override
                            public void onError(Throwable e) {

                                Throwable throwable = NSErrorUtil.parseThrowable(e);
                                int errorType = NSErrorUtil.parseErrorType(throwable);
                                int errorCode = NSErrorUtil.parseErrorCode(throwable);
                                String errorDesc = NSErrorUtil.parseErrorDesc(throwable);

                                Log.e("errTest",
                                        "code:" + errorCode
                                                +", type: " +errorType
                                                + "desc: " +errorDesc);

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });


        addItems("发送请求 -- 暴力-NS", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queues 100 requests in one click without waiting for any reply. i is decremented
                // before use, so index runs 99 down to 0, with 99 enqueued first.
                int i = 100;
                while (i > 0) {
                    i--;
                    // A final copy is needed because the anonymous callback cannot capture the
                    // changing loop variable.
                    final int index = i;
                    NS.get(LiveUI.class).getHomePageHotLiveTars(new RecommendModuleReq()).enqueue(new NSCallback<HomePageRsp>() {
                        @Override
                        public void onResponse(NSResponse<HomePageRsp> response) {
                            showMsg(index + "  " + response.getData().toString());
                            Log.e(HttpDebugPage.class.getName(), "onResponse: " + index);
                        }

                        @Override
                        public void onError(NSException e) {
                            showMsg(e.toString());
                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
                }
            }
        },false);

        addItems("发送请求 -- NS并发请求测试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern with 10 requests, indexes 9 down to 0. Each index is logged at
                // enqueue time so it can be matched with its onResponse log.
                int i = 10;
                while (i > 0) {
                    i--;
                    Log.e(HttpDebugPage.class.getName(), "onClick: "+i);
                    final int index = i;
                    NS.get(LiveUI.class).getHomePageHotLiveTars(new RecommendModuleReq()).enqueue(new NSCallback<HomePageRsp>() {
                        @Override
                        public void onResponse(NSResponse<HomePageRsp> response) {
                            showMsg(index + "  " + response.getData().toString());
                            Log.e(HttpDebugPage.class.getName(), "onResponse: " + index);
                        }

                        @Override
                        public void onError(NSException e) {
                            // Errors are passed to HySignalErrorParse, which reports either an
                            // error and HTTP code pair or a WUP code. Both handlers are empty
                            // here.
                            HySignalErrorParse.parseError(e, new HySignalErrorParse.OnParse() {
                                @Override
                                public void onHysignalParse(int errCode, int httpCode) {


                                }

                                @Override
                                public void onWupCodeParse(int code) {

                                }
                            });


                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
                }
            }
        },false);

    }


}
