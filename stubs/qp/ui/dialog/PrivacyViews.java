// Part of the stand-in for the privacy SDK's qp.ui.dialog package (vendor SDK, served by no
// registry): builds the privacy dialogs' views in code (title, text with the two links, disagree
// and agree buttons) and wires them to a PrivacyCallback.
package qp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.privacy.dialog.config.PrivacyDialogConfig;
import app.privacy.permission.PrivacyClickableSpan;
import app.privacy.permission.ThrottledClickListener;

import com.zhiying.qp.interfaces.PrivacyCallback;

final class PrivacyViews {

    static final String USER_PROTOCOL = "《用户协议》";
    static final String PRIVACY_POLICY = "《隐私政策》";

    static final int LINK_COLOR = 0xFF2F80ED;
    static final int AGREE_COLOR = 0xFF35C08E;
    static final int TEXT_COLOR = 0xFF333333;
    static final int GREY_COLOR = 0xFF999999;

    /** Span type PrivacyClickableSpan reports as the privacy-policy link. */
    static final int TYPE_PRIVACY = 0;
    /** Span type PrivacyClickableSpan reports as the user-agreement link. */
    static final int TYPE_PROTOCOL = 1;

    final LinearLayout root;
    final TextView titleView;
    final TextView contentView;
    final Button disagreeView;
    final Button agreeView;

    private PrivacyViews(LinearLayout root, TextView titleView, TextView contentView,
                         Button disagreeView, Button agreeView) {
        this.root = root;
        this.titleView = titleView;
        this.contentView = contentView;
        this.disagreeView = disagreeView;
        this.agreeView = agreeView;
    }

    /**
     * The dialog's views. target is read at click time, so a callback set after the views are
     * built is still reached.
     */
    static PrivacyViews build(Context context, String title, String content, String disagreeText,
                              String agreeText, boolean agreeHighlighted, final Target target) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 20);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 12));
        root.setBackground(bg);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(TEXT_COLOR);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        PrivacyCallback linkCallback = new PrivacyCallback() {
            @Override
            public void onInitView(View customView, View agreeView) {
            }

            @Override
            public void onAgreeClick(View v) {
            }

            @Override
            public void onDisagreeClick(View v) {
            }

            @Override
            public void onPrivacyPolicyClick() {
                PrivacyCallback c = target.callback();
                if (c != null) c.onPrivacyPolicyClick();
            }

            @Override
            public void onUserProtocolClick() {
                PrivacyCallback c = target.callback();
                if (c != null) c.onUserProtocolClick();
            }
        };
        TextView contentView = new TextView(context);
        contentView.setText(withLinks(content, linkCallback));
        contentView.setTextColor(TEXT_COLOR);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setLineSpacing(dp(context, 4), 1f);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setHighlightColor(Color.TRANSPARENT);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(contentView);
        LinearLayout.LayoutParams scrollLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollLp.topMargin = dp(context, 14);
        root.addView(scroll, scrollLp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsLp.topMargin = dp(context, 20);
        root.addView(buttons, buttonsLp);

        Button disagreeView = button(context, disagreeText, false);
        Button agreeView = button(context, agreeText, agreeHighlighted);
        LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(0, dp(context, 44), 1f);
        left.rightMargin = dp(context, 8);
        LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(0, dp(context, 44), 1f);
        right.leftMargin = dp(context, 8);
        buttons.addView(disagreeView, left);
        buttons.addView(agreeView, right);

        disagreeView.setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyCallback c = target.callback();
                if (c != null) c.onDisagreeClick(v);
            }
        }));
        agreeView.setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyCallback c = target.callback();
                if (c != null) c.onAgreeClick(v);
            }
        }));
        return new PrivacyViews(root, titleView, contentView, disagreeView, agreeView);
    }

    /** The dialog title from config, else fallback. */
    static String title(PrivacyDialogConfig config, String fallback) {
        return config != null && config.title != null ? config.title : fallback;
    }

    /** The dialog text from config, else fallback. */
    static String content(PrivacyDialogConfig config, String fallback) {
        return config != null && config.content != null ? config.content : fallback;
    }

    /**
     * content with its first #HOLDER# replaced by the user-agreement link and its second by the
     * privacy-policy link; any further holder is dropped.
     */
    static CharSequence withLinks(String content, PrivacyCallback callback) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (content == null) {
            return sb;
        }
        String holder = PrivacyDialogConfig.HOLDER;
        int from = 0;
        int index = 0;
        int at;
        while ((at = content.indexOf(holder, from)) >= 0) {
            sb.append(content, from, at);
            if (index < 2) {
                String link = index == 0 ? USER_PROTOCOL : PRIVACY_POLICY;
                int type = index == 0 ? TYPE_PROTOCOL : TYPE_PRIVACY;
                int start = sb.length();
                sb.append(link);
                sb.setSpan(new PrivacyClickableSpan(type, LINK_COLOR, callback), start, sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index++;
            from = at + holder.length();
        }
        sb.append(content, from, content.length());
        return sb;
    }

    private static Button button(Context context, String text, boolean highlighted) {
        Button b = new Button(context);
        b.setAllCaps(false);
        b.setText(text);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        b.setTextColor(highlighted ? Color.WHITE : GREY_COLOR);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(context, 22));
        if (highlighted) {
            bg.setColor(AGREE_COLOR);
        } else {
            bg.setColor(Color.WHITE);
            bg.setStroke(dp(context, 1), GREY_COLOR);
        }
        b.setBackground(bg);
        return b;
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Where clicks go: read at click time. */
    interface Target {
        PrivacyCallback callback();
    }
}
