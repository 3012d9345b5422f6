// Stand-in for the mimo SDK's image loader: decodes a local image file into an ImageView, with placeholder and error images.
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class AdServerRequest {
    public String path;
    public int placeholderId;
    public int errorId;

    public static AdServerRequest with(Context context) {
        return new AdServerRequest();
    }

    public AdServerRequest load(String path) {
        this.path = path;
        return this;
    }

    public AdServerRequest build() {
        return this;
    }

    public AdServerRequest placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public AdServerRequest error(int resId) {
        errorId = resId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }
}
