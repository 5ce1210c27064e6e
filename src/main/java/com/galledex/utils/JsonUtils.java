/*
 * Turns JSON text into objects with Gson: arrays element by element through org.json, single
 * objects in one call, and one integer field read by key.
 */
package com.galledex.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

	public static <T> List<T> fromJsonArray(String jsonData, Class<?> classType) {
		List<T> dataList = new ArrayList<T>();
		Gson gson = null;
		try {
			JSONArray jsonArray = new JSONArray(jsonData);
			for (int i = 0; i < jsonArray.length(); i++) {
				// Every array element must be an object; any other element type throws an uncaught
				// ClassCastException.
				JSONObject tempObject = (JSONObject) jsonArray.get(i);
				gson = new Gson();
				dataList.add((T) gson.fromJson(tempObject.toString(), classType));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON returns null, not an empty list.
			dataList = null;
		}
		return dataList;
	}
	
	public static <T> List<T> parseList(String jsonData, Class<?> classType) {
		return fromJsonArray(jsonData, classType);
	}

	public static <T> T fromJson2(String jsonData , Class<?> classType){
		Gson gson = new Gson();
		return (T) gson.fromJson(jsonData, classType);
	}
	
	
	public static Object getIntFromJson(String jsonData , String key){
		JSONObject jsonObject;
		Integer i = null;
		try {
			jsonObject = new JSONObject(jsonData);
			// A missing key or a non-integer value logs the error and returns null.
			i = jsonObject.getInt(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return i;
	}

}
