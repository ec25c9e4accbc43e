package app.image2;

/**
 * see {@link ImageLoader#fetchSize}
 */
public interface SizeCallback {
	/**
	 * Reports the dimensions found by fetchSize for the requested image.
	 */
	void onSizeReady(int width, int height);
}
