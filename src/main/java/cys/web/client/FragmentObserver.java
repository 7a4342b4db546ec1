/*
 * Lifecycle observer that casts each emitted value to Box and requires its fragment to be non-null
 * before checking the value.
 */
package cys.web.client;

import androidx.lifecycle.Observer;

import com.lanlelin.container.fragment.web.CysSimpleFragment;

import app.model.Box;

import java.util.Objects;

public final class FragmentObserver implements Observer {
    public final CysSimpleFragment fragment;

    public FragmentObserver(CysSimpleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {

        Box v = (Box) o;
        Objects.requireNonNull(this.fragment);

        if (v != null) {

            throw null;
        }

    }
}
