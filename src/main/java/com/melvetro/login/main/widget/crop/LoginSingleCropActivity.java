/*
 * Shows an image in a crop view; on confirm, it crops on a worker thread, saves a JPEG and uploads
 * it as the user's avatar. start puts the crop config and user uuid in the intent and keeps the
 * result callback in a static field, which the later error and upload handlers read. The config
 * drives the crop ratio, the round-rect choice and the image path. Once the upload is subscribed
 * the activity finishes, so results reach the caller only through that callback.
 */
package com.melvetro.login.main.widget.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.common.util.AppUtils;
import app.net.interceptor.NetConfig;
import app.textutil.StringHelper;
import app.toast.ToastUtils;
import util.crypto.CryptoUtils;
import util.kit.LogUtils;
import util.kit.StatusBarHelper;

import com.melvetro.login.R;
import com.melvetro.login.api.IAvatarChangeCallback;
import com.melvetro.login.main.widget.crop.view.LoginCropImageView;
import com.melvetro.login.main.widget.imagepicker.utils.PBitmapUtils;
import com.melvetro.login.net.ILoginService;
import com.bumptech.glide.Glide;
import com.lanlelin.container.activity.CysBaseKitActivity;
import com.lanlelin.net.CysResponse;
import com.login.base.repository.Constant;
import com.login.base.repository.bean.UserInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.FlowableSubscriber;

import java.io.File;

import org.json.JSONObject;
import org.reactivestreams.Subscription;

/**
 * 单张图片裁剪界面
 */
public class LoginSingleCropActivity extends CysBaseKitActivity {

    /**
     * Read on the UI thread and also on the crop worker thread.
     */
    private LoginCropImageView cropView;

    public LoginCropConfig loginCropConfig;

    /**
     * Static, so it outlives the activity instance; each successful start call replaces it, and
     * only the last stored callback receives results.
     */
    private static IAvatarChangeCallback sCallback;

    private static final String USER_UUID = "userUUid";
    /**
     * Sent as the uuid field of the upload payload.
     */
    private String mUserUUid;

    @Override
    public void onConfigWindowFeatureAndStatusBar() {
        StatusBarHelper.setStatusBarStyle(this, false);
    }

    @Override
    public void onHandleArguments(@NonNull Bundle savedInstanceState) {
        super.onHandleArguments(savedInstanceState);
        // Cast from the "config" extra that start writes; onViewInitialized dereferences it
        // without a null check.
        loginCropConfig = (LoginCropConfig) getIntent().getSerializableExtra("config");
        mUserUUid = savedInstanceState.getString(USER_UUID);
    }

    @Override
    public void performDataRequest() {

    }

