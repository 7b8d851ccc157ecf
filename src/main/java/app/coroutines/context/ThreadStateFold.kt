/*
 * One fold class, shared as two instances, that walks a context's ThreadContextElements in fold
 * order. The update instance calls updateThreadContext on each and stores the returned old value
 * in the next slot of ThreadState.values. The restore instance hands each element its stored value
 * back. Both advance state.index, so it must be zero at the start of each pass.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * [ThreadContextUtils.restoreThreadContext]と[ThreadContextUtils.prepareThreadContext]で使われる畳み込み関数
 *
 * @property mode 0 -> 復元されます。 1 -> 更新されます
 */
class ThreadStateFold (val mode: Int): (ThreadState, CoroutineContext.Element) -> ThreadState {
    companion object {
        val restoreInstance: ThreadStateFold = ThreadStateFold(0)
        val updateInstance: ThreadStateFold = ThreadStateFold(1)
    }
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        // A mode other than 0 or 1 returns the state untouched.
        when(mode){
            0 -> { // コンテキストを復元します
                if (element is ThreadContextElement<*>) {
                    // This read relies on the elements arriving in the same order as during the
                    // update pass.
                    val oldValue = state.values[state.index++]
                    (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, oldValue)
                }
            }
            1 -> { // コンテキストを更新します
                if (element is ThreadContextElement<*>) {
                    val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
                    state.values[state.index++] = oldValue
                }
            }
        }
        return state
    }
}
