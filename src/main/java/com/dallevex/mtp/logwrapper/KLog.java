/*
 * Sends each accepted line to the system log, when that is on, and, once a folder is set, appends
 * it to a file there as time, level letter, tag, thread name and message. Every public level
 * method ends in log(int, String, String, Throwable, boolean), which filters, adds the caller
 * position and stack trace, then hands the file text to writeLine. All state is static and shared.
 * init, writeLine and the line-time formatting lock on the class, and only writeLine rolls to a
 * numbered part or trims old files.
 */
package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: each line goes to the system log (while enabled) and, once init has named a folder,
 * is appended to the current log file there. That file is what the crash callback writes beside and
 * what feedback uploads. Levels are android.util.Log's priorities; a line below the set level is
 * dropped. A message is formatted with String.format only when arguments are given.
 */
public class KLog {

    private static final String DEFAULT_TAG = "KLog";
    /**
     * SimpleDateFormat is not thread-safe, so log formats with this shared instance only inside a
     * block locked on KLog.class.
     */
    private static final SimpleDateFormat LINE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Null until init, and log writes no file while it is null; it is volatile so log can read it
     * without the lock.
     */
    private static volatile String sLogPath;
    private static KLogCfg.LogFileNameStyle sNameStyle = KLogCfg.LogFileNameStyle.fileNameByDate;
    private static long sMaxFileSize;
    /**
     * 0 or less keeps every file; init leaves it unchanged, and only setMaxFileCount sets it.
     */
    private static int sMaxFileCount;
    private static int sLogLevel = Log.VERBOSE;
    private static boolean sLogEnable = true;
    private static boolean sSysLogEnabled = true;
    /**
     * Applies only to the formatted overloads; the one-argument and Throwable overloads always
     * pass false.
     */
    private static boolean sLineNumEnabled;
    private static String sTag = DEFAULT_TAG;
    /** Index of the file of the current period, raised when a file reaches the max size. */
    private static int sFilePart;

    /**
     * Uses a fresh config, so the daily name style applies and the max file size becomes 0, which
     * turns rolling off even if setMaxFileSize was called before.
     */
    public static void init(Context context, String logPath) {
        init(context, new KLogCfg().setLogPath(logPath));
    }

    /**
     * An empty or null path falls back to a logs folder in the app's files dir. Part numbering
     * restarts at 0, while level, flags and max file count keep their values.
     */
    public static synchronized void init(Context context, KLogCfg cfg) {
        String path = cfg.logPath;
        if (path == null || path.isEmpty()) {
            path = new File(context.getFilesDir(), "logs").getPath();
        }
        new File(path).mkdirs();
        sLogPath = path;
        sNameStyle = cfg.fileNameStyle;
        sMaxFileSize = cfg.maxFileSize;
        sFilePart = 0;
    }

    public static String getLogPath() {
        return sLogPath;
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    /**
     * Example: with the level at Log.WARN (5), debug (3) is dropped and error (6) passes; while
     * logging is disabled nothing passes.
     */
    public static boolean isLogLevelEnabled(int priority) {
        return sLogEnable && priority >= sLogLevel;
    }

    public static void setLogEnable(boolean enable) {
        sLogEnable = enable;
    }

    public static boolean isLogEnable() {
        return sLogEnable;
    }

    public static void setSysLogEnabled(boolean enabled) {
        sSysLogEnabled = enabled;
    }

    public static void setLineNumEnabled(boolean enabled) {
        sLineNumEnabled = enabled;
    }

    public static void setMaxFileSize(long maxFileSize) {
        sMaxFileSize = maxFileSize;
    }

    public static void setMaxFileCount(int maxFileCount) {
        sMaxFileCount = maxFileCount;
    }

    /** Lines are written as they come, so there is nothing held back to flush. */
    public static void flushToDisk() {
    }

    public static void verbose(Object message) {
        log(Log.VERBOSE, sTag, String.valueOf(message), null, false);
    }

    public static void verbose(Object tag, String format, Object... args) {
        log(Log.VERBOSE, tag, format, args);
    }

    public static void debug(Object message) {
        log(Log.DEBUG, sTag, String.valueOf(message), null, false);
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, args);
    }

    public static void debug(Object tag, Throwable t) {
        log(Log.DEBUG, tagOf(tag), "", t, false);
    }

    public static void info(Object message) {
        log(Log.INFO, sTag, String.valueOf(message), null, false);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void info(Object tag, Throwable t) {
        log(Log.INFO, tagOf(tag), "", t, false);
    }

    public static void warn(Object message) {
        log(Log.WARN, sTag, String.valueOf(message), null, false);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format, args);
    }

    public static void warn(Object tag, Throwable t) {
        log(Log.WARN, tagOf(tag), "", t, false);
    }

