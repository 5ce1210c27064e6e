/*
 * Called when a voice clip finishes playing. It releases the owner's player, clears it, and then
 * resets the icon, flags and list through stopPlayVoice.
 */
package com.galledex.adapter;

import android.media.MediaPlayer;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayClickListener owner;

    VoiceCompletionListener(VoicePlayClickListener owner) {
        this.owner = owner;
    }

    /**
     *当语音播放完毕的时候回调这个方法
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.mediaPlayer.release();
        // Setting the player to null here makes stopPlayVoice skip stop and release on a player
        // that has already been released.
        owner.mediaPlayer = null;
        owner.stopPlayVoice(); // stop animation
    }
}
