/*
 * Wraps a click listener and drops any click that comes 800 ms or less after the last one passed
 * on.
 */
package app.privacy.permission;

import android.view.View;

public class ThrottledClickListener implements View.OnClickListener {
  public View.OnClickListener listener = null;
  public long lastClickTime = 0L;

  public ThrottledClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    long cuTime = System.currentTimeMillis();
    // The comparison is strictly greater, so a click at exactly 800 ms is dropped, unlike in
    // PrivacyClickableSpan.
    if (cuTime - lastClickTime > 800) { // 0.8 秒间隔
      lastClickTime = cuTime;
      if (listener != null) listener.onClick(v);
    }
  }
}
