package com.garnevik.wchat.mvvm.view;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/** Whether a screen has EventBus @Subscribe methods (EventBus refuses to register one that has none). */
final class Subscribers {
    private Subscribers() {
    }

    static boolean has(Object screen) {
        for (Class<?> c = screen.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.isAnnotationPresent(Subscribe.class)) return true;
        return false;
    }
}
