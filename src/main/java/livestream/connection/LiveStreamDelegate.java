/*
 * Subclasses BaseDelegate without adding or overriding any members.
 */
package livestream.connection;

import app.live.common.base.BaseDelegate;

public class LiveStreamDelegate extends BaseDelegate {

}
