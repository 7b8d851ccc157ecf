/*
 * Fold step that counts ThreadContextElements in a context. Starting from 0, the first match
 * becomes the accumulator itself, a second turns it into 2, and each later one adds 1. Other
 * elements pass the accumulator through unchanged.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadCountFold : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement : Any?, element: CoroutineContext.Element): Any? {
        if(element is ThreadContextElement<*>){
            val count: Int = countOrElement as? Int ?: 1
            return when (count) {
                0 -> element
                else -> count + 1
            }
        }
        return countOrElement
    }

    companion object {
        val instance: ThreadCountFold = ThreadCountFold()
    }
}
