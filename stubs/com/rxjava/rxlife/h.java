package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the shrunk lifecycle scope (not served): results go to the main thread and are
 * dropped once the owner is destroyed.
 */
public final class h {

    final LifecycleOwner owner;

    private h(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h c(LifecycleOwner owner) {
        return new h(owner);
    }

    boolean isDestroyed() {
        return owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
