/*
 * An abstract holder of an object's pool state, with one concrete kind that keeps a single flag.
 */
package app.cache.pool;

/**
 * Records the pool state of a {@link FactoryPools.Poolable} object; FactoryPools marks it on
 * acquire and release. (Glide keeps its own verifier private to its pools.)
 */
public abstract class StateVerifier {

    /** The default kind: one flag, true while the object is released to its pool. */
    public static final class DefaultStateVerifier extends StateVerifier {
        /**
         * volatile, so a write on one thread is visible to reads on other threads without locking.
         */
        public volatile boolean isReleased;
    }
}
