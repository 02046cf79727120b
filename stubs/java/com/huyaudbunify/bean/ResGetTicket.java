// Stand-in for the UDB sign-in SDK (not served): the token that requests carry.
package com.huyaudbunify.bean;

public class ResGetTicket {
    private final String token;
    private final int tokenType;

    public ResGetTicket(String token, int tokenType) {
        this.token = token;
        this.tokenType = tokenType;
    }

    public String getToken() {
        return token;
    }

    public int getTokenType() {
        return tokenType;
    }
}
