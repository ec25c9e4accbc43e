/*
 * Single-method callback whose onFinish takes no arguments and returns nothing.
 */
package renvinia;

public interface FinishListener {

	void onFinish();
}
