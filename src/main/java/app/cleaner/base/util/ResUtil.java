/*
 * Reads strings and colours by resource id through the context in ContextHolder, so callers need
 * no Context, but that context must be set first.
 */
package app.cleaner.base.util;

import androidx.core.content.ContextCompat;

import app.platform.core.base.common.context.ContextHolder;

public final class ResUtil {

    public static final ResUtil INSTANCE = new ResUtil();

    public String getString(int id) {
        return ContextHolder.INSTANCE.getContext().getString(id);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(ContextHolder.INSTANCE.getContext(), id);
    }
}
