/*
 * Base for Flowable sources that keep the task given at construction for use in subscribe.
 */
package app.rx;

import io.reactivex.FlowableOnSubscribe;

public abstract class TaskFlowable<T> implements FlowableOnSubscribe<T> {

    public T task;

    public TaskFlowable(T task) {
        this.task = task;
    }
}
