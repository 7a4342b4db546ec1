/*
 * Abstract base holding a public progress value that starts at 0 and an untyped payload for
 * subclasses.
 */
package app.state.feedback.base;

public abstract class ProgressHolderBase {

    public float progress = 0.0F;
    public Object payload = null;

    public float getProgress() {
        return progress;
    }

}
