/*
 * Shows one page per day of usage records in a ViewPager plus all-time totals, turning each day's
 * numbers into an energy figure and a level, each with its own text and picture. onCreateView
 * binds the views and builds today's localized date; on first creation requestData sends four
 * queries whose results all return through onDataLoaded, which fills statisticList, merges the
 * second daily list into it, stores the totals and refreshes the total views. statisticList is
 * shared by the pager adapter, the page listener, the arrow buttons and the averages, and is reset
 * to an empty list whenever the view is created. Paging by swipe or arrow reruns the per-day view
 * updates through onPageSelected.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseFragment;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.bean.StatisticData;
import com.galledex.hackbuteer.hackbuteer.bean.StatisticTotalData;
import com.galledex.hackbuteer.hackbuteer.schema.GoodStatisticKeys;
import com.galledex.hackbuteer.hackbuteer.schema.UseStatisticKeys;
import com.galledex.hackbuteer.hackbuteer.statistic.ArrayFragment;
import com.galledex.lib.db.DataCallback;
import com.galledex.lib.db.DataRequester;
import com.galledex.lib.util.ResourceUtils;
import com.galledex.lib.util.UserProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the daily and total usage statistics
 */
public class HBStatisticsFragment extends BaseFragment implements OnPageChangeListener ,OnClickListener,DataCallback{
    /**
     * Inflated in onCreateView; bindViews and updateTotalViews look every view up from it.
     */
    private View rootView;
    /**
     * Created only when the second daily list arrives and null until then, which the next-arrow
     * check relies on.
     */
    private MyRecordDetailViewPageFragmentAdapter mAdapter;
    private TextView kilocalorieDis,kilocalorieText,goodText,goodDis,kilocalorieAbout;
    private ImageView kilocalorieImage,goodImage;
    private ViewPager viewPager;
    private ImageView recordButton=null;
    private ImageView dateNextButton, datePreviousButton;
    private TextView dateText;
    private StatisticTotalData totalData;
    /**
     * Captured when the fragment object is built, so recreating only the view keeps the same day.
     */
    private Calendar calendar = Calendar.getInstance();
    private long dayMillis = 24*60*60*1000;
    /**
     * Set by requestData before each query and read by onDataLoaded to decide which result it
     * holds: 0 day list, 1 second day list, 2 totals, 3 second totals. The branch taken depends on
     * the value at the moment the callback runs.
     */
    private int requestStep = 0;
    /**
     * Local midnight of the day in dateString, in milliseconds; requestData sends it divided by
     * 1000, and it stays 0 if parsing fails on first creation.
     */
    long dateMillis;
    private String dateString;

    /**
     * Day records, sorted oldest first once step 1 arrives; package visible and read by the
     * adapter, the page listener, the arrows and the averages.
     */
    List<StatisticData> statisticList = null;
    private List<StatisticData> detailList = null;
    /**
     * Lets the first view creation query at once while later recreations defer the reload through
     * a handler.
     */
    private boolean firstLoad = true;//设置第一次加载标志位
    /**
     * 取得距离1970年1月1日0点0分0秒的毫秒数：获取指定日期的毫秒数的方法：
     * @param date
     * @return
     */
    private long parseDateToMillis(String date) throws ParseException {
        // The pattern must match the separators setDate took from resources: English uses the dash
        // form, any other language the second pattern, both read in the default time zone as local
        // midnight. A string that fits neither throws ParseException, which onCreateView only
        // prints.
        Calendar cald = Calendar.getInstance();
        String lang = Locale.getDefault().getLanguage();
        if ("en".equals(lang)){
            cald.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        }else
        {
            cald.setTime(new SimpleDateFormat("yyyy年MM月dd日").parse(date));
        }
        return cald.getTimeInMillis();
    }
    /**
     * update Good Level
     */
    private void updateGoodLevel(int good){
        // Bands on the halved sum from onPageSelected and onDataLoaded: 0, 1 to 60, 61 to 130, 131
        // to 180, above 180. A negative value matches no branch and leaves the three views as they
        // were. Example: 20 + 100 + 0 = 120, halved to 60, picks the good_jia texts and picture.
        if (good==0) {
            goodText.setText("");
            goodImage.setBackgroundResource(R.mipmap.good_un);
            goodDis.setText(getResources().getText(R.string.good_un));}
        else if (good>0 && good<=60) {
            goodText.setText(getResources().getString(R.string.good_jia));
            goodImage.setBackgroundResource(R.mipmap.good_jia);
            goodDis.setText(getResources().getString(R.string.good_jia_dis));
            }
        else if (good>60 && good<=130){
            goodText.setText(getResources().getString(R.string.good_hard));
            goodImage.setBackgroundResource(R.mipmap.good_hard);
            goodDis.setText(getResources().getString(R.string.good_hard_dis));
        }else if (good>130 && good<=180) {
            goodText.setText(getResources().getString(R.string.good_good));
            goodImage.setBackgroundResource(R.mipmap.good_good);
            goodDis.setText(getResources().getString(R.string.good_good_dis));
        }else if (good>180){
            goodText.setText(getResources().getString(R.string.hb_fragment__statistics_good));
            goodImage.setBackgroundResource(R.mipmap.hb_fragment__statistics_good);
            goodDis.setText(getResources().getString(R.string.hb_fragment__statistics_good_dis));}

    }


