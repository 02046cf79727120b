// Stand-in for the JCE (TAF/TARS) runtime's decode error, an outside library that is not served.
package com.duowan.taf.jce;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
