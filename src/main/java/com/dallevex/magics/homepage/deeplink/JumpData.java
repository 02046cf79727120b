package com.dallevex.magics.homepage.deeplink;

public class JumpData {
    /**
     * Must be a DeepLinkConstant.JUMP_TYPE_* value, which decides the class of data.
     */
    public int type;// 1:直播 2：点播 3：连麦
    public Object data;
}
