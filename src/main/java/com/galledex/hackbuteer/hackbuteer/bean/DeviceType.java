/*
 * Carries a reply of a return code, a message and a list of device entries, each with connect,
 * device and English device names, a thumbnail and an int device type. Getters and setters wrap
 * all of the state and nothing is validated.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import java.util.List;

public class DeviceType {
   /**
    * The field and the nested class share the name device_list: in a type position the name
    * resolves to the class, in an expression to this field.
    */
   public List<device_list> device_list;
   private int retCode;
   private String retMessage;

   public List<device_list> getDevice_list() {
      return device_list;
   }

   public int getRetCode() {
      return retCode;
   }

   public String getRetMessage() {
      return retMessage;
   }

   /**
    * The qualified form DeviceType.device_list names the same nested class as the unqualified type
    * used by the field.
    */
   public void setDevice_list(List<DeviceType.device_list> device_list) {
      this.device_list = device_list;
   }

   public void setRetCode(int retCode) {
      this.retCode = retCode;
   }

   public void setRetMessage(String retMessage) {
      this.retMessage = retMessage;
   }

   public static class device_list {
      private String connect_name;
      private String device_en_name;
      private String device_name;
      private String device_thumb;
      private int device_type;

      public String getConnect_name() {
         return connect_name;
      }

      public String getDevice_en_name() {
         return device_en_name;
      }

      public String getDevice_name() {
         return device_name;
      }

      public String getDevice_thumb() {
         return device_thumb;
      }

      public int getDevice_type() {
         return device_type;
      }

      public void setConnect_name(String connect_name) {
         this.connect_name = connect_name;
      }

      public void setDevice_en_name(String device_en_name) {
         this.device_en_name = device_en_name;
      }

      public void setDevice_name(String device_name) {
         this.device_name = device_name;
      }

      public void setDevice_thumb(String device_thumb) {
         this.device_thumb = device_thumb;
      }

      public void setDevice_type(int device_type) {
         this.device_type = device_type;
      }

   }

}
