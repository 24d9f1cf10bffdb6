/*
 * Turns screen appearances and user taps into analytics events. Each method forwards one fixed
 * event name, every one starting with "Z_", to Analytics.INSTANCE.logEvent and passes no
 * parameters. Names follow a screen_element_action pattern across the wallpaper, background cutout
 * and save, camera, photo, result, home and effect-option screens. The class keeps no per-call
 * state and sets no call order of its own. Context such as which age or gender was picked is
 * carried by which method the caller chooses, not by an argument.
 */
package app.effect.analytics;

import app.base.stats.core.Analytics;

public final class AnalyticsTracker {

    /**
     * Callers reach the methods through this shared instance. The class has no instance fields, so
     * every instance behaves the same and this one serves only as an access point.
     */
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * Wallpaper flow events are this page show plus the tab and photo clicks further down, so
     * shows and clicks for the flow can be compared.
     */
    public final void trackWallpaperFlowPageShow() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_flow_page_show");
    }

    /**
     * Age options get one method per value (50, 60, 70 and 80), with the number fixed in the event
     * string. Adding an option therefore means adding both a method and a new event name.
     */
    public final void trackAged70Click() {
        Analytics.INSTANCE.logEvent("Z_aged_70_click");
    }

    public final void trackCameraPageCameraClick() {
        Analytics.INSTANCE.logEvent("Z_camera_page_camera_click");
    }

    /**
     * Background save floating panel events are a show event plus one click event per choice
     * (Moments, contacts, cannel). Each string is passed through unchanged, casing included.
     */
    public final void trackBackgroundSaveFloatingMomentsClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_save_floating_Moments_click");
    }

    public final void trackBackgroundCutoutPhotoClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_photo_click");
    }

    /**
     * This is the aged-screen counterpart of trackChildhoodOimageClick and is sent under its own
     * event name.
     */
    public final void trackAgedOimageClick() {
        Analytics.INSTANCE.logEvent("Z_aged_oimage_click");
    }

    public final void trackScanPageShow() {
        Analytics.INSTANCE.logEvent("Z_scan_page_show");
    }

    /**
     * The result page ad video has a click event here and a show event in
     * trackResultPageAdVedioShow. For example, 5 clicks over 50 shows gives a 10% click rate.
     */
    public final void trackResultPageAdVedioClick() {
        Analytics.INSTANCE.logEvent("Z_result_page_ad_vedio_click");
    }

    /**
     * This is one of the camera page control events (light, lens, effect, camera, photo). Each
     * control is sent on its own so each is counted separately.
     */
    public final void trackCameraPageLightClick() {
        Analytics.INSTANCE.logEvent("Z_camera_page_light_click");
    }

    public final void trackPhotoPageMyphotoClick() {
        Analytics.INSTANCE.logEvent("Z_photo_page_myphoto_click");
    }

    public final void trackBackgroundCutoutWireframeClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_wireframe_click");
    }

    /**
     * Childhood options mirror the aged ones with the values 10, 20 and 30, again one method per
     * value.
     */
    public final void trackChildhood30Click() {
        Analytics.INSTANCE.logEvent("Z_childhood_30_click");
    }

    public final void trackChildhoodOimageClick() {
        Analytics.INSTANCE.logEvent("Z_childhood_oimage_click");
    }

    public final void trackCameraPageEffectClick() {
        Analytics.INSTANCE.logEvent("Z_camera_page_effect_click");
    }

    public final void trackWallpaperPreviewPageShow() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_page_show");
    }

    /**
     * Camera agreement dialog events are show, click and close. Close and click are the two
     * responses recorded for that dialog.
     */
    public final void trackCameraAgreementClose() {
        Analytics.INSTANCE.logEvent("Z_camera_agreement_close");
    }

    /**
     * Wallpaper preview floating panel events are a show event plus lock, desktop, lockanddesktop
     * or cannel clicks, each with its own name.
     */
    public final void trackWallpaperPreviewFloatingCannelClick() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_floating_cannel_click");
    }

    public final void trackBackgroundSaveShareClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_save_share_click");
    }

    /**
     * Page-return events exist per screen (photo, camera, cutout, previews, save, scan, confirm).
     * This keeps each screen's exits apart from every other screen's.
     */
    public final void trackPhotoPageReturn() {
        Analytics.INSTANCE.logEvent("Z_photo_page_return");
    }

    /**
     * Home entry points each have their own event: banner, gender, cartoon, aged and childhood.
     */
    public final void trackHomeBannerClick() {
        Analytics.INSTANCE.logEvent("Z_home_banner_click");
    }

    public final void trackCameraAgreementClick() {
        Analytics.INSTANCE.logEvent("Z_camera_agreement_click");
    }

    public final void trackCameraPageShow() {
        Analytics.INSTANCE.logEvent("Z_camera_page_show");
    }

    public final void trackBackgroundCutoutPageReturn() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_page_return");
    }

    public final void trackBackgroundPreviewPageShow() {
        Analytics.INSTANCE.logEvent("Z_backgroud_preview_page_show");
    }

    public final void trackResultPageShareClick() {
        Analytics.INSTANCE.logEvent("Z_result_page_share_click");
    }

    /**
     * Photo confirm page events are show, confirm and return, so confirmations can be set against
     * exits.
     */
    public final void trackPhotoConfirmPageShow() {
        Analytics.INSTANCE.logEvent("Z_photo_confirm_page_show");
    }

    public final void trackWallpaperPreviewFloatingShow() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_floating_show");
    }

    /**
     * This is the home entry for gender. The choice made afterwards is logged separately by
     * trackGenderMaleClick or trackGenderFemaleClick.
     */
    public final void trackHomeGenderClick() {
        Analytics.INSTANCE.logEvent("Z_home_gender_click");
    }

    public final void trackWallpaperPreviewUseClick() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_use_click");
    }

    public final void trackHomeCartoonClick() {
        Analytics.INSTANCE.logEvent("Z_home_cartoon_click");
    }

    public final void trackBackgroundPhotoPageReturn() {
        Analytics.INSTANCE.logEvent("Z_backgroud_photo_page_return");
    }

    public final void trackWallpaperPreviewFloatingLockClick() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_floating_lock_click");
    }

    public final void trackHomeAgedClick() {
        Analytics.INSTANCE.logEvent("Z_home_aged_click");
    }

    public final void trackAged60Click() {
        Analytics.INSTANCE.logEvent("Z_aged_60_click");
    }

    public final void trackPhotoPagePhotoClick() {
        Analytics.INSTANCE.logEvent("Z_photo_page_photo_click");
    }

    /**
     * Result page events are show, share, save and the ad video show and click.
     */
    public final void trackResultPageShow() {
        Analytics.INSTANCE.logEvent("Z_result_page_show");
    }

    public final void trackWallpaperPreviewFloatingLockAndDesktopClick() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_floating_lockanddesktop_click");
    }

    public final void trackBackgroundPhotoPagePhotoClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_photo_page_photo_click");
    }

    public final void trackBackgroundPreviewPageReturn() {
        Analytics.INSTANCE.logEvent("Z_backgroud_preview_page_return");
    }

    public final void trackPhotoConfirmPageReturn() {
        Analytics.INSTANCE.logEvent("Z_photo_confirm_page_return");
    }

    public final void trackHomeChildhoodClick() {
        Analytics.INSTANCE.logEvent("Z_home_childhood_click");
    }

    public final void trackGenderMaleClick() {
        Analytics.INSTANCE.logEvent("Z_gender_male_click");
    }

    public final void trackBackgroundPhotoPageShow() {
        Analytics.INSTANCE.logEvent("Z_backgroud_photo_page_show");
    }

    public final void trackBackgroundFlowTabClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_flow_tab_click");
    }

    public final void trackBackgroundCutoutSaveClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_save_click");
    }

    /**
     * Return popup events are show, confirm and cancel, the last two being the popup's two
     * outcomes.
     */
    public final void trackReturnPopupConfirm() {
        Analytics.INSTANCE.logEvent("Z_return_popup_confirm");
    }

    public final void trackBackgroundSaveGoonClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_save_goon_click");
    }

    public final void trackCameraPageReturn() {
        Analytics.INSTANCE.logEvent("Z_camera_page_return");
    }

    /**
     * Background cutout quit popup events are show, yes and cannel clicks, tracked apart from the
     * plain cutout cannel click.
     */
    public final void trackBackgroundCutoutQuitPopupsCannelClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_quitpopups_cannel_click");
    }

    /**
     * Background has both a cutout tab and a flow tab event, each logged under its own name.
     */
    public final void trackBackgroundCutoutTabClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_tab_click");
    }

    public final void trackBackgroundCutoutQuitPopupsShow() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_quitpopups_show");
    }

    public final void trackBackgroundSaveFloatingShow() {
        Analytics.INSTANCE.logEvent("Z_backgroud_save_floating_show");
    }

    public final void trackCameraAgreementShow() {
        Analytics.INSTANCE.logEvent("Z_camera_agreement_show");
    }

    public final void trackPhotoPageShow() {
        Analytics.INSTANCE.logEvent("Z_photo_page_show");
    }

    public final void trackGenderFemaleClick() {
        Analytics.INSTANCE.logEvent("Z_gender_female_click");
    }

    public final void trackResultPageAdVedioShow() {
        Analytics.INSTANCE.logEvent("Z_result_page_ad_vedio_show");
    }

    public final void trackBackgroundCutoutCannelClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_cannel_click");
    }

    public final void trackWallpaperPreviewPageReturn() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_page_return");
    }

    public final void trackReturnPopupCancel() {
        Analytics.INSTANCE.logEvent("Z_return_popup_cancel");
    }

    /**
     * Photo page source choices (model, myphoto, photo) each log a distinct event.
     */
    public final void trackPhotoPageModelClick() {
        Analytics.INSTANCE.logEvent("Z_photo_page_model_click");
    }

    public final void trackBackgroundSaveFloatingCannelClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_save_floating_cannel_click");
    }

    public final void trackBackgroundSaveFloatingContactsClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_save_floating_contacts_click");
    }

    public final void trackPhotoConfirmPageConfirm() {
        Analytics.INSTANCE.logEvent("Z_photo_confirm_page_confirm");
    }

    public final void trackWallpaperFlowPhotoClick() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_flow_photo_click");
    }

    public final void trackAged50Click() {
        Analytics.INSTANCE.logEvent("Z_aged_50_click");
    }

    /**
     * This logs when the cutout loading view appears, with no matching end event in this class.
     */
    public final void trackBackgroundCutoutLoadingShow() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_loading_show");
    }

    public final void trackCameraPagePhotoClick() {
        Analytics.INSTANCE.logEvent("Z_camera_page_photo_click");
    }

    public final void trackChildhood20Click() {
        Analytics.INSTANCE.logEvent("Z_childhood_20_click");
    }

    /**
     * Both the wallpaper and background previews have their own cut, use and return events.
     */
    public final void trackWallpaperPreviewCutClick() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_cut_click");
    }

    public final void trackBackgroundCutoutAddClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_add_click");
    }

    public final void trackBackgroundPreviewCutClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_preview_cut_click");
    }

    public final void trackChildhood10Click() {
        Analytics.INSTANCE.logEvent("Z_childhood_10_click");
    }

    public final void trackResultPageSaveClick() {
        Analytics.INSTANCE.logEvent("Z_result_page_save_click");
    }

    public final void trackBackgroundFlowPhotoClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_flow_photo_click");
    }

    public final void trackBackgroundSavePageReturn() {
        Analytics.INSTANCE.logEvent("Z_backgroud_save_page_return");
    }

    public final void trackWallpaperFlowTabClick() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_flow_tab_click");
    }

    public final void trackBackgroundPreviewUseClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_preview_use_click");
    }

    /**
     * This is the only event in this class for a choice inside the cartoon effect.
     */
    public final void trackCartoonMyselfClick() {
        Analytics.INSTANCE.logEvent("Z_cartoon_myself_click");
    }

    public final void trackWallpaperPreviewUnlockClick() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_unlock_click");
    }

    public final void trackAged80Click() {
        Analytics.INSTANCE.logEvent("Z_aged_80_click");
    }

    /**
     * This closes the scan page pair whose show event is trackScanPageShow.
     */
    public final void trackScanPageReturn() {
        Analytics.INSTANCE.logEvent("Z_scan_page_return");
    }

    public final void trackBackgroundCutoutQuitPopupsYesClick() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_quitpopups_yes_click");
    }

    public final void trackBackgroundCutoutPageShow() {
        Analytics.INSTANCE.logEvent("Z_backgroud_cutout_page_show");
    }

    public final void trackReturnPopupShow() {
        Analytics.INSTANCE.logEvent("Z_return_popup_show");
    }

    public final void trackWallpaperPreviewFloatingDesktopClick() {
        Analytics.INSTANCE.logEvent("Z_wallpaper_preview_floating_desktop_click");
    }

    public final void trackBackgroundSavePageShow() {
        Analytics.INSTANCE.logEvent("Z_backgroud_save_page_show");
    }

    /**
     * This is the last of the camera page control events, sent like the others with no argument.
     */
    public final void trackCameraPageLensClick() {
        Analytics.INSTANCE.logEvent("Z_camera_page_lens_click");
    }
}
