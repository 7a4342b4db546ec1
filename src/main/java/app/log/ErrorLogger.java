/*
 * Formats throwables as stack-trace text and appends them, after a configured prefix, as one line
 * of a size-capped log file. The three static fields must be set before use. logError feeds
 * appendLog, and both lock the class so that entries from different threads don't interleave.
 */
package app.log;

import app.common.util.AppUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class ErrorLogger {
    public static String logDir = "";
    public static String logFileName = "";
    public static String logPrefix = "";

    /**
     * 错误日志记录
     */
    public synchronized static void logError(Throwable ex) {
        List<String> msgList = new ArrayList<String>();
        // A null throwable still writes an entry, with an empty message after the prefix.
        String msgStr = "";
        if (ex != null) {
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            msgStr = sw.toString();
        }
        msgList.add(msgStr);
        appendLog(msgList);
    }

    /**
     * 错误日志写入
     */
    public synchronized static void appendLog(List<String> msgList) {
        // Nothing is written until both the file name and the prefix are non-blank.
        if (AppUtils.isBlank(logFileName) || AppUtils.isBlank(logPrefix)) {
            return;
        }
        StringBuffer logContent = new StringBuffer();
        logContent.append(logPrefix);
        for (String exceptionMsg : msgList) {
            logContent.append(", " + exceptionMsg);
        }
        logContent.append("\n");
        try {
            File mPath = new File(logDir);
            if (!mPath.exists()) {
                mPath.mkdirs();
            }
            File ef = new File(logDir, logFileName);
            if (!ef.exists()) {
                ef.createNewFile();
            }
            long sm = ef.length();
            long maxsize = 51200L;
            FileWriter fw = null;
            // The entry is appended while the file's current length plus the entry's length stays
            // within 51200; otherwise the file is rewritten with only this entry. For example,
            // 51000 existing plus a 300-character entry gives 51300, so the old content is
            // dropped.
            if (sm + logContent.length() <= maxsize) {
                fw = new FileWriter(ef, true);
            } else {
                fw = new FileWriter(ef);
            }
            try {
                fw.write(logContent.toString());
                fw.flush();
            } finally {
                fw.close();
            }
        } catch (Exception e) {
        }
    }

}
