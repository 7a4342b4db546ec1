/*
 * Builds clickable privacy text. It replaces the first two holder marks in a template with the
 * privacy-policy name and the user-agreement name, then attaches a ClickableSpanString over the
 * first place each name appears. Clicks go to the given callback, or, when it is null, to the
 * listener stored statically through setPrivacyClickListener. setupLoginPrivacyContent builds its
 * template from the app's label and fills it in through the same method.
 */
package com.melvetro.login.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;
import app.util.AppInfoUtils;

import com.melvetro.login.R;
import com.melvetro.login.main.privacy.IPrivacyClickListener;
import com.login.base.repository.UiModel;

public class PrivacyUtil
{
    /**
     * Fallback listener for every span built with a null callback. It stays set until it is
     * replaced.
     */
    private static IPrivacyClickListener sPrivacyClickListener;
    
    public static void setPrivacyClickListener(IPrivacyClickListener privacyClickListener)
    {
        sPrivacyClickListener = privacyClickListener;
    }
    
    public static SpannableStringBuilder setupLoginPrivacyContent(@Nullable IPrivacyClickListener callback)
    {
        // The app label is looked up while holding the AppInfoUtils class lock. Any failure leaves
        // appName empty, so the text simply has no name in front of the marks.
        Context context = AppUtils.appContext;
        String appName;
        synchronized (AppInfoUtils.class)
        {
            try
            {
                appName = AppUtils.getResourceString(context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                appName = "";
            }
        }
        // holder1 is passed empty below, so these two #HOLDER# marks are replaced only if they
        // match the holder text read from resources.
        String agreement = String.format("我已阅读并同意%s#HOLDER#、#HOLDER#", appName);
        return setupPrivacyContent(context, agreement, "", "", "", callback);
    }
    
    public static SpannableStringBuilder setupPrivacyContent(Context context, String inputStrings, @Nullable IPrivacyClickListener callback)
    {
        return setupPrivacyContent(context, inputStrings, "", "", "", callback);
    }
    
    /**
     * 根据给定String内容和点击handle生成 可用来  尤其是隐私协议适用
     *
     * @param inputStrings   : 用于设置隐私协议的字符串，格式如 **#HOLDER#****#HOLDER#*****
     * @param holder1        :   #HOLDER#
     * @param protocolsName: 用户协议
     * @param privacyName : 隐私政策
     * @param callback  :设置点击回调
     */
    public static SpannableStringBuilder setupPrivacyContent(Context context,
                                                             String inputStrings,
                                                             String holder1,
                                                             String protocolsName,
                                                             String privacyName,
                                                             @Nullable IPrivacyClickListener callback)
    {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        
        // A null context returns an empty builder with no text and no spans.
        if (context == null)
        {
            return spannableStringBuilder;
        }
        try
        {
            String internalPrivacyName = AppUtils.getResourceString(R.string.login_privacy_text);
            String internalAgreement = AppUtils.getResourceString(R.string.login_agreement_text);
            String internalHolder = AppUtils.getResourceString(R.string.login_replace_holder);
            
            int clickColor = AppUtils.getResourceColor(UiModel.getInstance().getMainColor());
            
            // TextUtils.isEmpty treats null and "" alike, so either one picks the resource default
            // for holder, privacy and protocols.
            String holder;
            if (TextUtils.isEmpty(holder1))
            {
                holder = internalHolder;
            }
            else
            {
                holder = holder1;
            }
            String privacy;
            if (TextUtils.isEmpty(privacyName))
            {
                privacy = internalPrivacyName;
            }
            else
            {
                privacy = privacyName;
            }
            String protocols;
            if (TextUtils.isEmpty(protocolsName))
            {
                protocols = internalAgreement;
            }
            else
            {
                protocols = protocolsName;
            }
            
            // replaceFirst reads holder as a regular expression and privacy as a replacement
            // string, in which $ and \ are special, while indexOf tests the literal text.
            if (inputStrings.indexOf(holder) != -1)
            {
                inputStrings = inputStrings.replaceFirst(holder, privacy);
            }
            // privacyIndex is the first place the privacy text appears anywhere. For example,
            // "A#H#、#H#" with privacy "P" becomes "AP、#H#" and gives index 1; text that already
            // held "P" earlier would give that earlier index.
            int privacyIndex = inputStrings.indexOf(privacy);
            
            // The privacy name must replace the first mark before this runs, so that the second
            // mark becomes the agreement. Continuing the example, "AP、#H#" becomes "AP、U" with
            // agreementIndex 3.
            if (inputStrings.indexOf(holder) != -1)
            {
                inputStrings = inputStrings.replaceFirst(holder, protocols);
            }
            int agreementIndex = inputStrings.indexOf(protocols);
            
            spannableStringBuilder.append(inputStrings);
            // A value of -1 means the name was not found and no span is added. Otherwise the span
            // covers the name exactly, for example [1,2) for "P".
            if (privacyIndex != -1)
            {
                // The listener is chosen when the text is built, so a later
                // setPrivacyClickListener does not change spans that already exist.
                spannableStringBuilder.setSpan(new ClickableSpanString(
                                ClickableSpanString.FLAG_PRIVACY,
                                clickColor,
                                callback == null
                                ? sPrivacyClickListener
                                : callback),
                        privacyIndex,
                        privacyIndex + privacy.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (agreementIndex != -1)
            {
                spannableStringBuilder.setSpan(new ClickableSpanString(
                                ClickableSpanString.FLAG_AGREEMENT,
                                clickColor,
                                callback == null
                                ? sPrivacyClickListener
                                : callback),
                        agreementIndex,
                        agreementIndex + protocols.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        catch (Exception e)
        {
            // Any failure is swallowed. The caller gets whatever was built so far: empty text if
            // the failure came before the append, or plain text with some spans missing if it came
            // after.
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }
    
    
}
