/*
 * Exercises three library helpers directly, with no screen involved. A handler factory's flag
 * decides whether sent messages are asynchronous. A prepare/restore pair installs thread-local
 * values carried in a coroutine context and then undoes them. A size-bounded pool is built from a
 * factory. Robolectric keeps the main looper paused, so posted work runs only when the test idles
 * it.
 */
package com.example.toeic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.android.handler.HandlerFactory;
import app.cache.pool.FactoryPools;
import app.cache.pool.StateVerifier;
import app.coroutines.context.ThreadContextUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.ThreadContextElementKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The library calls the code offers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void createHandlerMakesSyncAndAsyncHandlers() {
        // Records the order in which the two message callbacks run.
        List<String> ran = new ArrayList<>();
        Handler sync = HandlerFactory.INSTANCE.createHandler(Looper.getMainLooper(), false);
        Handler async = HandlerFactory.INSTANCE.createHandler(Looper.getMainLooper(), true);
        Message first = Message.obtain(sync, () -> ran.add("sync"));
        Message second = Message.obtain(async, () -> ran.add("async"));
        sync.sendMessage(first);
        async.sendMessage(second);
        // The flag given to createHandler shows on every message sent through that handler: false
        // leaves it synchronous, true marks it asynchronous.
        assertFalse(first.isAsynchronous());
        assertTrue(second.isAsynchronous());
        // Both messages wait until the looper is drained, then run in send order, so sync comes
        // first.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("sync", "async"), ran);
    }

    @Test
    public void threadContextIsPreparedAndRestored() {
        ThreadLocal<String> a = ThreadLocal.withInitial(() -> "a0");
        ThreadLocal<String> b = ThreadLocal.withInitial(() -> "b0");
        ThreadContextUtils utils = ThreadContextUtils.INSTANCE;

        CoroutineContext none = new CoroutineName("none");
        // A context without thread-context elements must leave the thread-locals at their initial
        // values.
        utils.restoreThreadContext(none, utils.prepareThreadContext(none, null));
        assertEquals("a0", a.get());

        CoroutineContext one = new CoroutineName("one").plus(ThreadContextElementKt.asContextElement(a, "a1"));
        // The returned state is what restoreThreadContext needs to put the earlier values back, so
        // it is passed back with the same context.
        Object state = utils.prepareThreadContext(one, null);
        assertEquals("a1", a.get());
        utils.restoreThreadContext(one, state);
        assertEquals("a0", a.get());

        // Two thread-local elements sit on either side of a plain element; one prepare must set
        // both and one restore must reset both.
        CoroutineContext two = ThreadContextElementKt.asContextElement(a, "a2")
                .plus(new CoroutineName("two")).plus(ThreadContextElementKt.asContextElement(b, "b2"));
        state = utils.prepareThreadContext(two, null);
        assertEquals("a2", a.get());
        assertEquals("b2", b.get());
        utils.restoreThreadContext(two, state);
        assertEquals("a0", a.get());
        assertEquals("b0", b.get());
    }

    static final class Item implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getPoolable() {
            return state;
        }
    }

    @Test
    public void poolCreatesOnEmptyAndMarksOnRelease() {
        List<Item> made = new ArrayList<>();
        // Capacity 1; the factory records each new Item so the test can count creations.
        Pools.Pool<Item> pool = FactoryPools.create(1, () -> {
            Item item = new Item();
            made.add(item);
            return item;
        });
        Item first = pool.acquire();
        // The pool starts empty, so both acquires reach the factory and give two distinct items.
        Item second = pool.acquire();
        assertEquals(2, made.size());
        assertTrue(pool.release(first));
        assertTrue(first.state.isReleased);
        // The single slot already holds first, so second is refused.
        assertFalse(pool.release(second));
        // Acquire hands back the pooled item, clears its released mark and makes nothing new.
        assertSame(first, pool.acquire());
        assertFalse(first.state.isReleased);
        assertEquals(2, made.size());
    }
}
