/*
 * Wraps a mutable Bundle reference; empty() gives a holder around a new, empty Bundle.
 */
package app.recipe.bundle;

import android.os.Bundle;

public class BundleHolder {
    public Bundle bundle = null;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    public static BundleHolder empty() {
        return new BundleHolder(new Bundle());
    }
}
