/*
 * Plain event payloads with public fields: SetAiGesturePath wraps a SetAiGesturePathBean holding a
 * name, a path string and a clear flag, and ClearAiGestureEffect carries an effect path.
 */
package com.dallevex.live.gesturemagic.event;

public interface AiGestureEvent {

    public static class SetAiGesturePath {
       public  SetAiGesturePathBean mSetAiGesturePathBean;

        public SetAiGesturePath(SetAiGesturePathBean setAiGesturePathBean){
            mSetAiGesturePathBean = setAiGesturePathBean;
        }
    }

    public static class SetAiGesturePathBean {
        public String strClassName;
        public String strClassNamePath;
        public boolean isClear = false;

        /**
         * The first argument, named waterMark, is stored as strClassName; GestureMagicDownload
         * passes the group's SDK info string here.
         */
        public SetAiGesturePathBean(String waterMark,String strClassNamePath,boolean isClear){
            this.strClassName = waterMark;
            this.strClassNamePath = strClassNamePath;
            this.isClear = isClear;
        }
    }

    public static class ClearAiGestureEffect{
        public String effectPath;

        /**
         * This constructor leaves effectPath null.
         */
        public ClearAiGestureEffect(){

        }

        public ClearAiGestureEffect(String effectPath) {
            this.effectPath = effectPath;
        }
    }
}
