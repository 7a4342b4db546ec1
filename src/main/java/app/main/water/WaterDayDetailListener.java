/*
 * Turns a day picked in the calendar widget into a java.util.Calendar and asks
 * WaterDayDetailActivity to load it; a null selection is ignored.
 */
package app.main.water;

import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.calendar.Calendar;

public class WaterDayDetailListener implements OnOneParamsListener {

  public final WaterDayDetailActivity activity;

  public WaterDayDetailListener(WaterDayDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCall(Object o) {
    Calendar ca = (Calendar) o;
    if (ca != null) {
      java.util.Calendar c = java.util.Calendar.getInstance();
      // The month drops by one because java.util.Calendar counts months from 0, so month 3 becomes
      // 2.
      c.set(ca.getYear(), ca.getMonth() - 1, ca.getDay());
      activity.loadDay(c);
    }
  }
}
