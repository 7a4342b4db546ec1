/*
 * Computes the progress of a fasting and eating plan timer on each call, and keeps the timer
 * state, the phase start times and the listeners in step with a persistent cache. refreshProgress
 * picks one of three modes. A week plan walks hour-length slots from the plan day, a count-up mode
 * reports only elapsed time, and the default countdown mode runs a state machine over fasting and
 * eating phases. restoreState loads the static start times and the saved state, the start methods
 * write them back, and updateTimerState saves each new non-idle state and notifies listeners. All
 * results go into one reused TimeProgressData.
 */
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

public final class PlanTimerHelper {

  /**
   * Phase start times are static, so every instance shares them. A planStartMillis of 0 means no
   * plan start, which switches the countdown to progress measured over the phase alone.
   */
  public static long eatStartMillis;
  public static long fastingStartMillis;
  public static long planStartMillis;
  /**
   * May stay null; the notification loops here and in PlanTimerPollingListener skip it then.
   */
  public ArrayList<OnTimerChangeListener> listeners;
  /**
   * Rounds progress to three decimals. The constructor forces the separator to '.', because
   * Float.parseFloat would reject a locale comma such as "0,556".
   */
  public final DecimalFormat decimalFormat = new DecimalFormat("0.000");
  /**
   * One instance is reused and returned by every refreshProgress call, so callers holding it see
   * later updates.
   */
  public final PlanTimerHelper.TimeProgressData progressData;
  public PlanTimerState state;

  public PlanTimerHelper() {
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    symbols.setDecimalSeparator('.');
    this.decimalFormat.setDecimalFormatSymbols(symbols);
    this.progressData = new PlanTimerHelper.TimeProgressData();
    this.state = PlanTimerState.IDLE;
  }

