/*
 * Chooses the host and port for a connection. When ServerConfig holds both a non-empty host and a
 * positive port, those are returned as they stand. Otherwise the constructor host is resolved
 * through the resolver and the picker chooses one address string, and the port comes from
 * PushSelector, falling back to the constructor port. resolvedAddresses is shared state that each
 * pickHost call rebuilds.
 */
package com.didi.sdk.push;

import android.content.Context;
import android.text.TextUtils;

import config.ServerConfig;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ServerSelector {
    private String host;
    private int port;

    private Context context;

    private AddressPicker picker;

    private HostResolver resolver;

    private List<InetAddress> resolvedAddresses = new ArrayList<InetAddress>();

    public ServerSelector(Context context, String host, int port, HostResolver resolver, AddressPicker picker) {
        this.context = context;
        this.host = host;
        this.port = port;
        this.resolver = resolver;
        this.picker = picker;
    }

    /**
     * Clearing first discards addresses from earlier calls; if resolve throws, or returns null so
     * that addAll throws, the list stays empty and the caller falls back to the host name.
     */
    private void refreshAddresses() {
        try {
            resolvedAddresses.clear();
            List<InetAddress> addresses = resolver.resolve(host);
            resolvedAddresses.addAll(addresses);
        } catch (Throwable t) {

        }
    }

    private List<String> buildAddressList() {
        // Resolves again on every call, so the candidates follow the resolver's latest answer.
        refreshAddresses();
        if (!resolvedAddresses.isEmpty()) {
            final List<String> list = new ArrayList<String>();
            for (InetAddress address : resolvedAddresses) {
                list.add(address.getHostAddress());
            }
            return list;
        } else {
            // Falling back to the unresolved name still gives the picker one candidate, so the
            // empty-list exception in a random pick cannot occur here.
            return Collections.singletonList(host);
        }
    }

    // A configured host and port take precedence over the resolved addresses
    String pickHost() {
        // Both values are read so that the override applies only when host and port are valid
        // together, keeping this decision the same as in pickPort.
        String host = ServerConfig.getInstance(context).getHost();
        int port = ServerConfig.getInstance(this.context).getPort();
        if (TextUtils.isEmpty(host) || port <= 0) {
            List<String> candidates = buildAddressList();
            return picker.pick(candidates);
        } else {
            return host;
        }
    }

    int pickPort() {
        String host = ServerConfig.getInstance(context).getHost();
        int port = ServerConfig.getInstance(this.context).getPort();
        // For example, with an empty configured host and a PushSelector port of 0, the constructor
        // port is returned.
        if (TextUtils.isEmpty(host) || port <= 0) {
            port = PushSelector.getInstance().getPort();
            return port <= 0 ? this.port : port;
        }else {
            return port;
        }
    }
}
