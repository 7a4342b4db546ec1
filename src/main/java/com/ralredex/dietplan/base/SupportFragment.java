package com.ralredex.dietplan.base;

import androidx.fragment.app.Fragment;

/**
 * A fragment that fragment.nav.FragmentStack can push: it names its own back-stack tag and the
 * animations used when it is pushed (enter, exit) and popped (pop enter, pop exit).
 */
public class SupportFragment extends Fragment {

    /**
     * Tag for the FragmentManager and the back stack; the class name unless set otherwise.
     */
    public String fragmentTag = getClass().getName();

    /**
     * Animations for pushing this fragment: {enter, exit}.
     */
    public int[] getEnterAnimations() {
        return new int[]{android.R.anim.fade_in, android.R.anim.fade_out};
    }

    /**
     * Animations for popping back past this fragment: {popEnter, popExit}.
     */
    public int[] getPopAnimations() {
        return new int[]{android.R.anim.fade_in, android.R.anim.fade_out};
    }
}
