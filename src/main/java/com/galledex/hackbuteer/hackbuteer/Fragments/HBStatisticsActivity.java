/*
 * Shows per-day and all-time usage statistics and sends a derived count to a server. onCreate
 * binds the views, turns today's date into milliseconds and starts four database queries. onResult
 * takes their results in order: it fills statisticList, merges per-day orgasm counts into it,
 * keeps the all-time totals in totalData and refreshes the labels after each result. A
 * FragmentStatePagerAdapter builds one ArrayFragment page per day from statisticList, using the
 * totals when a day has no use length. The arrow buttons and onPageSelected move between days and
 * recompute the calorie and rating views. In onDestroy a record built from totalData is sent
 * through HttpClient when its count exceeds the static last-sent value.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseFragmentActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.bean.StatisticData;
import com.galledex.hackbuteer.hackbuteer.bean.StatisticTotalData;
import com.galledex.hackbuteer.hackbuteer.bean.UpModeTypeChoucha;
import com.galledex.hackbuteer.hackbuteer.bean.UpModeTypeGaochao;
import com.galledex.hackbuteer.hackbuteer.dao.OrgasmRecordDao;
import com.galledex.hackbuteer.hackbuteer.dao.UseRecordDao;
import com.galledex.hackbuteer.hackbuteer.dialog.NetworkUtils;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.hackbuteer.hackbuteer.statistic.ArrayFragment;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.http.HttpClient;
import com.galledex.lib.util.DeviceInfo;
import com.galledex.lib.util.ResourceUtils;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
* 统计
* */
public class HBStatisticsActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, DbCallback {

    private ImageView recordImage = null;
    private RelativeLayout backLayout;// 返回
    private RelativeLayout topImageLayout;
    private ViewPager viewPager;
    private ImageView dateNextButton, datePreviousButton;
    private TextView dateText;
    TextView kilocalorieText;
    private ImageView kilocalorieImage;
    private TextView kilocalorieDesc, kilocalorieAbout,goodText, goodDesc;
    private ImageView goodImage;
    private MyRecordDetailViewPageFragmentAdapter pagerAdapter;
    /**
     * Holds the time at construction; onCreate reads its year, month and day so that the screen
     * starts on today.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private long oneDayMillis = 24 * 60 * 60 * 1000;
    /**
     * Localized date text built by setSelectedDate; it is shown in dateText while statisticList is
     * empty.
     */
    private String selectedDate;
    /**
     * Start of the selected day in epoch milliseconds, or 0 if parsing failed; it is divided by
     * 1000 before it goes to the daily queries.
     */
    long selectedTimeMillis;
    /**
     * All-time totals from the third query, completed with orgasm figures by the fourth; until
     * then it is null, and refreshTotals and the adapter check for that.
     */
    StatisticTotalData totalData = null;
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor = null;

    /**
     * Tells onResult which query an incoming result belongs to: 0 daily use, 1 daily orgasm, 2
     * total use, 3 total orgasm.
     */
    private int queryIndex = 0;
    /**
     * Daily rows; package-visible because the pager adapter reads this list on every getCount and
     * getItem call.
     */
    List<StatisticData> statisticList = null;
    /**
     * Daily orgasm rows from query 1; branch 1 merges them into statisticList, and branch 2 checks
     * their size.
     */
    private List<StatisticData> detailList = null;
    private int userType = 0;
    /**
     * Starts true and is cleared only in onCreate, so the first onCreate of an instance queries at
     * once instead of posting DelayedLoadTask.
     */
    private boolean firstLoad = true;

    private LinearLayout gcCountLayout,countLayout;
    private View viewLine3,viewLine4;

