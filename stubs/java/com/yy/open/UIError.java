// Stand-in for the YY open SDK (com.yy.open), which no registry serves: called members only.
package com.yy.open;

public class UIError {
    public int code;
    public String desc;

    public UIError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
