// Stand-in for rxlife-coroutine's LifecycleOwner.rxLifeScope: one scope per lifecycle, here the
// project's rxlife.scope.LifeScope, closed on ON_DESTROY; its launch is called directly.
package com.rxlife.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap
import rxlife.scope.LifeScope

private val scopes: MutableMap<Lifecycle, LifeScope> = WeakHashMap()

val LifecycleOwner.rxLifeScope: LifeScope
    get() {
        val lifecycle = lifecycle
        synchronized(scopes) {
            var scope = scopes[lifecycle]
            if (scope == null) {
                scope = LifeScope(lifecycle, Lifecycle.Event.ON_DESTROY)
                scopes[lifecycle] = scope
            }
            return scope
        }
    }
