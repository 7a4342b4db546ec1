package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Makes one report call on its own thread and passes the outcome back through the static
 * DataReporter.lastResult, which the caller polls.
 */
public class ReportTask implements Runnable {
    public final DataReporter owner;
    public final DataReportRequest request;

    public ReportTask(DataReporter owner, DataReportRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReporter.lastResult = this.owner.dataReportService.reportData(this.request);
        } catch (Throwable e) {
            // Any failure becomes a non-null result with success false and the stack trace in
            // resultCode, so the polling loop ends at once instead of waiting out its timeout.
            // Filled in first and published last, so the polling caller never sees it half set.
            DataReportResult failed = new DataReportResult();
            failed.success = false;
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            failed.resultCode = "static data rpc upload error, " + sw.toString();
            DataReporter.lastResult = failed;
            StringWriter sw2 = new StringWriter();
            e.printStackTrace(new PrintWriter(sw2));
            String stframe = "rpc failed:" + sw2.toString();
        }

    }
}
