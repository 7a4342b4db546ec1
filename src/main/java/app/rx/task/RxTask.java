/*
 * Task base that holds the input given at construction and the result the IO step writes for the
 * UI step to read.
 */
package app.rx.task;

import com.ralredex.dietplan.utils.rxjava.impl.IRxIOTask;
import com.ralredex.dietplan.utils.rxjava.impl.IRxUITask;

public abstract class RxTask<T, R> implements IRxIOTask<T, R>, IRxUITask<R> {

    public T input;
    public R result;

    public RxTask(T input) {
        this.input = input;
    }
}
