/*
 * Error consumer for a water record delete; accept casts the received object to Throwable and does
 * nothing more with it.
 */
package app.main.water;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;

import io.reactivex.functions.Consumer;

public class WaterDeleteErrorConsumer implements Consumer {
    public WaterDeleteErrorConsumer(WaterDayDetailActivity waterDayDetailActivity) {
    }

    @Override
    public void accept(Object th) throws Exception {
        Throwable th2 = (Throwable) th;
    }

}
