package app.cleaner.common.ext;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RouterExt {

    /** Navigates to a registered route; an unknown route does nothing. */
    public static Object navigate(Context context, String path) {
        return ARouter.getInstance().build(path).navigation(context);
    }
}
