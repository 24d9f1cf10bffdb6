/* Stand-in for the live feed's frame: a message type and its encoded message. */
package com.kuaishou.kwai.kwai;

import com.kuaishou.livestream.message.nano.FieldsNano;

public class a$i extends FieldsNano {
    public byte[] payload = new byte[0];
    public int type;
}
