/*
 * Shows a span in the configured color, and on a click passes the event to the privacy callback or
 * the user-protocol callback, depending on the flag. Clicks that arrive within 800 ms of the last
 * accepted click are ignored.
 */
package com.melvetro.login.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melvetro.login.main.privacy.IPrivacyClickListener;

/**
 * @Description 含有点击事件的字符串, 利用ClickableSpan只能在TextView中设置movement生效onClick方法
 */
public class ClickableSpanString extends ClickableSpan
{
    /**
     * Any flag other than these two makes onClick do nothing past the debounce.
     */
    public static final int FLAG_PRIVACY = 0;
    public static final int FLAG_AGREEMENT = 1;
    
    private final int mFlag;
    private final int mClickColor;
    private final IPrivacyClickListener mCallback;
    /**
     * Time of the last accepted click. It starts at 0, so the first click always passes.
     */
    private long mLastMill = 0L;
    
    /**
     * @param flag       用于回调区分协议类型
     * @param ClickColor 设置ClickableSpan 的textView的链接的颜色
     * @param callback   回调
     */
    public ClickableSpanString(int flag, int ClickColor, IPrivacyClickListener callback)
    {
        mFlag = flag;
        mClickColor = ClickColor;
        mCallback = callback;
    }
    
    @Override
    public void onClick(@NonNull View v)
    {
        long now = System.currentTimeMillis();
        // For example, with an accepted click at 1000 ms, a click at 1500 is dropped, and one at
        // 1800 is accepted. A dropped click leaves mLastMill unchanged.
        if (now - mLastMill < 800)
        {
            return;
        }
        mLastMill = now;
        if (mFlag == FLAG_PRIVACY)
        {
            IPrivacyClickListener callback = mCallback;
            if (callback != null)
            {
                callback.onPrivacyClick();
            }
        }
        else if (mFlag == FLAG_AGREEMENT)
        {
            IPrivacyClickListener callback = mCallback;
            if (callback != null)
            {
                callback.onUserProtocolClick();
            }
        }
    }
    
    @Override
    public void updateDrawState(@NonNull TextPaint ds)
    {
        // super is not called, so ClickableSpan's default link color and underline are not
        // applied. Only the given color is set.
        ds.setColor(mClickColor);
    }
    
}
