package com.didiglobal.driver;

/**
 * The back end's hosts: the one server of DomainUrlProvider.
 */
public final class DomainHosts {
    public static final String[] HOSTS = {DomainUrlProvider.getPushHost()};

    private DomainHosts() {
    }
}
