/*
 * Handles the shop screen's HTTP reply. The body is decoded to text and parsed by Gson into a
 * MallBean; with result code 1, its lists go to the activity's banner and two list views. Any
 * other result code shows an error toast, and transport failures are ignored.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.adapter.MallAdapter;
import com.galledex.bean.MallBean;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * 解析商城数据，填充轮播图、商品列表和推荐列表。
 */
class ShopMallResponseHandler extends HttpResponseHandler {
    ShopMallResponseHandler(ShopActivity shopActivity) {
        activity = shopActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        // The bytes are decoded with the platform default charset.
        String content = new String(response);
        Gson t = new Gson();

        MallBean data = t.fromJson(content, MallBean.class);
        if (data.getRetCode() == 1) {
            activity.banner.setBannerData(activity.bannerAdapter, data.getBannerList());

            // The same adapter class serves both lists, and each instance gets only one non-null
            // list: goods here, recommendations below.
            MallAdapter adapter = new MallAdapter(activity, R.layout.mall_item,
                    data.getGoodList(), null);
            activity.hardwareList.setAdapter(adapter);

            adapter = new MallAdapter(activity, R.layout.mall_item, null, data.getRecList());
            activity.recommendList.setAdapter(adapter);
            // After both lists are filled, emptyCartView is scrolled to a vertical offset of 20
            // pixels.
            activity.emptyCartView.smoothScrollTo(0, 20);
        } else {
            Toast.makeText(activity, activity.getString(R.string.mall_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
    }

    final ShopActivity activity;
}
