/*
 * On a load error, the error object is ignored. drankAmount is set to 0 before refreshProgress, so
 * the display shows an empty day instead of the previous value.
 */
package app.main.water;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

import io.reactivex.functions.Consumer;

public class WaterLoadErrorConsumer implements Consumer {
    public final WaterDayDetailActivity activity;

    public WaterLoadErrorConsumer(WaterDayDetailActivity waterDayDetailActivity) {
        this.activity = waterDayDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        WaterDayDetailActivity activity = this.activity;
        activity.drankAmount = 0;
        activity.refreshProgress();
    }
}
