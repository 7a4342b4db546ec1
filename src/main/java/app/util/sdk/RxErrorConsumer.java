/*
 * An RxJava Consumer that receives any value and does nothing with it.
 */
package app.util.sdk;

import io.reactivex.functions.Consumer;

public final class RxErrorConsumer implements Consumer {

    @Override
    public void accept(Object throwable) throws Exception {
        // 忽略异常
    }
}
