/*
 * Abstract pair of hooks that a subclass implements for slide start and slide end.
 */
package app.slide;

public abstract class SlideCallback {

    public abstract void onSlideStart();

    public abstract void onSlideEnd();
}
