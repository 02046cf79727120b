/*
 * Event types for beauty styles. Only SwitchBeautyStyleType carries data, the chosen style bean;
 * the other three are empty markers whose class alone is the message.
 */
package com.duowan.live.beauty.event;

import com.duowan.live.beauty.data.BeautyStyleBean;

public interface BeautyStyleEvent {
    class SwitchBeautyStyleType {
        public final BeautyStyleBean beautyStyleBean;

        public SwitchBeautyStyleType(BeautyStyleBean beautyStyleBean) {
            this.beautyStyleBean = beautyStyleBean;
        }
    }

    class SwitchBeautyStyleCustomType {

    }

    class BeautyStyleToCustomEvent {

    }

    class UpdateCurrentBeautyTypeEvent {

    }
}
