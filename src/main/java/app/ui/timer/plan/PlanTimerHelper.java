package app.ui.timer.plan;

import android.util.Log;

import app.state.AppState;
import app.store.cache.CacheManager;
import app.dietplan.util.DietPlanHelper;
import app.util.CommonUtils;
import app.util.Logger2;

import com.ralredex.dietplan.module.main.time.listener.OnTimerChangeListener;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerState;
import com.ralredex.dietplan.repository.bean.time.WeekPlanUsingTimeBean;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Computes progress for the active plan and persists the timer state. The start times are static,
 * so all instances share them.
 */
public final class PlanTimerHelper {

  public static long eatStartMillis;
  public static long fastingStartMillis;
  public static long planStartMillis;
  public ArrayList<OnTimerChangeListener> listeners;
  public final DecimalFormat decimalFormat = new DecimalFormat("0.000");
  /**
   * A single mutable object, updated and returned on every refresh.
   */
  public final PlanTimerHelper.TimeProgressData progressData;
  public PlanTimerState state;

  public PlanTimerHelper() {
    // Forces '.' as the separator so Float.parseFloat can read the formatted value in
    // comma-decimal locales.
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setDecimalSeparator('.');
    this.decimalFormat.setDecimalFormatSymbols(symbols);
    this.progressData = new PlanTimerHelper.TimeProgressData();
    this.state = PlanTimerState.IDLE;
  }

