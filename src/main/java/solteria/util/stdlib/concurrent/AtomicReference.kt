/*
 * Wraps the JDK AtomicReference in a Kotlin class and adds a value property, an update alias and
 * delegate operators, so an instance can back a `by` property. Every read and write goes through
 * the single wrapped reference.
 */
package solteria.util.stdlib.concurrent

import kotlin.reflect.KProperty

class AtomicReference<T>(initialValue: T) {

    private val wrapped = java.util.concurrent.atomic.AtomicReference(initialValue)

    fun get() = wrapped.get()

    fun set(value: T) {
        wrapped.set(value)
    }

    /**
     * Under contention the updater may run more than once, so it should have no side effects.
     */
    fun getAndUpdate(updater: (oldValue: T) -> T): T =
        wrapped.getAndUpdate {
            updater(it)
        }

    fun updateAndGet(updater: (oldValue: T) -> T): T =
        wrapped.updateAndGet {
            updater(it)
        }

    fun getAndSet(newValue: T): T = wrapped.getAndSet(newValue)

    companion object {}
}

inline var <T> AtomicReference<T>.value
    get() = get()
    set(value) {
        set(value)
    }

/**
 * Returns the new value, as updateAndGet does.
 */
fun <T> AtomicReference<T>.update(updater: (oldValue: T) -> T): T = updateAndGet(updater)

/**
 * Each delegated read or write is atomic alone; read-then-write through the property is not.
 */
operator fun <T> AtomicReference<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

operator fun <T> AtomicReference<T>.setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: T
) {
    this.value = value
}
