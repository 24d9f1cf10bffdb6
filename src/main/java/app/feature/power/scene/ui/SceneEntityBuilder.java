/*
 * Wraps a SceneEntity and writes a battery level into it. build returns that same instance, so
 * setLevel changes the caller's entity in place.
 */
package app.feature.power.scene.ui;

import app.feature.power.scene.entity.SceneEntity;

/**
 * Sets the battery level on a scene.
 */
public final class SceneEntityBuilder {

    private final SceneEntity entity;

    public SceneEntityBuilder(SceneEntity entity) {
        this.entity = entity;
    }

    public void setLevel(int level) {
        entity.level = level;
    }

    public SceneEntity build() {
        return entity;
    }
}
