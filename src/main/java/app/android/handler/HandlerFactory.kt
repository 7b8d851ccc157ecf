/*
 * Builds Android Handlers for a Looper, optionally asynchronous, and keeps a main-thread
 * dispatcher made once from an async main-looper Handler. Asynchronous creation is reflective: on
 * API 28 and later it calls the static createAsync, and below that it calls the three-argument
 * constructor whose last argument requests async messages.
 */
package app.android.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher

public object HandlerFactory {
    /**
     * runCatching turns any failure while building the dispatcher into a null field rather than an
     * error during object initialisation.
     */
    private val mainDispatcher: MainCoroutineDispatcher? = runCatching {
        MainHandlerDispatcher(
            createHandler(Looper.getMainLooper(), true),
            invokeImmediately = false, name = null
        )
    }.getOrNull()

    public fun createHandler(looper: Looper, async: Boolean): Handler{
        return if (async) {
            when{
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> { // createAsync() via reflection
                    val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    createAsync.invoke(null, looper) as Handler
                }
                else -> {
                    // Only NoSuchMethodException falls back to a plain synchronous Handler; any
                    // other reflection failure reaches the caller.
                    try {
                        val ctor = Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.java
                        )
                        ctor.newInstance(looper, null, true)
                    } catch (ignored: NoSuchMethodException) {
                        // The async constructor is not available.
                        Handler(looper)
                    }
                }
            }
        } else {
            Handler(looper) // 同期です
        }
    }


}
