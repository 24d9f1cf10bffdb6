/*
 * Supplies the zero-argument initializer for NewUserStore.instanceLazy. Every invoke builds a
 * fresh NewUserStore, so the lazy wrapper is what keeps it to one.
 */
package app.effect.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewUserStoreFactory extends Lambda<NewUserStore> implements Function0<NewUserStore> {

    public static final NewUserStoreFactory INSTANCE = new NewUserStoreFactory();

    @Override
    public final NewUserStore invoke() {
        return new NewUserStore(null);
    }

    public NewUserStoreFactory() {
        super(0);
    }
}
