package com.hj.jinkao.econo_pro.host

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric, prints its screen and a screenshot, then carries out the commands read
 * from the file named by -Dinput (or standard input), one a line:
 *   tap ID|TEXT, swipe ID [left|right], drag ID FRACTION, type ID TEXT, back, wait MS, print, shot [FILE],
 *   and Flutter's side: call METHOD [JSON], event KEY [JSON], push PAGE [JSON]
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun run() {
        println("stand-in server: ${System.getProperty("econo.base_url")}")
        val host = AppHost()
        host.start()
        host.print()
        host.shot()
        val input = System.getProperty("input")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        input.lineSequence().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            println("$ $line")
            try {
                if (!host.exec(line)) println("unknown command: $line")
            } catch (e: Throwable) {
                println("failed: $e")
            }
        }
        host.print()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
