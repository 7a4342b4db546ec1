/*
 * Reads today's water records on the IO thread and sums the millilitres of those whose year-day
 * matches today. The total is stored in the fragment's waterIntake and written to the amount
 * label, the wave percentage and AppState.todayWaterMl.
 */
package app.fasting.timer;

import android.view.View;
import android.widget.TextView;

import app.state.AppState;
import app.dietplan.util.DietPlanHelper;
import app.rx.task.RxTask;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WaterRecordDietPlanTable;

import java.util.List;

public class WaterRecordLoadTask extends RxTask {
    public final FastingPlanTimerFragment fragment;

    public WaterRecordLoadTask(FastingPlanTimerFragment fragment, Object urgent) {
        super(urgent);
        this.fragment = fragment;
    }

    @Override
    public Object doInIOThread(Object data) {
        // The query is keyed by today's date string from DietPlanHelper.todayString.
        return DietPlanDB.instanceHolder.getInstance().getWaterRecordDao().getDayWater(DietPlanHelper.todayString());
    }

    @Override
    public void doInUIThread(Object data) {
        List<WaterRecordDietPlanTable> list = (List<WaterRecordDietPlanTable>) data;
        int i = FastingPlanTimerFragment.DEFAULT_INDEX;
        // The total is reset before summing, so repeated loads replace the value instead of adding
        // to it.
        fragment.waterIntake=0;
        if (list != null) {
            for (WaterRecordDietPlanTable curData : list) {
                // Records whose year-day is not today are skipped. Today is computed again here,
                // so a load that crosses midnight compares against the new day.
                if(!curData.getYearDay().equals(DietPlanHelper.todayString())){
                    continue;
                }
                fragment.waterIntake += curData.getWaterml();
            }
        }
        View view = fragment.getView();
        TextView tv_water_amount = (TextView) (view == null ? null : view.findViewById(R.id.tv_water_amount));
        // The label can be missing when the fragment has no view, but the total is still stored
        // and used below.
        if(tv_water_amount != null){
            tv_water_amount.setText(String.valueOf(fragment.waterIntake));
        }
        // The percentage uses integer division, so 750 ml of 2000 ml gives 37.
        fragment.updateWaterWave((fragment.waterIntake * 100) / fragment.waterTarget);
        AppState.todayWaterMl = fragment.waterIntake;
    }
}
