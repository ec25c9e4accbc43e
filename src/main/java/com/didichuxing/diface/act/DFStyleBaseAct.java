/*
 * Base for activities whose theme comes from AppealLauncher, applied through applyTheme.
 */
package com.didichuxing.diface.act;

import app.appeal.events.AppealLauncher;

/**
 * activity需要指定theme 的请继承此基类
 */
public abstract class DFStyleBaseAct extends DFBaseAct {


    @Override
    protected void applyTheme() {
        setTheme(AppealLauncher.getTheme());
    }
}
