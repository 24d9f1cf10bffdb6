package app.feature.power.scene.entity;

import java.io.Serializable;

/**
 * A scene's Lottie animation and the frame ranges of its steps (start, loop, end; end may be null).
 */
public final class LottieEntity implements Serializable {

    public final String animationFile;
    public final String imageFolder;
    public final int[] startFrames;
    public final int[] loopFrames;
    public final int[] endFrames;

    public LottieEntity(String animationFile, String imageFolder, int[] startFrames, int[] loopFrames, int[] endFrames) {
        this.animationFile = animationFile;
        this.imageFolder = imageFolder;
        this.startFrames = startFrames;
        this.loopFrames = loopFrames;
        this.endFrames = endFrames;
    }
}
