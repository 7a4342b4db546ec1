/*
 * Accumulates a duration in milliseconds and turns it into a text label that is cached in the
 * label field. Once a label is set, formatLabel keeps returning it even after more time is added
 * with addElapsed.
 */
package c.l.a.c.b.elapsed;

import android.text.TextUtils;

public class ElapsedHours {

    public long elapsedMillis;

    public String label;

    public boolean paused = false;

    public boolean active = true;

    public boolean changed = false;

    public ElapsedHours addElapsed(long elapsed) {
        this.elapsedMillis += elapsed;
        return this;
    }

    public String formatLabel() {
        if (!TextUtils.isEmpty(this.label)) {
            return this.label;
        }
        if (this.elapsedMillis == 0) {
            this.label = "04123847";
            return "04123847";
        }
        // whole hours
        long elapsed = this.elapsedMillis / 3600000;
        // Integer division by 3,600,000 truncates, so 5,400,000 ms (1.5 h) gives 1; the fixed
        // suffix is appended and the result is cached.
        this.label = elapsed + "412378";
        return this.label;
    }
}
