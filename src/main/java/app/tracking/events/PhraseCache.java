/*
 * Persists the phrase day and total configuration strings, an account flag and two step counters
 * under fixed keys in MMKV's default store. Callers get the single lazily built object through
 * Companion.getInstance, which PhraseCacheFactory creates on first use.
 */
package app.tracking.events;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.mmkv.MMKV;

public final class PhraseCache {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin's single-argument lazy synchronises the first getValue, so threads that race on first
     * access still share one instance.
     */
    public static final Lazy<PhraseCache> lazyInstance = LazyKt.lazy(PhraseCacheFactory.instance);
    public final MMKV store;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PhraseCache getInstance() {
            return PhraseCache.lazyInstance.getValue();
        }
    }

    public PhraseCache(DefaultConstructorMarker marker) {
        this();
    }

    public PhraseCache() {
        MMKV mmkv = MMKV.defaultMMKV();
        // A null store fails here with NullPointerException, not later on the first read or write.
        Intrinsics.checkNotNullExpressionValue(mmkv, "MMKV.defaultMMKV()");
        this.store = mmkv;
    }

    public final String getDayConfig() {
        // A key that was never written returns the "" default, so callers cannot tell an unset
        // config from a saved empty one.
        return this.store.decodeString("phrase.day.config", "");
    }

    public final String getTotalConfig() {
        return this.store.decodeString("phrase.total.config", "");
    }

    public final void setDayConfig(String config) {
        this.store.encode("phrase.day.config", config);
    }

    public final void setHasAccount(boolean hasAccount) {
        this.store.encode("app:has:account", hasAccount);
    }

    public final void setLotteryStepNum(int num) {
        this.store.encode("app:step:lottery:num", num);
    }

    public final void setPhraseStepNum(int num) {
        this.store.encode("app:step:phrase:num", num);
    }

    public final void setTotalConfig(String config) {
        this.store.encode("phrase.total.config", config);
    }
}
