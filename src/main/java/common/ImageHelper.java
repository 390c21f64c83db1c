package common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns the image path of an entry, a file in the app's assets, into the picture of an ImageView.
 */
public class ImageHelper {
    private final Context context;

    public ImageHelper(Context context) {
        this.context = context;
    }

    public void load(String image, ImageView imageView) {
        try (InputStream inputStream = context.getAssets().open(image)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (IOException e) {
            Log.e("ImageHelper", "Cannot open " + image, e);
        }
    }
}
