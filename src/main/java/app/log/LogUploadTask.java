/*
 * Runnable that performs one log upload for the given uploader and passes any exception to
 * ErrorLogger instead of letting it escape the thread.
 */
package app.log;

public final class LogUploadTask implements Runnable {
    public final LogUploader uploader;

    @Override
    public final void run() {
        try {
            LogUploader.uploadLogs(uploader);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    public LogUploadTask(LogUploader uploader) {
        this.uploader = uploader;
    }
}
