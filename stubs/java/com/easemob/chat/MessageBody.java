package com.easemob.chat;

import java.io.Serializable;

/**
 * Stand-in for the chat SDK's message body. A file body keeps the path of its file on this
 * device; a received copy shares it, since sender and recipient are on the same device here.
 */
public abstract class MessageBody implements Serializable {
    String localUrl;
}
