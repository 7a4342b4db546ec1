/*
 * Static helpers for an Android app: resource and view shortcuts, string and collection checks,
 * AES and gzip codecs, colour blending, building a fasting schedule, analytics and payment-result
 * hooks, and a reader that pulls an extra string out of an APK file. Many helpers read the public
 * static field appContext, which nothing in this class assigns, so a caller must set it before the
 * resource, density, package-key and analytics helpers run; until then each of them falls back to
 * a default value. The APK reader runs readApkSigningBlock, which finds the ZIP End of Central
 * Directory record, takes the Central Directory offset from it and loads the signing block stored
 * just before that offset. parseSigningBlockPairs then splits the block into id-value pairs, and
 * readZipCommentString is the fallback when no value is found there. initStaticsSdk fills
 * applicationContext, channel and staticsCallback, while notifyPayResult reads payCallback
 * together with payResultStatus.
 */
package app.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.alipay.sdk.app.EnvUtils;
import com.melvetro.pay.base.IPayResponse;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bun.miitmdid.utils.ThreadPoolUtil;
import com.drarorix.statics.IStaticsCallback;
import com.lanlelin.core.repository.INoProguard;
import com.google.gson.GsonBuilder;
import com.leon.channel.common.verify.ApkSignatureSchemeV2Verifier;
import com.ralredex.dietplan.component.image.ImageEngine;
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean;
import com.ralredex.dietplan.repository.room.entity.DietPlanWeekRecordBean;

import app.textutil.StringHelper;
import statics.core.StaticsConfig;
import statics.core.StaticsPrefs;
import statics.net.DecryptInterceptor;
import statics.net.ParamInterceptor;
import statics.net.SslTrustManagerHolder;
import statics.util.ChannelHolder;
import statics.util.OaidFetcher;
import cys.bundle.BundleHolder;
import image.glide.GlideImageEngine;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Every member is static, so the fields below are process-wide state shared by all callers; only
 * the two cached text fields are volatile, and nothing here locks around the others.
 */
public class AppUtils {
    public static volatile String cachedText;
    public static volatile String cachedExtraText;
    /**
     * Receiver for notifyPayResult; while it is null, pay results are silently dropped.
     */
    public static IPayResponse payCallback;
    /**
     * Passed as the second argument of every notifyPayResult call, so it must hold the status text
     * before that call is made.
     */
    public static String payResultStatus;
    /**
     * Written by initStaticsSdk from the Application it is given; it is kept apart from
     * appContext, which that method does not touch.
     */
    public static Context applicationContext;
    /**
     * Copied from StaticsConfig.channel on each initStaticsSdk call, so a later call replaces it.
     */
    public static String channel;
    /**
     * Copied from StaticsConfig.callback by initStaticsSdk, with the same last-call-wins rule as
     * channel.
     */
    public static IStaticsCallback staticsCallback;
    /**
     * Read by dpToPx, getColor, getDrawable, getString, getPackageKey and onEvent. While it is
     * null, dpToPx returns the dp value truncated, the resource getters catch the failure and
     * return 0, null or an empty string, and onEvent does nothing.
     */
    public static Context appContext;
    public static String labelText;
    public static String titleText;
    public static String messageText;
    public static String hintText;
    public static String noteText;
    public static String optionText;
    public static String paramText;

    /**
     * A null context gives null instead of reaching the Alipay SDK factory; any other context is
     * handed on with the base URL unchanged.
     */
    public static com.alipay.sdk.m.g0.a getCashierInstance(Context context, String baseUrl) {
        if (context == null)
            return null;

        return com.alipay.sdk.m.g0.b.a(context, baseUrl);
    }

    /**
     * 计算所有时间段信息
     */
    public final static ArrayList<WeekPlanUsingTimeBean> buildFastingSchedule(
            ArrayList<DietPlanWeekRecordBean> totalWeekPlanTimeArrayList) {
        // Each record is one day whose start and end are hours from 0 to 24, read as the eating
        // window. Days are walked in order, producing alternating fasting (true) and eating
        // (false) runs, and a run that continues across midnight is merged into the previous entry
        // instead of starting a new one. Example: two days of 8 to 20 give fasting 8, eating 12,
        // fasting 12 (4 + 8 merged across midnight), eating 12, fasting 4.
        if (null != totalWeekPlanTimeArrayList && !totalWeekPlanTimeArrayList.isEmpty()) {
            ArrayList<WeekPlanUsingTimeBean> weekPlanUsingTimeArrayList = new ArrayList<>();
            WeekPlanUsingTimeBean weekPlanUsingTime = null;
            for (DietPlanWeekRecordBean bean : totalWeekPlanTimeArrayList) {
                // Start before end: the window lies inside the day, so the day splits into fasting
                // from 0 to start, eating from start to end and fasting from end to 24.
                if (bean.getStart() < bean.getEnd()) {
                    // A start of 0 means the day opens with eating, so no leading fasting run is
                    // added.
                    if (bean.getStart() > 0) {
                        if (null != weekPlanUsingTime && weekPlanUsingTime.isFasting()) {
                            // The previous day ended fasting, so this morning's fasting hours
                            // extend that run.
                            weekPlanUsingTime.setHour(bean.getStart() + weekPlanUsingTime.getHour());
                        } else {
                            weekPlanUsingTime = new WeekPlanUsingTimeBean(true, bean.getStart());
                            weekPlanUsingTimeArrayList.add(weekPlanUsingTime);
                        }
                    }

                    if (null != weekPlanUsingTime && !weekPlanUsingTime.isFasting()) {
                        weekPlanUsingTime
                                .setHour(bean.getEnd() - bean.getStart() + weekPlanUsingTime.getHour());
                    } else {
                        weekPlanUsingTime = new WeekPlanUsingTimeBean(false, bean.getEnd() - bean.getStart());
                        weekPlanUsingTimeArrayList.add(weekPlanUsingTime);
                    }

                    // An end of 24 means eating runs to midnight and no trailing fasting run
                    // exists.
                    if (bean.getEnd() < 24) {
                        if (weekPlanUsingTime.isFasting()) {
                            weekPlanUsingTime
                                    .setHour(24 - bean.getEnd() + weekPlanUsingTime.getHour());
                        } else {
                            weekPlanUsingTime = new WeekPlanUsingTimeBean(true, 24 - bean.getEnd());
                            weekPlanUsingTimeArrayList.add(weekPlanUsingTime);
                        }
                    }
                } else {
                    if (bean.getEnd() > 0) {
                        // The previous day ended with eating that wrapped into this one, so the
                        // early hours are added to that run.
                        if (null != weekPlanUsingTime && !weekPlanUsingTime.isFasting()) {
                            weekPlanUsingTime.setHour(bean.getEnd() + weekPlanUsingTime.getHour());
                        } else {
                            weekPlanUsingTime = new WeekPlanUsingTimeBean(false, bean.getEnd());
                            weekPlanUsingTimeArrayList.add(weekPlanUsingTime);
                        }
                    }

                    if (null != weekPlanUsingTime && weekPlanUsingTime.isFasting()) {
                        weekPlanUsingTime
                                .setHour(bean.getStart() - bean.getEnd() + weekPlanUsingTime.getHour());
                    } else {
                        weekPlanUsingTime = new WeekPlanUsingTimeBean(true, bean.getStart() - bean.getEnd());
                        weekPlanUsingTimeArrayList.add(weekPlanUsingTime);
                    }

                    // After the middle fasting run, the hours from start to midnight are eating
                    // again, which the next day's leading eating hours can then extend.
                    if (bean.getStart() < 24) {
                        if (weekPlanUsingTime.isFasting()) {
                            weekPlanUsingTime = new WeekPlanUsingTimeBean(false, 24 - bean.getStart());
                            weekPlanUsingTimeArrayList.add(weekPlanUsingTime);
                        } else {
                            weekPlanUsingTime
                                    .setHour(24 - bean.getStart() + weekPlanUsingTime.getHour());
                        }
                    }
                }
            }
            return weekPlanUsingTimeArrayList;
        }
        // A null or empty input gives null rather than an empty list, so callers must check for
        // null.
        return null;
    }

