/*
 * Runs coroutines on the main thread in a scope backed by a supervisor job, which close cancels.
 * The lifecycle constructor also registers an observer built from this scope, the chosen event
 * (destroy by default) and the lifecycle. launch wraps a block with start, error and finally
 * callbacks.
 */
package rxlife.scope

import androidx.lifecycle.Lifecycle
import com.rxlife.coroutine.`RxLifeScope$1`
import java.io.Closeable
import kotlinx.coroutines.*

class LifeScope : Closeable {
    val scope: CoroutineScope

    constructor() {
        this.scope = createScope()
    }

    constructor(lifecycle: Lifecycle, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) {
        this.scope = createScope()
        lifecycle.addObserver(`RxLifeScope$1`(this, lifeEvent, lifecycle))
    }

    private fun createScope(): CoroutineScope {
        // Main.immediate runs a launch at once when already on the main thread, and the supervisor
        // job keeps one failed launch from cancelling the others.
        val rxLifeScope = SupervisorJob() + Dispatchers.Main.immediate
        return CoroutineScope(if (rxLifeScope[Job.Key] != null) rxLifeScope else rxLifeScope + Job())
    }

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?,
        onStart: (() -> Unit)?,
        onFinally: (() -> Unit)?
    ): Job {
        val launch =
            this.scope.launch {
                try {
                    // coroutineScope waits for children started by block and rethrows their
                    // failure here, so the catch sees it.
                    coroutineScope {
                        onStart?.invoke()
                        block()
                    }
                } catch (e: Throwable) {
                    // A cancelled scope (its screen closed) reports nothing. Without onError, the
                    // throwable is printed, not rethrown.
                    if (isActive) onError?.invoke(e) ?: e.printStackTrace()
                } finally {
                    onFinally?.invoke()
                }
            }
        return launch
    }

    override fun close() {
        this.scope.cancel()
    }
}
