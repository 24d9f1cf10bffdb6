/*
 * Stand-in for ARouter (com.alibaba.android.arouter): the served library finds no routes on this
 * host and cannot navigate to androidx fragments. Routes are registered by the app's start; a
 * route gives a new fragment of its class holding the extras.
 */
package com.alibaba.android.arouter.launcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, Class<?>> routes = new ConcurrentHashMap<>();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public void register(String path, Class<?> destination) {
        routes.put(path, destination);
    }

    public Postcard build(String path) {
        return new Postcard(path, routes.get(path));
    }
}
