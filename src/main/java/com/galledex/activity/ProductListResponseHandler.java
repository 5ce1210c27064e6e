/*
 * Handles the product list reply for LaunchActivity. On retCode 1 it replaces app.products with
 * one non-local ProductBean for each entry of device_list. Any other retCode, a JSON error or an
 * HTTP failure falls back to addLocalProducts. The Gson-mapped DeviceType is used only to put a
 * retCode in the failure logs.
 */
package com.galledex.activity;

import com.galledex.bean.DeviceType;
import com.galledex.beans.ProductBean;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取产品列表回调
 */
class ProductListResponseHandler extends HttpResponseHandler {
    final LaunchActivity activity;


    ProductListResponseHandler(LaunchActivity launchActivity) {
        super();
        this.activity = launchActivity;
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String resposeString = new String(responseBody);
        AppLogger.info("devlog..LaunchActivity...", "devlog.. getProductList()..device=" + resposeString);
        Gson gson = new Gson();
        DeviceType device = gson.fromJson(resposeString, DeviceType.class);
        try {
            JSONObject jsonObject = new JSONObject(resposeString);
            int retCode = jsonObject.getInt("retCode");
            if(retCode == 1) {
                // The list is cleared only after retCode is 1, so a rejected reply leaves
                // app.products as it was when addLocalProducts runs.
                activity.app.products.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("device_list");
                // Entries are added in server order. A missing key makes getString or getInt throw
                // JSONException, which runs the fallback after earlier entries may already have
                // been added.
                for(int i = 0, lenth = jsonArray.length(); i < lenth; i++) {
                    JSONObject temp = jsonArray.getJSONObject(i);
                    ProductBean bean = new ProductBean();
                    // 添加一条设备
                    bean.setLocal(false);
                    bean.setDeviceEnName(temp.getString("device_en_name"));
                    bean.setDeviceName(temp.getString("device_name"));
                    bean.setDeviceThumbPath(temp.getString("device_thumb"));
                    bean.setDeviceId(temp.getInt("device_type"));
                    // The device picture comes from the ios_motor_thumb field and the background
                    // from motor_thumb.
                    bean.setDevicePicPath(temp.getString("ios_motor_thumb"));
                    bean.setBgPicPath(temp.getString("motor_thumb"));
                    bean.setModalNum(temp.getString("device_version"));
                    bean.setMotorNum(temp.getInt("motor_num"));
                    activity.app.products.add(bean);
                }
            } else {
                AppLogger.error("devlog..LaunchActivity...", "getProductList()....获取产品列表失败retCode=" + device.getRetCode());
                activity.addLocalProducts();
            }
        } catch(JSONException e) {
            e.printStackTrace();
            // If Gson could not parse the body either, device is null and no retCode is logged.
            AppLogger.error("devlog..LaunchActivity...", "getProductList()....获取产品列表失败retCode=" + (device == null ? null : device.getRetCode()));
            activity.addLocalProducts();
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Logged at info level, unlike the error logs above, and followed by the same local
        // fallback.
        AppLogger.info("devlog..LaunchActivity...", "getProductList()....获取产品列表请求失败，err=" + error.getMessage());
        activity.addLocalProducts();
    }
}
