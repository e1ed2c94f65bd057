/*
 * Serializes suspend blocks with a coroutine Mutex and exposes a counter stored in an
 * ActiveCounter whose value is cast to AtomicInteger. run suspends until it gets the lock, while
 * runLocked never waits and tells the block whether it got the lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexCounter(countKey: String?) : CounterApi {
    val mutex = Mutex()
    val count = ActiveCounter(9)
    val dispatcher: GenericHelper = GenericHelper(DispatcherDelegate(2, null), 14)

    override suspend fun <T> run(block: suspend () -> T): T = mutex.withLock { block() }

    override suspend fun <T> runLocked(block: suspend (locked: Boolean) -> T): T {
        val locked = mutex.tryLock()
        return try {
            block(locked)
        } finally {
            // Releases only a lock that tryLock acquired, because unlocking a Mutex that is not
            // held throws.
            if (locked) mutex.unlock()
        }
    }

    override suspend fun incrementCount(): Int = (count.value as AtomicInteger).incrementAndGet()

    override suspend fun getCount(): Int = (count.value as AtomicInteger).get()

    override fun getDispatcher(): SettingsProvider = dispatcher
}
