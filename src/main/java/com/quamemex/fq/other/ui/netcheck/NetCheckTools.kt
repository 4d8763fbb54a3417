package com.quamemex.fq.other.ui.netcheck

import android.os.Handler
import android.os.Looper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress

/**
 * Runs the command-line checks of the net-check screen (ping and a ping-based traceroute) off the
 * main thread and reports their output line by line on the main thread.
 */
object NetCheckTools {

    /**
     * Receives the output of a check.
     */
    interface OnCmdResultListener {
        /** One line of output. */
        fun onResult(line: String)

        /** The check has ended (normally or not); no more lines follow. */
        fun onFinish()
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    internal fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    /**
     * Starts command, sending each line of its standard output and error to onLine (on the
     * calling thread) and returning its exit code; -1 when it could not be run.
     */
    internal fun runCommand(command: List<String>, onLine: (String) -> Unit): Int {
        return try {
            val process = ProcessBuilder(command).redirectErrorStream(true).start()
            BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8)).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    if (line.isNotBlank()) onLine(line)
                }
            }
            process.waitFor()
        } catch (e: Exception) {
            onLine("${command.firstOrNull()} 执行失败: ${e.message}")
            -1
        }
    }

    /**
     * `ping -c count host`, one line per reply plus the summary.
     */
    fun ping(host: String, count: Int, listener: OnCmdResultListener) {
        Thread {
            runCommand(listOf("ping", "-c", "$count", host)) { line -> post { listener.onResult(line) } }
            post { listener.onFinish() }
        }.start()
    }

    /**
     * Traceroute built on ping: for each ttl from 1 to maxTtl it sends pingCount echo requests
     * limited to that ttl and waiting at most timeoutSeconds, and reports the router that answered
     * ("From x.x.x.x ... Time to live exceeded") or "*" when none did. It stops once the host
     * itself replies. With resolveHost the host name is first resolved and reported.
     */
    class TraceRouteTask(
        private val host: String,
        private val maxTtl: Int = 30,
        private val pingCount: Int = 1,
        private val resolveHost: Boolean = true,
        private val timeoutSeconds: Int = 3,
        private val listener: OnCmdResultListener
    ) {
        fun execute() {
            Thread { run() }.start()
        }

        private fun emit(line: String) = post { listener.onResult(line) }

        private fun run() {
            try {
                if (resolveHost) {
                    val address = try {
                        InetAddress.getByName(host).hostAddress
                    } catch (e: Exception) {
                        null
                    }
                    emit("traceroute to $host (${address ?: "unknown"}), $maxTtl hops max")
                }
                for (ttl in 1..maxTtl) {
                    var hop: String? = null
                    var reached = false
                    runCommand(
                        listOf("ping", "-c", "$pingCount", "-t", "$ttl", "-W", "$timeoutSeconds", host)
                    ) { line ->
                        val lower = line.lowercase()
                        when {
                            lower.startsWith("from ") -> hop = line.substringAfter(' ').substringBefore(' ').trimEnd(':')
                            lower.contains("bytes from") -> {
                                reached = true
                                hop = line.substringAfter("from ").substringBefore(':').substringBefore(' ')
                            }
                        }
                    }
                    emit("$ttl  ${hop ?: "*"}")
                    if (reached) break
                }
            } finally {
                post { listener.onFinish() }
            }
        }
    }
}
