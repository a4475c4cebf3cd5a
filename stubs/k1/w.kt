// Stand-in for the shared background executor the app reaches as k1.w.t() (shortened name of a
// task-executor holder, not served under this name): one process-wide pool for I/O work.
package k1

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object w {
    private val count = AtomicInteger()
    private val io: Executor = Executors.newFixedThreadPool(4) { runnable ->
        Thread(runnable, "io_thread_${count.getAndIncrement()}").apply { isDaemon = true }
    }

    @JvmStatic
    fun t(): Executor = io
}
