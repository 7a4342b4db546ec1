/*
 * On click, opens the introduction activity from the fragment's context. The null check skips the
 * launch when the fragment has no context, as happens when it is not attached to an activity.
 */
package c.l.a.c.b.mycenter;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.guide.IntroductionActivity;
import com.ralredex.dietplan.module.main.my.MyCenterFragment;

public final class OpenIntroductionListener implements View.OnClickListener {

    public final MyCenterFragment fragment;

    public OpenIntroductionListener(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MyCenterFragment f = fragment;
        if (f.getContext() != null) {
            Intent i = new Intent(f.getContext(), IntroductionActivity.class);
            f.getContext().startActivity(i);
        }
    }
}
