/*
 * Saves a weight entered in WeightAddPopupView as a new record. If the entry is at or after the
 * fragment's current record and its weight differs from the previous one, the fragment's emoji
 * popup is shown 300 ms later.
 */
package app.ui.weight.callback;

import android.view.View;
import android.widget.TextView;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.repository.room.DietPlanDB;
import com.ralredex.dietplan.repository.room.entity.WeightRecordDietPlanTable;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class WeightAddCallback implements WeightAddPopupView.OnCallbackListener {

  public final Float previousWeight;
  public final BodyWeightFragment fragment;

  public WeightAddCallback(BodyWeightFragment fragment, Float previousWeight) {

    this.fragment = fragment;
    this.previousWeight = previousWeight;
  }

  @Override
  public void onCall(Float weight, Calendar calendar) {
    fragment.isLoading = true;
    long dataTime = calendar.getTimeInMillis();
    WeightRecordDietPlanTable currentRecord = fragment.currentRecord;
    boolean ignore ;
    // With no current record the cutoff is 0, so any time is accepted. An entry dated before the
    // current record is still stored but skips the popup.
    if(dataTime >= (currentRecord == null ? 0L : currentRecord.getDataTime())) {
      ignore =false ;
    }else {
      ignore = true ;
    }
    BodyWeightFragment access = fragment;
    float f = weight;
    long dataTime2 = calendar.getTimeInMillis();
    Objects.requireNonNull(access);
    Date date = new Date(dataTime2);
    String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
    String time = new SimpleDateFormat("HH:mm:ss").format(date);
    // day and time are dataTime2 written as "yyyy-MM-dd" and "HH:mm:ss" text in the default time
    // zone.
    WeightRecordDietPlanTable users = new WeightRecordDietPlanTable(
        0, f,
        day, time, dataTime2,
        true, null, null,
        225);
    // The insert runs on the IO scheduler and is not awaited, so the popup below can be scheduled
    // before the row is written.
    DietPlanDB.Companion.getInstance().getWeightRecordDao().addWeight(users)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe();
    if (ignore) {
      return;
    }
    Float previous = previousWeight;
    // A null previous weight still reaches the popup, while equal weights, such as 60.0 after
    // 60.0, return here.
    if (previous != null && (weight - previous) == 0) {
      return;
    }
    View view = fragment.getView();
    TextView tvEmoji = view == null ? null : view.findViewById(R.id.tvEmoji);
    if (tvEmoji == null) {
      return;
    }
    // tvEmoji only supplies a handler for the delay; without the view, nothing is shown.
    tvEmoji.postDelayed(new Runnable() {
      @Override
      public void run() {
        WeightAddCallback.this.fragment.showEmojiPopup(previous, weight);
      }
    }, 300);
  }

}
