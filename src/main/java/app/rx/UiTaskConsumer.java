/*
 * Receives a task emitted by IoTaskFlowable and passes its stored result to doInUIThread.
 */
package app.rx;

import app.rx.task.RxTask;

import io.reactivex.functions.Consumer;

public final class UiTaskConsumer implements Consumer<RxTask> {

    @Override
    public void accept(RxTask rxTask) throws Exception {
        rxTask.doInUIThread(rxTask.result);
    }
}
