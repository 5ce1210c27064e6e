/*
 * Holds a reply with a return code, a return message and a list of video entries, each entry
 * having an int id plus the strings all_time, title, video_size, video_thumb and video_url. All
 * state sits in plain fields behind getters and setters, with no checks. When read with Gson, each
 * field binds to the JSON key of the same name, so renaming a field changes which key fills it.
 */
package com.galledex.beans;

import java.util.List;

public class InteractionVideoInfo {
   /**
    * Null until setInfo is called or a parser fills it, so callers that iterate it should check
    * first.
    */
   private  List<Info> info;
   private int retCode;
   private String retMessage;

   public List<Info> getInfo() {
      return info;
   }

   public int getRetCode() {
      return retCode;
   }

   public String getRetMessage() {
      return retMessage;
   }

   public void setInfo(List<Info> info) {
      this.info = info;
   }

   public void setRetCode(int retCode) {
      this.retCode = retCode;
   }

   public void setRetMessage(String retMessage) {
      this.retMessage = retMessage;
   }

   public static class Info {
      private String all_time;
      private int id;
      private String title;
      private String video_size;
      private String video_thumb;
      private String video_url;

      public String getAll_time() {
         return all_time;
      }

      public int getId() {
         return id;
      }

      public String getTitle() {
         return title;
      }

      public String getVideo_size() {
         return video_size;
      }

      public String getVideo_thumb() {
         return video_thumb;
      }

      public String getVideo_url() {
         return video_url;
      }

      public void setAll_time(String all_time) {
         this.all_time = all_time;
      }

      public void setId(int id) {
         this.id = id;
      }

      public void setTitle(String title) {
         this.title = title;
      }

      public void setVideo_size(String video_size) {
         this.video_size = video_size;
      }

      public void setVideo_thumb(String video_thumb) {
         this.video_thumb = video_thumb;
      }

      public void setVideo_url(String video_url) {
         this.video_url = video_url;
      }

   }


}