    /**
     * Splits on every '=' and keeps only the second piece with all double quotes removed. Example:
     * name="abc" gives abc, and a=b=c gives b. A line with no '=' or with nothing after it, such
     * as "key=", gives null, and a null line throws.
     */
    public static String parseQuotedValue(String line) {
        String result = null;

        String[] attrVals = line.split("=");
        if (attrVals.length > 1) {
            result = attrVals[1];
            if (result.contains("\""))
                result = result.replaceAll("\"", "");
        }

        return result;
    }

    /**
     * The returned engine is Glide-backed and already bound to the given view.
     */
    public static ImageEngine createImageEngine(ImageView imageView) {
        GlideImageEngine imageEngine = new GlideImageEngine();
        imageEngine.setup(imageView);
        return imageEngine;
    }

    /**
     * Reads the decompressed bytes in 4 KiB chunks until end of stream. If the data is not gzip,
     * the GZIPInputStream constructor throws IOException to the caller after the finally block
     * runs.
     */
    public static byte[] gunzip(byte[] data) throws IOException {
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPInputStream gzipin = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(data);
            gzipin = new java.util.zip.GZIPInputStream(byteArrayInputStream);

            byte[] buffer = new byte[4 * 1024];
            byte[] result = null;
            int n = 0;

            byteArrayOutputStream = new ByteArrayOutputStream();
            while ((n = gzipin.read(buffer, 0, buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            byteArrayOutputStream.flush();
            result = byteArrayOutputStream.toByteArray();
            return result;
        } finally {
            // Each close is guarded on its own because any of the streams may still be null when
            // an earlier constructor threw; the resulting NullPointerException is swallowed so
            // cleanup cannot hide the original exception.
            try {
                byteArrayOutputStream.close();
            } catch (Exception igone) {
            }
            try {
                gzipin.close();
            } catch (Exception igone) {
            }
            try {
                byteArrayInputStream.close();
            } catch (Exception igone) {
            }
        }
    }

    /**
     * return GatewayUrl
     */
    public static String getGatewayUrl(Context context) {
        // The sandbox check comes first, so in sandbox mode the sandbox gateway is returned even
        // for a null context.
        if (EnvUtils.isSandBox())
            return "https://mobilegw.alipaydev.com/mgw.htm";

        if (context == null)
            return "https://mobilegw.alipay.com/mgw.htm";

        String url = "https://mobilegw.alipay.com/mgw.htm";
        if (TextUtils.isEmpty(url))
            url = "https://mobilegw.alipay.com/mgw.htm";
        return url;
    }

    /**
     * Throws IllegalArgumentException carrying the given message when the condition is false;
     * otherwise it does nothing.
     */
    public static void checkArgument(boolean expression, @NonNull String errorMessage) {
        if (!expression)
            throw new IllegalArgumentException(errorMessage);
    }

    /**
     * 不被混淆javabean类型的状态
     */
    public static boolean isProguardAvailable(INoProguard bean) {
        // A null bean counts as unavailable, so callers need no separate null check.
        return bean != null && bean.isAvailable();
    }

    /**
     * Requires a strict order min < mid < max, with the minimum checked first. Example: 1, 1, 3
     * fails on the minimum message, and 1, 3, 3 fails on the maximum message.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. " +
                    "Call setMinimumZoom() with a more appropriate value");
        } else if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. " +
                    "Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * AES解密 url 编码的 Base64 串.
     *
     * @param salt 密钥
     * @param src  被解密的串
     * @return 解密结果
     */
    public static byte[] aesDecryptUrl(String salt, String src) {
        // A blank key or blank input gives an empty array before any cipher work is done.
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(salt)) {
            return new byte[0];
        }
        byte[] bRet = new byte[0];
        try {
            SecretKeySpec skeySpec =
                    new SecretKeySpec(salt.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // The steps are URL-decode, then Base64-decode, then decrypt, which is the exact
            // reverse of aesEncryptUrl; changing one side's order or Base64 flags breaks round
            // trips.
            src = URLDecoder.decode(src, "utf-8");
            byte[] tmpSrc = Base64.decode(src.getBytes(), Base64.NO_WRAP);
            bRet = cipher.doFinal(tmpSrc);
            return bRet;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Same steps and failure rules as aesDecryptUrl: URL-decode, Base64-decode with NO_WRAP, then
     * AES/ECB with PKCS7 padding, returning an empty array on blank input or any exception.
     */
    public static byte[] decryptAesPayload(String key, String src) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(key)) {
            return new byte[0];
        }
        byte[] bRet = new byte[0];
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            src = URLDecoder.decode(src, "utf-8");

            byte[] tmpSrc = Base64.decode(src.getBytes(), Base64.NO_WRAP);
            bRet = cipher.doFinal(tmpSrc);
            return bRet;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * The cast truncates rather than rounds. Example: 10 dp at density 2.75 gives 27.5, which
     * becomes 27 px.
     */
    public static int dpToPx(float dp) {
        if (appContext != null) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    appContext.getResources().getDisplayMetrics());
        }
        return (int) dp;
    }

    /**
     * AES加密，结果做 Base64 和 url 编码.
     *
     * @param salt 密钥
     * @param src  被加密的串
     * @return 加密结果
     */
    public static String aesEncryptUrl(String salt, String src) {
        // Only src is checked for blank input; a null key throws inside the try block and the
        // method returns an empty string.
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        String sRet = "";
        try {
            SecretKeySpec skeySpec =
                    new SecretKeySpec(salt.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] tmpSrc = cipher.doFinal(src.getBytes());
            // NO_WRAP keeps the Base64 text on one line, and the URL encoding that follows escapes
            // '+', '/' and '=' so the result can travel as a query value.
            sRet = new String(Base64.encode(tmpSrc, Base64.NO_WRAP));
            sRet = URLEncoder.encode(sRet, "utf-8");
            return sRet;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sRet;
    }

    /**
     * Same steps and results as aesEncryptUrl: encrypt, Base64 with NO_WRAP, then URL-encode,
     * giving "" on blank input or any failure.
     */
    public static String encryptAesPayload(String key, String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        String sRet = "";
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] tmpSrc = cipher.doFinal(src.getBytes());
            sRet = new String(Base64.encode(tmpSrc, Base64.NO_WRAP));
            sRet = URLEncoder.encode(sRet, "utf-8");
            return sRet;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sRet;
    }

    /**
     * Interpolates between two ARGB colors in linear color space.
     */
    public static int interpolateColor(float fraction, int rgba1, int rgba2) {
        // Equal colours return at once, so no conversion rounding can change a colour blended with
        // itself.
        if (rgba1 == rgba2) {
            return rgba1;
        }
        float[] argb = new float[4];
        float[] rgb1 = new float[4];
        float[] rgb2 = new float[4];

        // Shifting before masking with 0xff pulls out each 8-bit channel even when the int is
        // negative because of a high alpha. Example: for 0x80FF0000, alpha is 128/255, about
        // 0.502, and red is 1.0.
        float a1 = (rgba1 >> 24 & 0xff) / 255f;
        rgb1[0] = (rgba1 >> 16 & 0xff) / 255f;
        rgb1[1] = (rgba1 >> 8 & 0xff) / 255f;
        rgb1[2] = (rgba1 & 0xff) / 255f;

        float a2 = (rgba2 >> 24 & 0xff) / 255f;
        rgb2[0] = (rgba2 >> 16 & 0xff) / 255f;
        rgb2[1] = (rgba2 >> 8 & 0xff) / 255f;
        rgb2[2] = (rgba2 & 0xff) / 255f;

        // Only red, green and blue go through the sRGB to linear conversion; alpha is blended as
        // it is.
        rgb1[0] = srgbToLinear(rgb1[0]);
        rgb1[1] = srgbToLinear(rgb1[1]);
        rgb1[2] = srgbToLinear(rgb1[2]);

        rgb2[0] = srgbToLinear(rgb2[0]);
        rgb2[1] = srgbToLinear(rgb2[1]);
        rgb2[2] = srgbToLinear(rgb2[2]);

        // Extract the alpha and interpolate
        float a = StringHelper.scaleOffsetFloat(a2, a1, fraction, a1);
        // Each channel is passed as (end value, start value, fraction, start value) to
        // StringHelper.scaleOffsetFloat, and the same argument order is used for alpha above.
        argb[0] = StringHelper.scaleOffsetFloat(rgb2[0], rgb1[0], fraction, rgb1[0]);
        argb[1] = StringHelper.scaleOffsetFloat(rgb2[1], rgb1[1], fraction, rgb1[1]);
        argb[2] = StringHelper.scaleOffsetFloat(rgb2[2], rgb1[2], fraction, rgb1[2]);

        // The blended channels are converted back to sRGB before packing so the int matches the
        // ordinary Android colour encoding.
        argb[0] = linearToSrgb(argb[0]);
        argb[1] = linearToSrgb(argb[1]);
        argb[2] = linearToSrgb(argb[2]);
        argb[3] = a;

        // Each 0..1 channel is scaled to 0..255, rounded and shifted back to the ARGB layout:
        // alpha in bits 24 to 31, then red, green and blue.
        return Math.round(argb[3] * 255) << 24 |
                Math.round(argb[0] * 255) << 16 |
                Math.round(argb[1] * 255) << 8 |
                Math.round(argb[2] * 255);
    }

    public static String compressToBase64(String json) {
        try {
            // The 4-byte little-endian prefix holds json.length(), a count of UTF-16 chars rather
            // than UTF-8 bytes. Example: "{}" gives the prefix 02 00 00 00 followed by the gzip
            // data.
            byte[] lengthBytes = ByteBuffer.allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(json.length())
                    .array();

            ByteArrayOutputStream bos = new ByteArrayOutputStream(json.length());
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(json.getBytes("UTF-8"));
            // The gzip stream is closed before reading bos, because closing writes the gzip
            // trailer; reading earlier would give truncated data.
            gzip.close();
            bos.close();

            byte[] compressed = new byte[4 + bos.toByteArray().length];
            System.arraycopy(lengthBytes, 0, compressed, 0, 4);
            System.arraycopy(bos.toByteArray(), 0, compressed, 4, bos.toByteArray().length);

            // URL_SAFE uses '-' and '_' in place of '+' and '/'; without NO_WRAP the Android
            // encoder still adds line breaks and padding. Any exception, including a null json,
            // gives "".
            return Base64.encodeToString(compressed, Base64.URL_SAFE);
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * 找到 APK 的 signing block，不存在时抛出 SignatureNotFoundException
     *
     * @param apk              apk 文件
     * @param centralDirOffset ZIP Central Directory 的偏移
     * @return signing block 及其在文件中的偏移
     */
    public static android.util.Pair<ByteBuffer, Long> findApkSigningBlock(
            RandomAccessFile apk, long centralDirOffset)
            throws IOException, ApkSignatureSchemeV2Verifier.SignatureNotFoundException {
        // FORMAT:
        // OFFSET       DATA TYPE  DESCRIPTION
        // * @+0  bytes uint64:    size in bytes (excluding this field)
        // * @+8  bytes payload
        // * @-24 bytes uint64:    size in bytes (same as the one above)
        // * @-16 bytes uint128:   magic
        if (centralDirOffset < 32) {
            // 32 bytes is the smallest block that fits: the 8-byte leading size plus the 24-byte
            // footer.
            throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                    "APK too small for APK Signing Block. ZIP Central Directory offset: "
                            + centralDirOffset);
        }
        // Read the magic and offset in file from the footer section of the block:
        // * uint64:   size of block
        // * 16 bytes: magic
        ByteBuffer footer = ByteBuffer.allocate(24);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        // The footer is the 24 bytes that end exactly at the Central Directory offset: a size at 0
        // and the 16-byte magic at 8, read as two little-endian longs.
        apk.seek(centralDirOffset - footer.capacity());
        apk.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
        if ((footer.getLong(8) != 2334950737559900225L)
                || (footer.getLong(16) != 3617552046287187010L)) {
            throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                    "No APK Signing Block before ZIP Central Directory");
        }
        // Read and compare size fields
        long apkSigBlockSizeInFooter = footer.getLong(0);
        // The size counts everything except the leading 8-byte size field, so it must cover at
        // least the 24-byte footer and still fit in an int once 8 is added.
        if ((apkSigBlockSizeInFooter < footer.capacity())
                || (apkSigBlockSizeInFooter > Integer.MAX_VALUE - 8)) {
            throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                    "APK Signing Block size out of range: " + apkSigBlockSizeInFooter);
        }
        // Example: a footer size of 4088 gives totalSize 4096, so the block starts 4096 bytes
        // before the Central Directory.
        int totalSize = (int) (apkSigBlockSizeInFooter + 8);
        long apkSigBlockOffset = centralDirOffset - totalSize;
        if (apkSigBlockOffset < 0) {
            throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                    "APK Signing Block offset out of range: " + apkSigBlockOffset);
        }
        ByteBuffer apkSigBlock = ByteBuffer.allocate(totalSize);
        apkSigBlock.order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(apkSigBlockOffset);
        apk.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity());
        // The same size is stored at the start of the block, and a mismatch means the bytes found
        // do not form one block.
        long apkSigBlockSizeInHeader = apkSigBlock.getLong(0);
        if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
            throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                    "APK Signing Block sizes in header and footer do not match: "
                            + apkSigBlockSizeInHeader + "" + apkSigBlockSizeInFooter);
        }

        // The buffer holds the whole block, both size fields included, in little-endian order with
        // position 0, which is the layout parseSigningBlockPairs expects.
        return new android.util.Pair<>(apkSigBlock, apkSigBlockOffset);
    }

    /**
     * Finds the ZIP End of Central Directory record at the end of the file. Returns the record
     * buffer and its offset in the file, or {@code null} if the record is not present.
     *
     * @param file           zip file
     * @param maxCommentSize maximum comment length to look behind the record
     */
    public static android.util.Pair<ByteBuffer, Long> findEndOfCentralDirectory(
            RandomAccessFile file, int maxCommentSize) throws IOException {
        // The ZIP comment length field is an unsigned 16-bit value, so no valid comment can be
        // longer than 65535 bytes.
        if ((maxCommentSize < 0) || (maxCommentSize > 65535)) {
            throw new IllegalArgumentException("maxCommentSize: " + maxCommentSize);
        }

        long fileLen = file.length();
        // 22 bytes is the size of an End of Central Directory record with no comment, so a shorter
        // file cannot hold one.
        if (fileLen < 22)
            return null;

        // Read the EOCD header (22 bytes) plus up to maxCommentSize bytes from the end of the file.
        int maxEocdPosition = (int) Math.min(maxCommentSize, fileLen - 22);
        ByteBuffer buf = ByteBuffer.allocate(maxEocdPosition + 22);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        long bufferPosition = fileLen - buf.capacity();
        file.seek(bufferPosition);
        file.readFully(buf.array(), buf.arrayOffset(), buf.capacity());

        checkLittleEndian(buf);
        int eocdPosition = -1;
        int capacity = buf.capacity();
        if (capacity >= 22) {
            int maxCommentPosition = capacity - 22;
            int maxCommentLength = Math.min(maxCommentPosition, 65535);
            // The scan walks backwards from the latest possible record start and accepts a
            // position only if its stored comment length equals the bytes that follow the record.
            // This keeps the signature bytes from matching when they appear inside a comment.
            for (int commentLength = 0; commentLength < maxCommentLength; commentLength++) {
                int position = maxCommentPosition - commentLength;
                // EOCD signature, and the comment length field (@+20) must match
                if (buf.getInt(position) == 101010256
                        && (buf.getShort(position + 20) & 0xffff) == commentLength) {
                    eocdPosition = position;
                    break;
                }
            }
        }
        if (eocdPosition == -1) {
            return null;
        }
        ((Buffer) buf).position(eocdPosition);
        ByteBuffer eocd = buf.slice();
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        // The slice runs from the record to the end of the buffer (record plus comment), and the
        // offset is converted from a buffer index to an absolute file offset.
        return new android.util.Pair<>(eocd, bufferPosition + eocdPosition);
    }

    /**
     * Parses the provided {@code APK Signing Block} and returns its Id-Value Pairs.
     *
     * @param apkSigningBlock {@code APK Signing Block} contents. The returned Id-Value pairs will
     *                        hold
     *                        byte buffer slices of this buffer.
     * @throws ApkSignatureSchemeV2Verifier.SignatureNotFoundException if the {@code APK Signing Block} is malformed.
     */
    public static Map<Integer, ByteBuffer> parseSigningBlockPairs(
            ByteBuffer apkSigningBlock)
            throws ApkSignatureSchemeV2Verifier.SignatureNotFoundException {
        // Every size and id here is read in little-endian order, so a buffer in any other order is
        // rejected before parsing.
        checkLittleEndian(apkSigningBlock);

        // FORMAT:
        // * uint64: size (excluding this field)
        // * repeated ID-value pairs:
        //     * uint64: size (excluding this field)
        //     * uint32: ID
        //     * (size - 4) bytes: value

        int pairIndex = 0;

        // The pairs lie between the 8-byte leading size and the 24-byte footer. A block smaller
        // than 32 bytes fails here with IllegalArgumentException rather than
        // SignatureNotFoundException.
        int end = apkSigningBlock.capacity() - 24;
        int start = 8;

        if (end < start) {
            throw new IllegalArgumentException("end < start: " + end + " < " + start);
        }
        int capacity = apkSigningBlock.capacity();

        if (end > capacity) {
            throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
        }
        int originalLimit = apkSigningBlock.limit();
        int originalPosition = apkSigningBlock.position();
        ByteBuffer apkSigBlockPairs;
        try {
            // Position is reset to 0 before the limit changes because lowering the limit below the
            // current position would move the position; the finally block restores the caller's
            // limit and position in the same safe order, leaving the input buffer unchanged.
            apkSigningBlock.position(0);
            apkSigningBlock.limit(end);
            apkSigningBlock.position(8);
            apkSigBlockPairs = apkSigningBlock.slice();
            apkSigBlockPairs.order(apkSigningBlock.order());
        } finally {
            apkSigningBlock.position(0);
            apkSigningBlock.limit(originalLimit);
            apkSigningBlock.position(originalPosition);
        }

        Map<Integer, ByteBuffer> apkSigBlockPairsIdMap = new LinkedHashMap<>();

        // Each entry is an 8-byte size, then a 4-byte id, then size - 4 value bytes. Example: a
        // size of 12 holds the id and an 8-byte value, and the next entry starts 20 bytes after
        // this one.
        while (apkSigBlockPairs.hasRemaining()) {
            pairIndex++;
            if (apkSigBlockPairs.remaining() < 8) {
                throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                        "Insufficient data to read size of APK Signing Block entry #" + pairIndex);
            }
            long pairSize = apkSigBlockPairs.getLong();
            // A size below 4 cannot hold the id, and one above Integer.MAX_VALUE cannot be handled
            // as an int position.
            if ((pairSize < 4) || (pairSize > Integer.MAX_VALUE)) {
                throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                        "APK Signing Block entry #" + pairIndex
                                + " size out of range: " + pairSize);
            }
            int size = (int) pairSize;
            int nextEntryPos = apkSigBlockPairs.position() + size;
            // The size is checked against the bytes left so that one bad entry cannot read into
            // the footer or past the end of the buffer.
            if (size > apkSigBlockPairs.remaining()) {
                throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                        "APK Signing Block entry #" + pairIndex
                                + " size out of range: " + size
                                + ", available: " + apkSigBlockPairs.remaining());
            }
            int id = apkSigBlockPairs.getInt();

            // the value is the (size - 4) bytes following the ID
            int valueSize = size - 4;
            if (valueSize < 0) {
                throw new IllegalArgumentException("size: " + valueSize);
            }
            int pairsLimit = apkSigBlockPairs.limit();
            int valueStart = apkSigBlockPairs.position();
            int valueEnd = valueSize + valueStart;
            if (valueEnd < valueStart || valueEnd > pairsLimit) {
                throw new BufferUnderflowException();
            }
            // The value is sliced by briefly lowering the limit, and the finally block puts the
            // limit back so the loop can read the next entry.
            apkSigBlockPairs.limit(valueEnd);
            ByteBuffer value;
            try {
                value = apkSigBlockPairs.slice();
                value.order(apkSigBlockPairs.order());
                apkSigBlockPairs.position(valueEnd);
            } finally {
                apkSigBlockPairs.limit(pairsLimit);
            }
            // Values share the backing array with the input block. A repeated id replaces the
            // earlier value but keeps that id's first place in the LinkedHashMap order.
            apkSigBlockPairsIdMap.put(id, value);
            if (id == 1896449818) {
                System.out.println("find V2 signature block Id : 1896449818");
            }
            // Jumps to the position worked out from the declared size, so the next entry is found
            // from the size field rather than from where the reads stopped.
            apkSigBlockPairs.position(nextEntryPos);
        }

        // A block with no pairs at all is reported as missing, just like a malformed one.
        if (apkSigBlockPairsIdMap.isEmpty()) {
            throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                    "not have Id-Value Pair in " + "APK Signing Block entry #" + pairIndex);
        }

        return apkSigBlockPairsIdMap;
    }

    /**
     * read the ApkSigningBlock
     *
     * @param apkFile input file
     */
    public static ByteBuffer readApkSigningBlock(File apkFile)
            throws ApkSignatureSchemeV2Verifier.SignatureNotFoundException, IOException {
        // A missing path or a directory gives null rather than an exception, so callers must
        // handle both null and the thrown exceptions.
        if (apkFile.exists() && apkFile.isFile()) {
            RandomAccessFile apk = null;
            try {
                apk = new RandomAccessFile(apkFile, "r");
                android.util.Pair<ByteBuffer, Long> eocdPair = null;
                if (apk.length() >= 22) {
                    // The search with no comment is tried first because it reads only 22 bytes;
                    // the full 65535-byte search runs only when that fails.
                    eocdPair = findEndOfCentralDirectory(apk, 0);
                    if (eocdPair == null)
                        eocdPair = findEndOfCentralDirectory(apk, 65535);
                }
                if (eocdPair == null) {
                    throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                            "Not an APK file: ZIP End of Central Directory record not found");
                }
                ByteBuffer eocdBuf = (ByteBuffer) eocdPair.first;
                long eocdOffset = (Long) eocdPair.second;

                // A ZIP64 locator signature 20 bytes before the EOCD record marks a ZIP64 file
                boolean isZip64Eocd = false;
                // RandomAccessFile.readInt reads big-endian, so the constant is compared in that
                // byte order; a match 20 bytes before the record marks a ZIP64 file, which is
                // rejected.
                long zip64LocatorOffset = eocdOffset - 20;
                if (zip64LocatorOffset >= 0) {
                    apk.seek(zip64LocatorOffset);
                    if (apk.readInt() == 1347094023) {
                        isZip64Eocd = true;
                    }
                }
                if (isZip64Eocd) {
                    throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                            "ZIP64 APK not supported");
                }

                // Find the APK Signing Block. The block immediately precedes the Central
                // Directory.
                long centralDirOffset = getCentralDirectoryOffset(eocdBuf, eocdOffset);

                android.util.Pair<ByteBuffer, Long> apkSigingBlockPair = findApkSigningBlock(
                        apk, centralDirOffset);
                ByteBuffer apkSigingBlock = (ByteBuffer) apkSigingBlockPair.first;

                // Only the block is returned; its file offset is dropped, and the finally block
                // closes the file on both the normal and the exception path.
                return apkSigingBlock;
            } finally {
                if (apk != null)
                    apk.close();
            }
        }

        return null;
    }

    /**
     * Returns the ZIP Central Directory offset read from the End of Central Directory record.
     */
    public static long getCentralDirectoryOffset(ByteBuffer apkSigningBlock, long eocdOffset) throws
            ApkSignatureSchemeV2Verifier.SignatureNotFoundException {
        // Read ZIP Central Directory offset field, which is a uint32.
        checkLittleEndian(apkSigningBlock);
        // The parameter is the End of Central Directory record positioned at its start: the offset
        // is read at +16 and the size at +12 as unsigned 32-bit values, masked to avoid negative
        // longs.
        long offset = apkSigningBlock.getInt(apkSigningBlock.position() + 16)
                & 0xffffffffL;
        // Check that the offset is before the End of Central Directory record.
        if (offset >= eocdOffset) {
            throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                    "ZIP Central Directory offset out of range: " + offset
                            + ". ZIP End of Central Directory offset: " + eocdOffset);
        }
        // Read ZIP Central Directory size field (uint32); no bytes are tolerated between the CD and EOCD.
        checkLittleEndian(apkSigningBlock);
        long sizeOfCentralDirectory = apkSigningBlock.getInt(apkSigningBlock.position() + 12) & 0xffffffffL;
        // The Central Directory must end exactly where the record begins. Example: offset 1000 and
        // size 200 pass for a record at 1200 but fail for one at 1210.
        if (offset + sizeOfCentralDirectory != eocdOffset) {
            throw new ApkSignatureSchemeV2Verifier.SignatureNotFoundException(
                    "ZIP Central Directory is not immediately followed by End of"
                            + " Central Directory");
        }

        return offset;
    }

    /**
     * Resolved with a null theme; any failure, including a null appContext, gives 0, which is also
     * fully transparent black.
     */
    public static int getColor(int colorResId) {
        try {
            return ResourcesCompat.getColor(appContext.getResources(), colorResId, null);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Any failure, including an unknown id or a null appContext, gives null.
     */
    public static Drawable getDrawable(int drawableResId) {
        try {
            return ContextCompat.getDrawable(appContext, drawableResId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String formatHoursMinutes(long millis) {
        long minutes = millis / 1000L / 60L;
        return minutes / 60L + "" + minutes % 60L + "";
    }

    /**
     * 整数值去掉 ".0" 显示
     */
    public static String formatFloat(float value) {
        // Whole values lose the ".0" suffix. Example: 3.0 gives "3" and 2.5 gives "2.5"; a value
        // Java prints in exponent form, such as 1.0E10, does not end in ".0" and keeps that form.
        if (String.valueOf(value).endsWith(".0")) {
            return Integer.valueOf((int) value).toString();
        }
        return Float.valueOf(value).toString();
    }

    /**
     * A null stream gives -1 instead of reaching the parsers.
     */
    public static int getImageHeaderValue(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream stream,
                                          @NonNull ArrayPool pool) throws IOException {
        if (stream == null) {
            return -1;
        }
        // Streams without mark support are wrapped in Glide's pooled buffered stream so the
        // parsers can read the header and then reset.
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, pool);
        }
        // The 5 MiB mark limit is how far the parsers may read before a reset stops working.
        stream.mark(5242880);
        return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, stream, pool);
    }

    /**
     * Standard sRGB decoding: values up to 0.04045 use the linear segment, and larger ones use the
     * 2.4 power curve. Example: 0.5 gives about 0.214.
     */
    public static float srgbToLinear(float value) {
        return value <= 0.04045f ? value / 12.92f
                : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316);
    }

    /**
     * Inverse of srgbToLinear: a linear segment up to 0.0031308, then a 1/2.4 power scaled by
     * 1.055 minus 0.055.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308f ? value * 12.92f
                : (float) (Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    /**
     * Any failure, including a null appContext or an unknown id, gives an empty string rather than
     * null.
     */
    public static String getString(int stringResId) {
        try {
            return appContext.getString(stringResId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A null stream gives UNKNOWN; other streams get the same mark-and-wrap treatment as
     * getImageHeaderValue before Glide's type detection runs.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> parsers,
                                                           @Nullable InputStream stream,
                                                           @NonNull ArrayPool pool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, pool);
        }
        stream.mark(5242880);
        return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, stream, pool);
    }

    /**
     * 将编码后的图片数据按 480dpi 解码为 Drawable
     */
    public static Drawable decodeDrawable(String data, Context context) {
        BitmapDrawable drawable = null;
        ByteArrayInputStream stream = null;
        try {
            // The string is Base64 with default flags.
            stream = new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The image is treated as drawn for 480 dpi and scaled to the device density. Example:
            // a 300-px-wide image becomes 200 px wide on a 320-dpi screen.
            options.inDensity = 480;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable t) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable igone) {
                }
            }
        }
        return drawable;
    }

    /**
     * 初始化统计 SDK
     */
    public static void initStaticsSdk(Application application, StaticsConfig config) {
        // Only the application is null-checked; a null config throws at the first field read.
        if (application != null) {
            applicationContext = application.getApplicationContext();
            Context mApplicationContext = applicationContext;

            channel = config.channel;
            staticsCallback = config.callback;
            // The OAID fetch runs on a pool thread only when statistics are enabled and
            // ChannelHolder has no channel yet.
            if (config.enabled && TextUtils.isEmpty(ChannelHolder.getChannel())) {
                OaidFetcher poster = new OaidFetcher(mApplicationContext);
                ThreadPoolUtil.execute(poster);
            }
            String appId = config.appId;
            // The in-memory install channel takes each new appId, but the stored preference is
            // written only while it is empty, so the first value persisted stays in storage.
            if (!TextUtils.isEmpty(appId)) {
                ChannelHolder.installChannel = appId;
                if (TextUtils.isEmpty(StaticsPrefs.getInstance().preferences.getString("app_install_channel", ""))) {
                    StaticsPrefs prefs = StaticsPrefs.getInstance();
                    String installChannel = ChannelHolder.installChannel;
                    prefs.preferences.edit().putString("app_install_channel", installChannel).apply();
                }
            }

            if (SslTrustManagerHolder.instance == null) {
                SslTrustManagerHolder.instance = new SslTrustManagerHolder();
            }
            SslTrustManagerHolder sslTrustManagerHolder = SslTrustManagerHolder.instance;
            String appSecret = config.appSecret;
            Objects.requireNonNull(sslTrustManagerHolder);
            X509TrustManager trustManager = SslTrustManagerHolder.trustManager;

            // 初始化 OkHttpClient
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            // Connect, read and write timeouts are each 30 seconds.
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);

            // TLS uses the holder's trust manager; if setting up the context fails, the builder
            // keeps OkHttp's default socket factory.
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // OkHttp runs application interceptors in the order they are added, so requests pass
            // through ParamInterceptor, then DecryptInterceptor, then BackendRedirect.
            builder.addInterceptor(new ParamInterceptor(appSecret));
            builder.addInterceptor(new DecryptInterceptor(appSecret));
            builder.addInterceptor(new app.network.BackendRedirect());

            okhttp3.OkHttpClient okHttpClient = builder.build();

            // 初始化 retrofit
            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();

            retrofitBuilder.client(okHttpClient);
            String baseUrl = null;
            retrofitBuilder.baseUrl(!TextUtils.isEmpty(baseUrl)
                    ? "https://data.statics.example/".replace("statics.example", baseUrl)
                    : "https://data.statics.example/");

            retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(new GsonBuilder().create());
            retrofitBuilder.addConverterFactory(converterFactory);
            retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);

            retrofitBuilder.build();
        } else {
            Log.e("StaticsSdk", "请设置正确的参数");
        }
    }

    /**
     * Non-Activity contexts, such as an Application, always count as alive; an Activity counts
     * only while it is neither finishing nor destroyed.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null)
            return false;
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        if (activity.isDestroyed() || activity.isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * 检查网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Only mobile and Wi-Fi networks are checked, so any other transport reports false. A null
        // context or a missing service throws inside the try and also gives false.
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State gprsState = gprs != null ? gprs.getState() : null;
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifiState = wifi != null ? wifi.getState() : null;
            if (gprsState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTED) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 由包名补零生成 24 位的 key
     */
    public static String getPackageKey() {
        // The package name is padded with zeros and cut to 24 characters. Example: a 15-character
        // name gets 9 zeros, and a 30-character name loses its last 6. An ASCII result is 24
        // bytes, a key length the AES helpers above accept.
        String packageName;
        try {
            packageName = appContext.getApplicationContext().getPackageName();
        } catch (Throwable t) {
            logStackTrace(t);
            packageName = "";
        }
        return (packageName + "0000000000000000000000000000").substring(0, 24);
    }

    /**
     * 判断是否内容提供者uri（媒体库）
     */
    public static boolean isMediaContentUri(Uri uri) {
        // True only for the "content" scheme with the authority exactly "media"; a null uri gives
        // false.
        if (uri == null) {
            return false;
        }
        return "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * 格式化日志
     *
     * @param event : 事件
     * @param msg   : 辅助信息
     */
    public static String formatLog(String event, String msg) {
        if (event == null) {
            event = "";
        }

        if (msg == null) {
            msg = "";
        }
        return String.format("", event, msg);
    }

    /**
     * 检查参数是否全部不为空字符串
     */
    public static boolean areAllNotEmpty(CharSequence... params) {
        // No arguments gives true, a null element counts as empty, and the check stops at the
        // first empty one.
        boolean result = true;
        for (CharSequence sequence : params) {
            if (TextUtils.isEmpty(sequence)) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * 检查参数是否全部不空集合
     */
    public static boolean areAllCollectionsNonEmpty(Collection<?>... params) {
        // Same rules for collections: no arguments gives true, and a null or empty collection
        // gives false.
        boolean result = true;

        for (Collection<?> collection : params) {
            if (collection == null || collection.isEmpty()) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * 携带指定参数打开目标Activity
     *
     * @param fromContext   上下文
     * @param cls           目标activity
     * @param clearTop      是否清除顶部
     * @param walletBundles activity需要的参数
     */
    public static void startActivityWithArgs(Context fromContext, Class<? extends Activity> cls,
                                             boolean clearTop, BundleHolder... walletBundles) {
        // Only the first holder's bundle is used, and later holders are ignored; a null holder or
        // a null bundle just means no extras are added.
        Bundle tmpBundle = null;
        Bundle[] bundles = new Bundle[1];
        if (walletBundles.length > 0 && walletBundles[0] != null) {
            tmpBundle = walletBundles[0].bundle;
        }
        bundles[0] = tmpBundle;
        if (fromContext != null) {
            Intent intent = new Intent();
            intent.setClass(fromContext, cls);
            if (bundles[0] != null) {
                intent.putExtras(bundles[0]);
            }
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            try {
                // A context that is not an Activity has no task to start into, so NEW_TASK is
                // added; start failures, such as an undeclared activity, are printed and
                // swallowed, and a null context starts nothing.
                if (!(fromContext instanceof Activity))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fromContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送返回结果
     */
    public static void notifyPayResult(int resultCode, int resultStatus, String userId) {
        // The stored payResultStatus is sent as the second argument, between the two int codes.
        if (payCallback != null) {
            payCallback.onPayResult(resultCode, payResultStatus, resultStatus, userId);
        }
    }

    public static void logStackTrace(Throwable t) {
        try {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            sw.toString();
        } catch (Throwable igone) {
        }
    }

    public static com.airbnb.lottie.model.animatable.AnimatableFloatValue parseShapeData(JsonReader reader,
                                               com.airbnb.lottie.LottieComposition composition) throws IOException {
        // Passes true as the scale flag of Lottie's float parser.
        return parseKeyframesWithScale(reader, composition, true);
    }

    public static com.airbnb.lottie.model.animatable.AnimatableFloatValue parseKeyframesWithScale(
            JsonReader reader, com.airbnb.lottie.LottieComposition composition, boolean scale) throws IOException {
        return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition, scale);
    }

    /**
     * 读取 zip 末尾 magic 之前的附加字符串；找不到 magic 或附加串时抛出异常
     */
    public static String readZipCommentString(File zip) throws Exception {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(zip, "r");
            // The bytes read below are compared against this ASCII magic.
            byte[] magic = "ltlovezh".getBytes(java.nio.charset.StandardCharsets.US_ASCII); // VasDolly V1 channel magic

            // 从文件末尾读取并比对 magic
            long zipLength = raf.length();
            int readb_offset = magic.length;
            byte[] readb = new byte[readb_offset];
            // Layout read back from the end of the file: [extra string][2-byte little-endian
            // length][magic]. Example: in a 1000-byte file the magic is at 992 to 999, the length
            // at 990 and 991, and a length of 11 places the string at 979 to 989.
            long zip_version_offset = zipLength - magic.length;
            raf.seek(zip_version_offset);
            raf.readFully(readb);
            boolean hasMagic = false;
            if (readb.length == magic.length) {
                hasMagic = true;
                for (int i = 0; i < magic.length; i++) {
                    if (readb[i] != magic[i]) {
                        hasMagic = false;
                        break;
                    }
                }
            }
            if (!hasMagic) {
                throw new Exception("zip v1 magic not found");
            }

            // magic 前 2 字节为附加串长度
            int readb_version1_offset = 2;
            byte[] readb_version1 = new byte[readb_version1_offset];
            long zip_readb_version1_offset = zip_version_offset - 2;
            raf.seek(zip_readb_version1_offset);
            raf.readFully(readb_version1);
            // getShort is signed, so a stored length above 32767 reads as negative and takes the
            // "not found" branch.
            int versionOffset = ByteBuffer.wrap(readb_version1).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
            if (versionOffset > 0) {
                long version_offset = zip_readb_version1_offset - versionOffset;
                raf.seek(version_offset);
                byte[] versionBytes = new byte[versionOffset];
                raf.readFully(versionBytes);

                return new String(versionBytes, "UTF-8");
            } else {
                throw new Exception("zip extraString not found");
            }
        } finally {
            if (raf != null) {
                // The file is closed on every path, including each thrown "not found" exception.
                raf.close();
            }
        }
    }

    public static byte[] generateIv(Cipher cipher, String customIv) {
        SecureRandom rng = new SecureRandom();
        int i = cipher.getBlockSize();
        byte[] iv = new byte[i * 2];
        if (TextUtils.isEmpty(customIv)) {
            customIv = String.valueOf(rng.nextDouble());
        }
        byte[] ivRet = new byte[i];
        rng.nextBytes(ivRet);
        for (int index = 0; index < iv.length; ++index) {
            iv[index] = (byte) (customIv.codePointAt(index % customIv.length()) & 0x7f);
            if (index >= i) {
                iv[index] &= iv[0];
            }
        }
        System.arraycopy(iv, i, ivRet, 0, i);
        return ivRet;
    }

    public static String readExtraStringFromApk(File apk) {
        String extraStringFromZip = null;

        System.out.println("try to read extra string from apk : " + apk.getAbsolutePath());

        byte[] byteBufferByteArray = null;
        // The signing-block path runs first; any IOException or missing block leaves idValuePairs
        // null so the code falls through to the ZIP comment reader.
        if (apk.exists() && apk.isFile()) {
            // 获取 APK 签名分块中的 Id-Value 对
            Map<Integer, ByteBuffer> idValuePairs;
            if (apk.exists() && apk.isFile()) {
                try {
                    idValuePairs = parseSigningBlockPairs(readApkSigningBlock(apk));
                } catch (IOException e) {
                    e.printStackTrace();
                    idValuePairs = null;
                } catch (ApkSignatureSchemeV2Verifier.SignatureNotFoundException e) {
                    // apk文件没有签名分块
                    System.out.println("APK : " + apk.getAbsolutePath()+ " not have apk signature block");
                    idValuePairs = null;
                }
            } else {
                idValuePairs = null;
            }

            // 获取到对应的value值
            System.out.println("getByteBufferValueById , destApk " + apk.getAbsolutePath() + " IdValueMap = " + idValuePairs);
            ByteBuffer sourceApkBuffer = null;
            if(idValuePairs != null) {
                // The value stored under this id is taken as the extra string.
                sourceApkBuffer = idValuePairs.get(-2012129793);
            }

            System.out.println("getByteValueById , id = -2012129793 , value = " + sourceApkBuffer);
            if (sourceApkBuffer != null) {
                // The value is a slice that shares the whole block's backing array, so only
                // arrayOffset + position up to arrayOffset + limit is copied, not the entire
                // array.
                byte[] valueArray = sourceApkBuffer.array();
                int valueIndex = sourceApkBuffer.arrayOffset() + sourceApkBuffer.position();
                byteBufferByteArray = Arrays.copyOfRange(valueArray, valueIndex,
                        sourceApkBuffer.arrayOffset() + sourceApkBuffer.limit());

            }
        }

        try {
            // An empty value counts as missing, so the ZIP comment fallback still runs.
            if (byteBufferByteArray != null && byteBufferByteArray.length > 0) {
                String extraString = new String(byteBufferByteArray, "UTF-8");
                extraStringFromZip = extraString;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 签名分块中没有时，从 zip 注释读取
        if (extraStringFromZip == null) {
            try {
                extraStringFromZip = readZipCommentString(apk);
            } catch (Exception exception) {
                System.out.println("APK : " + apk.getAbsolutePath()+ " not have extra string from Zip Comment");
            }
        }

        return extraStringFromZip;
    }


    /**
     * Copies the input through gzip in 4 KiB chunks.
     */
    public static byte[] gzip(byte[] src) throws IOException {
        ByteArrayInputStream bin = null;
        ByteArrayOutputStream bout = null;
        GZIPOutputStream gzip = null;
        try {
            bin = new ByteArrayInputStream(src);

            bout = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bout);
            byte[] buffer = new byte[4096];
            int x = 0;
            while ((x = bin.read(buffer)) != -1) {
                gzip.write(buffer, 0, x);
            }

            gzip.flush();
            // finish writes the gzip trailer into bout, which must happen before toByteArray or
            // the output would be incomplete.
            gzip.finish();

            byte[] result = bout.toByteArray();
            return result;
        } finally {
            try {
                bin.close();
            } catch (Exception igone) {
            }
            try {
                bout.close();
            } catch (Exception igone) {
            }
            try {
                gzip.close();
            } catch (Exception igone) {
            }
        }
    }

    /**
     * 设置可点击的span text
     */
    public static void setSpannableText(View contentView, int uri, SpannableStringBuilder span, final int linkTextColor) {
        // The int parameter is a view id. LinkMovementMethod is what lets ClickableSpans in the
        // text receive taps, and the highlight colour is the background drawn behind a pressed
        // link.
        try {
            TextView tv = contentView.findViewById(uri);
            if (tv != null && span != null) {
                tv.setText(span);
                tv.setHighlightColor(linkTextColor);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Nothing happens when the container is null or the id is not found in it.
     */
    public static void setClickListenerById(View container, int btnId, View.OnClickListener listener) {
        if (container != null) {
            View btn = container.findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(listener);
            }
        }
    }

    public static void setClickListener(View container, View.OnClickListener listener) {
        if (container != null) {
            container.setOnClickListener(listener);
        }
    }

    /**
     * 清除系统属性 key，并删除外部存储中对应的 SystemConfig 文件
     *
     * @param key system config key
     * @return 文件存在并被删除时返回空串，否则返回 null
     */
    public static String readSystemConfigValue(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable igone) {
            // do nothing
        }

        String result = "";
        if (isBlank(result)) {
            // 查配置文件
            String filePath = "." + "SystemConfig" + File.separator + key;
            try {
                if (isExternalStorageAvailable()) {
                    String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File configFile = new File(basePath, filePath);
                    if (configFile.exists()) {
                        configFile.delete();
                        return result;
                    }
                }
            } catch (Exception igone) {
                // do nothing
            }
            result = null;
        }

        return result;
    }

    /**
     * Size is in pixels and -1 keeps the current size; the text colour is always applied.
     */
    public static void setTextWithStyle(TextView textView, String text, int textSizePx, int textColor) {
        if (textView != null) {
            textView.setText(text);
            if (-1 != textSizePx) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
            textView.setTextColor(textColor);
        }
    }

    /**
     * All ZIP and signing-block fields are little-endian, so the parsers call this first to fail
     * fast rather than misread sizes.
     */
    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Null views are skipped, and no views at all does nothing.
     */
    public static void setViewsVisibility(int visibility, View... views) {
        if (views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
        return;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String sha1Hex(String data) {
        String result = null;
        try {
            if (isBlank(data)) {
                return result;
            }

            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // 对字符串做摘要,返回byte数组
            digest.update(data.getBytes("UTF-8"));
            byte[] tmpBytes = digest.digest();

            StringBuilder tmpStrBuilder = new StringBuilder();
            String tmpStr = "";
            for (int i = 0; i < tmpBytes.length; i++) {
                tmpStr = String.format("", tmpBytes[i]);
                tmpStrBuilder.append(tmpStr);
            }

            result = tmpStrBuilder.toString();

        } catch (Exception e) {
            // 异常忽略
        }
        return result;
    }

    /**
     * Unwraps parameterized types until a Class is reached. Example: List<String> gives
     * List.class, while arrays of generics, wildcards and type variables throw
     * IllegalArgumentException.
     */
    public static Class<?> getRawClass(Type type) {
        while (!(type instanceof Class<?>)) {
            if (type instanceof ParameterizedType)
                type = ((ParameterizedType) type).getRawType();
            else
                throw new IllegalArgumentException("TODO");
        }

        return (Class<?>) type;
    }

    /**
     * Integer.MIN_VALUE in either dimension is rejected, and otherwise the limits are 512 wide and
     * 384 high inclusive. Example: 512x384 passes and 513x10 fails; negative values other than
     * MIN_VALUE pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512
                && height <= 384;
    }

    /**
     * A missing key, a key mapped to null and a null map all give the default.
     */
    public static String getMapValue(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String value = map.get(key);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    public static void saveMapToPreferences(Context context, String prefName, Map<String, String> map) {
        // Keys already stored but absent from the map are kept. commit writes synchronously on the
        // calling thread, and a null map throws.
        SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if (editor != null) {
            for (String key : map.keySet()) {
                editor.putString(key, map.get(key));
            }
            editor.commit();
        }
    }

    /**
     * A read-only mount counts as available, so this does not guarantee that writes will succeed.
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return state != null && state.length() > 0
                && (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
                && Environment.getExternalStorageDirectory() != null;
    }

    /**
     * Covers primitives (void.class included, since isPrimitive is true for it), String, the eight
     * wrapper classes and Void; subclasses and other types such as BigDecimal give false.
     */
    public static boolean isSimpleType(Class<?> clazz) {
        if (clazz.isPrimitive()) {
            return true;
        }

        if (clazz.equals(String.class)) {
            return true;
        }

        if (clazz.equals(Integer.class)) {
            return true;
        }

        if (clazz.equals(Long.class)) {
            return true;
        }

        if (clazz.equals(Double.class)) {
            return true;
        }

        if (clazz.equals(Float.class)) {
            return true;
        }
        if (clazz.equals(Boolean.class)) {
            return true;
        }
        if (clazz.equals(Short.class)) {
            return true;
        }
        if (clazz.equals(Character.class)) {
            return true;
        }
        if (clazz.equals(Byte.class)) {
            return true;
        }
        if (clazz.equals(Void.class)) {
            return true;
        }

        return false;
    }

    /**
     * Whitespace follows Character.isWhitespace. Example: " \t" is blank, but a string made only
     * of non-breaking spaces is not.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((!Character.isWhitespace(str.charAt(i)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls are equal, and null never equals a non-null string.
     */
    public static boolean equalsNullSafe(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }


    public static String sha1Hash(String data) {
        String result = null;
        try {
            if (isBlank(data)) {
                return result;
            }

            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // 对字符串做摘要,返回byte数组
            digest.update(data.getBytes("UTF-8"));
            byte[] tmpBytes = digest.digest();

            StringBuilder tmpStrBuilder = new StringBuilder();
            String tmpStr = "";
            for (int i = 0; i < tmpBytes.length; i++) {
                tmpStr = String.format("", tmpBytes[i]);
                tmpStrBuilder.append(tmpStr);
            }

            result = tmpStrBuilder.toString();

        } catch (Exception e) {
            // 异常忽略
        }

        return result;
    }

    /**
     * A missing file gives null. Lines are joined with no separator, so "a\nb" reads as "ab", and
     * a read error returns whatever was read before it, which is "" for a directory.
     */
    public static String readFileText(String basePath, String path) {
        // result
        StringBuilder content = new StringBuilder();
        // file
        File file = new File(basePath, path);
        if (!file.exists()) {
            return null;
        }
        // read
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(file), "UTF-8"));
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
            // ignored
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable igone) {
                }
            }
        }
        return content.toString();
    }

    // ------------------------------------------------------------------------------------------
    // Members the login, title-bar and recipe callers use.

    /**
     * Application context for helpers that read SharedPreferences (PrefsStore); set by
     * BaseApplication when the application is attached.
     */
    public static Context context;
    /**
     * Channel read from the APK by AppInfoUtils.getChannel2, kept for the process.
     */
    public static String packageKeyPrefix;
    /**
     * Image hosts returned by the recipe back end, each kept by the screen that loaded it and put
     * in front of the image paths of its list: knowledge list (userAgent), recipe-home knowledge
     * (appName), seven-day recipes (extraInfo), food categories (categoryImageHost, deviceId),
     * category recommendations (sessionId), popular plans (buildFlavor), knowledge images
     * (imageBaseUrl, homeImageBaseUrl).
     */
    public static String userAgent = "";
    /**
     * Every image host starts as "" so that putting it in front of a path before the host is
     * loaded gives the bare path rather than "null".
     */
    public static String appName = "";
    public static String extraInfo = "";
    public static String categoryImageHost = "";
    public static String deviceId = "";
    public static String sessionId = "";
    public static String buildFlavor = "";
    public static String imageBaseUrl = "";
    public static String homeImageBaseUrl = "";

    public static String getResourceString(int stringResId) {
        return getString(stringResId);
    }

    public static int getResourceColor(int colorResId) {
        return getColor(colorResId);
    }

    /**
     * Null for 0 or an unknown id.
     */
    public static Drawable getResourceDrawable(int drawableResId) {
        // Id 0 is never a valid resource, so it returns null before any lookup; other ids follow
        // getDrawable's rules.
        if (drawableResId == 0) {
            return null;
        }
        return getDrawable(drawableResId);
    }

    public static boolean isActivityAlive(Activity activity) {
        return isContextAlive(activity);
    }

    /**
     * Text, size in pixels (-1 keeps the current size) and colour of a text view.
     */
    public static void setTextAndColor(TextView textView, String text, int textSizePx, int textColor) {
        setTextWithStyle(textView, text, textSizePx, textColor);
    }

    public static void setVisibility(int visibility, View view) {
        setViewsVisibility(visibility, view);
    }

    /**
     * A span of time in hours and minutes, e.g. "2小时15分钟", "45分钟"; under a minute gives
     * "0分钟", and a negative span counts as none.
     */
    public static String formatDuration(long millis) {
        // Minutes are truncated and negative spans are clamped to zero. Example: 8,100,000 ms is
        // 135 minutes, giving "2小时15分钟"; 7,200,000 ms gives "2小时"; 59,999 ms gives "0分钟".
        long minutes = Math.max(0L, millis) / 60000L;
        long hours = minutes / 60L;
        long rest = minutes % 60L;
        if (hours > 0) {
            return rest > 0 ? hours + "小时" + rest + "分钟" : hours + "小时";
        }
        return rest + "分钟";
    }

    /**
     * Sends an analytics event; failures are only logged.
     */
    public static void onEvent(String eventId) {
        // Skipped silently while appContext is unset or the id is empty; Umeng failures are only
        // printed.
        if (appContext == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        try {
            com.umeng.analytics.MobclickAgent.onEvent(appContext, eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Today's date as yyyy-MM-dd, the day key of the water and habit records.
     */
    public static String todayString() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; the
        // date follows the device's default time zone, so the day changes at local midnight.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                .format(new java.util.Date());
    }
}
