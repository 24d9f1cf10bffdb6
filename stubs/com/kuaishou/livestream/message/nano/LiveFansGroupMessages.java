/* Stand-in for the live feed's fans-group nano messages. */
package com.kuaishou.livestream.message.nano;

public final class LiveFansGroupMessages {

    public static final class SCLiveFansGroupStatusChanged extends LiveStreamMessages.Push {
    }
}
