/*
 * Centred confirmation dialog with a title, a message and two buttons. The constructor only stores
 * the text parameters and the two click callbacks. onCreate inflates the layout and fills each
 * text from ConfirmParams, using a built-in default for empty values. It then wires both buttons
 * to run their callback, if any, and then dismiss.
 */
package com.ralredex.dietplan.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralredex.dietplan.R;

public class CenterConfirmDialog extends BaseDialog {
  public ConfirmParams params;
  public TextView cancelView;
  public TextView confirmView;
  public TextView titleView;
  public TextView contentView;
  public View.OnClickListener cancelListener;
  public View.OnClickListener confirmListener;

  public CenterConfirmDialog(Context context, ConfirmParams params, View.OnClickListener listener, View.OnClickListener confirmListener) {
    super(context);
    this.confirmListener = confirmListener;
    // The cancel listener, if set, runs before cancel dismisses.
    this.cancelListener = listener;
    this.params = params;

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.center_confirm_dialog);

    cancelView = findViewById(R.id.cancel_btn);
    confirmView = findViewById(R.id.confirm_btn);
    titleView = findViewById(R.id.title);
    contentView = findViewById(R.id.content);

    // When params is null, the layout's own texts and colours stay untouched.
    if (params != null) {
      titleView.setText(TextUtils.isEmpty(params.title) ? "温馨提示" : params.title);
      contentView.setText(!TextUtils.isEmpty(params.content) ?
              params.content : "温馨提示");
      cancelView.setText(TextUtils.isEmpty(params.cancelText) ? "取消" : params.cancelText);
      confirmView.setText(TextUtils.isEmpty(params.confirmText) ? "确认" : params.confirmText);
      // The cancel text colour is fixed and only the confirm colour can be changed. That colour
      // must be a string Color.parseColor accepts, such as #RRGGBB, or parsing throws.
      cancelView.setTextColor(Color.parseColor("#777777"));
      confirmView.setTextColor(Color.parseColor(
              TextUtils.isEmpty(params.confirmTextColor) ? "#000000" : params.confirmTextColor)
      );
    }

    confirmView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (confirmListener != null) {
          confirmListener.onClick(view);
        }
        // Dismiss comes after the callback, so the callback can still read the dialog's views.
        dismiss();
      }
    });
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (cancelListener != null) {
          cancelListener.onClick(view);
        }
        dismiss();
      }
    });
  }

  /**
   * Plain holder copied field by field from a builder. The builder has no methods, so callers set
   * its public fields directly before passing it in.
   */
  public static class ConfirmParams {
    public String title;
    public String content;
    public String cancelText;
    public String confirmText;
    public String confirmTextColor;

    public ConfirmParams(ConfirmParamsBuilder builder) {
      this.title = builder.title;
      this.content = builder.content;
      this.cancelText = builder.cancelText;
      this.confirmText = builder.confirmText;
      this.confirmTextColor = builder.confirmTextColor;

    }


    public static class ConfirmParamsBuilder {

      public String title;
      public String content;
      public String cancelText;
      public String confirmText;
      public String confirmTextColor;


    }
  }
}
