/*
 * Re-exports the app name string resource id under a shorter class.
 */
package app.cleaner.module.cleanup;

import app.cleaner.R;

public final class Strings {
    public static final int app_name = R.string.app_name;
}
