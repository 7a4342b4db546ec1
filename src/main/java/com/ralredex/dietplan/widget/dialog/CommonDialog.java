/*
 * Builds a dialog from the common_dialog layout: onCreate sets the layout, stores its icon, title,
 * message and button views in public fields, then sets their content and visibility and attaches
 * click listeners. Each text check passes null to TextUtils.isEmpty, which returns true, so the
 * title, message and bottom button row are hidden.
 */
package com.ralredex.dietplan.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralredex.dietplan.R;

public class CommonDialog extends BaseDialog {
  public static final int DEFAULT_FLAG = 0;
  /**
   * These public view references stay null until onCreate has run.
   */
  public ImageView iconView;
  public ImageView closeIcon;
  public TextView titleView;
  public TextView messageView;
  public TextView cancelText;
  public TextView leftText;
  public TextView rightText;

  /**
   * The constructor is protected, so only this package and subclasses can create the dialog
   * directly.
   */
  protected CommonDialog(Context context) {
    super(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_dialog);

    iconView = findViewById(R.id.icon);
    closeIcon = findViewById(R.id.close_icon);
    titleView = findViewById(R.id.dialog_title);
    messageView = findViewById(R.id.message);

    cancelText = findViewById(R.id.cancel_text);
    leftText = findViewById(R.id.left_text);
    rightText = findViewById(R.id.right_text);

    // A resource id of 0 clears the image, so the icon shows nothing.
    iconView.setImageResource(0);
    if (TextUtils.isEmpty(null)) {
      titleView.setVisibility(View.GONE);
    } else {
      titleView.setText(null);
    }

    if (TextUtils.isEmpty(null)) {
      messageView.setVisibility(View.GONE);
    } else {
      messageView.setText(null);
    }

    // This check is true, so the dialog_bottom_btn container is hidden and only rightText is
    // cleared. cancelText and leftText keep whatever the layout gives them.
    if (TextUtils.isEmpty(null)) {
      findViewById(R.id.dialog_bottom_btn).setVisibility(View.GONE);
      rightText.setText(null);
    } else {
      cancelText.setText(null);
      leftText.setText(null);
      rightText.setVisibility(View.GONE);
    }

    closeIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // no action
      }
    });

    cancelText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // no action
      }
    });

    leftText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // no action
      }
    });

    rightText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // no action
      }
    });
  }

  /**
   * Callback contract with one method for each dialog action: close, cancel and confirm.
   */
  public interface OnCommonDialogListener {
    void onClose();

    void onCancel();

    void onSure();
  }
}
