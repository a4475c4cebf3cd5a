package async

import k1.w
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

internal class FutureValue<T: Any>(callable: Callable<T>) {
    private var value: T? = null
    private var latch: CountDownLatch? = CountDownLatch(1)

    init {
        // Computes the value on the shared executor and releases the latch once done.
        val task = FutureTask<Void?> {
            try {
                value = callable.call()
            } finally {
                // The finally block releases waiters even when the callable throws; value then
                // stays null.
                latch?.countDown()
            }
            null
        }
        w.t().execute(task)
    }
}
