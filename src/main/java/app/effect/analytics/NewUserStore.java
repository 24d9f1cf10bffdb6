/*
 * Reads a stored long saved under "app:new:user" from the default MMKV store. The store is exposed
 * through Companion.getInstance, which reads instanceLazy. instanceLazy runs NewUserStoreFactory
 * on the first getValue call and returns that same object afterwards.
 */
package app.effect.analytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.mmkv.MMKV;

public final class NewUserStore {

    public static final NewUserStoreCompanion Companion = new NewUserStoreCompanion(null);

    public static final Lazy instanceLazy = LazyKt.lazy(NewUserStoreFactory.INSTANCE);

    public final MMKV mmkv;

    // Used by the lazy factory to create the single instance.
    public NewUserStore(DefaultConstructorMarker marker) {
        this();
    }

    public NewUserStore() {
        MMKV defaultMmkv = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(defaultMmkv, "MMKV.defaultMMKV()");
        this.mmkv = defaultMmkv;
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public final long getNewUserTime() {
        // The default 0 is returned when the key was never written, so zero means no record rather
        // than a real time.
        return this.mmkv.decodeLong("app:new:user", 0L);
    }


    public static final class NewUserStoreCompanion {

        public NewUserStoreCompanion() {
        }

        public NewUserStoreCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final NewUserStore getInstance() {
            return (NewUserStore) NewUserStore.getInstanceLazy().getValue();
        }
    }
}
