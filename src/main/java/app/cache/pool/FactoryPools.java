/*
 * Wraps an androidx pool so that acquire falls back to a PoolFactory when the pool is empty, and
 * release runs a Resetter before handing the object back. create builds such a pool over a
 * SynchronizedPool holding at most maxSize objects, using the no-op resetter. For objects that
 * implement Poolable, acquire clears the isReleased flag on their state verifier and release sets
 * it. That flag therefore shows whether the object currently sits in the pool.
 */
package app.cache.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * 用于创建和重用对象的有限池，底层使用同步池。
 *
 * @see Pools.Pool
 */
public final class FactoryPools {

    /** 不做任何重置的默认重置器。 */
    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // 空的.
        }
    };

    /**
     * 用于创建池对象的工厂。
     *
     * @param <T> 此工厂创建的实例的类型。
     */
    public interface PoolFactory<T> {
        /**
         * 返回一个新的实例。
         */
        public T create();
    }

    /**
     * 用于在将对象放回池时重置它们的接口。
     *
     * @param <T> The type of object that will be reset.
     */
    public interface Resetter<T> {
        /**
         * 重置给定的对象。
         *
         * @param object The object to reset.
         */
        public void reset(T object);
    }

    /**
     * 池中对象的可选接口，用于记录对象当前是否在池中。
     */
    public interface Poolable {
        /**
         * 返回记录此对象池状态的对象。
         */
        public StateVerifier getPoolable();
    }

    private static final String TAG = "FactoryPools";

    /**
     * 创建一个最多保存 {@code maxSize} 个对象的同步池，池为空时由 {@link PoolFactory} 创建新对象，放回时不做重置。
     *
     * @param maxSize 池中对象的最大数量。
     * @param factory 用于实例化新实例的工厂。
     * @param <T> 池中对象的类型。
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> create(int maxSize, PoolFactory<T> factory) {
        Pools.Pool<T> pool = new Pools.SynchronizedPool<T>(maxSize);
        // The double cast lets the one Object-typed no-op instance serve any T. This is sound
        // because its reset never touches its argument.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NOOP_RESETTER;
        return new ResettingPool<T>(pool, factory, resetter);
    }

    public static final class ResettingPool<T> implements Pools.Pool<T> {
        public final PoolFactory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public ResettingPool(Pools.Pool<T> pool, PoolFactory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool returns null, so each acquire beyond the stored objects creates a new
            // one. For example, with maxSize 2 and nothing released yet, three acquires call
            // create three times.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                // 标记对象已离开池
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getPoolable()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                // 标记对象已回到池中
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getPoolable()).isReleased = true;
            }
            resetter.reset(instance);
            // The androidx pool keeps the object only while it holds fewer than maxSize; otherwise
            // this returns false. Releasing an object that is already in the pool makes the
            // androidx pool throw.
            return pool.release(instance);
        }
    }
}
