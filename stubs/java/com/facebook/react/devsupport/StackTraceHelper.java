// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.StackFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StackTraceHelper {
    // "method@file:line:column" as JS engines print a frame
    private static final Pattern FRAME = Pattern.compile("^(?:(.*?)@)?(.*?):(\\d+):(\\d+)$");

    private static class Frame implements StackFrame {
        final String file, method;
        final int line, column;

        Frame(String file, String method, int line, int column) {
            this.file = file;
            this.method = method;
            this.line = line;
            this.column = column;
        }

        public String getFile() { return file; }

        public String getMethod() { return method; }

        public int getLine() { return line; }

        public int getColumn() { return column; }
    }

    public static StackFrame[] convertJsStackTrace(String stack) {
        List<StackFrame> frames = new ArrayList<>();
        if (stack != null) {
            for (String line : stack.split("\n")) {
                Matcher m = FRAME.matcher(line.trim());
                // Lines that don't match are dropped, so fewer frames than lines can come back;
                // React Native keeps each such line as a frame with null file and -1 line and
                // column.
                if (m.find()) {
                    frames.add(new Frame(m.group(2), m.group(1) == null ? "(unknown)" : m.group(1),
                            Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))));
                }
            }
        }
        return frames.toArray(new StackFrame[0]);
    }

    public static StackFrame[] convertJavaStackTrace(Throwable exception) {
        StackTraceElement[] elements = exception.getStackTrace();
        StackFrame[] frames = new StackFrame[elements.length];
        for (int i = 0; i < elements.length; i++) {
            frames[i] = new Frame(elements[i].getClassName(), elements[i].getMethodName(), elements[i].getLineNumber(), -1);
        }
        return frames;
    }
}
