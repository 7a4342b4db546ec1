/*
 * Runs as a task against a PermissionExplainDialog. It copies the scroll view's measured height
 * into its layout params, fills or hides the description text depending on agreement, and appends
 * any permission items after the first three.
 */
package app.privacy.permission;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.common.util.AppUtils;

import java.util.List;
import java.util.Objects;

import qp.ui.dialog.PermissionExplainDialog;

public class PrivacyTextUpdater implements Runnable {
  public final PermissionExplainDialog host;
  public final boolean agreed;
  public final List items;

  @Override public void run() {
    ScrollView scrollView = host.scrollView;
    if (scrollView != null) {
      final int h = scrollView.getMeasuredHeight();
      ViewGroup.LayoutParams p = host.scrollView.getLayoutParams();
      if (p != null) {
        p.height = h;
      }
    }
    String subDesc = null;
    if (!agreed) {
      // When not agreed, options must be non-null, or this throws NullPointerException before any
      // text is set.
      Objects.requireNonNull(host.options);
      if (TextUtils.isEmpty(subDesc)) {
        subDesc = ("您可以拒绝授权，拒绝后，我们将不再主动申请。您还可以在设备的系统设置中更改、取消权限授权。我们可能还会向您申请其它权限，具体将在实际场景中向您询问并说明目的。");
      }
      TextView descView = host.descView;
      if (descView != null) descView.setText(subDesc);
      // Visibility values 8 and 0 are the platform's GONE and VISIBLE.
      AppUtils.setVisibility(TextUtils.isEmpty(subDesc) ? 8 : 0, host.descView);
    } else {
      // 隐藏 TextView
      AppUtils.setVisibility(8, host.descView);
    }

    // Items 0 to 2 are skipped, so with five items only the fourth and fifth are added; with three
    // or fewer, nothing is added.
    if (items.size() > 3) {
      host.addPermissionItems(items.subList(3, items.size()));
    }
  }

  public PrivacyTextUpdater(PermissionExplainDialog host, boolean agreed, List items) {
    this.host = host;
    this.agreed = agreed;
    this.items = items;
  }
}
