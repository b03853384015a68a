package imagebinding;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The confide layouts' binding adapters: images loaded from a URL (round or as they are), and
 * backgrounds drawn as a shape with a fill, a stroke and rounded corners (sizes in dp).
 */
public class ImageBindingAdapter {

    public static void loadImage(ImageView view, String url, boolean circle) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        RequestOptions options = circle ? RequestOptions.circleCropTransform() : new RequestOptions();
        Glide.with(view).load(url).apply(options).into(view);
    }

    /** shape: 0 a (rounded) rectangle, 1 an oval */
    public static void setShapeBackground(View view, int solidColor, int strokeColor, float strokeWidth,
                                          float radius, int shape) {
        GradientDrawable drawable = shape(view, shape, radius, strokeColor, strokeWidth);
        drawable.setColor(solidColor);
        view.setBackground(drawable);
    }

    /** The fill runs from startColor on the left to endColor on the right; the stroke is endColor */
    public static void setGradientBackground(View view, int startColor, int endColor, float strokeWidth,
                                             float radius, int shape) {
        GradientDrawable drawable = shape(view, shape, radius, endColor, strokeWidth);
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setColors(new int[]{startColor, endColor});
        view.setBackground(drawable);
    }

    private static GradientDrawable shape(View view, int shape, float radius, int strokeColor, float strokeWidth) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius * density);
        drawable.setStroke(Math.round(strokeWidth * density), strokeColor);
        return drawable;
    }
}
