package com.ralredex.dietplan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ralredex.dietplan.R;

/**
 * Dialog base that can swallow the back key. The one-argument constructor uses the CommonDialog
 * theme and never blocks it.
 */
public class BaseDialog extends Dialog {
  public static final int DEFAULT_CODE = 0;
  public final boolean blockBackKey;

  /**
   * Construct a {@link BaseDialog} with our custom theme.
   */
  public BaseDialog(Context context) {
    super(context, R.style.CommonDialog);
    blockBackKey = false;
  }

  /**
   * Construct a dialog with a custom theme.
   *
   * @param context       The current context object.
   * @param theme         The custom theme resource id.
   * @param blockBackKey  A flag to block the back key.
   */
  public BaseDialog(Context context, int theme, boolean blockBackKey) {
    super(context, theme);
    this.blockBackKey = blockBackKey;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if(blockBackKey) {
      setOnKeyListener(new OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          // Consumes only back key events, both down and up. All other keys pass through.
          return keyCode == KeyEvent.KEYCODE_BACK;
        }
      });
    }
  }
}
