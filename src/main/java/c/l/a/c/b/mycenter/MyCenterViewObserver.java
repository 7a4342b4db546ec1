/*
 * Each emission, whatever its value, makes the fragment re-run refreshWeightInfo on the view
 * captured at construction; the value passed to onChanged is never read.
 */
package c.l.a.c.b.mycenter;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.my.MyCenterFragment;

public class MyCenterViewObserver implements Observer {

    public final MyCenterFragment fragment;
    public final View view;

    public MyCenterViewObserver(MyCenterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object o) {
        fragment.refreshWeightInfo(view);
    }
}
