/*
 * Fold step that keeps the first ThreadContextElement it meets and ignores every later one; the
 * result stays null if the context has none.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadElementFold : (
    ThreadContextElement<*>?,
    CoroutineContext.Element
) -> ThreadContextElement<*>?
{
    companion object {
        val instance: ThreadElementFold = ThreadElementFold()
    }
    override fun invoke(
        cur: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? = cur ?: (element as? ThreadContextElement<*>)

}
