/*
 * Action that does nothing, for callbacks such as completion that need none.
 */
package app.rx;

import io.reactivex.functions.Action;

public final class NoopAction implements Action {

    @Override
    public void run() throws Exception {
    }
}
