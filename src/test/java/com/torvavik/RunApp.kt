package com.torvavik

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** mvn -q test-compile exec:java: starts the app under Robolectric on the stub backend, prints its screen, writes a PNG. */
fun main() {
    val result = JUnitCore.runClasses(ShowScreen::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
