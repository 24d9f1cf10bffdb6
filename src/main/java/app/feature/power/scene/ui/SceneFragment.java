/*
 * Builds a scene screen in code, without a layout resource. newInstance puts the entity and the
 * session's id into the fragment arguments. onCreateView reads the entity back and stacks views in
 * a vertical list: an image, an optional Lottie animation, the titles, three indicator lines and
 * one line per step. Because the entity lives in the arguments, it is still there when the system
 * recreates the fragment.
 */
package app.feature.power.scene.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import app.feature.power.scene.entity.IndicatorItem;
import app.feature.power.scene.entity.PopupConfig;
import app.feature.power.scene.entity.SceneEntity;
import app.feature.power.scene.entity.StatusItem;
import app.scene.sdk.data.config.model.SceneSession;

/**
 * Shows a scene: its image, titles, indicators, step texts, and its Lottie animation when the
 * scene names one.
 */
public class SceneFragment extends Fragment {

    public static SceneFragment newInstance(SceneEntity entity, SceneSession session) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        // Only the session's id is kept, as a string, not the session object itself.
        args.putString("session", session.getId());
        SceneFragment fragment = new SceneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SceneEntity getEntity() {
        // requireArguments throws if the fragment was made without arguments, so it must come from
        // newInstance.
        return (SceneEntity) requireArguments().getSerializable("entity");
    }

    /**
     * Appends a centred text line to the end of the layout. It returns the view so a caller can
     * style it further, as the title does with its size.
     */
    private static TextView text(LinearLayout layout, String text) {
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        layout.addView(view);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SceneEntity entity = getEntity();
        PopupConfig popup = entity.popupConfig;
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        ImageView image = new ImageView(inflater.getContext());
        image.setImageResource(popup.image);
        layout.addView(image);
        // An empty animation file name means the scene has no animation, and no Lottie view is
        // added. The assets folder is set before the animation so the animation's images are
        // looked up there.
        if (!entity.lottieEntity.animationFile.isEmpty()) {
            LottieAnimationView lottie = new LottieAnimationView(inflater.getContext());
            lottie.setImageAssetsFolder(entity.lottieEntity.imageFolder);
            lottie.setAnimation(entity.lottieEntity.animationFile);
            lottie.playAnimation();
            layout.addView(lottie);
        }
        text(layout, popup.title).setTextSize(20);
        text(layout, popup.subTitle);
        // The three indicators always appear in this fixed order. Each line is its value, a space,
        // then its title, so value 3 with title hours reads "3 hours".
        for (IndicatorItem indicator : new IndicatorItem[]{popup.firstIndicator, popup.secondIndicator, popup.thirdIndicator}) {
            text(layout, indicator.value + " " + indicator.title);
        }
        // One line per step, in list order; an empty step list adds nothing.
        for (StatusItem step : entity.steps) {
            text(layout, step.statusText);
        }
        return layout;
    }
}
