/*
 * Re-exports the home header layout's resource id under a shorter class.
 */
package app.cleaner.module.cleanup;

import app.cleaner.R;

public final class Layouts {
    public static final int cleanup_fragment_home_header = R.layout.cleanup_fragment_home_header;
}
