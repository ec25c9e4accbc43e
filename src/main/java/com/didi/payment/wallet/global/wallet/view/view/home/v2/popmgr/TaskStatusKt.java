/*
 * Holds three int constants, 0, 1 and 2, named for the init, doing and finish task states.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.popmgr;

public final class TaskStatusKt {

    public static final int TASK_STATUS_INIT = 0;

    public static final int TASK_STATUS_DOING = 1;

    public static final int TASK_STATUS_FINISH = 2;

}
