/*
 * Callback that receives the index of a selected wheel item.
 */
package wheel;

public interface WheelValueListener {
    void onItemSelected(final int index);
}
