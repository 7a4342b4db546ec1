package com.melvetro.login.main.widget.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import app.common.util.AppUtils;

import com.melvetro.login.BeeLoginActivity;
import com.melvetro.login.R;
import com.melvetro.login.api.IAvatarChangeCallback;
import com.melvetro.login.main.widget.crop.LoginCropConfig;
import com.melvetro.login.main.widget.crop.LoginSingleCropActivity;
import com.melvetro.login.main.widget.imagepicker.LoginImagePickerConfig;
import com.melvetro.login.main.widget.imagepicker.MimeType;
import com.melvetro.login.main.widget.imagepicker.utils.PBitmapUtils;
import com.lanlelin.container.fragment.CysBaseFragment;
import com.login.base.repository.Constant;
import com.login.base.repository.UserAccountModel;
import com.login.base.repository.bean.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * First step of the avatar change: lets the user pick one image with the system picker (gallery
 * or documents; with showCamera also a photo from the camera app), copies it into the app's cache
 * and hands it to LoginSingleCropActivity (square crop), which uploads it for the user's uuid and
 * reports to the pick callback. Cancelling or a failure reports onError to the callback. The page
 * closes itself as soon as the image is handed on.
 */
public class LoginPickerFragment extends CysBaseFragment {
    private static final String KEY_CONFIG = "login_picker_config";
    private static final String KEY_UUID = "login_picker_uuid";
    private static final int REQUEST_PICK = 0x1a01;

    /**
     * Held statically because it cannot travel in the arguments; one pick at a time.
     */
    private static IAvatarChangeCallback sPickCallback;

    private LoginImagePickerConfig mConfig;
    private String mUserUuid;
    private boolean mPicking;

    /**
     * Opens the picker page. userUuid is the account whose avatar is changed; when empty, the
     * stored account's uuid is used.
     */
    public static void start(LoginImagePickerConfig config, String userUuid, IAvatarChangeCallback callback) {
        setPickCallback(callback);
        Bundle args = new Bundle();
        args.putSerializable(KEY_CONFIG, config);
        args.putString(KEY_UUID, userUuid);
        BeeLoginActivity.start(AppUtils.appContext, LoginPickerFragment.class, args);
    }

    public static void setPickCallback(IAvatarChangeCallback callback) {
        sPickCallback = callback;
    }

    @Override
    public void onHandleArguments(@NonNull Bundle args) {
        mConfig = (LoginImagePickerConfig) args.getSerializable(KEY_CONFIG);
        mUserUuid = args.getString(KEY_UUID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mConfig == null) {
            mConfig = new LoginImagePickerConfig.Builder().setMimeTypes(MimeType.ofImage()).build();
        }
        if (TextUtils.isEmpty(mUserUuid)) {
            UserInfo userInfo = UserAccountModel.getUserInfo();
            mUserUuid = userInfo != null ? userInfo.getUuid() : "";
        }
        mPicking = savedInstanceState != null && savedInstanceState.getBoolean("picking");
        if (!mPicking) {
            openPicker();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("picking", mPicking);
    }

    @Override
    public int provideContentView() {
        return R.layout.login_fragment_picker;
    }

    private void openPicker() {
        List<String> mimeNames = new ArrayList<>();
        for (MimeType type : mConfig.getMimeTypes()) {
            mimeNames.add(type.getMimeTypeName());
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(mimeNames.size() == 1 ? mimeNames.get(0) : "image/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeNames.toArray(new String[0]));
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !mConfig.isSingleMode());
        Intent intent = pick;
        if (mConfig.isShowCamera()) {
            intent = Intent.createChooser(pick, "选择图片");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (getActivity() != null && camera.resolveActivity(getActivity().getPackageManager()) != null) {
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            startActivityForResult(intent, REQUEST_PICK);
            mPicking = true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            fail(-1, "没有可用的相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        mPicking = false;
        if (resultCode != Activity.RESULT_OK || data == null) {
            fail(Constant.Code.AUTH_CANCEL, "取消选择图片");
            return;
        }
        Uri uri = data.getData();
        ClipData clipData = data.getClipData();
        if (uri == null && clipData != null && clipData.getItemCount() > 0) {
            // Only one image is used, whatever the picker allowed.
            uri = clipData.getItemAt(0).getUri();
        }
        Bitmap thumbnail = null;
        if (uri == null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // A camera app started without an output file returns the photo here.
            thumbnail = (Bitmap) data.getExtras().get("data");
        }
        if (uri == null && thumbnail == null) {
            fail(-1, "读取图片失败");
            return;
        }
        prepareImage(uri, thumbnail);
    }

    /**
     * Copies the picked image (or saves the camera photo) off the main thread, then opens the
     * crop page with the copy.
     */
    private void prepareImage(final Uri uri, final Bitmap thumbnail) {
        final Context context = getActivity() != null ? getActivity().getApplicationContext() : AppUtils.appContext;
        if (context == null) {
            fail(-1, "读取图片失败");
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String[] result = thumbnail != null
                        ? new String[]{PBitmapUtils.saveBitmapToFile(context, thumbnail,
                        "camera_" + System.currentTimeMillis(), Bitmap.CompressFormat.JPEG), null}
                        : copyToCache(context, uri);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onImageReady(context, result[0], result[1]);
                    }
                });
            }
        }).start();
    }

    /**
     * {path, null} on success, {null, reason} when the image is not allowed or cannot be read.
     */
    private String[] copyToCache(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String mime = resolver.getType(uri);
        if (mime == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mime = TextUtils.isEmpty(extension) ? null
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        MimeType type = MimeType.find(mConfig.getMimeTypes(), mime);
        if (mime != null && type == null) {
            return new String[]{null, "不支持的图片格式"};
        }
        File dir = new File(context.getCacheDir(), "login_picker");
        if (!dir.exists() && !dir.mkdirs()) {
            return new String[]{null, "读取图片失败"};
        }
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "." + (type != null ? type.getExtension() : "jpg"));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return new String[]{null, "读取图片失败"};
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return new String[]{null, "读取图片失败"};
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        // Whatever the picker claimed, the file must decode as an image.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            file.delete();
            return new String[]{null, "不支持的图片格式"};
        }
        return new String[]{file.getAbsolutePath(), null};
    }

    private void onImageReady(Context context, String path, String reason) {
        if (TextUtils.isEmpty(path) || path.startsWith("Exception:")) {
            fail("不支持的图片格式".equals(reason) ? Constant.Code.INPUT_INVALID : -1, reason != null ? reason : "读取图片失败");
            return;
        }
        LoginCropConfig cropConfig = new LoginCropConfig();
        cropConfig.imgPath = path;
        cropConfig.cropRatioX = 1;
        cropConfig.cropRatioY = 1;
        cropConfig.isRoundRect = false;
        Context from = getActivity() != null ? getActivity() : context;
        LoginSingleCropActivity.start(from, mUserUuid, cropConfig, sPickCallback);
        finish();
    }

    private void fail(int code, String message) {
        IAvatarChangeCallback callback = sPickCallback;
        if (callback != null) {
            callback.onError(code, message);
        }
        finish();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
