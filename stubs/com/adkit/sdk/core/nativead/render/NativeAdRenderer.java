/* Stand-in for the ad SDK (com.adkit.sdk): the renderer it asks for a native ad's view. Not rebuilt. */
package com.adkit.sdk.core.nativead.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.adkit.sdk.core.nativead.data.NativeAdData;

public interface NativeAdRenderer {

    View createView(Context context, ViewGroup parent, NativeAdData data);
}