    /**
     * Picks a rating band from a score and sets the text, image and description views. Bands: 0,
     * 1–60, 61–130, 131–180, above 180. Example: 40 uses + 100 length + 2 orgasms gives 142 / 2 =
     * 71, which is the good_hard band. A negative score matches no branch, so the views keep their
     * previous content.
     */
    private void setGoodStatus(int good) {
        if (good == 0) {
            // A zero score clears the headline, so only the image and the good_un description are
            // shown.
            goodText.setText("");
            goodImage.setBackgroundResource(R.mipmap.good_un);
            goodDesc.setText(getResources().getText(R.string.good_un));
        } else if (good > 0 && good <= 60) {
            goodText.setText(getResources().getString(R.string.good_jia));
            goodImage.setBackgroundResource(R.mipmap.good_jia);
            goodDesc.setText(getResources().getString(R.string.good_jia_dis));
        } else if (good > 60 && good <= 130) {
            goodText.setText(getResources().getString(R.string.good_hard));
            goodImage.setBackgroundResource(R.mipmap.good_hard);
            goodDesc.setText(getResources().getString(R.string.good_hard_dis));
        } else if (good > 130 && good <= 180) {
            goodText.setText(getResources().getString(R.string.good_good));
            goodImage.setBackgroundResource(R.mipmap.good_good);
            goodDesc.setText(getResources().getString(R.string.good_good_dis));
        } else if (good >180 ) {
            goodText.setText(getResources().getString(R.string.hb_fragment__statistics_good));
            goodImage.setBackgroundResource(R.mipmap.hb_fragment__statistics_good);
            goodDesc.setText(getResources().getString(R.string.hb_fragment__statistics_good_dis));
        }
    }

    /**
     * Joins year, month and day with localized suffix strings and stores both the text and its
     * millisecond value. Callers pass a 1-based month. If parsing throws, selectedDate is already
     * set but selectedTimeMillis keeps its old value.
     */
    private void setSelectedDate(int year, int month, int day) throws ParseException {
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(String.valueOf(year)).append(ResourceUtils.getString(this, R.string.hb_statistic_chart_date_year));
        dateBuilder.append(String.valueOf(month)).append(ResourceUtils.getString(this, R.string.hb_statistic_chart_date_month));
        dateBuilder.append(String.valueOf(day)).append(ResourceUtils.getString(this, R.string.hb_statistic_chart_date_day));

        selectedDate = dateBuilder.toString();
        selectedTimeMillis = parseDateToMillis(selectedDate);
    }

    /**
     * Issues the four statistic queries, all with request code 104 and keyed by the user key and
     * device key. The two daily queries also get the day start in seconds. queryIndex is set
     * before each query so that onResult, which branches on it, can tell the results apart; its
     * branches expect them in this order.
     */
    private void queryStatistics(long timeMillis) {
        queryIndex = 0;
        DbManager.getInstance().query(UseRecordDao.TABLE_NAME, this, 104, UseRecordDao.QUERY_DAILY,
                DeviceInfo.getInstance(this).getUserKey(), DeviceInfo.getInstance(this).getDeviceKey(), (timeMillis / 1000));
        queryIndex = 1;
        DbManager.getInstance().query(OrgasmRecordDao.TABLE_NAME, this, 104, OrgasmRecordDao.QUERY_DAILY,
                DeviceInfo.getInstance(this).getUserKey(), DeviceInfo.getInstance(this).getDeviceKey(), (timeMillis / 1000));
        queryIndex = 2;
        DbManager.getInstance().query(UseRecordDao.TABLE_NAME, this, 104, UseRecordDao.QUERY_TOTAL,
                DeviceInfo.getInstance(this).getUserKey(), DeviceInfo.getInstance(this).getDeviceKey());
        queryIndex = 3;
        DbManager.getInstance().query(OrgasmRecordDao.TABLE_NAME, this, 104, OrgasmRecordDao.QUERY_TOTAL,
                DeviceInfo.getInstance(this).getUserKey(), DeviceInfo.getInstance(this).getDeviceKey());
    }

