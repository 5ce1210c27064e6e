/*
 * Carries a reply of a return code, a message and a list of mode entries, each holding a string
 * id, an int index, a name, an int type and a string value. The list and every entry field are
 * public and also reachable through getters and setters, so callers may use either path. toString
 * prints the code, message and list for logging.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import java.util.List;

public class AllModelBean {
   private int retCode;
   private String retMessage;
   /**
    * Public alongside its getter and setter, and both paths share the same reference.
    */
   public List<AllModelList> mode_index_list;

   public List<AllModelList> getMode_index_list() {
      return mode_index_list;
   }

   public int getRetCode() {
      return retCode;
   }

   public String getRetMessage() {
      return retMessage;

   }

   public void setMode_index_list(List<AllModelList> mode_index_list) {
      this.mode_index_list = mode_index_list;
   }

   public void setRetCode(int retCode) {
      this.retCode = retCode;
   }

   public void setRetMessage(String retMessage) {
      this.retMessage = retMessage;
   }

   @Override
   public String toString() {
      // The list prints through List.toString, and AllModelList has no toString of its own, so
      // entries appear as class name and hash code.
      return "AllModelBean{" +
              "retCode=" + retCode +
              ", retMessage='" + retMessage + '\'' +
              ", mode_index_list=" + mode_index_list +
              '}';
   }



   public static class AllModelList {
      public String mode_id;
      public int mode_index;

      public String mode_name;

      public int mode_type;    // 数字

      public String mode_val;  // 值

      public String getMode_id() {
         return mode_id;
      }

      public int getMode_index() {
         return mode_index;
      }

      public String getMode_name() {
         return mode_name;
      }

      public int getMode_type() {
         return mode_type;
      }

      public String getMode_val() {
         return mode_val;
      }

      public void setMode_id(String mode_id) {
         this.mode_id = mode_id;
      }

      public void setMode_index(int mode_index) {
         this.mode_index = mode_index;
      }

      public void setMode_name(String mode_name) {
         this.mode_name = mode_name;
      }

      public void setMode_type(int mode_type) {
         this.mode_type = mode_type;
      }

      public void setMode_val(String mode_val) {
         this.mode_val = mode_val;
      }


   }
}
