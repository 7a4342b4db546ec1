/*
 * Flowable source that runs the task's IO step on the subscribing thread, stores its result on the
 * task, emits the task once and then completes.
 */
package app.rx;

import app.rx.task.RxTask;

import io.reactivex.FlowableEmitter;

public final class IoTaskFlowable extends TaskFlowable {

    public IoTaskFlowable(RxTask task) {
        super(task);
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        RxTask rxTask = (RxTask) task;
        rxTask.result = rxTask.doInIOThread(rxTask.input);
        emitter.onNext(rxTask);
        emitter.onComplete();
    }
}