    /**
     * Parses the localized date text back into epoch milliseconds in the default time zone. The
     * pattern depends only on whether the default language is "zh", so parsing succeeds only when
     * the suffix strings in setSelectedDate produce text that fits that pattern.
     */
    private long parseDateToMillis(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        if ("zh".equals(Locale.getDefault().getLanguage())) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            // 使用Calendar类获取日期毫秒数
            calendar.setTime(format.parse(date));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // 使用Calendar类获取日期毫秒数
            calendar.setTime(format.parse(date));
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the default time zone, whatever the locale; the
     * pager uses this for the date label after a day has been loaded.
     */
    private String formatDate(long x) {
        Date date = new Date(x);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String privius_day = sdf.format(date);

        return privius_day;
    }

    /**
     * Turns a use length into a whole xiaohaole figure and selects the calorie description, image
     * and label. 0 gives 0, 1–29 gives 1, 30–60 gives 2, and larger lengths give twice the rounded
     * number of sixties.
     */
    private void updateKilocalorie(long num) {
        long kilo = num;
        long xiaohaole = 0;

        if (kilo == 0) {
            xiaohaole = 0;
        } else if (kilo > 0 && kilo < 30) {
            xiaohaole = 1;
        }  else if (kilo >= 30 && kilo <= 60) {
            xiaohaole = 2;
        } else{
            // Example: 150 / 60.0 = 2.5, which Math.round makes 3, so xiaohaole is 6 and falls in
            // the 6–10 band. Any length up to 4529 rounds to at most 75 and gets a named band.
            int temp=(int)Math.round(kilo/60.0);
            xiaohaole = temp*2L;
        }
        // A positive figure is shown inside the two surrounding strings; zero shows the "none"
        // text instead.
        if (xiaohaole > 0){
            kilocalorieDesc.setText(""+ getResources().getText(R.string.kilocalorie_xiaohaole) + xiaohaole
                    + getResources().getText(R.string.kilocalorie_dakanengliang));
        }else{
            kilocalorieDesc.setText(getResources().getText(R.string.hb_fragment__statistics_none));
        }

        // Each band covers ten units, except the first, which covers 1–5. Bands are tested in
        // increasing order, so exactly one branch runs for any value from 1 to 150.
        if (xiaohaole > 0 && xiaohaole <= 5) {
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_sba);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_sba_h));
        } else if (xiaohaole > 5 && xiaohaole <= 10) {
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_sba);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_sba));
        } else if (xiaohaole > 10 && xiaohaole <= 20) {
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_xi);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_xi));
        } else if (xiaohaole > 20 && xiaohaole <= 30) {
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_gua);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_gua));
        } else if (xiaohaole > 30 && xiaohaole <= 40) {
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_mil);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_mil));
        } else if (xiaohaole > 40 && xiaohaole <= 50) {
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_man);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_man));
        } else if (xiaohaole > 50 && xiaohaole <= 60) {
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_bao);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_bao));
        }
        else if(xiaohaole > 60&&xiaohaole<=70){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_egg);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_egg));
        }
        else if(xiaohaole > 70&&xiaohaole<=80){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_ap);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_ap));
        }
        else if(xiaohaole > 80&&xiaohaole<=90){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_ba);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_ba));
        }
        else if(xiaohaole > 90&&xiaohaole<=100){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_drik);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_drik));
        }
        else if(xiaohaole > 100&&xiaohaole<=110){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_rcod);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_rcod));
        }
        else if(xiaohaole > 110&&xiaohaole<=120){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_xbi);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_xbi));
        }
        else if(xiaohaole > 120&&xiaohaole<=130){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_coclec);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_coclec));
        }
        else if(xiaohaole > 130&&xiaohaole<=140){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_hackb);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_hackb));
        }
        else if(xiaohaole > 140&&xiaohaole<=150){
            kilocalorieImage.setBackgroundResource(R.mipmap.hb_fragment__statistics_cocole);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_coclec));
        }
        else {
            // Reached for xiaohaole 0 and for anything above 150: the zero image is shown and the
            // label is cleared.
            kilocalorieImage.setBackgroundResource(R.mipmap.kiloclorie_zero);
            kilocalorieText.setText(null);
        }

    }

    /**
     * Rewrites the six total and average labels from totalData, or with "-" while it is null. It
     * then builds a use record from static start and end times held in PlayMusicApplication.
     * onResult calls it after every non-null result, so the labels change as each query completes.
     */
    private void refreshTotals() {
        // userType is read again here because the stored setting can differ from the value read in
        // initViews.
        userType = UserSettings.getInstance(this).getUserType();
        TextView useTimeTotal = (TextView) this.findViewById(R.id.fragment_statistics_usetime_total);
        TextView useTimeAvrg = (TextView) this.findViewById(R.id.fragment_statistics_usetime_avrg);
        TextView choucaNumTotal = (TextView) this.findViewById(R.id.fragment_statistics_timenum_total);
        TextView choucaNumAvrg = (TextView) this.findViewById(R.id.fragment_statistics_timenum_avrg);
        TextView gcNumTotal = (TextView) this.findViewById(R.id.fragment_statistics_gcnum_total);
        TextView gcNumAvrg = (TextView) this.findViewById(R.id.fragment_statistics_gcnum_avrg);
        if (totalData == null) {
            useTimeTotal.setText("-");
            useTimeAvrg.setText("-");
            choucaNumTotal.setText("-");
            choucaNumAvrg.setText("-");
            gcNumTotal.setText("-");
            gcNumAvrg.setText("-");
        } else {
            // useTimes picks its unit by size: under 60 it is shown with the "mill" unit, below 60
            // sixties as minutes, and otherwise as hours. For example, 45 shows "45 <mill>" and
            // 150 shows 150/60 as minutes.
            if (totalData.useTimes == 0) {
                useTimeTotal.setText("-");
            } else if (totalData.useTimes < 60) {
                useTimeTotal.setText(totalData.useTimes + " "+ getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            }
            // 分
            else if (totalData.useTimes / 60 < 60) {
                useTimeTotal.setText(Math.round((totalData.useTimes / 60)) + " "+ getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_minute));// 分
            } else if ((totalData.useTimes / 3600) > 0) {
                if((totalData.useTimes / 3600)>0){
                    useTimeTotal.setText(Math.round(totalData.useTimes / 3600) + " "+ getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_hour));// 小时
                }
            }
            // The average labels copy the text of the total labels, so both rows always show the
            // same values.
            useTimeAvrg.setText(useTimeTotal.getText());
            if (totalData.timesNum > 0)
                choucaNumTotal.setText(totalData.timesNum + " "+ getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            else
                choucaNumTotal.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            choucaNumAvrg.setText(choucaNumTotal.getText());
            // The gc count is derived as useTimes / 30: 95 gives 3. Zero use shows a plain "0"
            // without the unit.
            if (totalData.useTimes > 0)
             gcNumTotal.setText((int)(totalData.useTimes/30) + " "+ getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            else
                gcNumTotal.setText("0");
            if (totalData.useTimes > 0)
                gcNumAvrg.setText(gcNumTotal.getText());
            else
                gcNumAvrg.setText("0");

            // The record describes mode 1, way 1, with the current static mode id and name, and
            // carries the total count of times.
            UpModeTypeChoucha up = new UpModeTypeChoucha();
            up.mode_type = 1;
            up.mode_id = PlayMusicApplication.modeId;
            up.mode_name = PlayMusicApplication.modeName;
            up.mode_way = 1;
            // When start and end times exist they are consumed and cleared, so a later call within
            // the same session reports "0" for both.
            if (PlayMusicApplication.startTime == null) {
                up.start_time = "0";
                up.end_time = "0";
            } else {
                up.start_time = PlayMusicApplication.startTime;
                up.end_time = PlayMusicApplication.endTime;
                PlayMusicApplication.startTime = null;
                PlayMusicApplication.endTime = null;
            }
            up.use_times = totalData.timesNum;
            // The static list is replaced rather than appended to, so it always holds exactly this
            // one record.
            PlayMusicApplication.useRecordList = new ArrayList<>();
            PlayMusicApplication.useRecordList.add(up);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("device_type", UserSettings.getInstance(this).getDeviceType());
            map.put("device_id", DeviceInfo.getInstance(this).getDeviceId());
            map.put("userRecordList", PlayMusicApplication.useRecordList);
            map.put("token", UserSettings.getInstance(this).getToken());
            Gson gSon = new Gson();
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (up.start_time.equals("0")) {// 使用时间是0
                } else {// 使用时间不是0
                }
            }

        }
    }

    /**
     * Builds an orgasm record with the current epoch seconds and sends it only when its count is
     * higher than the last count sent. It runs from onDestroy, so totalData holds whatever the
     * queries had loaded by then.
     */
    public void uploadOrgasmRecord() {
        // Gives a random index from 0 to 10, used to pick an entry from the static modeList when
        // no mode is selected; modeList must therefore hold at least 11 entries.
        int ForLabelCount = (int) (Math.random() * 11);
        UpModeTypeGaochao up = new UpModeTypeGaochao();
        up.mode_type =1;
        if (PlayMusicApplication.selectedModeId == null || PlayMusicApplication.selectedModeId.equals("")) {
            up.orgasm_date = "" + System.currentTimeMillis() / 1000;
            up.mode_id = PlayMusicApplication.modeList.get(ForLabelCount).mode_name;
        } else {
            up.mode_id = PlayMusicApplication.selectedModeId;
            up.orgasm_date = "" + System.currentTimeMillis() / 1000;

        }
        if (!up.mode_id.equals("")&& up.mode_id!=null) {
            // The count uses the same rule as the gc label: totalData.useTimes / 30, or 0 when
            // totals are missing or not positive.
            if (totalData == null || totalData.useTimes <= 0)
                up.orgasm_times = 0;
            else
                up.orgasm_times = (int)(totalData.useTimes/30);
            orgasmCount = up.orgasm_times;
            PlayMusicApplication.orgasmRecordList=new ArrayList<>();
            PlayMusicApplication.orgasmRecordList.add(up);
            Map<String, Object> map = new HashMap<>();
            map.put("device_type", UserSettings.getInstance(this).getDeviceType());
            map.put("device_id", DeviceInfo.getInstance(this).getDeviceId());
            map.put("orgasmRecordList", PlayMusicApplication.orgasmRecordList);
            map.put("token", UserSettings.getInstance(this).getToken());
            Gson gSon = new Gson();
            Log.i("statlog", "----mode_gaochao_bianhuashijian----=" + PlayMusicApplication.lastOrgasmTimes);
            if (NetworkUtils.isNetworkAvailable(this)) {
                // lastOrgasmTimes is static and is raised after sending, so reopening the screen
                // with an unchanged count sends nothing. Without a network, nothing is sent and
                // the stored value stays the same.
                if (PlayMusicApplication.lastOrgasmTimes < orgasmCount) {
                    sendJson(gSon.toJson(map).toString());
                    PlayMusicApplication.lastOrgasmTimes = orgasmCount;
                } else {
                }
            }

        }
    }

    /**
     * Shows a yes/no dialog with the chart message. Strings come from the given context, but the
     * builder is tied to this activity, and the button handlers receive this activity.
     */
    public void showConfirmDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(context.getResources().getString(R.string.hb_statistic_chart_message));
        builder.setPositiveButton(context.getResources().getString(R.string.hb_statistic_chart_yes), new YesClickListener(this));
        builder.setNegativeButton(context.getResources().getString(R.string.hb_statistic_chart_no), new NoClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Binds every view field, attaches the back and arrow click handlers and the top image
     * handler, then shows or hides the gc and count rows and their divider lines by user type. It
     * must run before any method that writes to these views.
     */
    private void initViews() {
        backLayout = (RelativeLayout) this.findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        topImageLayout = (RelativeLayout) this.findViewById(R.id.hb_fragment_rela_top_image);
        topImageLayout.setOnClickListener(new TopImageClickListener(this));
        viewLine3 = (View) this.findViewById(R.id.view_line_data3);
        viewLine4 = (View) this.findViewById(R.id.view_line_data4);
        gcCountLayout = (LinearLayout) this.findViewById(R.id.hb_fragmrnt_statistics_layout_gccount);
        countLayout = (LinearLayout) this.findViewById(R.id.hb_fragmrnt_statistics_layout_count);
        recordImage = (ImageView) this.findViewById(R.id.hb_fragment_statistics_record);
        viewPager = (ViewPager) this.findViewById(R.id.hb_fragmrnt_statistics_viewpager);
        dateNextButton = (ImageView) this.findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_next);
        datePreviousButton = (ImageView) this.findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_previous);
        dateText = (TextView) this.findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_text);
        kilocalorieText = (TextView) this.findViewById(R.id.hb_fragmrnt_statistics_kilocalorie);
        kilocalorieImage = (ImageView) this.findViewById(R.id.hb_fragment__statistics_kilocalorie_img);
        kilocalorieDesc = (TextView) this.findViewById(R.id.hb_fragment__statistics_kilocalorie_dis);
        goodImage = (ImageView) this.findViewById(R.id.hb_fragment__statistics_good_img);
        goodText = (TextView) this.findViewById(R.id.hb_fragment__statistics_good_text);
        goodDesc = (TextView) this.findViewById(R.id.hb_fragment__statistics_good_dis);
        kilocalorieAbout = (TextView) this.findViewById(R.id.hb_fragment__statistics_kilocalorie_about);
        dateNextButton.setOnClickListener(this);
        datePreviousButton.setOnClickListener(this);
        userType =UserSettings.getInstance(this).getUserType();
        // 按用户类型显示或隐藏计数区域
        switch (userType) {
            case 0:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
            case 1:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
            case 2:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
            case 3:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
            case 4:
                gcCountLayout.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                viewLine3.setVisibility(View.GONE);
                viewLine4.setVisibility(View.GONE);
                break;
            case 5:
                gcCountLayout.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                viewLine3.setVisibility(View.GONE);
                viewLine4.setVisibility(View.GONE);
                break;
            case 6:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
            case 7:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
            case 8:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
            case 9:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
            case 10:
                gcCountLayout.setVisibility(View.GONE);
                countLayout.setVisibility(View.GONE);
                viewLine3.setVisibility(View.GONE);
                viewLine4.setVisibility(View.GONE);
                break;
            case 11:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
            case 12:
                gcCountLayout.setVisibility(View.VISIBLE);
                countLayout.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.VISIBLE);
                viewLine4.setVisibility(View.VISIBLE);
                break;
        }

    }
    /**
     * Count from the last uploadOrgasmRecord call; it is compared with the static lastOrgasmTimes
     * before sending.
     */
    private int orgasmCount=0;
    /**
     * Day record of the first daily row, read by branch 2 of onResult; it starts as an empty
     * StatisticData, so it is never null before the first result.
     */
    private StatisticData currentData= new StatisticData();

    public void setCurrentData(StatisticData data){
        currentData=data;
    }

    /**
     * Handles the four query results in the order set by queryIndex. A null result is dropped
     * before any view or list changes, including the totals refresh.
     */
    @Override
    public void onResult(Object result) {
        if (result == null)
            return;
        if (queryIndex == 0) {
            statisticList = (List<StatisticData>) result;

            // A fresh empty record is registered as current, then replaced by the first row when
            // one exists. Branch 2 reads getCurrentData().useTotalLength, so the totals branch
            // updates the calorie and rating views only when that day shows no use length.
            StatisticData data = new StatisticData();
            setCurrentData(data);
            if (statisticList.size() != 0) {
                data = statisticList.get(0);
                setCurrentData(data);
                dateText.setText(formatDate(data.data));
            }
            updateKilocalorie(data.useTotalLength);
            setGoodStatus((data.useTimes + data.useTotalLength + data.orgasmTimes) / 2);

        }else if (queryIndex == 1) {
            // Branch 1 uses statisticList from branch 0, so it relies on the daily use query
            // having been answered first.
            detailList = (List<StatisticData>) result;

            // Copies each detail count onto the daily row with the same date value. With duplicate
            // dates, the last matching detail wins; rows without a match keep their count.
            for (StatisticData order : statisticList) {
                for (StatisticData detail : detailList) {
                    if (order.data == detail.data) {
                        order.orgasmTimes = detail.orgasmTimes;
                    }
                }
            }
            // Rows are reordered before the adapter is built, so page positions follow
            // DateSortComparator's order and not the query order.
            Collections.sort(statisticList, new DateSortComparator(this));
            pagerAdapter = new MyRecordDetailViewPageFragmentAdapter(this,this.getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Opens on the last position; with an empty list this is -1, and the pager's own
            // bounds decide which page is shown.
            viewPager.setCurrentItem(statisticList.size() - 1);
            viewPager.setOnPageChangeListener(this);

        } else if (queryIndex == 2) {
            totalData = (StatisticTotalData) result;
            if (totalData == null)
                return;
            // Totals replace the calorie and rating views only when the day record from branch 0
            // has no use length.
            if (getCurrentData().useTotalLength <= 0) {
                updateKilocalorie(totalData.useTimes);
                setGoodStatus((int) ((totalData.useTimes + totalData.avrgTimesNum + totalData.avrgOrgasmNum) / 2L));
            }
            // When there were no daily orgasm rows, branch 1 never set an adapter that reflects
            // the totals, so one is installed here at position 0; getItem now sees a non-null
            // totalData.
            if (detailList.size() <= 0){
                pagerAdapter = new MyRecordDetailViewPageFragmentAdapter(this,this.getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(0);
                viewPager.setOnPageChangeListener(this);
            }
        } else if (queryIndex == 3) {
            StatisticTotalData temp = (StatisticTotalData) result;
            if (temp == null)
                return;
            // Merges the orgasm totals into the object from branch 2, which must already have
            // stored a non-null totalData.
            totalData.orgasmNum = temp.orgasmNum;
            totalData.avrgOrgasmNum = temp.avrgOrgasmNum;
        }

        // Runs for every non-null result, so the labels show "-" until branch 2 stores totals.
        refreshTotals();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_fragment_statistics);

        initViews();
        prefs = getSharedPreferences("USER", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        try {
            setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An empty list exists before the queries so that the adapter and the arrow handlers never
        // see null, even if no daily result arrives.
        statisticList = new ArrayList<StatisticData>();

        if (firstLoad) {
            queryStatistics(selectedTimeMillis);
            firstLoad = false;
        } else {
            new Handler().postDelayed(new DelayedLoadTask(this), 80);
        }

        // If the list is still empty at this point, the date label shows the computed day text
        // instead of a formatted row date.
        if (statisticList.size() == 0) {
            dateText.setText(selectedDate);
        }

    }

    @Override
    protected void onDestroy() {
        uploadOrgasmRecord();
        PlayMusicApplication.startTime = null;
        PlayMusicApplication.endTime = null;

        super.onDestroy();

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_layout:

                finish();

                break;

            case R.id.hb_fragmrnt_statistics_viewpager_date_next:
                // Counts as the last page both at size - 1 and at size, which covers the single
                // placeholder page at position 0 when the list is empty.
                if (viewPager.getCurrentItem() == statisticList.size() || viewPager.getCurrentItem() == statisticList.size() - 1) {
                    showConfirmDialog(this);
                } else {
                    // notifyDataSetChanged together with POSITION_NONE in the adapter makes the
                    // pager rebuild its pages after moving.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    pagerAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case R.id.hb_fragmrnt_statistics_viewpager_date_previous:
                if (viewPager.getCurrentItem() == 0) {
                    showConfirmDialog(this);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    pagerAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }


    public StatisticData getCurrentData() {
        return currentData;

    }


    @Override
    public void onPageScrollStateChanged(int Scroll) {

    }

    @Override
    public void onPageScrolled(int index, float scroll, int position) {

    }

    @Override
    public void onPageSelected(int index) {
        StatisticData currentData = new StatisticData();
        currentData = (StatisticData) statisticList.get(index);

        dateText.setText(formatDate(currentData.data));
        updateKilocalorie(currentData.useTotalLength);// 更新卡路里
        setGoodStatus((currentData.useTimes + currentData.useTotalLength + currentData.orgasmTimes) / 2);

    }


    /**
     * Posts the JSON text to the orgasm-records endpoint of HttpClient, with JsonCallback handling
     * the reply.
     */
    public void sendJson(String str) {
        HttpClient.sendOrgasmRecords(this, str, new JsonCallback(this));
    }

    /**
     * Sends the stored username and password as a JSON object to HttpClient.login, with
     * LoginCallback handling the reply.
     */
    public void requestLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("username", UserSettings.getInstance(this).getUsername());
        map.put("password", UserSettings.getInstance(this).getPassword());
        Gson gSon = new Gson();
        HttpClient.login(this, gSon.toJson(map).toString(), new LoginCallback(this));
    }
    @Override
    public void onResume() {
        super.onResume();
    } // end onResume()

    /**
     * Builds one ArrayFragment per day row and reads the activity's list and totals live instead
     * of keeping copies. It is static and keeps an explicit activity reference.
     */
    public static class MyRecordDetailViewPageFragmentAdapter extends FragmentStatePagerAdapter {

        final HBStatisticsActivity activity;
        public MyRecordDetailViewPageFragmentAdapter(HBStatisticsActivity activity,FragmentManager fm) {
            super(fm);
            this.activity= activity;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int arg0) {
            StatisticData data = new StatisticData();
            if (activity.statisticList.size() != 0) {
                data = activity.statisticList.get(arg0);
            }
            ArrayFragment fragment = new ArrayFragment();
            Bundle args = new Bundle();
            if (data.useTotalLength <= 0) {
                if (activity.totalData == null) {
                    args.putInt("choucha_num", data.useTimes);
                    args.putLong("useTimes", data.useTotalLength);
                    args.putInt("gc_num", data.orgasmTimes);
                } else {
                    args.putInt("choucha_num", activity.totalData.timesNum);
                    args.putLong("useTimes", activity.totalData.useTimes);
                    args.putInt("gc_num", activity.totalData.orgasmNum);
                }
            } else {
                args.putInt("choucha_num", data.useTimes);
                args.putLong("useTimes", data.useTotalLength);
                args.putInt("gc_num", data.orgasmTimes);
            }

            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return activity.statisticList.size() == 0 ? 1 : activity.statisticList.size();
        }

    }
}
