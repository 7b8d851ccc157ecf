/*
 * Adapts a Kotlin no-argument function to Runnable; run calls the function and drops its result.
 */
package app.home;

import kotlin.jvm.functions.Function0;

public final class ClosingTask implements Runnable {
    public final Function0 task;

    @Override
    public final void run() {
        task.invoke();
    }

    public ClosingTask(Function0 task) {
        this.task = task;
    }
}
