package app.anim.lottie.asset.model;

/**
 * A Lottie animation in the assets: its JSON file and its images folder; "" for none.
 */
public final class AnimationAssets {

    private final String animationFile;
    private final String imageFolder;

    public AnimationAssets(String animationFile, String imageFolder) {
        this.animationFile = animationFile;
        this.imageFolder = imageFolder;
    }

    public String getAnimationFile() {
        return animationFile;
    }

    public String getImageFolder() {
        return imageFolder;
    }
}
