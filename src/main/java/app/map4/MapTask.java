/*
 * A Runnable whose run method does nothing.
 */
package app.map4;

class MapTask implements Runnable {

    @Override
    public void run() {
    }
}
