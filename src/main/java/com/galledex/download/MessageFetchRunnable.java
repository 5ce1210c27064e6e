/*
 * Asks the chat manager to fetch the owner's message, reading that message when run rather than at
 * construction.
 */
package com.galledex.download;

import com.easemob.chat.EMChatManager;

class MessageFetchRunnable implements Runnable{
	final ChatImageLoadTask owner;

	MessageFetchRunnable(ChatImageLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		EMChatManager.getInstance().asyncFetchMessage(owner.message);
		
	}
	
}
