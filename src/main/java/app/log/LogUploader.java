/*
 * Uploads one file from a log directory through the collector, then deletes older files.
 * uploadLogs picks the newest file not named for today, wraps its text in JSON, sends it and
 * deletes files from the oldest upward. Locking on the uploader stops two tasks for the same
 * instance from working the directory at once.
 */
package app.log;

import app.common.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogUploader {
    /**
     * 日志目录
     */
    public File logDir = null;

    /**
     * 日志传输
     */
    public com.alipay.sdk.m.g0.a logCollector = null;

    public LogUploader(String logPath, com.alipay.sdk.m.g0.a logCollector) {
        this.logDir = new File(logPath);
        this.logCollector = logCollector;
    }

    /**
     * 日志上传
     *
     * @throws JSONException
     */
    public static void uploadLogs(LogUploader logCollector) throws JSONException {
        synchronized (logCollector) {
            // Does nothing unless logDir is an existing directory with at least one entry.
            if (logCollector.logDir != null && logCollector.logDir.exists() && logCollector.logDir.isDirectory() &&
                    logCollector.logDir.list().length != 0) {
                List<String> fileNameList = new ArrayList<String>();
                String[] files = logCollector.logDir.list();
                for (String fileName : files) {
                    fileNameList.add(fileName);
                }
                // Names are sorted as strings; for names in yyyyMMdd.log form that is date order,
                // so the last name is the newest.
                Collections.sort(fileNameList);
                int tollNum = fileNameList.size();
                String uploadFileName = fileNameList.get(fileNameList.size() - 1);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Calendar cal = Calendar.getInstance();
                Date date = cal.getTime();
                // 当天的日志不上传也不删除，改为上传前一个
                if (uploadFileName.equals(sdf.format(date) + ".log")) {
                    // When today's file is the only one, there is nothing older to send, so the
                    // call returns.
                    if (fileNameList.size() < 2) {
                        return;
                    }
                    uploadFileName = fileNameList.get(fileNameList.size() - 2);
                    tollNum--;
                }
                String uploadContent = AppUtils.readFileText(logCollector.logDir.getAbsolutePath(), uploadFileName);
                JSONObject uploadJson = new JSONObject();

                String result = "";
                try {
                    uploadJson.put("type", "id");
                    uploadJson.put("error", uploadContent);
                    result = uploadJson.toString();
                } catch (Exception e) {
                    result = "";
                }

                boolean success = logCollector.logCollector.logCollect(result);
                // tollNum counts the files to delete from the front of the sorted list. With files
                // A, B and today's T, B is sent and tollNum is 2: success deletes A and B, and
                // failure deletes only A, keeping B for the next attempt.
                tollNum = success ? tollNum : (tollNum - 1);

                for (int i = 0; i < tollNum; i++) {
                    uploadFileName = fileNameList.get(i);
                    File file2Delete = new File(logCollector.logDir, uploadFileName);
                    file2Delete.delete();
                }
            }
        }

    }
}
