/*
 * Shows a fixed-width dialog for deleting the signed-in account and runs the deletion request. The
 * static show method builds the fragment, stores the callback and shows it. onInitializeView
 * styles the window and wires three buttons: close and cancel only dismiss, while confirm
 * dismisses and opens a second TwoButtonDialog that names the user. That dialog's confirm button
 * sends the deletion request for the stored user's uuid. On success the callback fires and the
 * stored user info is cleared; any failure shows a toast.
 */
package com.melvetro.login.main.cancellation;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.common.util.AppUtils;
import app.net.interceptor.NetConfig;
import app.toast.ToastUtils;
import util.kit.LogUtils;
import util.kit.SpanBuilder;

import com.melvetro.login.R;
import com.melvetro.login.net.ILoginService;
import com.lanlelin.container.fragment.CysBaseDialogFragment;
import com.lanlelin.net.CysResponse;
import com.lanlelin.widget.dialog.TwoButtonDialog;
import com.login.base.repository.Constant;
import com.login.base.repository.UiModel;
import com.login.base.repository.UserAccountModel;
import com.login.base.repository.bean.UserInfo;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CancellationFragment extends CysBaseDialogFragment {
    private static final String TAG = "CancellationFragment";
    /**
     * Set through show or setOnCancellationCallback and read only when the deletion response
     * arrives; if it is null, success is simply not reported to the caller.
     */
    private OnCancellationCallback onCancellationCallback;

    /**
     * 对话框的外观设置
     */
    private void setDialogStyle() {
        // Any exception, such as getDialog() returning null, is caught and printed, so a styling
        // failure leaves the default window look instead of stopping view setup.
        try {
            //去掉对话框Title
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                //设置透明背景
                window.setBackgroundDrawableResource(R.drawable.login_transparent);
                window.setDimAmount(0.5f);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();

                // The width is given in dp and converted to pixels, so the dialog keeps the same
                // physical size across screen densities.
                params.width = AppUtils.dpToPx(290.0F);

                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // 将window垂直居中
                params.gravity = Gravity.CENTER_VERTICAL;


                // The edited attributes take effect only once they are written back to the window
                // here.
                window.setAttributes(params);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the callback before showing; the tag "cancellation" identifies this dialog in the
     * FragmentManager.
     */
    public static void show(FragmentManager manager, OnCancellationCallback callback) {
        CancellationFragment fragment = new CancellationFragment();
        fragment.setOnCancellationCallback(callback);
        fragment.show(manager, "cancellation");
    }

    @Override
    public int inflateContentView() {
        return R.layout.dialog_cancellation_account;
    }

    @Override
    public void onInitializeView(View contentView) {
        setDialogStyle();
        //关闭
        AppUtils.setClickListenerById(contentView, R.id.tv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //取消
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        // The cancel button takes the same background resource that UiModel supplies for the phone
        // login button, so it follows the configured theme.
        Drawable loginBtnDrawable = AppUtils.getResourceDrawable(UiModel.getInstance().getPhoneLoginBtnBgResId());
        if (cancel != null) {
            cancel.setBackground(loginBtnDrawable);
        }
        AppUtils.setClickListener(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确认
        AppUtils.setClickListenerById(contentView, R.id.tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is dismissed first; the follow-up dialog is built from
                // getActivity(), not from this fragment's view.
                dismiss();
                UserInfo userInfo = UserAccountModel.getUserInfo();
                // With no stored user there is no uuid to send, so the flow stops with a toast and
                // makes no request.
                if (userInfo == null) {
                    ToastUtils.showCustomToast(AppUtils.appContext, "注销失败,没有登录");
                    return;
                }
                TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                SpanBuilder contentSpan = new SpanBuilder();
                contentSpan.appendText("确认要注销", 20, "#222222");
                // The display name sits between the two fixed text pieces, at the same size and
                // color but with its own style flags.
                contentSpan.appendStyledText(userInfo.getShowUserName(), 20, "#222222", true, false, false, null);
                contentSpan.appendText("账号吗？", 20, "#222222");
                dialog.contentText = contentSpan.build();
                dialog.centerContent = true;
                SpanBuilder cancelText = new SpanBuilder();
                cancelText.appendText("取消", 16, "#222222");
                dialog.cancelText = cancelText.build();
                SpanBuilder confirmText = new SpanBuilder();
                // The theme color int becomes a hex string. An opaque color 0xFF3366CC formats as
                // "#FF3366CC", because %06X pads to at least six digits but prints all eight when
                // the alpha byte is set.
                confirmText.appendText("确定", 16, String.format("#%06X", Integer.valueOf(AppUtils.getResourceColor(UiModel.getInstance().getMainColor()))));
                dialog.confirmText = confirmText.build();
                dialog.listener = new TwoButtonDialog.ClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        ILoginService service = NetConfig.getInstance().getService(Constant.LOGIN, ILoginService.class);
                        // subscribeOn runs the request on the IO scheduler, and observeOn delivers
                        // the results on the main thread, where the toast and dialog calls below
                        // run.
                        service.cancellationAccount(userInfo.getUuid()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Subscriber<CysResponse<UserInfo>>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                // Reactive Streams delivers nothing to onNext until demand is
                                // requested; Long.MAX_VALUE asks for every item with no further
                                // requests.
                                s.request(Long.MAX_VALUE);
                            }

                            @Override
                            public void onNext(CysResponse<UserInfo> response) {
                                // Success needs all three: a non-null response, code 1 and
                                // non-null data. Anything else takes the failure branch.
                                if (response != null && response.code == 1 && response.data != null) {
                                    // The callback runs before this code clears the stored user
                                    // info below.
                                    if (onCancellationCallback != null) {
                                        onCancellationCallback.onSuccess();
                                    }
                                    //清理用户信息
                                    UserAccountModel.clearUserInfo();
                                } else {
                                    if (response != null) {
                                        LogUtils.error(TAG, "注销失败 code:" + response.code, " msg:" + response.msg);
                                    } else {
                                        LogUtils.error(TAG, "注销失败 response == null");
                                    }
                                    ToastUtils.showCustomToast(AppUtils.appContext, "注销失败");
                                }
                                // The confirm dialog is closed after either outcome of onNext; on
                                // a transport error, onError closes it instead.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                LogUtils.debug(TAG, "onError t:" + t);
                                ToastUtils.showCustomToast(AppUtils.appContext, "注销失败");
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

                    }

                    @Override
                    public void onCancel(TwoButtonDialog dialog) {
                    }
                };
                dialog.show();
            }
        });
    }

    public void setOnCancellationCallback(OnCancellationCallback onCancellationCallback) {
        this.onCancellationCallback = onCancellationCallback;
    }

    public interface OnCancellationCallback {
        void onSuccess();
    }

}