  /**
   * Synchronized because every call writes into the shared progressData. With no plan in use, the
   * previous contents are returned unchanged.
   */
  public final synchronized PlanTimerHelper.TimeProgressData refreshProgress() {
    PlanUsingData timer = AppState.usingPlan;
    if (timer == null) {
      return this.progressData;
    }
    final long nowMillis = System.currentTimeMillis();
    this.progressData.systemMillis = nowMillis;
    long offsetMillis = 0L;
    TimeProgressData data;
    if (CommonUtils.isWeekPlan()) {
      final long startPlanDay = DietPlanHelper.startOfDay(timer.getStartDietTime()).getTimeInMillis();
      // The offset is measured from the start of the day of planStartMillis, while the absolute
      // slot starts below are anchored on the start of the plan's diet-start day.
      final long offsetFromPlanDay = nowMillis - DietPlanHelper.startOfDay(planStartMillis).getTimeInMillis();
      this.progressData.weekTotalOffsetMillis = offsetFromPlanDay;
      ArrayList<WeekPlanUsingTimeBean> weekTimeList = timer.getWeekTimeList();
      // Example: slots of 16h fasting and 8h eating with an offset of 20h match the second slot.
      // Then offsetMillis is 4h, progress is 0.5 and 4h remain.
      if (weekTimeList != null) {
        // walk the week's time slots until the one containing the current offset
        long slotStartMillis = 0L;
        int index = 0;
        for (WeekPlanUsingTimeBean bean : weekTimeList) {
          // Converts slot hours to milliseconds as a float; 1.5 h gives 5,400,000 ms.
          long slotMillis = (long) (bean.getHour() * 3.6E06F);
          offsetMillis = offsetFromPlanDay - slotStartMillis;
          Log.d("PlanTimerHelperProgress", "slotStartMillis:  " + slotStartMillis + "   usingPlanWeekTime: " + bean.toString());
          // Slots are half-open, so an offset equal to a slot's end belongs to the next slot.
          if (offsetFromPlanDay >= slotStartMillis && offsetFromPlanDay < slotStartMillis + slotMillis) {
            final String msg = "  currentTimeMillis: " + DietPlanHelper.formatMillisNow(nowMillis)
                + "  startPlanMills:" + planStartMillis + "   >>>  "
                + DietPlanHelper.formatMillisNow(DietPlanHelper.startOfDay(planStartMillis).getTimeInMillis())
                + "  offsetFromPlanDay: " + offsetFromPlanDay + "   >>>  "
                + DietPlanHelper.formatMillisNow(offsetFromPlanDay) + "  elapsedTime: " + offsetMillis
                + "  >>>  " + DietPlanHelper.formatDurationHms(Math.abs(offsetMillis)) + "      ";
            Log.d("PlanTimerHelperProgress", msg);
            this.progressData.elapsedTime = DietPlanHelper.formatDurationHms(Math.abs(offsetMillis));
            this.progressData.setRemainingTime(DietPlanHelper.formatDurationHms(slotMillis - offsetMillis));
            this.progressData.progress = (float) offsetMillis / slotMillis;
            // Stores the matched slot's length on the plan and its absolute start in the shared
            // statics, so the countdown fields follow the week schedule. updateTimerState notifies
            // only when the phase type changes.
            if (bean.isFasting()) {
              timer.setFastingDuration(bean.getHour());
              fastingStartMillis = startPlanDay + slotStartMillis;
              this.updateTimerState(PlanTimerState.FASTING);
            } else {
              timer.setMealDuration(bean.getHour());
              eatStartMillis = startPlanDay + slotStartMillis;
              this.updateTimerState(PlanTimerState.EAT);
            }
            break;
          }
          slotStartMillis += slotMillis;
          // Past the summed length of all slots, progress is pinned at 1 and the last slot's type
          // is marked as overrun. An offset before the first slot matches nothing and keeps
          // progress, texts and state from the previous call.
          if (index == weekTimeList.size() - 1 && offsetFromPlanDay > slotStartMillis) {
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
      // Count-up only refreshes the elapsed text; progress and remaining time keep their previous
      // values. The phase start depends on whether the current state reports fasting.
      long phaseStartMillis;
      if (this.state.isFasting()) {
        phaseStartMillis = fastingStartMillis;
      } else {
        phaseStartMillis = eatStartMillis;
      }

      offsetMillis = nowMillis - phaseStartMillis;
      final String str = DietPlanHelper.formatDurationHms(Math.abs(offsetMillis));
      this.progressData.elapsedTime = str;
    } else {
      data = this.progressData;
      String surTime;
      // Countdown state machine: FASTING moves to FASTING_FUL at the fasting length, FASTING_FUL
      // moves to FASTING_OUT 8 s later, and EAT moves to EAT_OUT at the meal length.
      switch (this.state) {
        case FASTING: {
          offsetMillis = nowMillis - fastingStartMillis;
          // On reaching the length, the elapsed text shows 00:00:00 and remainingTime keeps the
          // value from the previous call.
          if (offsetMillis >= timer.getFastingMillis()) {
            this.updateTimerState(PlanTimerState.FASTING_FUL);
            this.progressData.progress = 1.0F;
            surTime = "00:00:00";
          } else {
            long phaseElapsedMillis;
            float progress;
            // With a plan start set, progress spans from plan start to fasting end. Plan start 0
            // h, fasting start 2 h, 16 h of fasting and now 10 h give 10/18 = 0.556. The elapsed
            // text and offsetMillis also count from plan start.
            if (planStartMillis > 0L) {
              phaseElapsedMillis = nowMillis - planStartMillis;
              progress = Float.parseFloat(this.decimalFormat.format(
                  (float) phaseElapsedMillis / (fastingStartMillis + timer.getFastingMillis() - planStartMillis)));
            } else {
              progress = Float.parseFloat(this.decimalFormat.format(
                  (float) offsetMillis / timer.getFastingMillis()));
              phaseElapsedMillis = offsetMillis;
            }
            data.progress = progress;
            this.progressData.setRemainingTime(
                DietPlanHelper.formatDurationHms(timer.getFastingMillis() - offsetMillis));
            if (planStartMillis > 0L) {
              surTime = DietPlanHelper.formatDurationHms(phaseElapsedMillis);
            } else {
              surTime = DietPlanHelper.formatDurationHms(offsetMillis);
            }
            offsetMillis = phaseElapsedMillis;
          }
          break;
        }
        case FASTING_FUL: {
          long phaseElapsedMillis = nowMillis - fastingStartMillis;
          // The full state lasts 8000 ms past the target before switching. This call still reports
          // progress 1, with the overrun as remaining time.
          if (phaseElapsedMillis - timer.getFastingMillis() > 8000L) {
            this.updateTimerState(PlanTimerState.FASTING_OUT);
          }
          final TimeProgressData fullData = this.progressData;
          fullData.progress = 1.0F;
          fullData.setRemainingTime(DietPlanHelper.formatDurationHms(phaseElapsedMillis - timer.getFastingMillis()));
          surTime = DietPlanHelper.formatDurationHms(phaseElapsedMillis);
          offsetMillis = phaseElapsedMillis;
          break;
        }
        case FASTING_OUT: {
          long fastingStart = fastingStartMillis;
          offsetMillis = nowMillis - fastingStart;
          final TimeProgressData outData = this.progressData;
          // Progress is not capped here, so it passes 1 as the overrun grows. For example, 18 h
          // into 16 h of fasting with no plan start gives 1.125.
          outData.progress = planStartMillis > 0L
              ? Float.parseFloat(this.decimalFormat.format((float) (nowMillis - planStartMillis)
                  / (fastingStart + timer.getFastingMillis() - planStartMillis)))
              : Float.parseFloat(this.decimalFormat.format((float) offsetMillis / timer.getFastingMillis()));
          this.progressData.setRemainingTime(DietPlanHelper.formatDurationHms(offsetMillis - timer.getFastingMillis()));
          surTime = DietPlanHelper.formatDurationHms(offsetMillis);
          break;
        }
        case EAT: {
          offsetMillis = nowMillis - eatStartMillis;
          // Written before the length check, so at the switch to EAT_OUT it comes from a zero or
          // negative difference.
          this.progressData.setRemainingTime(DietPlanHelper.formatDurationHms(timer.getMealMillis() - offsetMillis));
          if (offsetMillis < timer.getMealMillis()) {
            final TimeProgressData eatData = this.progressData;
            long dataWindow;
            float progress;
            // Same plan-start rule as the fasting branch, with the window ending at eatStartMillis
            // plus the meal length.
            if (planStartMillis > 0L) {
              dataWindow = nowMillis - planStartMillis;
              progress = Float.parseFloat(this.decimalFormat.format((float) (nowMillis - planStartMillis)
                  / (eatStartMillis + timer.getMealMillis() - planStartMillis)));
            } else {
              progress = Float.parseFloat(this.decimalFormat.format((float) offsetMillis / timer.getMealMillis()));
              dataWindow = offsetMillis;
            }
            eatData.progress = progress;
            surTime = planStartMillis > 0L
                ? DietPlanHelper.formatDurationHms(dataWindow)
                : DietPlanHelper.formatDurationHms(offsetMillis);
          } else {
            this.updateTimerState(PlanTimerState.EAT_OUT);
            this.progressData.progress = 1.0F;
            surTime = DietPlanHelper.formatDurationHms(offsetMillis);
          }
          break;
        }
        case EAT_OUT: {
          long phaseElapsedMillis = nowMillis - eatStartMillis;
          // Unlike the other branches, this progress is neither rounded nor capped, and
          // offsetMillis is reported as 0.
          this.progressData.progress = (float) phaseElapsedMillis / timer.getMealMillis();
          this.progressData.setRemainingTime(DietPlanHelper.formatDurationHms(phaseElapsedMillis - timer.getMealMillis()));
          surTime = DietPlanHelper.formatDurationHms(phaseElapsedMillis);
          offsetMillis = 0L;
          break;
        }
        default:
          // IDLE reports zero progress and 00:00:00 elapsed, while remainingTime keeps its last
          // value.
          this.progressData.progress = 0.0F;
          surTime = "00:00:00";
          offsetMillis = 0L;
          break;
      }

      data.elapsedTime = surTime;
    }

    // Every mode ends here and stamps the current state and the last computed offset. In week mode
    // that is the offset into the matched slot, or into the last slot walked when none matched.
    data = this.progressData;
    data.timerState = this.state;
    data.offsetMillis = offsetMillis;
    return data;
  }

  /**
   * Must run before refreshProgress relies on the statics; until then they are 0, and countdown
   * offsets are measured from the epoch. The stored int is matched against each state's type, and
   * any other value becomes IDLE.
   */
  public final void restoreState() {
    CacheManager.getNetworkCache().getBoolean("is_auto_open_record", true);
    planStartMillis = CacheManager.getNetworkCache().getLong("start_plan_millis", 0L);
    fastingStartMillis = CacheManager.getNetworkCache().getLong("start_fasting_millis", 0L);
    eatStartMillis = CacheManager.getNetworkCache().getLong("start_eat_millis", 0L);
    CacheManager.getNetworkCache().getLong("reminder_time_millis", 0L);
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
   * Does nothing when the state is unchanged, so listeners hear only real transitions. IDLE is not
   * saved, so the last non-idle state stays in the cache and returns on the next restoreState.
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

  /**
   * Persisting it lets restoreState bring back plan-based progress after a restart.
   */
  public final void setPlanStart(long millis) {
    planStartMillis = millis;
    CacheManager.getNetworkCache().saveLong("start_plan_millis", millis);
  }

  /**
   * Clearing the plan start switches progress to the fasting-only formula. Listeners are notified
   * inside updateTimerState before fastingStartMillis changes, so during that callback the static
   * still holds the previous start.
   */
  public final void startFasting(long millis) {
    planStartMillis = 0;
    CacheManager.getNetworkCache().remove("start_plan_millis");
    this.updateTimerState(PlanTimerState.FASTING);
    fastingStartMillis = millis;
    CacheManager.getNetworkCache().saveLong("start_fasting_millis", millis);
  }

  /**
   * Same order as startFasting, applied to the eating phase and its start time.
   */
  public final void startEating(long millis) {
    planStartMillis = 0;
    CacheManager.getNetworkCache().remove("start_plan_millis");
    this.updateTimerState(PlanTimerState.EAT);
    eatStartMillis = millis;
    CacheManager.getNetworkCache().saveLong("start_eat_millis", millis);
  }

  /**
   * elapsedTime holds the time the phase has run. remainingTime holds the remaining time or the
   * overrun. Both default to the zero-duration text.
   */
  public static final class TimeProgressData {

      /**
       * The offset from the last refresh; its base differs by mode and state.
       */
      public long offsetMillis;
      /**
       * Fraction of the current window. It is pinned to 1 when a target is reached, but
       * FASTING_OUT and EAT_OUT can report more than 1.
       */
      public float progress;
      /**
       * Time of the last refresh; left unchanged when no plan is in use.
       */
      public long systemMillis;
      /**
       * Written only in week mode, as milliseconds since the start of the plan day.
       */
      public long weekTotalOffsetMillis;
      public String elapsedTime = "00:00:00";
      public PlanTimerState timerState;
      public String remainingTime;

      public TimeProgressData() {
          this.systemMillis = 0L;
          this.timerState = PlanTimerState.IDLE;
          this.remainingTime = "00:00:00";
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
              .append(", elapsedTime='")
              .append(this.elapsedTime)
              .append('\'')
              .append(", timerState=")
              .append(this.timerState)
              .append(", remainingTime='")
              .append(this.remainingTime)
              .append("'}");
          return string.toString();
      }

      public final void setRemainingTime(String remainingTime) {
          this.remainingTime = remainingTime;
      }

      public final String getRemainingTime() {
          return this.remainingTime;
      }

      public final String getElapsedTime() {
          return this.elapsedTime;
      }

      public final float getProgress() {
          return this.progress;
      }
  }
}
