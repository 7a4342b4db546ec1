/*
 * Wraps a Bundle in a public mutable field; create() starts it with a new empty Bundle.
 */
package cys.bundle;

import android.os.Bundle;

public class BundleHolder {
    public Bundle bundle = null;

    public static BundleHolder create(){
        return new BundleHolder(new Bundle());
    }

    public BundleHolder(Bundle b) {
        bundle = b;
    }
}
