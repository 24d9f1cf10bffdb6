/*
 * Builds the charge popup through the shared SceneFragment.newInstance, so it is the same screen
 * the generic scene factory makes; only the package and class differ. The result is returned typed
 * as a plain Fragment.
 */
package app.feature.power.scene.ui.charge;

import androidx.fragment.app.Fragment;

import app.feature.power.scene.entity.SceneEntity;
import app.feature.power.scene.ui.SceneFragment;
import app.scene.sdk.data.config.model.SceneSession;

/**
 * Makes the charge popup's fragment.
 */
public final class PopupFragmentFactory {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Fragment create(SceneEntity entity, SceneSession session) {
            return SceneFragment.newInstance(entity, session);
        }
    }
}
