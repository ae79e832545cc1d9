/*
 * Supplies a LifecycleOwner whose state follows one suspending block: CREATED on entry, RESUMED
 * after the block calls markStarted, and DESTROYED once it ends.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Lifecycle owner that is created for a single [use] call and destroyed when it ends.
 */
public class ActivityResultLifecycle : LifecycleOwner {
    private val registry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        registry.currentState = Lifecycle.State.INITIALIZED
    }

    override val lifecycle: Lifecycle get() = registry

    public suspend fun <T> use(block: suspend (ActivityResultLifecycle, markStarted: () -> Unit) -> T): T {
        return try {
            registry.currentState = Lifecycle.State.CREATED
            block(this, ::markStarted)
        } finally {
            // NonCancellable lets DESTROYED be set even when the calling coroutine was cancelled,
            // so observers still see the end.
            withContext(NonCancellable) {
                registry.currentState = Lifecycle.State.DESTROYED
            }
        }
    }

    /**
     * Reaches RESUMED through STARTED, and is handed to the block as its markStarted argument.
     */
    private fun markStarted() {
        registry.currentState = Lifecycle.State.STARTED
        registry.currentState = Lifecycle.State.RESUMED
    }
}
