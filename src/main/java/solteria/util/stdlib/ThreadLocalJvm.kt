@file:JvmName("ThreadLocalJvm")

package solteria.util.stdlib

// Assigning null removes the value of the current thread.
public inline var <T> ThreadLocal<T>.value: T?
    get() = get()
    set(value) = if (value == null) remove() else set(value)

inline fun <T, R> ThreadLocal<T>.withThreadLocal(threadLocalValue: T, block: () -> R): R {
    val previousValue = value

    try {
        value = threadLocalValue
        return block()
    }
    finally {
        // Restores the outer value even if block throws; a previous null removes the entry.
        value = previousValue
    }
}