    @Override
    public void onViewInitialized() {
        cropView = (LoginCropImageView) findViewById(R.id.crop_image);
        // Allows zoom up to 7x with rotation off. The crop ratio comes from the config's X and Y
        // values; for example, 1 and 1 gives a square frame.
        cropView.setMaxScale(7.0f);
        cropView.setRotateEnable(false);
        cropView.enable();
        cropView.setCircle(false);
        cropView.setCropRatio(loginCropConfig.cropRatioX, loginCropConfig.cropRatioY);

        StatusBarHelper.fitStatusBarView(findViewById(R.id.cys_status_bar));

        // Loads the configured image path, showing a thumbnail at 35 percent of full size first.
        Glide.get(this)
                .getRequestManagerRetriever()
                .get(this)
                .load(loginCropConfig.imgPath)
                .thumbnail(0.35f)
                .into(cropView);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name is "crop_" followed by the current millisecond clock value.
                generateCropFile(StringHelper.newBuilderString("crop_").append(
                        System.currentTimeMillis()).toString());
            }
        });
    }

    @Override
    public int provideContentView() {
        return R.layout.login_activity_single_crop_image;
    }

    public static void start(Context context, String userUUid, LoginCropConfig loginCropConfig, IAvatarChangeCallback callback) {
        try {
            Intent intent = new Intent(context, LoginSingleCropActivity.class);
            // A non-Activity context, such as the application context, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("config", loginCropConfig);
            intent.putExtra(USER_UUID, userUUid);
            context.startActivity(intent);
            // The callback is stored only after startActivity returns without throwing. If
            // launching fails, the exception is printed and the previous callback stays.
            sCallback = callback;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void generateCropFile(String fileName) {
        // Bitmap generation and file writing run off the main thread. The result then goes to
        // cropComplete on this same worker thread, and only while the activity is still alive.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap cropBitmap;
                if (loginCropConfig.isRoundRect) {
                    cropBitmap = cropView.generateRoundRectCropBitmapFromView();
                } else {
                    cropBitmap = cropView.generateCropBitmap();
                }
                String newPath = saveBitmapToFile(cropBitmap, fileName);
                if (AppUtils.isContextAlive(LoginSingleCropActivity.this)) {
                    cropComplete(newPath);
                }
            }
        }).start();
    }


    private String saveBitmapToFile(Bitmap cropBitmap, String fileName) {
        return PBitmapUtils
                .saveBitmapToFile(this, cropBitmap, fileName, Bitmap.CompressFormat.JPEG);
    }

    private void cropComplete(String newPath) {
        // While the user is still editing the crop, the result is dropped: no upload happens and
        // the activity does not finish.
        if (cropView.isEditing()) {
            return;
        }
        // A null, empty or "Exception:"-prefixed path counts as a failed save. A toast is shown,
        // the crop ratio is reapplied, and the activity stays open for another try.
        if (null == newPath || newPath.length() == 0 || newPath.startsWith("Exception:")) {
            ToastUtils.showToast("裁剪异常，请重试");
            cropView.setCropRatio(loginCropConfig.cropRatioX, loginCropConfig.cropRatioY);
            return;
        }
        // When offline, the callback gets error code 4005 with the no-network message, and the
        // activity stays open because finish is not reached.
        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            if (sCallback != null) {
                sCallback.onError(4005,
                        AppUtils.getResourceString(R.string.login_no_network));
            }
            return;
        }
        //上传头像
        JSONObject jsonData = new JSONObject();
        // A failed put is only printed, and the payload is still sent with the fields set before
        // the failure.
        try {
            jsonData.put("package_name", util.kit.AppUtils.currentPackageName());
            jsonData.put("os", "Android");
            jsonData.put("device", Build.MODEL);
            jsonData.put("os_version", Build.VERSION.RELEASE);
            // Whole seconds as a string; for example, 1234567 ms becomes "1234".
            jsonData.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            jsonData.put("uuid", mUserUUid);
            jsonData.put("package", util.kit.AppUtils.currentPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encrypted = CryptoUtils.encrypt(Constant.HTTP_KEY, jsonData.toString());
        final String dataNew = android.text.TextUtils.isEmpty(encrypted) ? jsonData.toString() : encrypted; // no usable key: plain JSON

        File file = new File(newPath);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        String fileName = file.getName();

        // The saved JPEG goes up as the "image" form field under its own file name, beside the
        // data string. The request runs on a new thread, and results are observed on the main
        // thread.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", fileName, requestBody);
        NetConfig.getInstance().getService(Constant.LOGIN, ILoginService.class)
                .uploadAvatar(part, dataNew).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FlowableSubscriber<CysResponse<UserInfo>>() {

                    @Override
                    public void onError(Throwable t) {
                        if (sCallback != null) {
                            LogUtils.error("uploadAvatar", StringHelper.newBuilderString(
                                    "onError message:").append(t != null ? t.getMessage() : "onError").toString());
                            sCallback.onError(-1, AppUtils
                                    .getResourceString(R.string.login_change_avatar_failed));
                        }
                    }

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        if (subscription != null) {
                            // Requests every item at once, so the subscriber takes whatever the
                            // upload emits without pacing.
                            subscription.request(Long.MAX_VALUE);
                        }
                    }

                    @Override
                    public void onNext(CysResponse<UserInfo> response) {
                        if (response != null) {
                            int code = response.code;
                            UserInfo userInfo = response.data;
                            // Success needs code 1 and non-null data; the callback then gets the
                            // avatar URL from the returned user info.
                            if (code == 1 && userInfo != null) {
                                if (sCallback != null) {
                                    sCallback.onComplete(userInfo.getUserAvatarUrl());
                                }
                                return;
                            }
                        }
                        if (sCallback != null) {
                            // A null response reports -1, and any other failed response passes its
                            // own code. For example, code 0 with data present reports 0.
                            int code = -1;
                            if (response != null) {
                                code = response.code;
                            }
                            sCallback.onError(code, AppUtils
                                    .getResourceString(R.string.login_change_avatar_failed));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Runs right after subscribing, without waiting for the upload, so the outcome is
        // delivered only through the static callback.
        finish();
    }
}
