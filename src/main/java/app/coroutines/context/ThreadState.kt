/*
 * A fixed-size buffer of saved values plus a cursor, kept together with the context they belong
 * to.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext

/**
 * The old values of a context's ThreadContextElements, one slot per element in fold order;
 * index is the next slot to write (update) or read (restore).
 */
class ThreadState(val context: CoroutineContext, n: Int) {
    /**
     * Sized to n up front; every slot starts null.
     */
    val values = arrayOfNulls<Any?>(n)
    var index = 0
}
