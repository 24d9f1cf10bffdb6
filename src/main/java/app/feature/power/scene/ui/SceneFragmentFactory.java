/*
 * Static entry point, SceneFragmentFactory.Companion.create, that builds a SceneFragment from an
 * entity and a session and returns it typed as a plain Fragment.
 */
package app.feature.power.scene.ui;

import androidx.fragment.app.Fragment;

import app.feature.power.scene.entity.SceneEntity;
import app.scene.sdk.data.config.model.SceneSession;

/**
 * Makes a scene popup's fragment.
 */
public final class SceneFragmentFactory {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Fragment create(SceneEntity entity, SceneSession session) {
            return SceneFragment.newInstance(entity, session);
        }
    }
}
