package app.image.load;

import com.ralredex.dietplan.DietPlanApp;

import io.reactivex.functions.Function;

/**
 * Decodes the string loader's path into a bitmap as its RxJava map step, with the application
 * instance as context.
 */
public final class StringBitmapMapper implements Function {

    public final StringImageLoader loader;

    public StringBitmapMapper(StringImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object obj) {
        return loader.loadBitmap(DietPlanApp.instance, (String) obj);
    }
}
