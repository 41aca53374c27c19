/*
 * Tests the ThreadLocal helpers: null filtering, clearing by assigning null, and scoped overrides
 * that put the outer value back even when the block throws.
 */
package solteria.util.stdlib

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails

class ThreadLocalTest {

    @Test
    fun isNotNullDropsNulls() = assertEquals(listOf(1), listOf(1, null).filter(::isNotNull))

    @Test
    fun assigningNullRemovesValue() {
        val local = ThreadLocal.withInitial { "initial" }
        local.value = "set"
        assertEquals("set", local.get())
        // Assigning null clears the stored value, so the next read runs the initializer again.
        local.value = null
        assertEquals("initial", local.value)
    }

    @Test
    fun withThreadLocalRestoresOuterStateAlsoWhenBlockThrows() {
        var initialValueCalls = 0
        val local = ThreadLocal.withInitial<String?> { initialValueCalls++; null }
        local.withThreadLocal("inner") {}
        local.get()
        // One scoped call plus one get must add up to exactly two initializer runs.
        assertEquals(2, initialValueCalls)
        local.value = "outer"
        assertEquals("inner", local.withThreadLocal("inner") { local.value })
        assertFails { local.withThreadLocal("inner") { error("fails") } }
        assertEquals("outer", local.value)
    }
}
