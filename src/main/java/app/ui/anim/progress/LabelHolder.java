/*
 * Holds one text label; the three-argument constructor keeps only time.
 */
package app.ui.anim.progress;

public final class LabelHolder {
    public String text;

    public LabelHolder() {
    }

    public LabelHolder(long millis, int mode, String time) {
        text = time;
    }
}
