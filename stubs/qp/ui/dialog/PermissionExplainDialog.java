// Stand-in for the privacy SDK's qp.ui.dialog.PermissionExplainDialog (vendor SDK, served by no
// registry): explains the permissions about to be requested. A title, a scrolling list of one line
// per item, a description line (descView, hidden while empty) and an OK button that closes it.
package qp.ui.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privacy.api.config.PrivacyOptions;

import java.util.ArrayList;
import java.util.List;

public class PermissionExplainDialog extends BaseDialog {

    public String title = "权限说明";
    public PrivacyOptions options;
    /** What to list, one line each (String.valueOf of each item). */
    public List<?> items = new ArrayList<>();

    public ScrollView scrollView;
    public LinearLayout itemContainer;
    public TextView descView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(20));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        TextView titleView = new TextView(requireContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(PrivacyViews.TEXT_COLOR);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        scrollView = new ScrollView(requireContext());
        itemContainer = new LinearLayout(requireContext());
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(itemContainer);
        LinearLayout.LayoutParams scrollLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollLp.topMargin = dp(12);
        root.addView(scrollView, scrollLp);
        if (items != null) {
            addPermissionItems(items);
        }

        descView = new TextView(requireContext());
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        descView.setTextColor(PrivacyViews.GREY_COLOR);
        setVisible(descView, false);
        LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        descLp.topMargin = dp(10);
        root.addView(descView, descLp);

        Button ok = new Button(requireContext());
        ok.setAllCaps(false);
        ok.setText("我知道了");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        LinearLayout.LayoutParams okLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(44));
        okLp.topMargin = dp(16);
        root.addView(ok, okLp);
        return root;
    }

    /** Adds one line per item below those already listed (before the views exist: nothing). */
    public void addPermissionItems(List<?> more) {
        if (itemContainer == null || more == null) {
            return;
        }
        for (Object item : more) {
            TextView line = new TextView(itemContainer.getContext());
            line.setText(String.valueOf(item));
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            line.setTextColor(PrivacyViews.TEXT_COLOR);
            line.setPadding(0, dp(4), 0, dp(4));
            itemContainer.addView(line);
        }
    }
}
