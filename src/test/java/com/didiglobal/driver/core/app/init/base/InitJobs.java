package com.didiglobal.driver.core.app.init.base;

import app.services.ServiceLocator;
import app.startup3.InitJob;

/** Finds a start-up job among those the service registry lists, by its name. */
final class InitJobs {

    private InitJobs() {
    }

    static InitJob registered(String name) {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (name.equals(job.getName())) {
                return job;
            }
        }
        throw new AssertionError("no registered job " + name);
    }
}
