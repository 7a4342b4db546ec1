/*
 * When BodyTiZhiPopupView finishes, calls showBmi on the fragment held by the BmiEditClickListener
 * that opened the popup.
 */
package app.ui.weight.callback;

import com.ralredex.dietplan.widget.popup.BodyTiZhiPopupView;

public final class TiZhiCompleteListener implements BodyTiZhiPopupView.OnCompleteListener {
  public final BmiEditClickListener owner;

  public TiZhiCompleteListener(BmiEditClickListener owner) {
      this.owner = owner;
  }

  @Override
  public final void onComplete() {
    owner.fragment.showBmi();
  }
}