    public static void error(Object message) {
        log(Log.ERROR, sTag, String.valueOf(message), null, false);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void error(Object tag, Throwable t) {
        log(Log.ERROR, tagOf(tag), "", t, false);
    }

    /**
     * A trailing Throwable argument also becomes the stack trace, and String.format ignores it as
     * a surplus argument. A bad format does not throw: "id=%d" with args ["x"] fails the
     * conversion and logs "id=%d [x]". Without args the text is logged unformatted, so a lone %
     * does no harm.
     */
    private static void log(int level, Object tag, String format, Object[] args) {
        Throwable t = null;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            t = (Throwable) args[args.length - 1];
        }
        String msg = format;
        if (format != null && args != null && args.length > 0) {
            try {
                msg = String.format(Locale.US, format, args);
            } catch (RuntimeException e) {
                msg = format + " " + Arrays.toString(args);
            }
        }
        log(level, tagOf(tag), msg, t, sLineNumEnabled);
    }

    /**
     * Writes one line at the given priority.
     *
     * @param withLineNum add the caller's file and line to the message
     */
    public static void log(int level, String tag, String msg, Throwable t, boolean withLineNum) {
        if (!isLogLevelEnabled(level)) {
            return;
        }
        if (msg == null) {
            msg = "null";
        }
        if (withLineNum) {
            msg = msg + " " + caller();
        }
        if (t != null) {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            msg = msg + "\n" + sw;
        }
        if (sSysLogEnabled) {
            Log.println(level, tag, msg);
        }
        // Read once, so a concurrent init cannot switch folders in the middle of this line.
        String path = sLogPath;
        if (path != null) {
            String time;
            synchronized (KLog.class) {
                time = LINE_TIME.format(new Date());
            }
            // The letter index is the priority clamped to at most 7, minus one, floored at 0:
            // Log.DEBUG (3) gives index 2, 'D', Log.ASSERT (7) gives 'A', and 1 or less gives 'V'.
            writeLine(path, time + " " + "VVDIWEA".charAt(Math.max(0, Math.min(level, 7) - 1))
                + "/" + tag + " [" + Thread.currentThread().getName() + "]: " + msg + "\n");
        }
    }

    /**
     * Synchronized, so lines from different threads never interleave and sFilePart moves with the
     * write that needs it. A file rolls only if it already holds data, so an over-long line still
     * lands in an empty file. Example with a limit of 1000: a 990-byte file and a 20-char line
     * give 1010, so the line starts the next part and old files are trimmed.
     */
    private static synchronized void writeLine(String path, String line) {
        File dir = new File(path);
        dir.mkdirs();
        File file = currentFile(dir);
        if (sMaxFileSize > 0 && file.length() + line.length() > sMaxFileSize && file.length() > 0) {
            sFilePart++;
            file = currentFile(dir);
            trimFiles(dir);
        }
        // Opened in append mode and closed for each line, so each line is written out on return;
        // on failure the line is lost and is only reported to the system log.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line);
        } catch (IOException e) {
            Log.e(DEFAULT_TAG, "write log failed: " + e);
        }
    }

    /**
     * Recomputed for every line, so a new day, or a new hour in the hourly style, starts a new
     * file without a timer; a part above 0 adds -N before .txt.
     */
    private static File currentFile(File dir) {
        String name;
        switch (sNameStyle) {
            case fileNameNotByDate:
                name = "logs";
                break;
            case fileNameByTime:
                name = "logs-" + new SimpleDateFormat("yyyy-MM-dd-HH", Locale.US).format(new Date());
                break;
            default:
                name = "logs-" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                break;
        }
        return new File(dir, (sFilePart > 0 ? name + "-" + sFilePart : name) + ".txt");
    }

    /** Keeps at most the max file count of log files, deleting the oldest. */
    private static void trimFiles(File dir) {
        // The filter matches the names of all three styles. When the count is positive and
        // exceeded, files are sorted oldest first by modification time and the surplus is deleted:
        // six files with a max of four lose the two oldest.
        File[] files = dir.listFiles((d, n) -> n.startsWith("logs") && n.endsWith(".txt"));
        if (sMaxFileCount <= 0 || files == null || files.length <= sMaxFileCount) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - sMaxFileCount; i++) {
            files[i].delete();
        }
    }

    /**
     * A non-String tag gives its class's simple name, so callers may pass this; null gives the
     * default tag.
     */
    private static String tagOf(Object tag) {
        if (tag == null) {
            return sTag;
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    private static String caller() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (!e.getClassName().equals(KLog.class.getName())) {
                return "(" + e.getFileName() + ":" + e.getLineNumber() + ")";
            }
        }
        return "";
    }
}
