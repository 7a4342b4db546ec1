/*
 * Runs one shared plan timer. A lazily created singleton holds a PlanTimerHelper that keeps the
 * state, the progress computation and the listener list. startJob notifies listeners of the
 * current state, then subscribes a one-second RxJava interval that reaches
 * PlanTimerPollingListener on the main thread. stopJob disposes that subscription. refresh and
 * restoreState push fresh progress between ticks, and jobState records whether the interval was
 * started.
 */
package com.ralredex.dietplan.module.main.time.plan;

import android.util.Log;

import app.dietplan.util.DietPlanHelper;
import app.rx.error.ErrorLogConsumer;
import app.ui.timer.plan.PlanTimerHelper;
import app.ui.timer.plan.PlanTimerPollingListener;
import app.ui.timer.plan.PlanTimerRxConsumer;
import app.ui.timer.plan.PlanTimerSubscriptionHolder;

import com.ralredex.dietplan.module.main.time.listener.OnTimerChangeListener;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInterval;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class PlanTimerManager {

    public static final class InstanceHolder {

        /**
         * Double-checked creation: the unlocked read skips the lock once an instance exists. The
         * locked re-read stops two threads that both saw null from each building a manager.
         */
        public final PlanTimerManager getInstance() {
            PlanTimerManager planTimerManager = PlanTimerManager.instance;
            if (planTimerManager == null) {
                synchronized (this) {
                    planTimerManager = PlanTimerManager.instance;
                    if (planTimerManager == null) {
                        planTimerManager = new PlanTimerManager();
                        PlanTimerManager.instance = planTimerManager;
                    }
                }
            }
            return planTimerManager;
        }
    }

    public enum JobState {
        RUNNING,
        STOP,
        NONE
    }

    /**
     * Null until getInstance first runs, after which every later call returns this same object.
     */
    public static PlanTimerManager instance;
    public static final InstanceHolder holder = new InstanceHolder();
    /**
     * The same holder under its Kotlin-style names.
     */
    public static final InstanceHolder Companion = holder;
    public static final InstanceHolder INSTANCE = holder;
    /**
     * NONE until the first startJob. stopJob turns RUNNING into STOP and leaves NONE unchanged, so
     * NONE means the job was never started.
     */
    public JobState jobState = JobState.NONE;
    /**
     * Day of month read once, when the manager is constructed.
     */
    public int dayOfMonth = Calendar.getInstance().get(Calendar.DATE);
    /**
     * Holds the listener list (null until the first addListener), the current state and the
     * progress computation. timerHelper, progressData and getHelper all refer to this same object.
     */
    public final PlanTimerHelper listeners = new PlanTimerHelper();

    /**
     * The same helper under the other names its callers use.
     */
    public final PlanTimerHelper timerHelper = listeners;
    public final PlanTimerHelper progressData = listeners;

    public final PlanTimerHelper getHelper() {
        return listeners;
    }

    public static PlanTimerManager getInstance() {
        return holder.getInstance();
    }

    /**
     * Recomputes the progress at once and hands the state and the progress to every listener, so
     * a change made between ticks (a phase started, a record written) shows without waiting for
     * the next tick. The list is copied first, so a listener may add or clear listeners here.
     */
    public final void refresh() {
        if (listeners.listeners == null) {
            return;
        }
        PlanTimerHelper.TimeProgressData data = listeners.refreshProgress();
        for (OnTimerChangeListener listener : new ArrayList<>(listeners.listeners)) {
            listener.onTimerStateChange(listeners.state, false);
            listener.onSystemTimeChange(data);
        }
    }

    /**
     * Reads the stored phase starts and state back into the helper, then shows them through
     * refresh.
     */
    public final void restoreState() {
        listeners.restoreState();
        refresh();
    }

    /**
     * Skips a listener already in the list, compared with equals, so registering it twice still
     * gives one callback per event.
     */
    public final void addListener(OnTimerChangeListener onTimerChangeListener) {
        PlanTimerHelper planTimerHelper = this.listeners;
        if (planTimerHelper.listeners == null) {
            planTimerHelper.listeners = new ArrayList<>();
        }
        ArrayList<OnTimerChangeListener> arrayList = this.listeners.listeners;
        if (arrayList.contains(onTimerChangeListener)) {
            return;
        }
        arrayList.add(onTimerChangeListener);
    }

    /**
     * Stops the interval first, so after this call no ticks run and no listeners remain. If no
     * listener was ever added, the list is null and only the stop happens.
     */
    public final void clearListeners() {
        stopJob();
        PlanTimerHelper planTimerHelper = this.listeners;
        ArrayList<OnTimerChangeListener> arrayList = planTimerHelper.listeners;
        if (arrayList == null) {
            return;
        }
        arrayList.clear();
    }

    /**
     * Unlike refresh, this walks the live list and sends only the state, with fromUser false. A
     * listener must not add or remove listeners during this call, or the ArrayList iterator throws
     * ConcurrentModificationException.
     */
    public final void notifyTimerState() {
        PlanTimerHelper planTimerHelper = this.listeners;
        if (planTimerHelper.listeners == null) {
            return;
        }
        Iterator iterator = planTimerHelper.listeners.iterator();
        while (iterator.hasNext()) {
            ((OnTimerChangeListener) iterator.next()).onTimerStateChange(this.listeners.state, false);
        }
    }

    public final void startJob() {
        StringBuilder sb = new StringBuilder();
        sb.append(DietPlanHelper.nowString());
        sb.append(" : startJob");
        Log.d("PlanTimerHelper", sb.toString());
        // An early return while RUNNING means a second call neither resubscribes nor notifies
        // listeners again.
        if (this.jobState == JobState.RUNNING) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(DietPlanHelper.nowString());
            sb2.append(" : startJob》》》isRunning");
            Log.d("PlanTimerHelper", sb2.toString());
            return;
        }
        // stopJob disposes any leftover subscription in the shared holder. jobState is then set to
        // RUNNING before listeners are told, so any listener that reads jobState sees the job as
        // running.
        stopJob();
        this.jobState = JobState.RUNNING;
        if (this.listeners.listeners != null) {
            Iterator iterator = this.listeners.listeners.iterator();
            while (iterator.hasNext()) {
                ((OnTimerChangeListener) iterator.next()).onTimerStateChange(this.listeners.state, false);
            }
        }
        PlanTimerSubscriptionHolder planTimerSubscriptionHolder = PlanTimerSubscriptionHolder.SingletonHolder.instance;
        PlanTimerPollingListener planTimerPollingListener = new PlanTimerPollingListener(this);
        Disposable disposable = planTimerSubscriptionHolder.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            planTimerSubscriptionHolder.disposable.dispose();
        }
        PlanTimerRxConsumer planTimerRxConsumer = new PlanTimerRxConsumer(planTimerSubscriptionHolder, planTimerPollingListener);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer("RxJavaUtils");
        int bufferSize = Flowable.bufferSize();
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The interval has no initial delay and a one-second period on the computation scheduler,
        // so the first tick arrives at once. observeOn moves every tick to the main thread. Errors
        // go to the logging consumer instead of surfacing as an unhandled RxJava error. The
        // disposable is kept in the holder so stopJob can cancel it.
        planTimerSubscriptionHolder.disposable = new FlowableInterval(Math.max(0L, 0L), Math.max(0L, 1L), timeUnit, scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(planTimerRxConsumer, errorLogConsumer);
    }

    public final void stopJob() {
        StringBuilder sb = new StringBuilder();
        sb.append(DietPlanHelper.nowString());
        sb.append(" : stopJob");
        Log.d("PlanTimerHelper", sb.toString());
        PlanTimerSubscriptionHolder planTimerSubscriptionHolder = PlanTimerSubscriptionHolder.SingletonHolder.instance;
        Disposable disposable = planTimerSubscriptionHolder.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            planTimerSubscriptionHolder.disposable.dispose();
        }
        if (this.jobState == JobState.RUNNING) {
            this.jobState = JobState.STOP;
        }
    }
}
