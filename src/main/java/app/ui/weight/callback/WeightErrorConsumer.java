/*
 * Error handler for a BodyWeightFragment stream: the constructor keeps nothing and accept drops
 * every Throwable silently.
 */
package app.ui.weight.callback;

import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;

import io.reactivex.functions.Consumer;

public class WeightErrorConsumer implements Consumer<Throwable> {

    public WeightErrorConsumer(BodyWeightFragment f) {

    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Errors are ignored.
    }

}
