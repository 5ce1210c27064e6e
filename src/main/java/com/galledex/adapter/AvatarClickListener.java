/*
 * Opens the sender's profile page when a chat message avatar is tapped. It starts PersonalHomePage
 * from the adapter's context and passes the message sender's id as the "uid" extra.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.galledex.activity.PersonalHomePage;
import com.easemob.chat.EMMessage;

class AvatarClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final EMMessage message;

    AvatarClickListener(ChatMessageAdapter adapter, EMMessage eMMessage) {
        this.adapter = adapter;
        this.message = eMMessage;
    }

    public void onClick(View arg0) {
        Intent intent = new Intent(this.adapter.context, PersonalHomePage.class);
        // The profile page has to read the same "uid" key, so renaming it here alone breaks the
        // lookup.
        intent.putExtra("uid", this.message.getFrom());
        this.adapter.context.startActivity(intent);
    }
}
