/*
 * Defines plain value holders grouped as static nested classes inside one outer class, covering
 * plugin updates, sticker add, remove, click and input, text widget start, stop and visibility,
 * and preview bitmaps. None has methods beyond constructors; the classes with fields take every
 * field as a constructor argument and store it as given, with no checks or copies. Several classes
 * have no fields, so the type itself is the only thing an instance carries. The fields are public
 * and, apart from mShow, mutable, so any holder of an instance can change them after construction.
 */
package com.duowan.live.textwidget;

import android.graphics.Bitmap;

import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.textwidget.canvasdrawer.sticker.IStickerItem;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerBean;

import java.util.List;

/**
 * Only groups the nested classes; it has no fields of its own, and every nested class is static,
 * so none needs an instance of this outer class.
 */
public class PluginEvent {
    public static class closeRemoteRender {
    }

    /**
     * Each constructor sets just one of path or bitmap, so the other always stays null and a
     * reader has to check which one is present.
     */
    public static class PluginUpdate {
        public String path;
        public Bitmap bitmap;

        public PluginUpdate(String path) {
            this.path = path;
        }

        public PluginUpdate(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public static class StickerItemUpdate {
        public List<IStickerItem> mStickerItems;
        public int viewHeight;
        public int viewWidth;

        /**
         * The arguments come width first, then height, the reverse of the field order above, so
         * callers must pass them in this order; the list is stored by reference, so later changes
         * to it show through this object.
         */
        public StickerItemUpdate(List<IStickerItem> mStickerItems, int viewWidth, int viewHeight) {
            this.mStickerItems = mStickerItems;
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
        }
    }

    public static class PluginInput {
        public PluginInfo info;
        public boolean isInput;

        public PluginInput(PluginInfo info, boolean isInput) {
            this.info = info;
            this.isInput = isInput;
        }
    }

    public static class StartTextWidget {
        public boolean isLand;

        public StartTextWidget(boolean isLand) {
            this.isLand = isLand;
        }
    }

    public static class StopTextWidget {
        public boolean isLand;

        public StopTextWidget(boolean isLand) {
            this.isLand = isLand;
        }
    }

    public static class PluginStickerAdd {
        public PluginStickerInfo mPluginStickerInfo;
        public boolean isShowToast;

        public PluginStickerAdd(PluginStickerInfo stickerInfo, boolean isShowToast) {
            mPluginStickerInfo = stickerInfo;
            this.isShowToast = isShowToast;
        }
    }

    public static class PluginStickerRemove {
        public PluginStickerInfo mPluginStickerInfo;

        public PluginStickerRemove(PluginStickerInfo stickerInfo) {
            mPluginStickerInfo = stickerInfo;
        }
    }

    public static class PluginStickerMultilineSave {
        public PluginStickerInfo mPluginStickerInfo;

        public PluginStickerMultilineSave(PluginStickerInfo stickerInfo) {
            mPluginStickerInfo = stickerInfo;
        }
    }


    public static class PluginStickerInput {
        public PluginStickerInfo info;
        public boolean isInput;

        public PluginStickerInput(PluginStickerInfo info, boolean isInput) {
            this.info = info;
            this.isInput = isInput;
        }
    }

    public static class PluginStickerClick {
        public PluginStickerInfo mPluginStickerInfo;

        public PluginStickerClick(PluginStickerInfo stickerInfo) {
            mPluginStickerInfo = stickerInfo;
        }
    }

    public static class TextWidgetVisibleEvent {
        /**
         * The only final field among these classes, so visibility cannot be changed after
         * construction.
         */
        public final boolean mShow;

        public TextWidgetVisibleEvent(boolean show) {
            mShow = show;
        }
    }

    public static class StickerUpdateDelete {
        public int gameId;
        /**
         * Unlike the boolean isLand in StartTextWidget and StopTextWidget, this one is an int, so
         * it holds whatever number the caller passes rather than a true or false flag.
         */
        public int isLand;
        public int channelType;

        public StickerUpdateDelete(int gameId, int isLand, int channelType) {
            this.gameId = gameId;
            this.isLand = isLand;
            this.channelType = channelType;
        }
    }

    /**
     * Has no fields, so an instance carries no data beyond its type; StickerUpdateGiftCountInfo,
     * FirstEditStickerEvent and UpdateGameStickerItemEvent below are the same.
     */
    public static class OpenAddStickerDialog {

    }

    public static class StickerUpdateGiftCountInfo {

    }

    public static class FirstEditStickerEvent {
    }

    public static class RemoveStickerBgEvent {
        public String path;

        public RemoveStickerBgEvent(String path) {
            this.path = path;
        }
    }

    public static class ShowStickerView {
        public boolean isShow;

        public ShowStickerView(boolean isShow) {
            this.isShow = isShow;
        }
    }

    public static class OnDeleteAreaShowEvent {
        public boolean isShow;

        public OnDeleteAreaShowEvent(boolean isShow) {
            this.isShow = isShow;
        }
    }

    public static class UpdateGameStickerItemEvent {

    }

    public static class OnSwitchPicLivePreview {
        /**
         * Keeps a reference to the passed bitmap, not a copy, so it shares that bitmap's pixels
         * with the caller.
         */
        public Bitmap bitmap;

        public OnSwitchPicLivePreview(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }


    public static class UpdateGameBeautifyPoint {
        public boolean show = false;

        public UpdateGameBeautifyPoint(boolean show) {
            this.show = show;
        }
    }

    /**
     * The stickerBean reference is stored as passed, with no null check, so a null argument
     * results in a null field.
     */
    public static class onDynamicStickerAdd {
        public StickerBean stickerBean;

        public onDynamicStickerAdd(StickerBean stickerBean) {
            this.stickerBean = stickerBean;
        }
    }
}
