/*
 * Receives the result of sending one chat row's message and moves both outcomes onto the
 * activity's UI thread. onError posts ErrorRunnable and onSuccess posts SuccessRunnable; both
 * reach this callback's holder and adapter through its fields. Progress reports are ignored, and
 * the error code and text are not used.
 */
package com.galledex.adapter;

import com.easemob.EMCallBack;

class SendCallback implements EMCallBack {

            final ChatMessageAdapter adapter;
            final ChatMessageAdapter.MessageViewHolder holder;

            @Override
            public void onError(int i, String s)
            {
                adapter.activity.runOnUiThread(new ErrorRunnable(this));
            }

            @Override
            public void onProgress(int i, String s)
            {
            }

            @Override
            public void onSuccess()
            {
                adapter.activity.runOnUiThread(new SuccessRunnable(this));
            }

            SendCallback(ChatMessageAdapter adapter, ChatMessageAdapter.MessageViewHolder messageviewholder)
            {
                this.adapter = adapter;
                holder = messageviewholder;
            }
}