  /**
   * Returns the shared progress object. With no active plan, it returns the previous values
   * unchanged.
   */
  public final synchronized PlanTimerHelper.TimeProgressData refreshProgress() {
    PlanUsingData timer = AppState.usingPlan;
    if (timer == null) {
      return this.progressData;
    }
    final long l = System.currentTimeMillis();
    this.progressData.systemMillis = l;
    long j5 = 0L;
    TimeProgressData data;
    if (CommonUtils.isWeekPlan()) {
      // Slot starts are anchored at midnight of the diet start day. The offset is measured from
      // midnight of planStartMillis.
      final long startPlanDay = DietPlanHelper.startOfDay(timer.getStartDietTime()).getTimeInMillis();
      final long offestMills = l - DietPlanHelper.startOfDay(planStartMillis).getTimeInMillis();
      this.progressData.weekTotalOffsetMillis = offestMills;
      ArrayList<WeekPlanUsingTimeBean> weekTimeList = timer.getWeekTimeList();
      // Example: slots of 16h fasting and 8h eating with an offset of 20h match the second slot.
      // Then j5 is 4h, progress is 0.5 and 4h remain.
      if (weekTimeList != null) {
        // walk the week's time slots until the one containing the current offset
        long j2 = 0L;
        int index = 0;
        for (WeekPlanUsingTimeBean bean : weekTimeList) {
          // Converts hours to milliseconds in float: 16.5h gives 59,400,000 ms.
          long slotMillis = (long) (bean.getHour() * 3.6E06F);
          // Set before the range check, so when nothing matches it holds the offset minus the last
          // slot's start.
          j5 = offestMills - j2;
          Log.d("PlanTimerHelperProgress", "j5:  " + j2 + "   usingPlanWeekTime: " + bean.toString());
          if (offestMills >= j2 && offestMills < j2 + slotMillis) {
            final String msg = "  currentTimeMillis: " + DietPlanHelper.formatMillisNow(l)
                + "  startPlanMills:" + planStartMillis + "   >>>  "
                + DietPlanHelper.formatMillisNow(DietPlanHelper.startOfDay(planStartMillis).getTimeInMillis())
                + "  timeInMillis2: " + offestMills + "   >>>  "
                + DietPlanHelper.formatMillisNow(offestMills) + "  SurplusOutTime: " + j5
                + "  >>>  " + DietPlanHelper.formatDurationHms(Math.abs(j5)) + "      ";
            Log.d("PlanTimerHelperProgress", msg);
            this.progressData.surplusOutTime = DietPlanHelper.formatDurationHms(Math.abs(j5));
            this.progressData.setSyTime(DietPlanHelper.formatDurationHms(slotMillis - j5));
            this.progressData.progress = (float) j5 / slotMillis;
            if (bean.isFasting()) {
              timer.setFastingDuration(bean.getHour());
              fastingStartMillis = startPlanDay + j2;
              this.updateTimerState(PlanTimerState.FASTING);
            } else {
              timer.setMealDuration(bean.getHour());
              eatStartMillis = startPlanDay + j2;
              this.updateTimerState(PlanTimerState.EAT);
            }
            break;
          }
          j2 += slotMillis;
          // Applies only when the offset passes the whole week. Progress stays at 1 and the last
          // slot's type picks the out state. An offset exactly equal to the total matches nothing.
          if (index == weekTimeList.size() - 1 && offestMills > j2) {
            this.progressData.progress = 1.0F;
            if (bean.isFasting()) {
              this.updateTimerState(PlanTimerState.FASTING_OUT);
            } else {
              this.updateTimerState(PlanTimerState.EAT_OUT);
            }
          }
          index++;
        }
      }
    } else if (CommonUtils.isCountUpMode()) {
      // Count-up only reports elapsed time since the current phase began. Progress and state stay
      // untouched.
      long j2;
      if (this.state.isFasting()) {
        j2 = fastingStartMillis;
      } else {
        j2 = eatStartMillis;
      }

      j5 = l - j2;
      final String str = DietPlanHelper.formatDurationHms(Math.abs(j5));
      this.progressData.surplusOutTime = str;
    } else {
      data = this.progressData;
      String surTime;
      switch (this.state) {
        case FASTING: {
          j5 = l - fastingStartMillis;
          // Once the fasting length is reached, the state moves to FASTING_FUL with full progress
          // and zero remaining.
          if (j5 >= timer.getFastingMillis()) {
            this.updateTimerState(PlanTimerState.FASTING_FUL);
            this.progressData.progress = 1.0F;
            surTime = "00:00:00";
          } else {
            long j2;
            float progress;
            // With a plan start, progress spans from plan start to fasting end. Example: plan at
            // 10:00, fasting at 12:00 for 16h; at 20:00 progress is 10h/18h, or 0.556.
            if (planStartMillis > 0L) {
              j2 = l - planStartMillis;
              // Formatting and then parsing rounds progress to three decimals.
              progress = Float.parseFloat(this.decimalFormat.format(
                  (float) j2 / (fastingStartMillis + timer.getFastingMillis() - planStartMillis)));
            } else {
              progress = Float.parseFloat(this.decimalFormat.format(
                  (float) j5 / timer.getFastingMillis()));
              j2 = j5;
            }
            data.progress = progress;
            this.progressData.setSyTime(
                DietPlanHelper.formatDurationHms(timer.getFastingMillis() - j5));
            if (planStartMillis > 0L) {
              surTime = DietPlanHelper.formatDurationHms(j2);
            } else {
              surTime = DietPlanHelper.formatDurationHms(j5);
            }
            // offsetMillis then matches the basis the progress was computed on.
            j5 = j2;
          }
          break;
        }
        case FASTING_FUL: {
          long j2 = l - fastingStartMillis;
          // The state stays FASTING_FUL for an 8000 ms grace period before moving to FASTING_OUT.
          if (j2 - timer.getFastingMillis() > 8000L) {
            this.updateTimerState(PlanTimerState.FASTING_OUT);
          }
          final TimeProgressData fullData = this.progressData;
          fullData.progress = 1.0F;
          fullData.setSyTime(DietPlanHelper.formatDurationHms(j2 - timer.getFastingMillis()));
          surTime = DietPlanHelper.formatDurationHms(j2);
          j5 = j2;
          break;
        }
        case FASTING_OUT: {
          long fastingStart = fastingStartMillis;
          j5 = l - fastingStart;
          final TimeProgressData outData = this.progressData;
          outData.progress = planStartMillis > 0L
              ? Float.parseFloat(this.decimalFormat.format((float) (l - planStartMillis)
                  / (fastingStart + timer.getFastingMillis() - planStartMillis)))
              : Float.parseFloat(this.decimalFormat.format((float) j5 / timer.getFastingMillis()));
          // Shows the overrun past the fasting length. Progress here can exceed 1.
          this.progressData.setSyTime(DietPlanHelper.formatDurationHms(j5 - timer.getFastingMillis()));
          surTime = DietPlanHelper.formatDurationHms(j5);
          break;
        }
        case EAT: {
          j5 = l - eatStartMillis;
          // The remaining meal time is set before the length check.
          this.progressData.setSyTime(DietPlanHelper.formatDurationHms(timer.getMealMillis() - j5));
          if (j5 < timer.getMealMillis()) {
            final TimeProgressData eatData = this.progressData;
            long dataWindow;
            float progress;
            if (planStartMillis > 0L) {
              dataWindow = l - planStartMillis;
              progress = Float.parseFloat(this.decimalFormat.format((float) (l - planStartMillis)
                  / (eatStartMillis + timer.getMealMillis() - planStartMillis)));
            } else {
              progress = Float.parseFloat(this.decimalFormat.format((float) j5 / timer.getMealMillis()));
              dataWindow = j5;
            }
            eatData.progress = progress;
            surTime = planStartMillis > 0L
                ? DietPlanHelper.formatDurationHms(dataWindow)
                : DietPlanHelper.formatDurationHms(j5);
          } else {
            // Unlike fasting, eating goes straight to EAT_OUT with no grace period.
            this.updateTimerState(PlanTimerState.EAT_OUT);
            this.progressData.progress = 1.0F;
            surTime = DietPlanHelper.formatDurationHms(j5);
          }
          break;
        }
        case EAT_OUT: {
          long j2 = l - eatStartMillis;
          // Not rounded, and grows past 1 as the overrun grows. The offset is reported as 0.
          this.progressData.progress = (float) j2 / timer.getMealMillis();
          this.progressData.setSyTime(DietPlanHelper.formatDurationHms(j2 - timer.getMealMillis()));
          surTime = DietPlanHelper.formatDurationHms(j2);
          j5 = 0L;
          break;
        }
        default:
          this.progressData.progress = 0.0F;
          surTime = "00:00:00";
          j5 = 0L;
          break;
      }

      data.surplusOutTime = surTime;
    }

    data = this.progressData;
    // The state and offset are stamped in every mode, including week and count-up.
    data.timerState = this.state;
    data.offsetMillis = j5;
    return data;
  }

