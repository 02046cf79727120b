/*
 * Holds one CDN push target: a CDN type, the current RTMP url, a stream name, a query param and a
 * queue of candidate server urls. Urls enter the queue through saveUrl or setUrlList. Each
 * setFirstRtmpUrl call pops the head and joins it with streamName and param into rtmUrl, so
 * repeated calls walk through fallback servers until the queue is empty.
 */
package com.dallevex.wrapper.bean;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.Vector;

/**
 * 本类用于存储CDN推流信息，和解析信息
 */
public class RtmpPublishInfo {
    public static final String TAG = "RtmpPublishInfo";

    public int cdnType;
    public String rtmUrl;
    public String streamName;
    public String param;
    public Vector<String> urlList;

    public RtmpPublishInfo(){
        // -1 marks an unset CDN type, and the strings start empty so the url concatenation in
        // setFirstRtmpUrl has defined parts.
        cdnType = -1;
        rtmUrl = "";
        urlList = new Vector<String>();
        streamName = "";
        param = "";
    }


    public RtmpPublishInfo(int type, String url ){
        cdnType = type;
        rtmUrl = url;
        urlList = new Vector<String>();
        streamName = "";
        param = "";
    }

    public void setUrlList(Vector<String> vector){
        // Keeps the caller's vector itself, so later changes by either side are shared.
        urlList = vector;
    }

    public void clearUrlList() {
        urlList.clear();
    }

    public Vector<String> getUrlList(){
        return urlList;
    }

    public void saveUrl(String url){
        // Only urls of two or more characters are queued.
        if(url.length() > 1){
            urlList.add(url);
        }
    }

    public String setFirstRtmpUrl(){
        if(urlList.isEmpty()){
            rtmUrl = "";
            return "";
        }
        String IPUrl = urlList.firstElement();
        urlList.remove(0);
        // The head has already been removed, so an entry under five characters is discarded and
        // this call returns "" instead of trying the next entry.
        if(IPUrl.length() < 5){
            rtmUrl = "";
            return "";
        }
        if(IPUrl.endsWith("/")){
            rtmUrl = IPUrl + streamName + "?" + param;
        }else{
            rtmUrl = IPUrl + "/" + streamName + "?" + param;
        }
        YCLog.info(TAG,"setFirstRtmpUrl="+rtmUrl);
        return rtmUrl;
    }

    public int getCdnType(){
        return cdnType;
    }

    public void setCdnType(int type){
        cdnType = type;
    }

    public String getRtmUrl(){
        return rtmUrl;
    }

    public void setRtmUrl(String url){
        rtmUrl = url;
    }

    public void setStreamName(String stream){
        streamName = stream;
    }

    public String getStreamName(){
        return streamName;
    }

    public void setParam(String strParam){
        param = strParam;
    }

    public String getParam(){
        return param;
    }


}
