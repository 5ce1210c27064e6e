/*
 * Mutable holder for one video: name, video link, play time and icon link, all strings with
 * getters and setters.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

public class InteractionVideoBean {
   private String videoName;//视频名
   private String videoUri;//视频链接
   private String videoTimer;//视频播放时间
   private String videoIconUri;  // 视频图标链接地址


   /**
    * Leaves every field null until its setter is called.
    */
   public InteractionVideoBean(){

   }

   /**
    * Arguments run name, video link, play time, icon link; all four are String, so a swapped order
    * still compiles and goes unnoticed.
    */
   public InteractionVideoBean( String videoName, String videoUri,String videoTimer, String videoIconUri) {
      this.videoName = videoName;
      this.videoUri = videoUri;
      this.videoTimer = videoTimer;
      this.videoIconUri = videoIconUri;
   }

   public String getVideoIconUri() {
      return videoIconUri;
   }

   public String getVideoName() {
      return videoName;
   }

   public String getVideoTimer() {
      return videoTimer;
   }

   public String getVideoUri() {
      return videoUri;
   }

   public void setVideoIconUri(String videoIconUri) {
      this.videoIconUri = videoIconUri;
   }

   public void setVideoName(String videoName) {
      this.videoName = videoName;
   }

   public void setVideoTimer(String videoTimer) {
      this.videoTimer = videoTimer;
   }

   public void setVideoUri(String videoUri) {
      this.videoUri = videoUri;
   }

}
