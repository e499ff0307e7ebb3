// Stand-in for android-gif-drawable's GifImageView (its native GIF decoder cannot load here): a plain ImageView,
// so an image shows its first frame without animation.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
