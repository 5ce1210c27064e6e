/*
 * Shows the shop screen. onCreate posts one mall request carrying a language code and the session
 * token, and ShopMallResponseHandler handles the response. The banner is given two indicator
 * drawables and turns pages automatically every 5000 ms between onResume and onPause.
 */
package com.galledex.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galledex.adapter.BannerViewHolder;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.UserSession;
import com.galledex.views.MallListView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ShopActivity extends SwipeBackActivity {
    ScrollView emptyCartView;

    MallListView hardwareList, recommendList;
    ConvenientBanner banner;
    CBViewHolderCreator<BannerViewHolder> bannerAdapter;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_layout);
        // back
        TextView backTv = (TextView) findViewById(R.id.activity_use_agreement_back);
        backTv.setOnClickListener(new BackClickListener(this));
        // set empty shopping cart view
        emptyCartView = (ScrollView) findViewById(R.id.empty_cart_view);
        // Banner
        banner = (ConvenientBanner) this.findViewById(R.id.viewpager_root);//初始化广告栏控件
        hardwareList = (MallListView) this.findViewById(R.id.Hardware_listview);
        recommendList = (MallListView) this.findViewById(R.id.recommend_listview);
        Locale locale = this.getResources().getConfiguration().locale;
        RadioButton rb = new RadioButton(this);
        rb.setChecked(false);
        String language = Locale.getDefault().getLanguage();
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        // The server gets language code 1 when the default locale's language is "zh" and code 2
        // for any other language.
        jsonMap.put("language", language.equals("zh") ? 1 : 2);
        jsonMap.put("token", UserSession.getInstance(this).getToken());

        Gson gson = new Gson();
        loadMallData(gson.toJson(jsonMap).toString());

        //设置数据源轮播图adapter类
        bannerAdapter = new ShopBannerCreator(this);

        //设置指示器
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
    }

    public void loadMallData(String parameter) {
        // The mall endpoint path is fixed here; the JSON string built in onCreate is sent as the
        // request body.
        ApiClient.post(this, "/api.php?m=feeling&a=mall", parameter,
                new ShopMallResponseHandler(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始自动翻页
        banner.startTurning(5000);
    }


    @Override
    protected void onPause() {
        super.onPause();
        //停止翻页
        banner.stopTurning();
    }
}
