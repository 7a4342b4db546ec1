/*
 * Deletes a file or folder tree on an IO thread through CommonUtils.execute and returns before the
 * work is done. Null, empty or missing paths do nothing, and no result or failure is reported back
 * to the caller.
 */
package app.util;

import androidx.annotation.Nullable;

import app.rx.task.RxTask;

import java.io.File;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FileDeleter {
    public static final FileDeleter instance = new FileDeleter();
    public static final FileDeleter INSTANCE = instance;

    public final void deleteRecursively(@Nullable String targetFolderPath) {
        if (targetFolderPath != null && targetFolderPath.length() != 0) {
            final File file = new File(targetFolderPath);
            if (file.exists()) {
                // The existence check runs on the calling thread; the RxTask does the deletion in
                // doInIOThread, and doInUIThread has nothing to do.
                CommonUtils.execute(new RxTask<Object, Object>("") {
                    @Override
                    public Object doInIOThread(@Nullable Object input) {
                        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                        if (file.isDirectory()) {
                            File[] fileList = file.listFiles();
                            if (fileList != null) {
                                for (File child: fileList) {
                                    // Each child is deleted within this same task, before the folder itself.
                                    deleteNow(child);
                                }
                            }
                        }

                        file.delete();
                        return null;
                    }

                    @Override
                    public void doInUIThread(@Nullable Object input) {
                    }
                });
            }
        }
    }

    private static void deleteNow(File target) {
        // Depth-first: children go before their parent because File.delete fails on a non-empty
        // directory; listFiles is null for plain files, which ends the recursion.
        File[] children = target.listFiles();
        if (children != null) {
            for (File child: children) {
                deleteNow(child);
            }
        }
        target.delete();
    }
}
