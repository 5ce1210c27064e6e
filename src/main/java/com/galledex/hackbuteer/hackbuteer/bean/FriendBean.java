/*
 * Carries a reply of a return code, a message and a list of user entries, each with email, head
 * image, nickname and uid strings and an int sex. State is plain fields behind getters and
 * setters, and toString prints the code, message and list.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import java.util.List;

public class FriendBean {
   /**
    * The field shares its name with the nested class InfoList: a type position resolves to the
    * class, an expression to the field.
    */
   public List<InfoList> InfoList;
   private int retCode;
   private String retMessage;

   public List<InfoList> getInfoList() {
      return InfoList;
   }

   public int getRetCode() {
      return retCode;
   }

   public String getRetMessage() {
      return retMessage;
   }

   public void setInfoList(List<InfoList> InfoList) {
      this.InfoList = InfoList;
   }

   public void setRetCode(int retCode) {
      this.retCode = retCode;
   }

   public void setRetMessage(String retMessage) {
      this.retMessage = retMessage;
   }

   @Override
   public String toString() {
      // Labels the list infoLists in the output, though the field is named InfoList.
      return "FriendBean{" +
              "retCode=" + retCode +
              ", retMessage='" + retMessage + '\'' +
              ", infoLists=" + InfoList +
              '}';
   }

   public static class InfoList {
      private String email;
      private String head_img;
      private String nickname;

      private int sex;

      private String uid;

      public String getEmail() {
         return email;
      }

      public String getHead_img() {
         return head_img;
      }

      public String getNickname() {
         return nickname;
      }

      public int getSex() {
         return sex;
      }

      public String getUid() {
         return uid;
      }

      public void setEmail(String email) {
         this.email = email;
      }

      public void setHead_img(String head_img) {
         this.head_img = head_img;
      }

      public void setNickname(String nickname) {
         this.nickname = nickname;
      }

      public void setSex(int sex) {
         this.sex = sex;
      }

      public void setUid(String uid) {
         this.uid = uid;
      }

   }

}
