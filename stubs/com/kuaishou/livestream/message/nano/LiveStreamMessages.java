/* Stand-in for the live feed's nano messages: the client's requests (CS) and the server's answers and pushes (SC). */
package com.kuaishou.livestream.message.nano;

public final class LiveStreamMessages {

    public static final class CSEnterRoom extends FieldsNano {
        public String token = "", deviceId = "", locale = "", location = "", operator = "", liveStreamId = "", appVer = "",
                expTag = "", attach = "", broadcastGiftToken = "", redPackId = "", serviceToken = "", kpf = "", kpn = "";
        public int clientId, reconnectCount, lastErrorCode, appType, sourceType;
        public boolean isAuthor, isCustodian, firstEnter;
        public long authorId;
    }

    public static final class SCEnterRoomAck extends FieldsNano {
        public String liveStreamId = "";
        public long authorId;
    }

    public static final class CSUserPause extends FieldsNano {
        public int pauseType;
        public long time;
    }

    public static final class CSRaceLose extends FieldsNano {
        public long time;
    }

    public static final class CSUserExit extends FieldsNano {
        public long time;
    }

    /** The fields every push carries. */
    public abstract static class Push extends FieldsNano {
        public String content = "";
        public long time;
    }

    /** The room state: ENTERED once the server has let the client in. */
    public static final class SCRoomState extends FieldsNano {
        public int state;
    }

    public static final class SCFeedPush extends Push {
    }

    public static final class SCAuthorPause extends Push {
    }

    public static final class SCAuthorPushTrafficZero extends Push {
    }

    public static final class SCAuthorResume extends Push {
    }

    public static final class SCAssistantStatus extends Push {
    }

    public static final class SCLiveChatCall extends Push {
    }

    public static final class SCLiveChatCallAccepted extends Push {
    }

    public static final class SCLiveChatCallRejected extends Push {
    }

    public static final class SCLiveChatReady extends Push {
    }

    public static final class SCLiveChatGuestEndCall extends Push {
    }

    public static final class SCLiveChatEnded extends Push {
    }

    public static final class SCRenderingMagicFaceDisable extends Push {
    }

    public static final class SCRenderingMagicFaceEnable extends Push {
    }

    public static final class SCCurrentRedPackFeed extends Push {
    }

    public static final class SCCurrentArrowRedPackFeed extends Push {
    }

    public static final class SCLiveWatchingList extends Push {
    }

    public static final class SCSuspectedViolation extends Push {
    }

    public static final class SCVoipSignal extends Push {
    }

    public static final class SCWishListOpened extends Push {
    }

    public static final class SCWishListClosed extends Push {
    }

    public static final class SCLiveFansTopOpened extends Push {
    }

    public static final class SCLiveFansTopClosed extends Push {
    }

    public static final class SCLiveStreamAddToMusicStation extends Push {
    }

    public static final class SCLiveStreamRemoveFromMusicStation extends Push {
    }

    public static final class SCLiveDistrictRankInfo extends Push {
    }

    public static final class SCLiveDistrictRankClosed extends Push {
    }

    public static final class SCServerNotice extends Push {
    }
}
