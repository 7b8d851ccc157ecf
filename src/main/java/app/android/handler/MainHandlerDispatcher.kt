/*
 * Both the plain and the immediate instance share one handler and name and differ only in the flag
 * that isDispatchNeeded reads. dispatch always posts, so the flag acts only where the coroutines
 * machinery asks isDispatchNeeded first.
 */
package app.android.handler

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Main dispatcher that posts each block to the handler. With invokeImmediately, a block that is
 * already on the handler's thread runs at once instead of being posted.
 */
class MainHandlerDispatcher(
    private val handler: Handler,
    private val name: String? = null,
    private val invokeImmediately: Boolean = false
) : MainCoroutineDispatcher() {

    /**
     * A plain instance builds its immediate twin once, at construction; an immediate instance
     * returns itself, so there are never more than two.
     */
    override val immediate: MainCoroutineDispatcher =
        if (invokeImmediately) this else MainHandlerDispatcher(handler, name, true)

    /**
     * Example: an immediate instance asked on the handler's own looper returns false and the block
     * runs in place; on another thread, or for a plain instance, it returns true.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String {
        val text = name ?: handler.toString()
        return if (invokeImmediately) "$text.immediate" else text
    }
}
