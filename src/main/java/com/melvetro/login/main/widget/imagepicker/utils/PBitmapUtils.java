package com.melvetro.login.main.widget.imagepicker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Bitmap file helpers of the login image picker and cropper.
 */
public class PBitmapUtils {

    /**
     * Writes the bitmap to fileName (plus the format's extension) in the app's pictures folder
     * (external files dir, else the cache dir) and returns the file's absolute path. Any failure
     * returns "Exception:" followed by the reason, which is how callers tell a failure apart.
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return "Exception: no bitmap to save";
        }
        if (format == null) {
            format = Bitmap.CompressFormat.JPEG;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "pictures");
        }
        dir = new File(dir, "login_crop");
        if (!dir.exists() && !dir.mkdirs()) {
            return "Exception: cannot create " + dir.getAbsolutePath();
        }
        String extension = format == Bitmap.CompressFormat.PNG ? ".png"
                : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File file = new File(dir, fileName + extension);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, 90, out)) {
                return "Exception: compress failed";
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "Exception:" + e.getMessage();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
