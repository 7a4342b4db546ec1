package app.image.load;

import android.net.Uri;

import com.ralredex.dietplan.DietPlanApp;

import io.reactivex.functions.Function;

/**
 * Decodes the Uri loader's uri into a bitmap as its RxJava map step, using the application
 * instance as context.
 */
public final class UriBitmapMapper implements Function {

    public final UriImageLoader loader;

    public UriBitmapMapper(UriImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object obj) {
        return loader.loadBitmap(DietPlanApp.instance, (Uri) obj);
    }
}
