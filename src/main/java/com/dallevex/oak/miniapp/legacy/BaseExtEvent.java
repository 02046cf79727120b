/*
 * Base for events aimed at one extension, identified together by its ExtMain, type string, frame
 * type and template. isMatch lets a receiver tell whether an event belongs to the extension it
 * handles.
 */
package com.dallevex.oak.miniapp.legacy;

import com.duowan.MidExtQuery.ExtMain;

public abstract class BaseExtEvent {
    public ExtMain oExtMain;
    public String  sExtType;
    public int     iFrameType;
    public int     iExtTemplate;

    public BaseExtEvent(ExtMain extMain, String extType, int frameType, int extTemplate) {
        oExtMain = extMain;
        sExtType = extType;
        iFrameType = frameType;
        iExtTemplate = extTemplate;
    }

    /**
     * Returns false if the ExtMain or type is null on either side, so an event built without them
     * matches nothing.
     */
    public boolean isMatch(ExtMain extMain, String extType, int frameType, int extTemplate) {
        return oExtMain != null && sExtType != null &&
               extMain != null && extType != null &&
               oExtMain.equals(extMain) && sExtType.equals(extType) &&
               iFrameType == frameType && iExtTemplate == extTemplate;
    }
}
