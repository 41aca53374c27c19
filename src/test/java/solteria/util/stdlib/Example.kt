/*
 * Exercises each stdlib helper once and prints what each call returns and the state it leaves
 * behind.
 */
package solteria.util.stdlib

import java.util.concurrent.atomic.AtomicBoolean
import solteria.util.stdlib.concurrent.*

fun main() {
    println("isNotNull: ${listOf(1, null, 2).filter(::isNotNull)}")
    val local = ThreadLocal<String>()
    local.value = "outer"
    println("withThreadLocal: ${local.withThreadLocal("inner") { local.value }}, value: ${local.value}")
    val flag = AtomicBoolean()
    flag.value = true
    println("AtomicBoolean: ${flag.value}")
    val ref = AtomicReference(1)
    ref.set(2)
    println("AtomicReference: ${ref.getAndSet(3)} ${ref.get()} ${ref.value}")
    // Templates evaluate left to right from 3: getAndUpdate prints 3 and leaves 30, updateAndGet
    // prints 31, and update prints 32.
    println("updates: ${ref.getAndUpdate { it * 10 }} ${ref.updateAndGet { it + 1 }} ${ref.update { it + 1 }}")
    var x by AtomicReference(0)
    x += 5
    println("delegate: $x")
}
