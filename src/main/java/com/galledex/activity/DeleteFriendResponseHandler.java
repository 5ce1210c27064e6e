/*
 * Reply handler for a delete-friend request. When the server reports success, it removes the
 * contact and its conversation from the chat library on a worker thread. A failure does nothing.
 */
package com.galledex.activity;

import com.galledex.db.FriendBean;
import com.galledex.network.HttpResponseHandler;

import org.apache.http.Header;

/**
 * 删除好友的响应
 */
class DeleteFriendResponseHandler extends HttpResponseHandler
{
    final ChatActivity chatActivity;
    /**
     * The friend to remove is fixed when the request is made, rather than read from the activity
     * later.
     */
    final FriendBean friend;
    
    DeleteFriendResponseHandler(ChatActivity chatActivity, FriendBean friend)
    {
        this.chatActivity = chatActivity;
        this.friend = friend;
    }
    
    @Override
    public void handleSuccess(int statusCode, Header[] heards, byte[] body)
    {
        //对服务器信息无需响应，直接更新本地环信即可
        new DeleteContactThread(this).start();
    }
    
    @Override
    public void handleFailure(int statusCode, Header[] heards, byte[] body, Throwable e)
    {
        
    }
}
