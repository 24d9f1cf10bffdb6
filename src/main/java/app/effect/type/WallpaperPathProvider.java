/*
 * Computes the absolute path of wallpaper.mp4 inside the app's external Pictures files directory,
 * using the context from ContextHolder.
 */
package app.effect.type;

import app.platform.core.base.common.context.ContextHolder;

import kotlin.jvm.internal.Intrinsics;

import android.os.Environment;

import java.io.File;

public final class WallpaperPathProvider {

    public static final WallpaperPathProvider INSTANCE = new WallpaperPathProvider();

    public final String getWallpaperPath() {
        File externalFilesDir = ContextHolder.INSTANCE.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // If getExternalFilesDir returns null, the parent is null and the file name stays
        // relative. getAbsolutePath then resolves it against the process working directory. No
        // file is created here.
        File file = new File(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "wallpaper.mp4");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        return absolutePath;
    }
}
