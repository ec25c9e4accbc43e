/*
 * A worker-thread job that loads the model type chosen by getStrategy through initModel, carrying
 * the controller and detection type so ModelLoadCallback can resume startup.
 */
package detect2;

class ModelLoadTask implements Runnable {
    final int strategy;
    final DetectController controller;
    final int detectType;


    ModelLoadTask(DetectController controller, int strategy, int detectType) {
        this.controller = controller;
        this.strategy = strategy;
        this.detectType = detectType;
    }

    public void run() {
        this.controller.initModel(strategy, new ModelLoadCallback(this));
    }
}
