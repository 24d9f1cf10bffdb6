/*
 * Wraps a SceneEntity and writes a plug type into it. build returns that same instance, so
 * setPlugType changes the caller's entity in place.
 */
package app.feature.power.scene.ui.charge;

import app.feature.power.scene.entity.SceneEntity;

/**
 * Sets the plug type on a charge scene.
 */
public final class SceneBuilder {

    private final SceneEntity entity;

    public SceneBuilder(SceneEntity entity) {
        this.entity = entity;
    }

    public void setPlugType(int plugType) {
        entity.plugType = plugType;
    }

    public SceneEntity build() {
        return entity;
    }
}
