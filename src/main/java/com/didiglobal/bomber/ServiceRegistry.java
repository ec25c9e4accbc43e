/*
 * Stores services in one shared static map, keyed by an interface name or a class name.
 */
package com.didiglobal.bomber;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    public static Map<String,Object> registry = new HashMap<>();
    public static void register(Object service){
        // Only interfaces the class declares directly count, and only the first of them; a later
        // service under the same key replaces the earlier one.
        if(service.getClass().getInterfaces().length==0) {
            registry.put(service.getClass().getName(), service);
        }else{
            registry.put(service.getClass().getInterfaces()[0].getName(), service);
        }

    }
}
