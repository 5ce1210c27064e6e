/*
 * Shows usage statistics for the device id and user id held in UserSession, per calendar day and
 * in total. onCreate builds a label for today, then loadStatistics reads UseRecord rows through
 * LitePal, merges them into one StatisticData per local day, adds that day's OrgasmRecord counts,
 * sums totals and averages into totalData, sorts the days and gives them to a ViewPager with one
 * ArrayFragment per day. Paging and the previous/next arrows redraw the date label and the
 * kilocalorie and rating panels for the chosen day. Paging past either end opens a confirm dialog
 * instead. statisticList and totalData must be filled before the pager adapter reads them, which
 * is why the adapter is set only at the end of loadStatistics.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.bean.StatisticData;
import com.galledex.bean.StatisticTotalData;
import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.fragment.ArrayFragment;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.StringResUtils;
import com.galledex.utils.UserSession;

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

import org.litepal.crud.DataSupport;

/**
 * Serves as its own page-change listener for the day pager and its own click listener for the back
 * area and the two date arrows.
 */
public class HBStatisticsActivity extends SwipeBackActivity implements android.support.v4.view.ViewPager.OnPageChangeListener,View.OnClickListener
{
    private ImageView recordImage = null;
    private MyRecordDetailViewPageFragmentAdapter pagerAdapter;
    private ImageView dateNextButton;
    private ImageView datePreviousButton;
    private TextView dateText;
    private TextView kilocalorieText,kilocalorieDisText,goodText,goodDisText;
    private TextView kilocalorieAboutText;
    private int savedIndex = 0;
    private Calendar calendar = Calendar.getInstance();
    private List<StatisticData> statisticsCache = null;
    /**
     * Label for today built by setDate; onCreate shows it only when no day has records.
     */
    private String dateString;
    private long dateMillis;
    private List<UseRecord> useRecords;
    private ViewPager viewPager;
    private RelativeLayout topImageLayout;
    private ImageView kilocalorieImage,goodImage;
    /**
     * Device id from UserSession, read once in initViews to decide which count rows are visible.
     */
    private int deviceType = 0;
    private RelativeLayout backLayout;
    private LinearLayout gcCountLayout,countLayout;
    private View lineData3, lineData4;
    private boolean isFirstShow = true;
    private int pageIndex = 0;
    /**
     * The steps run in order: views are bound first, because loadStatistics writes to dateText and
     * viewPager.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_fragment_statistics);
        initViews();
        try {
            // Calendar.MONTH is zero-based, so one is added to pass the month as people number it.
            setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        loadStatistics();
        // When records exist, loadStatistics has already put the newest day's date in dateText, so
        // today's label fills in only for an empty list.
        if (statisticList.size() == 0) {
            dateText.setText(dateString);
        }
    }

    /**
     * Binds every view this screen uses and wires the clicks. The top image opens the chart
     * through OpenChartClickListener, which receives this activity.
     */
    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        topImageLayout = (RelativeLayout) findViewById(R.id.hb_fragment_rela_top_image);
        topImageLayout.setOnClickListener(new OpenChartClickListener(HBStatisticsActivity.this));
        lineData3 = findViewById(R.id.view_line_data3);
        lineData4 = findViewById(R.id.view_line_data4);
        gcCountLayout = (LinearLayout) findViewById(R.id.hb_fragmrnt_statistics_layout_gccount);
        countLayout = (LinearLayout) findViewById(R.id.hb_fragmrnt_statistics_layout_count);
        recordImage = (ImageView) findViewById(R.id.hb_fragment_statistics_record);
        viewPager = (ViewPager) findViewById(R.id.hb_fragmrnt_statistics_viewpager);
        dateNextButton = (ImageView) findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_next);
        datePreviousButton = (ImageView) findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_previous);
        dateText = (TextView) findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_text);

        kilocalorieText = (TextView)findViewById(R.id.hb_fragmrnt_statistics_kilocalorie);
        kilocalorieImage = (ImageView) findViewById(R.id.hb_fragment__statistics_kilocalorie_img);
        kilocalorieDisText = (TextView)findViewById(R.id.hb_fragment__statistics_kilocalorie_dis);
        goodImage = (ImageView)findViewById(R.id.hb_fragment__statistics_good_img);
        goodText = (TextView)findViewById(R.id.hb_fragment__statistics_good_text);
        goodDisText = (TextView)findViewById(R.id.hb_fragment__statistics_good_dis);
        kilocalorieAboutText = (TextView)findViewById(R.id.hb_fragment__statistics_kilocalorie_about);
        dateNextButton.setOnClickListener(this);
        datePreviousButton.setOnClickListener(this);

        //根据device id，处理个否显示菊花和抽插次数
        deviceType = UserSession.getInstance(HBStatisticsActivity.this).getDeviceId();
        // For these five device ids, the two count rows and their divider lines are hidden. Any
        // other id shows all four.
        if(deviceType == 17 || deviceType == 18 || deviceType == 9 || deviceType == 3 || deviceType == 7){
            gcCountLayout.setVisibility(View.GONE);
            countLayout.setVisibility(View.GONE);
            lineData3.setVisibility(View.GONE);
            lineData4.setVisibility(View.GONE);
        }else{
            gcCountLayout.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.VISIBLE);
            lineData3.setVisibility(View.VISIBLE);
            lineData4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds one StatisticData per local day that has records, in StatisticComparator order. It
     * starts as an empty list, so onCreate, getCount and onClick can test its size even when there
     * are no records.
     */
    private List<StatisticData> statisticList = new ArrayList<StatisticData>();
    /**
     * Exposed through the getter and setter below. onPageSelected declares a local of the same
     * name, so paging never changes this field.
     */
    private StatisticData currentData = new StatisticData();
    public void setCurrentData(StatisticData data){
        currentData = data;
    }
    public StatisticData getCurrentData(){
        return currentData;
    }
    /**
     * Runs once, from onCreate, so totalData sums each record only a single time. It groups
     * records by day, counts orgasms per day, fills the totals, then sets up the pager at the
     * newest day and draws the total panels.
     */
    private void loadStatistics() {

        //这里需要获取到数据库里的数据 进行加载到视图中
        useRecords = DataSupport.where("deviceId=? and userId=?", "" + UserSession.getInstance(this).getDeviceId(), UserSession.getInstance(this).getUserId()).find(UseRecord.class);
        Map<String, StatisticData> timeMap = new HashMap<String,StatisticData>();

        // With no records, grouping and totals are skipped, and statisticList stays the empty list
        // from its declaration.
        if(useRecords.size() > 0){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            for(int i=0;i<useRecords.size();i++){
                UseRecord useRecord = useRecords.get(i);
                // start_time is in seconds. Multiplying by 1000L makes it milliseconds using long
                // arithmetic, so large values cannot overflow an int.
                Date date = new Date(useRecord.getStart_time() *1000L);

                // The key is the local calendar day, so records from the same day share one entry.
                // For example, two records of 300 and 600 seconds on one day become a single entry
                // of 900 seconds, with their use counts added together.
                String dateString = simpleDateFormat.format(date);
                StatisticData statisticData =  timeMap.get(dateString);
                if(statisticData == null){
                    statisticData = new StatisticData();
                    // A record's duration is end minus start in seconds, narrowed to int.
                    statisticData.setUseTotalTimeLength((int) (useRecord.getEnd_time() - useRecord.getStart_time()));
                    statisticData.setUseNum(useRecord.getUse_times());
                    // data keeps the first record's start in seconds, not midnight. It is later
                    // used for sorting and for the page date label.
                    statisticData.setData(date.getTime() /1000);
                }else{
                    statisticData.setUseTotalTimeLength(statisticData.getUseTotalTimeLength() + (int) (useRecord.getEnd_time() - useRecord.getStart_time()));
                    int oldUseNum = statisticData.getUseNum();
                    statisticData.setUseNum(oldUseNum + useRecord.getUse_times());
                }
                timeMap.put(dateString,statisticData);
            }
            //设置高潮次数
            for(Map.Entry<String, StatisticData> entry : timeMap.entrySet()){
                String key = entry.getKey();
                StatisticData value = entry.getValue();
                try {
                    // Parsing the day key back gives that day's local midnight in seconds. Adding
                    // 86399 gives its last second. For example, a start of 1000000 gives an end of
                    // 1086399, and the inclusive BETWEEN covers exactly that one day.
                    long start = simpleDateFormat.parse(key).getTime() / 1000;
                    long end = start + 86400 -1;
                    //根据start，end查询当天的高潮记录
                    List<OrgasmRecord> orgasmRecords = DataSupport.where("deviceId=?  and userId=? and orgasm_date between ? and ?","" + UserSession.getInstance(this).getDeviceId(),""+ UserSession.getInstance(this).getUserId(),""+start, "" + end).find(OrgasmRecord.class);
                    int orgasmTimes = 0;
                    for (OrgasmRecord record: orgasmRecords) {
                        orgasmTimes += record.getOrgasm_times();
                    }
                    value.setOrgasmNum(orgasmTimes);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            //将HashMap 的数据 分别添加到对应的ArrayList中
            statisticList = new ArrayList<StatisticData>();
            for (String key : timeMap.keySet()) {
                statisticList.add(timeMap.get(key));
            }
            //遍历ArrayList 添加到总的计算总的时间区域的对象中
            for (int i=0;i<statisticList.size();i++){
                totalData.useTimes += statisticList.get(i).getUseTotalTimeLength();
                totalData.timesNum = totalData.timesNum + statisticList.get(i).getUseNum();
                totalData.orgasmNum = totalData.orgasmNum + statisticList.get(i).getOrgasmNum();
            }
            //计算平均操作时常 和抽插频率 以及高潮的次数
            if(statisticList.size()>0){
                // Integer division truncates. For example, 1000 seconds over 3 days gives an
                // average of 333.
                totalData.avrgUseTimes = (int)(totalData.useTimes / (statisticList.size()));
                totalData.avrgTimesNum = totalData.timesNum / (statisticList.size());
                totalData.avrgOrgasmNum = totalData.orgasmNum / (statisticList.size());
            }else{
                totalData.avrgUseTimes = 0;
                totalData.avrgTimesNum = 0;
                totalData.avrgOrgasmNum = 0;
            }
            // After sorting, the code treats the last element as the newest day. The label and the
            // starting page both use it.
            Collections.sort(statisticList, new StatisticComparator(this));
        }
        try{
            if(statisticList.size() != 0){
                String dateString = formatDate(statisticList.get(statisticList.size() - 1).getData());
                dateText.setText(dateString);
            }
        }catch (ParseException e) {
            e.printStackTrace();
        }
         pagerAdapter = new MyRecordDetailViewPageFragmentAdapter(getSupportFragmentManager());
         viewPager.setAdapter(pagerAdapter);
         // With an empty list this asks for item -1, which ViewPager clamps to the single
         // placeholder page 0.
         viewPager.setCurrentItem(statisticList.size() - 1);
         // The listener is attached after the initial setCurrentItem, so that first jump does not
         // trigger onPageSelected. The first panels come from updateStatisticViews, which uses the
         // totals.
         viewPager.setOnPageChangeListener(this);
        updateStatisticViews();
    }

    private StatisticTotalData totalData = new StatisticTotalData();

    /**
     * Fills the six total and average cells from totalData. When there was any usage time, it also
     * sets the kilocalorie and rating panels from the totals.
     */
    private void updateStatisticViews() {
        TextView tvUseTimeTotal = (TextView) findViewById(R.id.fragment_statistics_usetime_total);
        TextView tvUseTimeAvg = (TextView) findViewById(R.id.fragment_statistics_usetime_avrg);
        TextView tvTimesTotal = (TextView) findViewById(R.id.fragment_statistics_timenum_total);
        TextView tvTimesAvg = (TextView) findViewById(R.id.fragment_statistics_timenum_avrg);
        TextView tvGcTotal = (TextView)findViewById(R.id.fragment_statistics_gcnum_total);
        TextView tvGcAvg = (TextView)findViewById(R.id.fragment_statistics_gcnum_avrg);
        if(totalData == null){
            tvUseTimeTotal.setText("-");
            tvUseTimeAvg.setText("-");
            tvTimesTotal.setText("-");
            tvTimesAvg.setText("-");
            tvGcTotal.setText("-");
            tvGcAvg.setText("-");
        }else{
            // Seconds are shown in one of four bands: zero, raw seconds below 60, whole minutes
            // below an hour, and whole hours after that. The divisions are integral, so 150
            // seconds shows as 2 and 7300 seconds shows as 2 in the hour unit.
            if(totalData.useTimes == 0){
                tvUseTimeTotal.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            }else if(totalData.useTimes < 60){
                tvUseTimeTotal.setText("" + totalData.useTimes + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            }else if((totalData.useTimes / 60) <60 ){
                tvUseTimeTotal.setText("" + ((int)Math.round(totalData.useTimes / 60)) + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_minute));
            }else if((totalData.useTimes / 3600) > 0){
                tvUseTimeTotal.setText("" + ((int)Math.round(totalData.useTimes / 3600)) + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_hour));
            }
            // Uses the same banding for the average per day.
            if(totalData.avrgUseTimes == 0){
                tvUseTimeAvg.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            }else if(totalData.avrgUseTimes < 60){
                tvUseTimeAvg.setText("" + totalData.avrgUseTimes + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            }else if((totalData.avrgUseTimes / 60) <60){
                tvUseTimeAvg.setText("" + ((int)Math.round(totalData.avrgUseTimes / 60)) + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_minute));
            }else if((totalData.avrgUseTimes / 3600) > 0){
                tvUseTimeAvg.setText("" + ((int)Math.round(totalData.avrgUseTimes / 3600)) + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_hour));
            }
            if(totalData.timesNum > 0){
                tvTimesTotal.setText("" + totalData.timesNum + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            }else{
                tvTimesTotal.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            }
            // The average count has no zero branch; a zero average prints as "0" followed by the
            // unit.
            tvTimesAvg.setText("" + totalData.avrgTimesNum + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            if(totalData.orgasmNum > 0){
                tvGcTotal.setText("" + totalData.orgasmNum + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            }else{
                tvGcTotal.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            }
            if(totalData.avrgOrgasmNum > 0){
                tvGcAvg.setText(totalData.avrgOrgasmNum + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            }else{
                tvGcAvg.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            }
            // With no usage time, the kilocalorie and rating views are left as the layout defines
            // them.
            if(totalData.useTimes > 0){
                setKilocalorieView(totalData.useTimes);
                // The rating score is half of the total seconds plus the average count plus the
                // average orgasms, using integer division. For example, (200 + 10 + 2) / 2 = 106,
                // which setGoodView places in the 61 to 130 band.
                int goodTime = (int)((totalData.useTimes + totalData.avrgTimesNum*1 + totalData.avrgOrgasmNum*1) /2);
                setGoodView(goodTime);
            }
        }
    }
    /**
     * Parses a setDate label back into epoch milliseconds. The pattern is chosen by the default
     * locale's language: the year/month/day character pattern for Chinese, and yyyy-MM-dd for any
     * other language. The local calendar shadows the field, so the field is not touched. A label
     * that does not match throws ParseException, which reaches the catch in onCreate.
     */
    private long  parseDateToMillis(String dateString) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        Locale locale = Locale.getDefault();
        if("zh".equals(locale.getLanguage())){
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = dateFormat.parse(dateString);
            calendar.setTime(date);
        }else{
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dateFormat.parse(dateString);
            calendar.setTime(date);
        }

        return calendar.getTimeInMillis();
    }

    // Formats a timestamp given in seconds as yyyy-MM-dd
    private String formatDate(long dateMillis) throws ParseException {
        Date date = new Date(dateMillis * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }


    /**
     * Does nothing unless all twelve views are bound, preloading is false and state equals 2.
     * Otherwise it posts StatisticIdleRunnable for this activity 80 ms later, on a Handler tied to
     * the calling thread's looper.
     */
    public void scheduleReadyCallback(boolean preloading, int state) {
        if (kilocalorieText == null | kilocalorieImage==null | kilocalorieDisText == null | goodImage == null | goodText == null |goodDisText == null |kilocalorieAboutText==null| recordImage == null | viewPager == null | dateNextButton == null | datePreviousButton == null | dateText == null)
            return;
        if (preloading)
            return;
        if (state != 2)
            return;

        new Handler().postDelayed(new StatisticIdleRunnable(this), 80);
    }

    @Override
    protected void onDestroy() {
        // Clears the two static statistics fields on PlayMusicApplication before the superclass
        // teardown.
        PlayMusicApplication.statisticsData = null;
        PlayMusicApplication.statisticsTotalData = null;
        super.onDestroy();
    }
    /**
     * Opened by onClick when an arrow is pressed at either end of the pager. The texts are
     * resolved through the given context, while the builder and both listeners are bound to this
     * activity.
     */
    public void showConfirmDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(context.getResources().getString(R.string.hb_statistic_chart_message));
        builder.setPositiveButton(context.getResources().getString(R.string.hb_statistic_chart_yes), new OpenChartDialogListener(this));
        builder.setNegativeButton(context.getResources().getString(R.string.hb_statistic_chart_no), new CloseDialogListener(this));
        builder.create().show();
    }

    /**
     * Builds the label as year, month and day, each followed by its localized suffix string. It
     * then keeps both the label and its parsed milliseconds.
     */
    private void setDate (int year, int month, int day) throws ParseException {
        StringBuilder dateTextSb = new StringBuilder();

        dateTextSb.append(String.valueOf((year))).append(StringResUtils.getString(HBStatisticsActivity.this, R.string.hb_statistic_chart_date_year));
        dateTextSb.append(String.valueOf(month)).append(StringResUtils.getString(HBStatisticsActivity.this, R.string.hb_statistic_chart_date_month));
        dateTextSb.append(String.valueOf(day)).append(StringResUtils.getString(HBStatisticsActivity.this, R.string.hb_statistic_chart_date_day));

        dateString=dateTextSb.toString();
        dateMillis = parseDateToMillis(dateString);
    }
    /**
     * Supplies one ArrayFragment per day in statisticList, reading the activity's list and totals
     * directly.
     */
    public class MyRecordDetailViewPageFragmentAdapter extends FragmentStatePagerAdapter {

        public MyRecordDetailViewPageFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            // An empty list still yields one page, so the pager always has something to show.
            return statisticList.size() == 0 ? 1 : statisticList.size();
        }

        /**
         * Each page gets a count, a time and an orgasm count as fragment arguments. A day whose
         * total time is not positive gets the overall totals instead of its own values.
         */
        @Override public Fragment getItem(int i) {
            StatisticData data = new StatisticData();
            if(statisticList.size() != 0){
                data = statisticList.get(i);
            }
            ArrayFragment arrayFragment = new ArrayFragment();
            Bundle bundle = new Bundle();
            if(data.getUseTotalTimeLength()<=0 && totalData!=null){
                bundle.putInt("choucha_num",totalData.timesNum);
                bundle.putLong("useTimes", totalData.useTimes);
                bundle.putInt("gc_num", totalData.orgasmNum);
            }else{
                bundle.putInt("choucha_num", data.getUseNum());
                bundle.putLong("useTimes", data.getUseTotalTimeLength());
                bundle.putInt("gc_num", data.getOrgasmNum());
            }
            arrayFragment.setArguments(bundle);
            return arrayFragment;
        }
        @Override public Object instantiateItem(ViewGroup container,int position) {
            return super.instantiateItem(container, position);
        }
        @Override public void destroyItem(ViewGroup container,int position,Object object) {
            System.out.println("position Destory"+position);
            super.destroyItem(container,position,object);
        }
        /**
         * Returning POSITION_NONE makes the pager rebuild every page on a data change instead of
         * reusing fragments that are already created.
         */
        @Override public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
    /**
     * Turns seconds into a level: 0 stays 0, 1 to 29 gives 1, 30 to 60 gives 2, and anything
     * longer gives two per rounded minute. For example, 150 seconds gives 150 / 60.0 = 2.5, which
     * rounds to 3, giving level 6. Each band of ten levels up to 150 picks one image and one
     * title. Level 0, negative levels and levels above 150 all fall to the final branch.
     */
    private void setKilocalorieView(long useTotalTime){
        long kilocalorieLevel;
        if(useTotalTime == 0){
            kilocalorieLevel = 0;
        }else if(useTotalTime > 0 && useTotalTime < 30){
            kilocalorieLevel = 1;
        }else if(useTotalTime >= 30 && useTotalTime <= 60 ){
            kilocalorieLevel = 2;
        }else{
            kilocalorieLevel = ((int)Math.round(useTotalTime / 60.0)) * 2;
        }

        if(kilocalorieLevel > 0){
            // The description places the numeric level between two localized strings, so it is set
            // even for levels above 150.
            kilocalorieDisText.setText("" + getResources().getText(R.string.kilocalorie_xiaohaole) + kilocalorieLevel + getResources().getText(R.string.kilocalorie_dakanengliang));
        }else{
            kilocalorieDisText.setText(getResources().getText(R.string.hb_fragment__statistics_none));
        }
        if(kilocalorieLevel > 0 && kilocalorieLevel <= 5){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_sba);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_sba_h));
        } else if(kilocalorieLevel > 5 && kilocalorieLevel <= 10){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_sba);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_sba));
        }else if(kilocalorieLevel > 10 && kilocalorieLevel <= 20){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_xi);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_xi));
        }else if(kilocalorieLevel > 20 && kilocalorieLevel <= 30){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_gua);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_gua));
        }else if(kilocalorieLevel > 30 && kilocalorieLevel <= 40){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_mil);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_mil));
        }else if(kilocalorieLevel > 40 && kilocalorieLevel <= 50){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_man);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_man));
        }else if(kilocalorieLevel > 50 && kilocalorieLevel <= 60){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_bao);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_bao));
        }else if(kilocalorieLevel > 60 && kilocalorieLevel <= 70){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_egg);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_egg));
        }else if(kilocalorieLevel > 70 && kilocalorieLevel <= 80){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_ap);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_ap));
        }else if(kilocalorieLevel > 80 && kilocalorieLevel <= 90){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_ba);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_ba));
        }else if(kilocalorieLevel > 90 && kilocalorieLevel <= 100){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_drik);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_drik));
        }else if(kilocalorieLevel > 100 && kilocalorieLevel <= 110){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_rcod);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_rcod));
        }else if(kilocalorieLevel > 110 && kilocalorieLevel <= 120){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_xbi);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_xbi));
        }else if(kilocalorieLevel > 120 && kilocalorieLevel <= 130){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_coclec);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_coclec));
        }else if(kilocalorieLevel > 130 && kilocalorieLevel <= 140){
            kilocalorieImage.setBackgroundResource(R.mipmap.kilocalorie_hackb);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_hackb));
        }else if(kilocalorieLevel > 140 && kilocalorieLevel <= 150){
            kilocalorieImage.setBackgroundResource(R.mipmap.hb_fragment__statistics_cocole);
            kilocalorieText.setText(getResources().getText(R.string.kilocalorie_coclec));
        }else{
            kilocalorieImage.setBackgroundResource(R.mipmap.kiloclorie_zero);
            kilocalorieText.setText(null);
        }
    }
    /**
     * Maps a score to one of five bands: 0, 1 to 60, 61 to 130, 131 to 180, and above 180. A
     * negative score matches no band and leaves the three views unchanged.
     */
    private void setGoodView(int goodTime){

        if(goodTime == 0){
            goodText.setText("");
            goodImage.setBackgroundResource(R.mipmap.good_un);
            goodDisText.setText(getResources().getText(R.string.good_un));
        }else if(goodTime > 0 && goodTime <= 60){
            goodText.setText(getResources().getString(R.string.good_jia));
            goodImage.setBackgroundResource(R.mipmap.good_jia);
            goodDisText.setText(getResources().getString(R.string.good_jia_dis));
        }else if(goodTime > 60 && goodTime <= 130){
            goodText.setText(getResources().getString(R.string.good_hard));
            goodImage.setBackgroundResource(R.mipmap.good_hard);
            goodDisText.setText(getResources().getString(R.string.good_hard_dis));
        }else if(goodTime > 130 && goodTime <= 180){
            goodText.setText(getResources().getString(R.string.good_good));
            goodImage.setBackgroundResource(R.mipmap.good_good);
            goodDisText.setText(getResources().getString(R.string.good_good_dis));
        }else if(goodTime > 180){
            goodText.setText(getResources().getString(R.string.hb_fragment__statistics_good));
            goodImage.setBackgroundResource(R.mipmap.hb_fragment__statistics_good);
            goodDisText.setText(getResources().getString(R.string.hb_fragment__statistics_good_dis));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Redraws the date label and the two panels for the selected day only. The total and average
     * cells keep showing overall figures.
     */
    @Override
    public void onPageSelected(int i) {
        try {
            StatisticData currentData = new StatisticData();
            currentData = statisticList.get(i);
            String dateString = formatDate(currentData.data);
            dateText.setText(dateString);
            setKilocalorieView(currentData.getUseTotalTimeLength());
            // The day's score is half of its use count plus its seconds plus its orgasm count. For
            // example, (40 + 100 + 1) / 2 = 70 falls in the 61 to 130 band.
            int goodTime = (int)((currentData.getUseNum()*1 + currentData.getUseTotalTimeLength() + currentData.getOrgasmNum()*1)/2);
            setGoodView(goodTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * The arrows move the pager one page at a time. Pressing one at the matching end opens the
     * confirm dialog instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hb_fragmrnt_statistics_viewpager_date_previous:
                if(viewPager.getCurrentItem() == 0){
                    showConfirmDialog(this);
                }else{
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.hb_fragmrnt_statistics_viewpager_date_next:
                // Comparing with the size as well covers an empty list: the single placeholder
                // page sits at index 0, which equals a size of 0.
                if(viewPager.getCurrentItem() == statisticList.size() || viewPager.getCurrentItem() == statisticList.size()-1){
                    showConfirmDialog(this);
                }else{
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
