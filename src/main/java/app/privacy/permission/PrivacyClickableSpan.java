/*
 * Colors a link span and routes clicks by type: 0 goes to the privacy-policy handler, 1 to the
 * user-agreement handler, and any other type does nothing.
 */
package app.privacy.permission;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zhiying.qp.interfaces.PrivacyCallback;

// 我们构建一个可点击的 Span
public class PrivacyClickableSpan extends ClickableSpan {
  public PrivacyCallback listener;
  public int color, type;

  public PrivacyClickableSpan(int type, int color, PrivacyCallback listener) {
    this.type = type;
    this.color = color;
    this.listener = listener;
  }

  public long lastClickTime = 0L;

  @Override public void onClick(@NonNull View view) {
    long cuTime = System.currentTimeMillis();
    // A click less than 800 ms after the last accepted one is dropped. A click at exactly 800 ms
    // passes, for example last 1000 and now 1800.
    if (cuTime - lastClickTime >= 800) {
      lastClickTime = cuTime;
      if (type == 0) {
        // 隐私协议
        if (listener != null) listener.onPrivacyPolicyClick();
      } else if (type == 1) {
        // 用户协议
        if (listener != null) listener.onUserProtocolClick();
      }
    }
  }

  @Override public void updateDrawState(@NonNull TextPaint ds) {
    ds.setColor(color);
  }
}