  public final void restoreState() {
    CacheManager.getNetworkCache().getBoolean("is_auto_open_record", true);
    planStartMillis = CacheManager.getNetworkCache().getLong("start_plan_millis", 0L);
    fastingStartMillis = CacheManager.getNetworkCache().getLong("start_fasting_millis", 0L);
    eatStartMillis = CacheManager.getNetworkCache().getLong("start_eat_millis", 0L);
    CacheManager.getNetworkCache().getLong("reminder_time_millis", 0L);
    // Any stored value that matches no known type, including the default 0, restores as IDLE.
    int storedType = CacheManager.getNetworkCache().getInt("timer_state", 0);
    PlanTimerState restored;
    if (storedType == PlanTimerState.FASTING.getType()) {
      restored = PlanTimerState.FASTING;
    } else if (storedType == PlanTimerState.FASTING_FUL.getType()) {
      restored = PlanTimerState.FASTING_FUL;
    } else if (storedType == PlanTimerState.FASTING_OUT.getType()) {
      restored = PlanTimerState.FASTING_OUT;
    } else if (storedType == PlanTimerState.EAT.getType()) {
      restored = PlanTimerState.EAT;
    } else if (storedType == PlanTimerState.EAT_OUT.getType()) {
      restored = PlanTimerState.EAT_OUT;
    } else {
      restored = PlanTimerState.IDLE;
    }

    this.state = restored;
    Logger2.logError("PlanTimerHelper", "初始化 timerState = " + this.state + "  startFastingEatMillis = " + fastingStartMillis);
  }

  /**
   * Acts only on a real change. IDLE is never saved, so the last non-IDLE state persists and is
   * restored later. Listeners are called synchronously.
   */
  public final void updateTimerState(PlanTimerState state) {
    if (this.state != state) {
      this.state = state;
      if (state != PlanTimerState.IDLE) {
        CacheManager.getNetworkCache().saveInt("timer_state", state.getType());
        Logger2.logError("PlanTimerHelper", "保存 timerState = " + state);
      }

      ArrayList<OnTimerChangeListener> listeners = this.listeners;
      if (listeners != null) {
        for (OnTimerChangeListener listener : listeners) {
          listener.onTimerStateChange(state, true);
        }
      }
    }
  }

  public final PlanTimerState getState() {
    return this.state;
  }

  public final void setPlanStart(long millis) {
    planStartMillis = millis;
    CacheManager.getNetworkCache().saveLong("start_plan_millis", millis);
  }

  public final void startFasting(long millis) {
    planStartMillis = 0;
    CacheManager.getNetworkCache().remove("start_plan_millis");
    // The state changes and listeners fire before fastingStartMillis is updated, so a listener
    // reading it still sees the previous start.
    this.updateTimerState(PlanTimerState.FASTING);
    fastingStartMillis = millis;
    CacheManager.getNetworkCache().saveLong("start_fasting_millis", millis);
  }

  public final void startEating(long millis) {
    // Clearing the plan start makes progress measure from the eating start alone.
    planStartMillis = 0;
    CacheManager.getNetworkCache().remove("start_plan_millis");
    this.updateTimerState(PlanTimerState.EAT);
    eatStartMillis = millis;
    CacheManager.getNetworkCache().saveLong("start_eat_millis", millis);
  }

  /**
   * surplusOutTime holds elapsed time. syTime holds the remaining time or the overrun. Both
   * default to the zero-duration text.
   */
  public static final class TimeProgressData {

      public long offsetMillis;
      public float progress;
      public long systemMillis;
      public long weekTotalOffsetMillis;
      public String surplusOutTime = "00:00:00";
      public PlanTimerState timerState;
      public String syTime;

      public TimeProgressData() {
          this.systemMillis = 0L;
          this.timerState = PlanTimerState.IDLE;
          this.syTime = "00:00:00";
      }

      @Override
      public String toString() {
          StringBuilder string = new StringBuilder();
          string.append("TimeProgressData{offsetMillis=")
              .append(this.offsetMillis)
              .append(", progress=")
              .append(this.progress)
              .append(", systemMillis=")
              .append(this.systemMillis)
              .append(", weekTotalOffsetMillis=")
              .append(this.weekTotalOffsetMillis)
              .append(", surplusOutTime='")
              .append(this.surplusOutTime)
              .append('\'')
              .append(", timerState=")
              .append(this.timerState)
              .append(", syTime='")
              .append(this.syTime)
              .append("'}");
          return string.toString();
      }

      public final void setSyTime(String syTime) {
          this.syTime = syTime;
      }

      public final String getSyTime() {
          return this.syTime;
      }

      public final String getSurplusOutTime() {
          return this.surplusOutTime;
      }

      public final float getProgress() {
          return this.progress;
      }
  }
}
