package app.image.load;

import com.ralredex.dietplan.DietPlanApp;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * Decodes a file into a bitmap as the file loader's RxJava map step, using the application
 * instance as context.
 */
public final class FileBitmapMapper implements Function {

    public final FileImageLoader loader;

    public FileBitmapMapper(FileImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object obj) {
        return loader.loadBitmap(DietPlanApp.instance, (File) obj);
    }
}
