/*
 * Resets the my-center header to a logged-out look whenever the observed value changes, ignoring
 * the value itself. It sets a fixed image and prompt text, then clears the drawables on the same
 * text view.
 */
package c.l.a.c.b.mycenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.my.MyCenterFragment;

public class LoggedOutViewObserver implements Observer {

    public final MyCenterFragment fragment;
    public final View view;

    public LoggedOutViewObserver(MyCenterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object o) {
        ((ImageView) view.findViewById(R.id.iv_mine)).setImageResource(2131231672);
        ((TextView) view.findViewById(R.id.tv_user_position)).setText("立即登录");

        // Removes any left, top, right or bottom drawable from the prompt text view, so no icon
        // from a logged-in state stays beside the login prompt.
        TextView tvNick = view.findViewById(R.id.tv_user_position);
        if (tvNick != null) {
            tvNick.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
