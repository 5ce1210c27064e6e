/*
 * Fills ProductListActivity's product list from the server's device list reply. On success the
 * body is parsed twice: Gson into DeviceType, used only to log retCode, and a JSONObject for the
 * data. With retCode 1 the old products are cleared, each device_list entry becomes a remote
 * ProductBean and the adapter gets the new list. Any other code, a JSON error or a request failure
 * calls showLoadError.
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

class ProductListCallback extends HttpResponseHandler
{
    final ProductListActivity activity;
    
    ProductListCallback(ProductListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response)
    {
        String strResult = new String(response);
        AppLogger.info("lumo...ProductListActivity...", "lumo.. getProductList()..device=" + strResult);
        Gson gson = new Gson();
        DeviceType deviceType = gson.fromJson(strResult, DeviceType.class);
        try
        {
            // A body that is not JSON throws JSONException here and ends in the catch with
            // showLoadError.
            JSONObject obj = new JSONObject(strResult);
            if (obj.getInt("retCode") == 1)
            {
                // Cleared only after retCode 1, so a rejected reply leaves the previous products
                // in the model.
                activity.model.products.clear();
                JSONArray arry = obj.getJSONArray("device_list");
                int size = arry.length();
                for (int i = 0; i < size; i++)
                {
                    // A missing key or wrong type in any entry throws JSONException and jumps to
                    // the catch, which skips setProducts even though earlier entries were already
                    // added to the model.
                    JSONObject jsonObject = arry.getJSONObject(i);
                    ProductBean deviceBean = new ProductBean();
                    // Every entry from the server is marked non-local.
                    deviceBean.setLocal(false);
                    deviceBean.setDeviceEnName(jsonObject.getString("device_en_name"));
                    deviceBean.setDeviceName(jsonObject.getString("device_name"));
                    deviceBean.setDeviceThumbPath(jsonObject.getString("device_thumb"));
                    deviceBean.setDeviceId(jsonObject.getInt("device_type"));
                    // The device picture path is read from ios_motor_thumb and the background path
                    // from motor_thumb.
                    deviceBean.setDevicePicPath(jsonObject.getString("ios_motor_thumb"));
                    deviceBean.setBgPicPath(jsonObject.getString("motor_thumb"));
                    deviceBean.setModalNum(jsonObject.getString("device_version"));
                    deviceBean.setMotorNum(jsonObject.getInt("motor_num"));
                    activity.model.products.add(deviceBean);
                }
                activity.adapter.setProducts(activity.model.products);
            }
            else
            {
                AppLogger.error("lumo...ProductListActivity...", "getProductList()....获取产品列表失败retCode=" + deviceType.getRetCode());
                activity.showLoadError();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // deviceType can be null if the body is not valid JSON, in which case the retCode is
            // logged as null.
            AppLogger.error("lumo...ProductListActivity...", "getProductList()....获取产品列表失败retCode=" + (deviceType == null ? null : deviceType.getRetCode()));
            activity.showLoadError();
        }
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable err)
    {
        AppLogger.info("lumo...ProductListActivity...", "getProductList()....获取产品列表请求失败，err=" + err.getMessage());
        activity.showLoadError();
    }
}
