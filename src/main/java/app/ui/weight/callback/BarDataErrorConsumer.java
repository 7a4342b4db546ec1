/*
 * Error handler for a BodyWeightFragment stream: the constructor keeps nothing and accept drops
 * every Throwable silently.
 */
package app.ui.weight.callback;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

import io.reactivex.functions.Consumer;

public class BarDataErrorConsumer implements Consumer<Throwable> {

    public BarDataErrorConsumer(BodyWeightFragment fragment) {

    }

    @Override
    public void accept(Throwable t) throws Exception {
        // Errors are ignored.
    }
}
