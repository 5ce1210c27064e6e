/*
 * Carries a reply of a return code, a message and a friend_list of entries, each holding a fid, a
 * nickname, a head image and an int sex. The list is public and also reachable through its getter
 * and setter, while entry fields stay private behind accessors.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import java.util.List;

public class FriendList {
   /**
    * Null until it is set, so callers that iterate it should check first.
    */
   public List<Friend_list> friend_list;

   private int retCode;
   private String retMessage;

   public List<Friend_list> getFriend_list() {
      return friend_list;
   }

   public int getRetCode() {
      return retCode;
   }

   public String getRetMessage() {
      return retMessage;
   }

   public void setFriend_list(List<Friend_list> friend_list) {
      this.friend_list = friend_list;
   }

   public void setRetCode(int retCode) {
      this.retCode = retCode;
   }

   public void setRetMessage(String retMessage) {
      this.retMessage = retMessage;
   }

   @Override
   public String toString() {
      // Prints the list through List.toString; Friend_list has no toString, so its entries show as
      // class name and hash code.
      return "FriendBean{" +
              "retCode=" + retCode +
              ", retMessage='" + retMessage + '\'' +
              ", infoLists=" + friend_list +
              '}';
   }

   public static class Friend_list {
      private String f_headimg;
      private String f_nickname;
      private int f_sex;
      private String fid;

      public String getF_headimg() {
         return f_headimg;
      }

      public String getF_nickname() {
         return f_nickname;
      }

      public int getF_sex() {
         return f_sex;
      }

      public String getFid() {
         return fid;
      }

      public void setF_headimg(String f_headimg) {
         this.f_headimg = f_headimg;
      }

      public void setF_nickname(String f_nickname) {
         this.f_nickname = f_nickname;
      }

      public void setF_sex(int f_sex) {
         this.f_sex = f_sex;
      }

      public void setFid(String fid) {
         this.fid = fid;
      }


   }


}
