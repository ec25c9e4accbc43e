package safemode.strategy;

import android.content.Context;

/**
 * A recovery step run by SafeModeController on a background thread, in ascending priority()
 */
abstract public class SafeModeStrategy {
    abstract boolean stopsChain();
    // Whether no further strategy runs after this one

    abstract void run();
    // Execute the current policy

    int priority(){
        return 0;
    }
    // Strategies run in ascending order of this value, 0 - first executed

    protected Context context;
    // Context for subsequent processing

    void attach(Context context){
        this.context = context;
        run();
    }
    //Stores the Context and runs the strategy

    void onFinish(){

    }
    //Called after a strategy that stops the chain has run

}
