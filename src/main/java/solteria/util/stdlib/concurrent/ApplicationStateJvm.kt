@file:JvmName("ApplicationStateJvm")

package solteria.util.stdlib.concurrent
