package map.streetview;

/**
 * Callback invoked with an int value.
 */
public interface ValueListener {

   /**
    * Receives the new int value each time it changes.
    */
   public void onValueChanged(int value);

}
