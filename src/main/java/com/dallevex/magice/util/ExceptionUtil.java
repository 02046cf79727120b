package com.dallevex.magice.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {

    /** The throwable with its stack trace, as printed. */
    public static String getStringFromExce(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
