/* Stand-in for ARouter's Postcard: one navigation to a registered route (see ARouter). */
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

public final class Postcard {

    private final String path;
    private final Class<?> destination;
    private final Bundle extras = new Bundle();

    public Postcard(String path, Class<?> destination) {
        this.path = path;
        this.destination = destination;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Object navigation(Context context) {
        return navigation();
    }

    public Object navigation() {
        if (destination == null) {
            Log.w("ARouter", "no route for " + path);
            return null;
        }
        try {
            Fragment fragment = (Fragment) destination.getDeclaredConstructor().newInstance();
            fragment.setArguments(extras);
            return fragment;
        } catch (ReflectiveOperationException e) {
            // A failed instantiation throws here, unlike ARouter, which logs the error and returns
            // null.
            throw new IllegalStateException(e);
        }
    }
}
