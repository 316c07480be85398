package com.bratevan.net.models.network.chat;

import com.bratevan.net.mvp.models.messages.Message;

/**
 * The G2 name of the server's chat message; the fields are those of the G1 Message, which
 * MessageMapper maps.
 */
public class MessageNetwork extends Message {
}
