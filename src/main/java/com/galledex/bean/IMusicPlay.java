/*
 * Contract for a music player controller covering playback by position or index, seeking, resume
 * and stop, moving between tracks, and progress and audio-session queries.
 */
package com.galledex.bean;

public abstract interface IMusicPlay
{
  public abstract void play(int position);
  
  public abstract void playSeekTo(int progress);
  
  public abstract void playChoose(int index);
  
  public abstract int getProgress();
  
  public abstract void resume();
  
  public abstract void stop();
  
  public abstract void playNext();
  
  public abstract void playPrevious();
  
  public abstract int getAudioSessionId();
}
