/*
 * Sends data reports and log text through RPC service proxies created from one client. A report
 * hands the request to a ReportTask thread and polls a static field that the task fills in. Log
 * collection compresses the text, sends it and reads a success flag from the JSON reply.
 */
package app.report;

import android.content.Context;

import app.common.util.AppUtils;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReporter implements com.alipay.sdk.m.d0.a {
    public static DataReporter instance = null;
    /**
     * Result slot shared by every instance and written by ReportTask; it is volatile so that the
     * polling thread sees the write.
     */
    public static volatile DataReportResult lastResult;
    public w rpcClient = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public DataReporter(Context ctx, String rpcProductId) {
        aa rpcConfig = new aa();
        rpcConfig.a(rpcProductId);
        h client = new h(ctx);
        this.rpcClient = client;
        this.bugTrackService = client.a(BugTrackMessageService.class, rpcConfig);
        this.dataReportService = this.rpcClient.a(DataReportService.class, rpcConfig);
    }

    @Override
    public DataReportResult a(DataReportRequest request) {
        if (request == null) {
            return null;
        } else {
            // The class-wide lock runs reports one at a time, because all instances share
            // lastResult.
            synchronized (DataReporter.class) {
                if (this.dataReportService != null) {
                    lastResult = null;
                    (new Thread(new ReportTask(this, request))).start();

                    // Polls every 50 ms while the counter runs from 300000 down to 0, which is
                    // 6001 sleeps, about five minutes. A null return means no result arrived in
                    // that time. A ReportTask failure stores a non-null result, which ends the
                    // wait early.
                    for (int i = 300000; lastResult == null && i >= 0; i -= 50) {
                        android.os.SystemClock.sleep(50L);
                    }
                }

                return lastResult;
            }
        }
    }

    @Override
    public boolean logCollect(String log) {
        if (AppUtils.isBlank(log)) {
            return false;
        } else {
            boolean result = false;
            if (this.bugTrackService != null) {
                String response = null;

                try {
                    response = this.bugTrackService.logCollect(AppUtils.compressToBase64(log));
                } catch (Throwable e) {
                }

                if (!AppUtils.isBlank(response)) {
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        // Returns true only when the reply parses and its success field is true. A
                        // missing field or invalid JSON becomes an IllegalStateException, while a
                        // failed or blank reply gives false.
                        result = (Boolean) responseJson.get("success");
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }

            return result;
        }
    }

}
