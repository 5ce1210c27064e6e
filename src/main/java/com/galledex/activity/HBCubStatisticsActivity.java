/*
 * Shows the usage history for the session's device and user. It reads every matching UseRecord
 * from the LitePal database and folds the records into one StatisticData per calendar day. It then
 * adds each day's orgasm count from OrgasmRecord and sums all days into a StatisticTotalData. Each
 * day becomes a CubArrayFragment page in a ViewPager; the date text follows the selected page, and
 * the arrows step through pages or, at either end, offer to open the chart screen. onCreate fixes
 * the order of calls: bind views, build today's date string, then load the data and fill the
 * figures below the pager.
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
import android.util.Log;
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
import com.galledex.fragment.CubArrayFragment;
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

public class HBCubStatisticsActivity extends SwipeBackActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    // 时间控件
    private TextView dateText;
    /**
     * Today's date, built by setSelectedDate from the localized year, month and day suffixes; it
     * is shown only when no day of data exists.
     */
    private String currentDateString;

    /**
     * Milliseconds returned by parseDateToMillis for currentDateString; it stays 0 if parsing
     * throws.
     */
    private long selectedDateMillis;//被选择天数的时间戳

    private List<UseRecord> useRecords;

    //ViewPager
    private ViewPager viewPager;
    private ImageView previousDateButton, nextDateButton;

    private MyRecordDetailViewPageFragmentAdapter pagerAdapter;
    private Calendar calendar = Calendar.getInstance();//当前日期
    private int pageIndex = 0;

    private List<StatisticData> dayStatisticsCache = null;
    /**
     * Sums over all days, filled in by loadStatistics before bindStatisticViews reads them.
     * Durations are in seconds, because records store their start and end times in seconds.
     */
    private StatisticTotalData totalStatistics = new StatisticTotalData(); //全部统计数据
    private boolean init = true;

    /**
     * Holds one entry per day that has records. When it is empty, the pager shows a single
     * placeholder page.
     */
    private List<StatisticData> dailyStatistics = new ArrayList<>();

    private StatisticData defaultStatistic = new StatisticData();

    private RelativeLayout backLayout; //返回键
    private RelativeLayout topImageLayout; //图表入口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_fragment_cub_statistics);
        bindViews(); //绑定视图
        try {
            // Calendar months are zero-based, so +1 gives the calendar month. currentDateString is
            // assigned before the parse that may throw, so it is still usable after a
            // ParseException.
            setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        loadStatistics();//加载统计数据
        // With no records there are no days, so the date text shows today instead of the latest
        // recorded day.
        if (dailyStatistics.size() == 0) {
            String d = currentDateString;
            dateText.setText(d);
        }
    }

    /**
     * 绑定文本
     */
    private void bindStatisticViews() {
        //total
        TextView ccnum_total = (TextView) findViewById(R.id.fragment_statistics_ccnum_total);
        TextView ccnum_chaoyue = (TextView) findViewById(R.id.fragment_statistics_ccnum_chaoyue);

        TextView chijiuli_total = (TextView) findViewById(R.id.fragment_statistics_chijiuli_total);
        TextView chijiuli_chaoyue = (TextView) findViewById(R.id.fragment_statistics_chijiuli_chaoyue);

        TextView chongjili_total = (TextView) findViewById(R.id.fragment_statistics_chongjili_total);
        TextView chongjili_chaoyue = (TextView) findViewById(R.id.fragment_statistics_chongjili_chaoyue);

        ImageView image_ccnum_pinjia = (ImageView) findViewById(R.id.fragment_statistics_ccnum_pinjia);
        ImageView image_chijiuli_pinjia = (ImageView) findViewById(R.id.fragment_statistics_chijiuli_pinjia);
        ImageView image_chongjili_pinjia = (ImageView) findViewById(R.id.fragment_statistics_chongjili_pinjia);

        TextView g_total = (TextView) findViewById(R.id.fragment_statistics_g_total);
        TextView g_chaoyue = (TextView) findViewById(R.id.fragment_statistics_g_chaoyue);

        LinearLayout layoutG = (LinearLayout) findViewById(R.id.hb_fragmrnt_statistics_layout_g);
        View viewLine = findViewById(R.id.view_line_data5);
        int deviceId = UserSession.getInstance(this).getDeviceId();
        // The G row and its divider line are visible only when the session's device id is 16.
        if (deviceId == 16) {
            layoutG.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            layoutG.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        if (totalStatistics == null) {
            ccnum_total.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            ccnum_chaoyue.setText("0%");
            chijiuli_total.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            chijiuli_chaoyue.setText("0%");
            chongjili_total.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times_cjl));
            chongjili_chaoyue.setText("0%");
            g_total.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            g_chaoyue.setText("0%");
        } else {
            int totalCiTotal = 0;

            // A duration of 297 seconds or more shows 99%. Below that, the figure is whole minutes
            // divided by 3; for example, 240 s gives 4 / 3 = 1%.
            if (totalStatistics.useTimes >= 297) {
                chijiuli_chaoyue.setText("99%");

            } else {
                chijiuli_chaoyue.setText(((int) (totalStatistics.useTimes / 60) / (int) 3) + "%");

            }


            // This overrides the percentage set above when there is no duration. Under 60 seconds
            // the raw seconds are shown, under 60 minutes whole minutes, and otherwise whole
            // hours; for example, 5400 s is 90 minutes, so the hour branch shows 1 hour.
            if (totalStatistics.useTimes == 0) {
                chijiuli_total.setText("0");
                chijiuli_chaoyue.setText("0%");
            } else if (totalStatistics.useTimes < 60) {
                chijiuli_total.setText(totalStatistics.useTimes + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            } else {
                // 如果小于60分用分做单位,如果大于则划分为小时
                if (totalStatistics.useTimes / 60 < 60) {
                    chijiuli_total.setText(Math.round(totalStatistics.useTimes / 60) + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_minute));
                } else {
                    if (totalStatistics.useTimes / 3600 >= 1) {
                        if (totalStatistics.useTimes / 3600 > 0) {
                            chijiuli_total.setText(Math.round(totalStatistics.useTimes / 3600) + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_hour));
                        }
                    }
                }
            }

            // 操吹次数 操吹次数/2.8
            totalCiTotal = (int) (totalStatistics.timesNum / 2.8);
            // The count is timesNum divided by 2.8 and truncated, so 140 gives 50. The percentage
            // divides that count by 2.2, so 50 shows 22%.
            ccnum_total.setText(totalCiTotal + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));


            // Between 100 and 200 exclusive, a random whole number from 1 to 15 is subtracted from
            // count / 2.2 before it is shown.
            if (totalCiTotal >= 0 && totalCiTotal < 100) {
                // 百分比  操吹次数/2.2
                ccnum_chaoyue.setText((int) (totalCiTotal / 2.2) + "%");
            } else if (totalCiTotal > 100 && totalCiTotal < 200) {
                ccnum_chaoyue.setText((int) (totalCiTotal / 2.2 - ((int) (Math.random() * 15) + 1)) + "%");
            }


            if (totalStatistics.timesNum == 0) {
                chongjili_total.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times_cjl));


                chongjili_chaoyue.setText("0%");
            } else {
                // Strokes per minute add plain and G counts and divide by whole minutes. Minutes
                // are floored at 1 so that durations under a minute don't divide by zero; for
                // example, 300 + 60 strokes over 600 s gives 360 / 10 = 36.
                int cjTimesNum = totalStatistics.timesNum + totalStatistics.gNum;
                int useTimes = (int) (totalStatistics.useTimes / 60);

                if (useTimes == 0) {
                    useTimes = 1;
                }
                // 加力次数 (操吹次数 + G点操吹次数) / 使用分钟数
                chongjili_total.setText(cjTimesNum / useTimes + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times_cjl));


                // 加力超越   (总操吹次数 / 使用时长) =>(热度) *10 / 分钟数/10
                int ccNum = totalStatistics.useTimes == 0 ? 0 : (int) (totalStatistics.timesNum / totalStatistics.useTimes);
                int chaoYue = (int) totalStatistics.useTimes / (int) 6;
                // ccNum is whole strokes per second, so it stays 0 until timesNum reaches the
                // duration in seconds; chaoYue is the duration divided by 6. With 300 strokes over
                // 600 s, ccNum is 0, so chongjiliChaoYue stays 0 and only the random part is
                // shown.
                int chongjiliChaoYue = 0;
                if (ccNum * 10 > 0 && chaoYue > 0) {
                    // 加力超越 热度*10 => 乘以10
                    chongjiliChaoYue = (int) ccNum * 10 / chaoYue;
                }
                // val is a random 1 to 15 added to the computed figure. The two ints are summed
                // before "%" is appended, so 0 + 7 shows 7%.
                int val = (int) (Math.random() * 15) + 1;
                if (totalStatistics.timesNum != 0) {
                    chongjili_chaoyue.setText(chongjiliChaoYue + val + "%");
                } else {
                    chongjili_chaoyue.setText("0%");
                }
            }

            // The G figures use the per-day average with the same 2.2 divisor. A random 1 to 15 is
            // subtracted between 100 and 200 exclusive, and a random 1 to 10 in every case outside
            // 0 to 99 and that range.
            int averageG = totalStatistics.avrgGNum;
            g_total.setText(averageG + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));

            if (averageG >= 0 && averageG < 100) {
                g_chaoyue.setText((int) (averageG / 2.2) + "%");
            } else if (averageG > 100 && averageG < 200) {
                g_chaoyue.setText((int) (averageG / 2.2 - ((int) (Math.random() * 15) + 1)) + "%");
            } else {
                g_chaoyue.setText((int) (averageG / 2.2 - ((int) (Math.random() * 10) + 1)) + "%");
            }
        }
    }

    /**
     * 获取当前统计数据,并加载到ViewPager上
     */
    private void loadStatistics() {
        // The device id is concatenated into a string because LitePal's where takes string
        // arguments for its placeholders.
        useRecords = DataSupport.where("deviceId=? and userId=?", UserSession.getInstance(this).getDeviceId() + "",
                UserSession.getInstance(this).getUserId()).find(UseRecord.class);
        Log.e("统计全部数据", "===========" + useRecords.toString());
        HashMap<String, StatisticData> dailyValueMap = new HashMap<String, StatisticData>();
        if (useRecords.size() > 0) {
            // Days are keyed by the local-time date of each record's start time. That time is in
            // seconds, hence the *1000L when building the Date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i < useRecords.size(); i++) {
                UseRecord record = useRecords.get(i);
                Date start_time = new Date(record.getStart_time() * 1000L);
                String timeFormat = simpleDateFormat.format(start_time);
                StatisticData dailyValue = dailyValueMap.get(timeFormat);
                // The first record of a day seeds the entry with its duration, use count and G
                // pressure count, and its start time in seconds becomes the day's Data timestamp.
                // Later records of the same day add to these sums.
                if (dailyValue == null) {
                    dailyValue = new StatisticData();
                    dailyValue.setUseTotalTimeLength((int) (record.getEnd_time() - record.getStart_time()));
                    dailyValue.setUseNum(record.getUse_times());
                    dailyValue.setData(start_time.getTime() / 1000l);
                    dailyValue.setgNum(record.getgPressureNum());
                } else {
                    dailyValue.setUseTotalTimeLength((int) (dailyValue.getUseTotalTimeLength() + (record.getEnd_time() - record.getStart_time())));
                    dailyValue.setUseNum(dailyValue.getUseNum() + record.getUse_times());

                    int gNumD = dailyValue.getgNum();
                    dailyValue.setgNum(record.getgPressureNum() + gNumD);
                }
                dailyValueMap.put(timeFormat, dailyValue);
            }
            //获取高潮数据
            for (Map.Entry<String, StatisticData> dailyValue : dailyValueMap.entrySet()) {
                String key = dailyValue.getKey();
                StatisticData value = dailyValue.getValue();
                long time = 0;
                try {
                    // The key parses back to local midnight in seconds. The query covers midnight
                    // through midnight + 86399, which is exactly one day because SQL between
                    // includes both ends.
                    time = simpleDateFormat.parse(key).getTime();
                    time = time / 1000;
                    List<OrgasmRecord> orgasmRecords = DataSupport.where("deviceId=?  and userId=? and orgasm_date between ? and ?",
                            UserSession.getInstance(this).getDeviceId() + "", UserSession.getInstance(this).getUserId() + "",
                            time + "", (time + 24 * 60 * 60 - 1) + "").find(OrgasmRecord.class);

                    int orgasm_times = 0;
                    for (OrgasmRecord orgasmRecord : orgasmRecords) {
                        orgasm_times += orgasmRecord.getOrgasm_times();
                    }
                    value.setOrgasmNum(orgasm_times);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // HashMap order is unspecified, so this list has a dependable order only after the
            // sort further down.
            dailyStatistics = new ArrayList<>();
            for (String date : dailyValueMap.keySet()) {
                dailyStatistics.add(dailyValueMap.get(date));
            }
            Log.e("G点每天数据", "===========" + dailyStatistics.toString());
            // Day sums are added onto the existing fields of totalStatistics; onCreate calls this
            // method once, and a second call would add the same days again. Averages are
            // whole-number divisions by the day count, so 7 G counts over 2 days give 3.
            for (int i = 0; i < dailyStatistics.size(); i++) {
                totalStatistics.useTimes += dailyStatistics.get(i).getUseTotalTimeLength();
                totalStatistics.timesNum += dailyStatistics.get(i).getUseNum();
                totalStatistics.orgasmNum += dailyStatistics.get(i).getOrgasmNum();
                totalStatistics.gNum += dailyStatistics.get(i).getgNum();
            }
            //历史统计：平均
            int days = 0;
            if (dailyStatistics.size() > 0) {
                days = dailyStatistics.size();
                totalStatistics.avrgUseTimes = (int) (totalStatistics.useTimes / days);
                totalStatistics.avrgTimesNum = totalStatistics.timesNum / days;
                totalStatistics.avrgOrgasmNum = totalStatistics.orgasmNum / days;
                totalStatistics.avrgGNum = totalStatistics.gNum / days;
            } else {
                totalStatistics.avrgUseTimes = 0;
                totalStatistics.avrgTimesNum = 0;
                totalStatistics.avrgOrgasmNum = 0;
                totalStatistics.avrgGNum = 0;
            }
            // After sorting with StatisticDataComparator, the last day supplies the date text,
            // matching the pager's start on its last page.
            Collections.sort(dailyStatistics, new StatisticDataComparator(this));
            try {
                dateText.setText(formatMillisToDate(dailyStatistics.get(dailyStatistics.size() - 1).getData()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The pager is set up even without records, since getCount then reports one placeholder
        // page. bindStatisticViews runs last because it reads the totals computed above.
        pagerAdapter = new MyRecordDetailViewPageFragmentAdapter(
                getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(dailyStatistics.size() - 1);
        viewPager.setOnPageChangeListener(this);
        bindStatisticViews();//绑定数据
    }

    private long parseDateToMillis(String strDate) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // Chinese locales parse the 年/月/日 form and others expect yyyy-MM-dd. The localized suffix
        // strings from setSelectedDate must produce the matching form, or a ParseException reaches
        // the caller.
        if ("zh".equals(Locale.getDefault().getLanguage())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = simpleDateFormat.parse(strDate);
            calendar.setTime(date);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(strDate);
            calendar.setTime(date);
        }

        return calendar.getTimeInMillis();
    }

    private String formatMillisToDate(long millis) throws ParseException {
        // The argument is multiplied by 1000, so callers pass seconds, as loadStatistics stores in
        // StatisticData.setData.
        Date date = new Date(millis * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public void onDataReady(boolean updated, int pageIndex) {
        if (viewPager == null || nextDateButton == null
                || previousDateButton == null || dateText == null) {
        } else if (!updated && pageIndex == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 80);
        }
    }

    private void bindViews() {
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        topImageLayout = (RelativeLayout) findViewById(R.id.hb_fragment_rela_top_image);//图表入口
        topImageLayout.setOnClickListener(new OpenStatisticChartClickListener(HBCubStatisticsActivity.this));
        viewPager = (ViewPager) findViewById(R.id.hb_fragmrnt_statistics_viewpager);
        nextDateButton = (ImageView) findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_next);
        previousDateButton = (ImageView) findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_previous);
        dateText = (TextView) findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_text);
        nextDateButton.setOnClickListener(this);
        previousDateButton.setOnClickListener(HBCubStatisticsActivity.this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;

            case R.id.hb_fragmrnt_statistics_viewpager_date_previous:
                // On the first page, the previous arrow offers the chart instead of moving. The
                // next arrow does the same on the last page, or on page 0 when there are no days
                // and only the placeholder is shown.
                if (viewPager.getCurrentItem() == 0) {
                    showExitDialog(HBCubStatisticsActivity.this);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.hb_fragmrnt_statistics_viewpager_date_next:
                if (viewPager.getCurrentItem() == dailyStatistics.size() || viewPager.getCurrentItem() == dailyStatistics.size() - 1) {
                    showExitDialog(HBCubStatisticsActivity.this);
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
        }
    }

    public void showExitDialog(Context c) {
        // The positive button goes to OpenStatisticChartDialogListener and the negative one to
        // DismissStatisticDialogListener; the Context argument supplies only the strings.
        AlertDialog.Builder builder = new AlertDialog.Builder(HBCubStatisticsActivity.this);
        builder.setMessage(c.getResources().getString(R.string.hb_statistic_chart_message));
        builder.setPositiveButton(c.getResources().getString(R.string.hb_statistic_chart_yes), new OpenStatisticChartDialogListener(HBCubStatisticsActivity.this));
        builder.setNegativeButton(c.getResources().getString(R.string.hb_statistic_chart_no), new DismissStatisticDialogListener(HBCubStatisticsActivity.this));
        AlertDialog alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * Pages are built on demand from dailyStatistics, which is read each time a fragment is
     * created.
     */
    public class MyRecordDetailViewPageFragmentAdapter extends FragmentStatePagerAdapter {
        public MyRecordDetailViewPageFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Never reports zero pages, so the pager always has at least one page to show.
            if (dailyStatistics.size() == 0) {
                return 1;
            }
            return dailyStatistics.size();
        }

        @Override
        public Fragment getItem(int position) {
            StatisticData stastics = new StatisticData();
            if (dailyStatistics.size() != 0) {
                stastics = dailyStatistics.get(position);
            }
            CubArrayFragment cubArrayFragment = new CubArrayFragment();
            Bundle bundle = new Bundle();
            // A day with no duration, including the empty placeholder, gets the overall count, the
            // overall duration and the average G count instead of its own values.
            if (stastics.getUseTotalTimeLength() <= 0 && totalStatistics != null) {
                bundle.putInt("choucha_num", (int) totalStatistics.timesNum);
                bundle.putLong("useTimes", totalStatistics.useTimes);
                bundle.putInt("gc_num", (int) totalStatistics.avrgGNum);
            } else {
                bundle.putInt("choucha_num", stastics.getUseNum());
                bundle.putLong("useTimes", stastics.getUseTotalTimeLength());
                bundle.putInt("gc_num", stastics.getgNum());
            }
            cubArrayFragment.setArguments(bundle);
            return cubArrayFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);
            return object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
            // keeping the fragments it already has.
            return POSITION_NONE;
        }
    }

    /**
     * 设置当前显示
     *
     * @param year
     * @param month
     * @param day
     * @throws ParseException
     */
    private void setSelectedDate(int year, int month, int day) throws ParseException {
        // Year, month and day are each followed by their localized suffix, without zero padding
        // (month 3, not 03); parseDateToMillis then reads this text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(year));
        stringBuilder.append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_year));
        stringBuilder.append(String.valueOf(month));
        stringBuilder.append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_month));
        stringBuilder.append(String.valueOf(day));
        stringBuilder.append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_day));
        currentDateString = stringBuilder.toString();
        selectedDateMillis = parseDateToMillis(currentDateString);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            StatisticData dateMili = new StatisticData();
            // The page position indexes dailyStatistics directly, which matches pages to days one
            // for one when at least one day exists.
            dateMili = dailyStatistics.get(position);
            dateText.setText(formatMillisToDate(dateMili.getData()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
