/*
 * Groups small message classes as static nested types. They hold requests and results for
 * starting, stopping and watching a cloud game session, and for saving, updating, fetching and
 * deleting virtual idol info. The outer class has no state. Each nested class only carries public
 * fields, set in its constructor or through setters that return this for chaining, and the classes
 * with no fields carry their meaning by type alone.
 */
package com.dallevex.live.virtual3d.virtualimage.bean;

import com.dallevex.live.virtual3d.bean.HUYA.VirtualIdolInfo;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;

import java.util.ArrayList;

public class VirtualImageInterface implements VirtualNoProguard {
    public VirtualImageInterface() {
    }

    public static class CloudGamePreview {
        /**
         * Final, so the stream name is fixed at construction.
         */
        public final String streamName;

        public CloudGamePreview(String streamName) {
            this.streamName = streamName;
        }
    }

    public static class CloudGameHeartBeat {
        public String sRoomId;

        public CloudGameHeartBeat(String sRoomId) {
            this.sRoomId = sRoomId;
        }
    }

    public static class StopCloudGame {
        public String sRoomId;

        public StopCloudGame(String sRoomId) {
            this.sRoomId = sRoomId;
        }
    }

    public static class StartCloudGame {
        public String gameId;
        public String extraParam;

        /**
         * gameId is required, and extraParam stays null unless setExtraParam is called, e.g. new
         * StartCloudGame(id).setExtraParam(p).
         */
        public StartCloudGame(String gameId) {
            this.gameId = gameId;
        }

        public StartCloudGame setExtraParam(String param) {
            this.extraParam = param;
            return this;
        }
    }

    /**
     * ModifyCloudGameLive, StopCloudGameLive and RestartCloudGame carry no fields.
     */
    public static class ModifyCloudGameLive {


        public ModifyCloudGameLive() {

        }
    }
    public static class StopCloudGameLive {


        public StopCloudGameLive() {

        }
    }
    public static class RestartCloudGame {


        public RestartCloudGame() {

        }
    }

    public static class StartCloudGameSuccess {
        public boolean isGame;


        public StartCloudGameSuccess(boolean isGame) {
            this.isGame = isGame;
        }
    }

    public static class StartCloudGameError {
        public boolean isGame;
        /**
         * errorCode stays 0 and isGame stays false unless set through the chaining setters, e.g.
         * new StartCloudGameError(msg).setErrorCode(code).setGame(true).
         */
        public int errorCode = 0;

        public String message;

        public StartCloudGameError(String message) {
            this.message = message;
        }

        public StartCloudGameError setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public StartCloudGameError setGame(boolean game) {
            isGame = game;
            return this;
        }
    }

    /**
     * Carries no data; the type itself is the whole message.
     */
    public static class BadNetWorkJudgeByHeartTime {
        public BadNetWorkJudgeByHeartTime() {
        }
    }

    public static class SaveVirtualIdolInfo {
        public VirtualIdolInfo mInfo;

        public SaveVirtualIdolInfo(VirtualIdolInfo mInfo) {
            this.mInfo = mInfo;
        }
    }
    public static class UpdateVirtualIdolInfo {
        public VirtualIdolInfo mInfo;

        public UpdateVirtualIdolInfo(VirtualIdolInfo mInfo) {
            this.mInfo = mInfo;
        }
    }

    public static class SaveVirtualIdolInfoSuccess {
        public boolean success;
        public String sId;

        public SaveVirtualIdolInfoSuccess(boolean success, String sId) {
            this.success = success;
            this.sId = sId;
        }
    }

    public static class GetVirtualIdolInfo {
        public ArrayList<String> vId;

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through
         * this message; the same holds for the other list fields here.
         */
        public GetVirtualIdolInfo(ArrayList<String> vId) {
            this.vId = vId;
        }
    }

    public static class GetVirtualIdolInfoSuccess {
        public boolean success;
        public ArrayList<VirtualIdolInfo> mVirtualIdolInfos;

        public GetVirtualIdolInfoSuccess(boolean success, ArrayList<VirtualIdolInfo> mVirtualIdolInfo) {
            this.success = success;
            this.mVirtualIdolInfos = mVirtualIdolInfo;
        }
    }

    public static class DeleteVirtualIdolInfo {
        public ArrayList<String> vId;
        public String modelId;
        /**
         * Carries the ids to delete plus one modelId; DeleteVirtualIdolResponse carries a modelId
         * next to its result flag.
         */
        public DeleteVirtualIdolInfo(ArrayList<String> vId,String modelId) {
            this.vId = vId;
            this.modelId = modelId;
        }
    }

    public static class DeleteVirtualIdolResponse {
        public boolean isSuccess ;
        public String modelId;
        public DeleteVirtualIdolResponse(boolean isSuccess,String modelId) {
            this.isSuccess = isSuccess;
            this.modelId = modelId;
        }
    }
    public static class UpdateVirtualIdolInfoResponse {
        public boolean isSuccess ;

        public UpdateVirtualIdolInfoResponse(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }


    public static class GetVirtualUE4ImageListEvent {
    }

    public static class ClickVirtualImagesEvent {
    }

    public static class ClickOtherImage {
        public String sId ;

        /**
         * Leaves sId null; the other constructor sets it.
         */
        public ClickOtherImage() {

        }
        public ClickOtherImage(String sId) {
            this.sId = sId;
        }
    }

}
