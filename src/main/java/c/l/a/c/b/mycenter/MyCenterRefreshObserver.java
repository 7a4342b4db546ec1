/*
 * Forwards every change of the observed value to the fragment's refreshUserInfo with the stored
 * view; the emitted value is ignored, so any emission triggers a refresh.
 */
package c.l.a.c.b.mycenter;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.module.main.my.MyCenterFragment;

public class MyCenterRefreshObserver implements Observer {

    public final MyCenterFragment fragment;
    public final View view;

    public MyCenterRefreshObserver(MyCenterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object o) {
        fragment.refreshUserInfo(view);
    }
}
