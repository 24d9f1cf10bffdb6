/*
 * Records interface and ad events by name. Each method passes one fixed string literal to
 * Analytics.INSTANCE.logEvent and returns; none takes parameters, returns a value or keeps state.
 * Callers use the shared instance field. No method calls another, so a show event and its matching
 * "_show_all" variant are both recorded only when a caller invokes both methods.
 */
package app.tracking.events;

import app.base.stats.core.Analytics;

public final class AdEventLogger {
    /**
     * Single shared object created when the class initialises; the class has no other fields, so
     * callers need no setup before using it.
     */
    public static final AdEventLogger instance = new AdEventLogger();

    /**
     * Sends "lottery_videoad_show_all", a name separate from the one logLotteryVideoAdShow sends,
     * so the two are counted apart.
     */
    public final void logLotteryVideoAdShowAll() {
        Analytics.INSTANCE.logEvent("lottery_videoad_show_all");
    }

    public final void logTaskIdiomVideoAdShow() {
        Analytics.INSTANCE.logEvent("task_idiom_videoad_show");
    }

    /**
     * The reward-popup show, close and more-cash methods all send names starting with
     * "B_popup_reward_popup_"; the prefix is written into each literal, not added at run time.
     */
    public final void logRewardPopupShow() {
        Analytics.INSTANCE.logEvent("B_popup_reward_popup_show");
    }

    public final void logLuckyRedpackageGetRewardClose() {
        Analytics.INSTANCE.logEvent("lucky_redpackage_get_reward_close");
    }

    /**
     * logLotteryDraw5Click, logLotteryDraw15Click and logLotteryDraw30Click each send their own
     * literal, and logLotteryDraw sends a fourth; a new draw count needs its own method and
     * string, since nothing here builds a name from a number.
     */
    public final void logLotteryDraw15Click() {
        Analytics.INSTANCE.logEvent("lottery_draw15_click");
    }

    public final void logLotteryShow() {
        Analytics.INSTANCE.logEvent("lottery_show");
    }

    public final void logIdiomTopbarBackhomeClick() {
        Analytics.INSTANCE.logEvent("idiom_topbar_backhome_click");
    }

    public final void logWatchVideoGetRewardClose() {
        Analytics.INSTANCE.logEvent("watch_video_get_reward_close");
    }

    public final void logLotteryGiftCoinAdShow() {
        Analytics.INSTANCE.logEvent("lottery_giftcoin_ad_show");
    }

    /**
     * The recorded name is written with "vedio_ad", as is logUnlockIdiomVideoAdShow's, while
     * logUnlockLotteryVideoAdShow sends "videoad"; queries over these unlock events must match
     * each literal exactly as written.
     */
    public final void logUnlockScratchcardVideoAdShow() {
        Analytics.INSTANCE.logEvent("unlock_scratchcard_vedio_ad_show");
    }

    public final void logLuckyRedpackageMoreRewardClick() {
        Analytics.INSTANCE.logEvent("lucky_redpackage_more_reward_click");
    }

    public final void logLotteryMsgShowAll() {
        Analytics.INSTANCE.logEvent("lottery_msg_show_all");
    }

    public final void logWatchVideoRewardShow() {
        Analytics.INSTANCE.logEvent("watch_video_reward_show");
    }

    public final void logVideoAdPopButtonGetClick() {
        Analytics.INSTANCE.logEvent("videoad_pop_buttonget_click");
    }

    public final void logCashoutPopShow() {
        Analytics.INSTANCE.logEvent("cashout_pop_show");
    }

    public final void logUnlockLotteryVideoAdShow() {
        Analytics.INSTANCE.logEvent("unlock_lottery_videoad_show");
    }

    public final void logIdiomShow() {
        Analytics.INSTANCE.logEvent("idiom_show");
    }

    public final void logVideoAdPopButtonCloseClick() {
        Analytics.INSTANCE.logEvent("videoad_pop_buttonclose_click");
    }

    public final void logVideoAdPopShow() {
        Analytics.INSTANCE.logEvent("videoad_pop_show");
    }

    public final void logLotteryTopbarBackhomeClick() {
        Analytics.INSTANCE.logEvent("lottery_topbar_backhome_click");
    }

    public final void logVideoAdShowAll() {
        Analytics.INSTANCE.logEvent("videoad_show_all");
    }

    public final void logLotteryRedpacketCoinButtonOpenClick() {
        Analytics.INSTANCE.logEvent("lottery_redpacketcoin_buttonopen_click");
    }

    public final void logLotteryRedpacketCoinShow() {
        Analytics.INSTANCE.logEvent("lottery_redpacketcoin_show");
    }

    public final void logWatchVideoMoreRewardClick() {
        Analytics.INSTANCE.logEvent("watch_video_more_reward_click");
    }

    public final void logLuckyRedpackageGetRewardShow() {
        Analytics.INSTANCE.logEvent("lucky_redpackage_get_reward_show");
    }

    public final void logLotteryDraw() {
        Analytics.INSTANCE.logEvent("lottery_draw");
    }

    public final void logScratchcardClick() {
        Analytics.INSTANCE.logEvent("scratchcard_click");
    }

    public final void logMakeMoneyLotteryVideoAdShow() {
        Analytics.INSTANCE.logEvent("make_money_lottery_videoad_show");
    }

    public final void logLotteryDraw5Click() {
        Analytics.INSTANCE.logEvent("lottery_draw5_click");
    }

