/*
 * Sets up and later undoes a coroutine context's ThreadContextElements on the current thread.
 * prepareThreadContext returns one of three shapes: zeroToken, a ThreadState of saved values, or
 * one element's old value. restoreThreadContext must receive that same result with the same
 * context.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextUtils {
    val zeroToken = Symbol("ZERO")

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            oldState === zeroToken -> return // 何もしない
            oldState is ThreadState -> {
                // The index is rewound so the restore fold reads values in the order the update
                // fold stored them.
                oldState.index = 0
                context.fold(oldState, ThreadStateFold.restoreInstance)
            }
            else -> { // 要素が1つしかなかったので最適化された高速パスを使う
                val element = context.fold(null, ThreadElementFold.instance) as ThreadContextElement<Any?>
                element.restoreThreadContext(context, oldState)
            }
        }
    }

    fun prepareThreadContext(context: CoroutineContext, countOrElement: Any?): Any {
        // The count fold yields 0 for no elements, the lone element itself for one, and 2 or more
        // otherwise.
        val countOrElement = countOrElement ?: context.fold(0, ThreadCountFold.instance)!!
        return when {
            countOrElement === 0 -> zeroToken
            countOrElement is Int -> context.fold(ThreadState(context, countOrElement), ThreadStateFold.updateInstance)
            else -> (countOrElement as ThreadContextElement<Any>).updateThreadContext(context)
        }
    }

}
