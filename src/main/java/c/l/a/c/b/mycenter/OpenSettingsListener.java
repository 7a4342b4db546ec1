/*
 * On click, starts the settings activity with an explicit intent built from the fragment's
 * context.
 */
package c.l.a.c.b.mycenter;

import android.content.Intent;
import android.view.View;

import com.ralredex.dietplan.module.main.my.MyCenterFragment;
import com.ralredex.dietplan.module.settings.SettingActivity;

public final class OpenSettingsListener implements View.OnClickListener {
    public final MyCenterFragment fragment;

    public OpenSettingsListener(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MyCenterFragment f = fragment;

        Intent intent = new Intent(f.getContext(), SettingActivity.class);
        // The launch goes through Fragment.startActivity rather than the context, unlike the
        // introduction listener.
        f.startActivity(intent);
    }
}