    public final void logRewardPopupMoreCashClick() {
        Analytics.INSTANCE.logEvent("B_popup_reward_popup_more_cash_click");
    }

    /**
     * Only the literal reaches Analytics, so renaming the method leaves the recorded
     * "lottery_giftcoin_ad_click_click" unchanged, and editing the literal starts a new event
     * name.
     */
    public final void logLotteryGiftCoinAdClickClick() {
        Analytics.INSTANCE.logEvent("lottery_giftcoin_ad_click_click");
    }

    public final void logTaskVideoAdShow() {
        Analytics.INSTANCE.logEvent("task_videoad_show");
    }

    public final void logLotteryGiftCoinShow() {
        Analytics.INSTANCE.logEvent("lottery_giftcoin_show");
    }

    public final void logRewardPopupClose() {
        Analytics.INSTANCE.logEvent("B_popup_reward_popup_close");
    }

    public final void logUnlockIdiomVideoAdShow() {
        Analytics.INSTANCE.logEvent("unlock_idiom_vedio_ad_show");
    }

    public final void logIdiomAdShow() {
        Analytics.INSTANCE.logEvent("idiom_ad_show");
    }

    public final void logIdiomChooseWordClick() {
        Analytics.INSTANCE.logEvent("idiom_chooseword_click");
    }

    public final void logMakeMoneyVideoAdShow() {
        Analytics.INSTANCE.logEvent("make_money_videoad_show");
    }

    public final void logWatchVideoRewardClose() {
        Analytics.INSTANCE.logEvent("watch_video_reward_close");
    }

    public final void logScratchcardShow() {
        Analytics.INSTANCE.logEvent("scratchcard_show");
    }

    public final void logIdiomMsgShowAll() {
        Analytics.INSTANCE.logEvent("idiom_msg_show_all");
    }

    public final void logGodWealthMoreRewardClose() {
        Analytics.INSTANCE.logEvent("god_wealth_more_reward_close");
    }

    public final void logCashoutPopButtonTakeClick() {
        Analytics.INSTANCE.logEvent("cashout_pop_buttontake_click");
    }

    public final void logGodWealthRewardShow() {
        Analytics.INSTANCE.logEvent("god_wealth_reward_show");
    }

    public final void logLotterySmallCoinDoubleClick() {
        Analytics.INSTANCE.logEvent("lottery_smallcoin_double_click");
    }

    public final void logLotterySmallCoinShow() {
        Analytics.INSTANCE.logEvent("lottery_smallcoin_show");
    }

    public final void logLotteryDraw30Click() {
        Analytics.INSTANCE.logEvent("lottery_draw30_click");
    }

    public final void logWatchVideoRewardClick() {
        Analytics.INSTANCE.logEvent("watch_video_reward_click");
    }

    public final void logIdiomAdClick() {
        Analytics.INSTANCE.logEvent("idiom_ad_click");
    }

    public final void logLotteryVideoAdShow() {
        Analytics.INSTANCE.logEvent("lottery_videoad_show");
    }

    public final void logCashoutPopButtonCloseClick() {
        Analytics.INSTANCE.logEvent("cashout_pop_buttonclose_click");
    }

    /**
     * The idiom pop events join "pop" directly to "wrong" or "right" with no underscore, for
     * example "idiom_popwrong_next"; analytics receives these literals exactly as written.
     */
    public final void logIdiomPopWrongNext() {
        Analytics.INSTANCE.logEvent("idiom_popwrong_next");
    }

    public final void logGodWealthMoreRewardClick() {
        Analytics.INSTANCE.logEvent("god_wealth_more_reward_click");
    }

    public final void logWatchVideoGetRewardShow() {
        Analytics.INSTANCE.logEvent("watch_video_get_reward_show");
    }

    public final void logMakeMoneyIdiomVideoAdShow() {
        Analytics.INSTANCE.logEvent("make_money_idiom_videoad_show");
    }

    /**
     * The icon, dialog, task, make_money and unlock lottery video-ad methods each put a different
     * leading word before "lottery_videoad_show"; none of them also sends the plain
     * "lottery_videoad_show", which only logLotteryVideoAdShow emits.
     */
    public final void logIconLotteryVideoAdShow() {
        Analytics.INSTANCE.logEvent("icon_lottery_videoad_show");
    }

    public final void logIdiomPopRightShow() {
        Analytics.INSTANCE.logEvent("idiom_popright_show");
    }

    /**
     * The idiom video-ad show names likewise differ only in their leading word; no method sends a
     * plain "idiom_videoad_show", only the "_show_all" form in logIdiomVideoAdShowAll.
     */
    public final void logDialogIdiomVideoAdShow() {
        Analytics.INSTANCE.logEvent("dialog_idiom_videoad_show");
    }

    public final void logTaskLotteryVideoAdShow() {
        Analytics.INSTANCE.logEvent("task_lottery_videoad_show");
    }

    public final void logIdiomPopRightDouble() {
        Analytics.INSTANCE.logEvent("idiom_popright_double");
    }

    public final void logIdiomVideoAdShowAll() {
        Analytics.INSTANCE.logEvent("idiom_videoad_show_all");
    }

    /**
     * To add an event, add a method with its own literal, because the class has no general method
     * that takes an event name.
     */
    public final void logDialogLotteryVideoAdShow() {
        Analytics.INSTANCE.logEvent("dialog_lottery_videoad_show");
    }
}
