/*
 * Supplies the initialiser that PhraseCache.lazyInstance runs once, building PhraseCache through
 * its marker constructor, which delegates to the no-argument one.
 */
package app.tracking.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhraseCacheFactory extends Lambda<PhraseCache> implements Function0<PhraseCache> {
    public static final PhraseCacheFactory instance = new PhraseCacheFactory();

    public PhraseCacheFactory() {
        super(0);
    }

    @Override
    public final PhraseCache invoke() {
        return new PhraseCache(null);
    }
}