    private void setDate(int year, int month, int day) throws ParseException {
        // The month arrives one-based from onCreateView, and the separators come from string
        // resources so the text suits the locale; parseDateToMillis must read this same form back.
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(year)).append(ResourceUtils.getString(getActivity(),R.string.hb_statistic_chart_date_year))
                .append(String.valueOf(month)).append(ResourceUtils.getString(getActivity(),R.string.hb_statistic_chart_date_month))
                .append(String.valueOf(day)).append(ResourceUtils.getString(getActivity(),R.string.hb_statistic_chart_date_day));

        dateString = sb.toString();
        dateMillis = parseDateToMillis(dateString);
    }

    private void  requestData(long postition){
        // Each query is preceded by a new requestStep value; all four use request code 104 and
        // this fragment as callback.
        requestStep = 0;
        // The two day-list queries get the date in seconds, the two total queries only the user id
        // and token.
        DataRequester.getInstance().query(GoodStatisticKeys.SCHEMA,  this, 104, GoodStatisticKeys.QUERY_DAY_LIST,
                UserProfile.getInstance(getActivity()).getUserId(), UserProfile.getInstance(getActivity()).getToken(), postition/1000);
        requestStep = 1;
        DataRequester.getInstance().query(UseStatisticKeys.SCHEMA,  this, 104, UseStatisticKeys.QUERY_DAY_LIST,
                UserProfile.getInstance(getActivity()).getUserId(), UserProfile.getInstance(getActivity()).getToken(), postition/1000);
        requestStep = 2;
        DataRequester.getInstance().query(GoodStatisticKeys.SCHEMA,  this, 104, GoodStatisticKeys.QUERY_TOTAL,
                UserProfile.getInstance(getActivity()).getUserId(), UserProfile.getInstance(getActivity()).getToken());
        requestStep = 3;
        DataRequester.getInstance().query(UseStatisticKeys.SCHEMA,  this, 104, UseStatisticKeys.QUERY_TOTAL,
                UserProfile.getInstance(getActivity()).getUserId(), UserProfile.getInstance(getActivity()).getToken());
    }

    /**
     * format date as yyyy-MM-dd
     * @param timeMillis
     * @return
     */
    private String formatDate(long timeMillis) {
        // Always the dash form whatever the locale, unlike the localized dateString shown before
        // any record arrives; the default time zone applies.
        String rec ;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timeMillis);
        rec = format.format(date);
        return rec;
    }

    /**
     * update Total View
     */
    private void updateTotalViews(){
        // Views are looked up on every call, so this works whenever rootView exists; it runs after
        // each non-null query result.
        TextView useTimeTotalView = (TextView) rootView.findViewById(R.id.fragment_statistics_usetime_total);
        TextView useTimeAvrgView = (TextView) rootView.findViewById(R.id.fragment_statistics_usetime_avrg);
        TextView timesNumTotalView = (TextView) rootView.findViewById(R.id.fragment_statistics_timenum_total);
        TextView timesNumAvrgView = (TextView) rootView.findViewById(R.id.fragment_statistics_timenum_avrg);
        TextView gcNumTotalView = (TextView) rootView.findViewById(R.id.fragment_statistics_gcnum_total);
        TextView gcNumAvrgView = (TextView) rootView.findViewById(R.id.fragment_statistics_gcnum_avrg);
        // Before the totals arrive every field shows a dash.
        if (totalData == null){
            useTimeTotalView.setText("-");
            useTimeAvrgView.setText("-");
            timesNumTotalView.setText("-");
            timesNumAvrgView.setText("-");
            gcNumTotalView.setText("-");
            gcNumAvrgView.setText("-");
        }else {
            // Total time is in seconds and its unit is chosen by size with integer division: 45
            // shows 45 seconds, 150 shows 2 minutes, 7300 shows 2 hours. From 216000 upward no
            // branch matches and the earlier text stays.
            if (totalData.useTimes ==0){
                useTimeTotalView.setText("-");
            }else if(totalData.useTimes<60){
                //s
                useTimeTotalView.setText(totalData.useTimes+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            }else if (totalData.useTimes/60 < 60){
                //m
                useTimeTotalView.setText(((Math.round(totalData.useTimes/60))+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_minute)));
            }else if (totalData.useTimes/3600 <60){
                if (totalData.useTimes/3600>0){
                    //h
                    useTimeTotalView.setText(((Math.round(totalData.useTimes/3600))+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_hour)));
                }
            }
            //avrg usetime
            if (totalData.avrgUseTimes == 0){
                useTimeAvrgView.setText("-");
            }else if (totalData.avrgUseTimes<60){
                //s
                if (statisticList.size() != 0){
                // The average is divided by the number of day records while the unit is chosen
                // from the undivided value; with no day records the text is left as it was instead
                // of dividing by zero.
                useTimeAvrgView.setText(totalData.avrgUseTimes/statisticList.size()+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));}
            }else if (totalData.avrgUseTimes/60 <60){
                //m
                if (statisticList.size() != 0){
                // Example: avrgUseTimes 600 with 5 days is 600 / (5 * 60) = 2 minutes; remainders
                // are dropped.
                useTimeAvrgView.setText(totalData.avrgUseTimes/(statisticList.size()*60)+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_minute));}
            }else if (totalData.avrgUseTimes/3600 <60){
                //h
                if (totalData.avrgUseTimes/3600 > 0){
                    if (statisticList.size() != 0){
                    // Hours work the same way: 7200 over 2 days gives 7200 / (2 * 3600) = 1 hour.
                    useTimeAvrgView.setText(totalData.avrgUseTimes/(statisticList.size()*60*60)+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_hour));}
                }
            }
            //times number
            if (totalData.timesNum == 0){
                timesNumTotalView.setText("-");
            }else {
                // The count is shown whole, with no per-day division.
                timesNumTotalView.setText(totalData.timesNum+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            }
            if (totalData.avrgTimesNum == 0){
                timesNumAvrgView.setText("-");
            }else {
                if (statisticList.size() != 0){
                // Same per-day division as the time average, so 12 over 4 days shows 3 and 13 over
                // 4 also shows 3.
                timesNumAvrgView.setText(totalData.avrgTimesNum/statisticList.size()+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));}
            }
            if (totalData.orgasmNum == 0){
                gcNumTotalView.setText("-");
            }else {
                // orgasmNum and its average come from the step 3 result copied into totalData.
                gcNumTotalView.setText(totalData.orgasmNum+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            }
            if (totalData.avrgOrgasmNum==0){
                gcNumAvrgView.setText("-");
            }else {
                if (statisticList.size() != 0){
                gcNumAvrgView.setText(totalData.avrgOrgasmNum/statisticList.size()+" "+getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));}
            }
        }
    }

    /**
     * Bind default Views of Page
     * 绑定页面默认组件
     */
    private void bindViews(){
        // Needs rootView inflated first; both date arrows share onClick, which tells them apart by
        // view id.
        recordButton = (ImageView) this.rootView.findViewById(R.id.hb_fragment_statistics_record);
        recordButton.setOnClickListener(new RecordClickListener(this));
        viewPager = (ViewPager) this.rootView.findViewById(R.id.hb_fragmrnt_statistics_viewpager);
        dateNextButton = (ImageView) rootView.findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_next);
        datePreviousButton = (ImageView) rootView.findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_previous);
        dateText = (TextView) rootView.findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_text);
        kilocalorieText = (TextView) rootView.findViewById(R.id.hb_fragmrnt_statistics_kilocalorie);
        kilocalorieImage = (ImageView) rootView.findViewById(R.id.hb_fragment__statistics_kilocalorie_img);
        kilocalorieDis = (TextView) rootView.findViewById(R.id.hb_fragment__statistics_kilocalorie_dis);
        goodImage = (ImageView) rootView.findViewById(R.id.hb_fragment__statistics_good_img);
        goodText = (TextView) rootView.findViewById(R.id.hb_fragment__statistics_good_text);
        goodDis= (TextView) rootView.findViewById(R.id.hb_fragment__statistics_good_dis);
        kilocalorieAbout = (TextView) rootView.findViewById(R.id.hb_fragment__statistics_kilocalorie_about);

        dateNextButton.setOnClickListener(this);
        datePreviousButton.setOnClickListener(this);
    }

    private void updateKilocalorieView(long timeSeconds){
        // Seconds become the shown figure: 0 gives 0, 1 to 29 give 1, 30 to 60 give 2, and above
        // that the minutes are rounded and doubled, so 150 s is 2.5 minutes, rounded to 3, shown
        // as 6, and 61 s still gives 2.
        long min = 0;
        if (timeSeconds == 0){
            min = 0;}
        else if (timeSeconds >0 && timeSeconds<30){
            min =1;}
        else if (timeSeconds >= 30 && timeSeconds <=60){
            min = 2;}else {min = (int)Math.round(timeSeconds*1.0/60)*2;}
        kilocalorieText.setText(""+min);
        // Each band picks a comparison text and picture. 0 or anything above 150 falls through to
        // the hidden "none" state.
        if (min >0 && min <=5) {
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_sba_h));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_sba);
            kilocalorieAbout.setVisibility(View.VISIBLE);
        }
        else if(min>5 && min<=10){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_sba));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_sba);
            kilocalorieAbout.setVisibility(View.VISIBLE);}
        else if (min>10 && min <=20){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_xi));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_xi);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>20&& min <=30){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_gua));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_gua);
            kilocalorieAbout.setVisibility(View.VISIBLE);}
        else if (min>30 && min <=40){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_mil));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_mil);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>40 && min<=50){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_man));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_man);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>50 && min<=60){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_bao));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_bao);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }

        else if (min>60 && min<=70){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_egg));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_egg);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>70 && min<=80){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_ap));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_ap);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>80 && min<=90){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_ba));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_ba);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>90 && min<=100){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_drik));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_drik);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>100 && min<=110){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_rcod));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_rcod);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>110 && min<=120){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_xbi));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_xbi);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>120 && min<=130){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_coclec));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_coclec);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>130 && min<=140){
            kilocalorieDis.setText(getResources().getText(R.string.kilocalorie_hackb));
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_hackb);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else if (min>140 && min<=150){
            kilocalorieDis.setText(getResources().getText(R.string.hb_fragment__statistics_cocole));
            kilocalorieImage.setBackgroundResource(R.mipmap.hb_fragment__statistics_cocole);
            kilocalorieAbout.setVisibility(View.VISIBLE);
            }
        else {
            kilocalorieDis.setText(getResources().getText(R.string.hb_fragment__statistics_none));
            kilocalorieImage.setBackground(null);
            kilocalorieAbout.setVisibility(View.GONE);}
    }

    /**
     * Fragment ViewPage Adapter
     */
    public class MyRecordDetailViewPageFragmentAdapter extends FragmentStatePagerAdapter {

        /**
         * Pages are built from statisticList as it stands when each page is requested.
         */
        public MyRecordDetailViewPageFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // An empty list still yields one page built from a default record, matching the count
            // of 1 from getCount.
            StatisticData sb = new StatisticData();
            if (statisticList.size()!=0){sb = statisticList.get(position);}
            ArrayFragment pagerFragment = new ArrayFragment();
            Bundle args = new Bundle();
            // Key names differ from the fields: useTimes goes under choucha_num and useTotalLength
            // under the key useTimes.
            args.putInt("choucha_num",sb.useTimes);
            args.putLong("useTimes",sb.useTotalLength);
            args.putInt("gc_num",sb.orgasmTimes);
            pagerFragment.setArguments(args);
            return pagerFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            return obj;
        }

        @Override
        public int getCount() {
            // Keeps at least one page so the pager has something to show before any record
            // arrives.
            if (statisticList.size() == 0){
                return 1;
            }else{
                return statisticList.size();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Prints each destroyed position to standard output before the normal removal.
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes every notifyDataSetChanged, as the arrows call, rebuild all
            // pages from the current list instead of reusing old ones.
            return POSITION_NONE;
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {

        // The listener is attached only after the day list is sorted, so i indexes the
        // oldest-first list; the default record is replaced at once.
        StatisticData sb = new StatisticData();
            sb = statisticList.get(i);
            dateText.setText(formatDate(sb.data));

        updateKilocalorieView(sb.useTotalLength);

        // Same halved sum as onDataLoaded uses for the first record, in integer division: (4 + 110
        // + 2) / 2 = 58.
        int hardness = (sb.useTimes+sb.useTotalLength+sb.orgasmTimes)/2;
        updateGoodLevel(hardness);
    }

    /**
     * Orders the records by date
     */
    class  StatisticDateComparator implements Comparator<StatisticData> {
        @Override
        public int compare(StatisticData lhs, StatisticData rhs) {
            // The millisecond values are compared directly, so any distance between dates orders
            // correctly.
            return lhs.data < rhs.data ? -1 : (lhs.data == rhs.data ? 0 : 1);
        }
    }

    @Override
    public void onDataLoaded(Object result) {
        if (result != null){
            if (requestStep == 0){

                // The first day list is stored unsorted, and its first record, or a default record
                // when empty, fills the date and the per-day views.
                statisticList = (List<StatisticData>)result;
                StatisticData statisticData = new StatisticData();
                if (statisticList.size()!=0){
                statisticData = statisticList.get(0);
                dateText.setText(formatDate(statisticData.data));}
                updateKilocalorieView(statisticData.useTotalLength);
                // Halved below, the same way as in onPageSelected.
                int hardness = statisticData.useTimes+statisticData.useTotalLength+statisticData.orgasmTimes;
                updateGoodLevel(hardness/2);
            }else if (requestStep == 1) {

                detailList = (List<StatisticData>)result;

                // Copies orgasmTimes from days of the second list with the exact same millisecond
                // value; if several match, the last one wins, and days without a match keep their
                // own value.
                for (StatisticData s1:statisticList) {
                    for (StatisticData s2:detailList) {
                        if (s1.data==s2.data){
                            s1.orgasmTimes = s2.orgasmTimes;
                        }
                    }
                }
               // Oldest first, so the newest day becomes the last page, which is selected next.
               Collections.sort(statisticList, new StatisticDateComparator());
                mAdapter = new MyRecordDetailViewPageFragmentAdapter
                        (getActivity().getSupportFragmentManager());
                viewPager.setAdapter(mAdapter);
                viewPager.setCurrentItem(statisticList.size() - 1);
                // Attached after setCurrentItem, so the initial jump does not call onPageSelected
                // and the per-day views keep what step 0 drew.
                viewPager.setOnPageChangeListener(this);
            }else if (requestStep == 2){

                // Replaces any earlier totals object; step 3 then adds to it.
                totalData = (StatisticTotalData)result;
            }else if (requestStep == 3){

                StatisticTotalData tempData = (StatisticTotalData) result;
                // Only the two orgasm fields come from this result, so totalData must already hold
                // the step 2 object.
                totalData.orgasmNum = tempData.orgasmNum;
                totalData.avrgOrgasmNum = tempData.avrgOrgasmNum;
            }
            // Runs after every non-null result, so the totals fill in step by step; a null result
            // changes nothing at all.
            updateTotalViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(mInflater, container, savedInstanceState);
        rootView = mInflater.inflate(R.layout.hb_fragment_statistics,container,false);
        bindViews();
        try {
            // Calendar months start at 0, hence the +1 for the displayed date.
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A fresh empty list each time the view is built, so the adapter and the averages never
        // see null; earlier records are dropped.
        statisticList = new ArrayList<>();
        if (firstLoad){
            requestData(dateMillis);
            firstLoad = false;
        }else{
            // Later recreations post DelayedDataReload, built with this fragment, after 80 ms
            // instead of querying here.
            new Handler().postDelayed(new DelayedDataReload(this),80);
        }

        // Shows today's localized date until a record's date replaces it.
        if (statisticList.size()==0){
            dateText.setText(dateString);}
        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Fragment transact listener
     * @param is
     */
    @Override
    public void  onFragmentChange(boolean is,int posit){
        Log.e("HBStatisticFragment", "------onFragmentChange---------");
        // True while any view set by bindViews is still null, which holds before bindViews has
        // run.
        boolean isNotComplete = kilocalorieText == null ||kilocalorieImage == null || kilocalorieDis ==null||goodImage == null||goodText == null||goodDis == null || kilocalorieAbout == null ||recordButton==null||rootView==null||viewPager==null||dateNextButton==null||datePreviousButton==null||dateText == null;
        if (isNotComplete==false&&is ==false && posit == 2){
            // DelayedFragmentCheck is posted after 80 ms only when all views exist, the flag is
            // false and the position is 2.
            new Handler().postDelayed(new DelayedFragmentCheck(this),80);}
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.hb_fragmrnt_statistics_viewpager_date_previous:
                // On the first, oldest page nothing happens; otherwise moving back also calls
                // onPageSelected, and notifyDataSetChanged rebuilds the pages because
                // getItemPosition returns POSITION_NONE.
                if (viewPager.getCurrentItem() == 0){

                }else{
                    viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
                    mAdapter.notifyDataSetChanged();
                    }
                break;
            case R.id.hb_fragmrnt_statistics_viewpager_date_next:
                // Already on the last, newest page, or the pages are not loaded yet.
                if (mAdapter == null || viewPager.getCurrentItem() >= statisticList.size()-1){
                }else{
                    // Moves to the next newer day, with the same page rebuild as the previous
                    // arrow.
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
                    mAdapter.notifyDataSetChanged();
                    }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
