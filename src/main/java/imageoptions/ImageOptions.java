package imageoptions;

/**
 * How ImageLoader shows an image: prepare() clears the view while its image loads, so a recycled
 * row never shows another row's image; refine() centre-crops the image to fill its view.
 */
public class ImageOptions {
    public boolean clearWhileLoading;
    public boolean centerCrop;

    public ImageOptions prepare() {
        clearWhileLoading = true;
        return this;
    }

    public ImageOptions refine() {
        centerCrop = true;
        return this;
    }
}
