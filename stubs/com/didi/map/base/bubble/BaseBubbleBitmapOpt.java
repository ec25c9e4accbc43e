/*
 * Stand-in for the map SDK's bubble image options (the renderer is not rebuilt): what one image of
 * a map bubble is drawn from. The loader's name and the bubble id tell the images apart; a subclass
 * names the resources (getResourcePaths) and, for asset images, each file.
 */
package com.didi.map.base.bubble;

public abstract class BaseBubbleBitmapOpt {

    private final String loaderName;
    private final long id;

    protected BaseBubbleBitmapOpt(String loaderName, long id) {
        this.loaderName = loaderName;
        this.id = id;
    }

    public String getLoaderName() {
        return loaderName;
    }

    public long getId() {
        return id;
    }

    /** The key under which the drawn image is cached. */
    public abstract String getResourcePaths();

    /** The asset file of the image at this index; none by default. */
    public String getFileName(int index) {
        return "";
    }

    @Override
    public String toString() {
        return loaderName + "_" + id + "_";
    }
}
