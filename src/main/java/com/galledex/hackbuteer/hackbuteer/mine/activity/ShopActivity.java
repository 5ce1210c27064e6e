/*
 * Shows the mall screen. onCreate looks up the banner and two list views, builds a JSON request
 * body from the display language and the stored user token, and sends it through loadMallData to
 * the mall endpoint, where MallResponseCallback handles the reply. Banner pages are created by
 * BannerHolderCreator and the banner is given two indicator drawables.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.massage.entity.BannerItem;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.http.HttpClient;
import com.galledex.lib.view.MallListView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 商城模块..
 */
public class ShopActivity extends BaseActivity {

    ConvenientBanner banner;
    MallListView hardwareList;
    MallListView recommendList;
    com.bigkoo.convenientbanner.e<BannerItem> bannerAdapter;

    /**
     * Sends the given JSON body to the relative mall path with HttpClient; the reply is handled by
     * a MallResponseCallback built with this activity.
     */
    public void loadMallData(String json) {
        HttpClient.request(this, "/api.php?m=feeling&a=mall", json, new MallResponseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_layout);
        ((TextView) findViewById(R.id.activity_use_agreement_back)).setOnClickListener(new ShopBackClickListener(this));
        banner = (ConvenientBanner) findViewById(R.id.viewpager_root);
        hardwareList = (MallListView) findViewById(R.id.Hardware_listview);
        recommendList = (MallListView) findViewById(R.id.recommend_listview);
        //根据设置的语言选择语言..
        Locale locale = getResources().getConfiguration().locale;
        RadioButton button = new RadioButton(this);
        button.setChecked(false);
        String lanuageTag = locale.getLanguage();
        Map<String, Object> map = new HashMap<>();
        // The language code is 1 when the resource locale's language ends in "zh" and 2 otherwise,
        // e.g. "zh" gives 1 and "en" gives 2.
        map.put("language", lanuageTag.endsWith("zh") ? 1 : 2);
        map.put("token", UserSettings.getInstance(this).getToken());
        // Gson serialises the map into the request body with both the language and token keys.
        String json = new Gson().toJson(map).toString();
        loadMallData(json);
        bannerAdapter = new BannerHolderCreator(this);
        banner.a(new int[] {R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
    }

    @Override
    protected void onPause() {
        super.onPause();
        banner.a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.a(5000L);
    }
}
