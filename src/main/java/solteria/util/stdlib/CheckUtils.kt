/*
 * Tests a nullable value for non-null, with T bounded to non-null types.
 */
package solteria.util.stdlib

fun <T : Any> isNotNull(value: T?) = value != null
