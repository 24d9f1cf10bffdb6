/*
 * Re-exports two colour resource ids of R under shorter names.
 */
package app.cleaner.module.cleanup;

import app.cleaner.R;

public final class Colors {
    public static final int DataTextNor = R.color.DataTextNor;
    public static final int DataTextSel = R.color.DataTextSel;
}
