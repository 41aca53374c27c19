/*
 * Tests the Atomic helpers: AtomicBoolean's value property, AtomicReference reads and writes,
 * update calls returning old or new values, and property delegation.
 */
package solteria.util.stdlib.concurrent

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlin.test.Test
import kotlin.test.assertEquals

class AtomicTest {

    @Test
    fun atomicBooleanValue() {
        val flag = AtomicBoolean()
        flag.value = true
        assertEquals(true, flag.get())
        flag.set(false)
        assertEquals(false, flag.value)
    }

    @Test
    fun atomicReferenceGetSetAndValue() {
        val ref = AtomicReference("a")
        assertEquals("a", ref.getAndSet("b"))
        ref.value = ref.get() + "c"
        ref.set(ref.value + "d")
        assertEquals("bcd", ref.value)
    }

    @Test
    fun updatesReturnOldOrNewValue() {
        val ref = AtomicReference(1)
        assertEquals(1, ref.getAndUpdate { it + 1 })
        assertEquals(3, ref.updateAndGet { it + 1 })
        // Starting from 3, update returns the new value 4, the same as updateAndGet.
        assertEquals(4, ref.update { it + 1 })
    }

    @Test
    fun updateIsExactUnderContention() {
        val ref = AtomicReference(0)
        List(4) { thread { repeat(100_000) { ref.update { it + 1 } } } }.forEach { it.join() }
        // Four threads each add 100,000, so any lost update would leave the total below 400,000.
        assertEquals(400_000, ref.value)
    }

    @Test
    fun delegatesProperty() {
        val ref = AtomicReference(0)
        var x by ref
        // The delegated read gets 0 from ref, and the write stores 5 back into it.
        x += 5
        assertEquals(5, ref.get())
    }
}
