/*
 * Callback interface that receives one int value per event.
 */
package app.listener3;

public interface IntEventListener  {
    void onEvent(int data);
}
