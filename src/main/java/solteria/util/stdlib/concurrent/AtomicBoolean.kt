/*
 * Adds a read-write value property delegating to AtomicBoolean get and set.
 */
package solteria.util.stdlib.concurrent

import java.util.concurrent.atomic.AtomicBoolean

inline var AtomicBoolean.value
    get() = get()
    set(value) {
        set(value)
    }
