package app.ui.progress;

import app.lib.core.widget.anim.BaseViewAnimator;

/**
 * View animations of the progress and result screens: the same target / duration / start() use as
 * BaseViewAnimator.
 */
public abstract class ViewAnimator extends BaseViewAnimator {
}
