/*
 * Shows one user's usage statistics. On creation it builds today's date, sends four database
 * queries (daily use records, daily orgasm records, use totals and orgasm totals) and handles each
 * result in onDbResult, which tells them apart by the shared loadStep field. Daily records feed a
 * ViewPager whose adapter reads records and totalData straight from this activity and builds one
 * page per record. After every non-null result the summary rows are refilled from totalData. The
 * previous and next arrows page through the records and open a confirm dialog when no page lies in
 * that direction.
 */
package com.galledex.hackbuteer.hackbuteer.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseFragmentActivity;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.bean.StatisticData;
import com.galledex.hackbuteer.hackbuteer.bean.StatisticTotalData;
import com.galledex.hackbuteer.hackbuteer.dao.OrgasmRecordDao;
import com.galledex.hackbuteer.hackbuteer.dao.UseRecordDao;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.util.DeviceInfo;
import com.galledex.lib.util.ResourceUtils;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HBCubStatisticsActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, DbCallback {

    /**
     * Captured when the activity object is created, so onCreate reads today's year, month and day
     * from it.
     */
    private Calendar calendar = Calendar.getInstance();
    private RelativeLayout backLayout;
    private TextView dateText;
    private MyRecordDetailViewPageFragmentAdapter adapter;
    private RelativeLayout topImageLayout;
    /**
     * Local midnight of the header date in milliseconds. It stays 0 if the date string fails to
     * parse, and loadStatistics divides it by 1000 to send seconds.
     */
    long dateMillis;
    private String dateString;
    private View lineView;
    private ViewPager viewPager;
    private ImageView nextButton;
    private ImageView previousButton;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    private long oneDayMillis = 24 * 60 * 60 * 1000;
    /**
     * A value from 0 to 3 naming the query whose result onDbResult is handling; loadStatistics
     * sets it just before each query.
     */
    private int loadStep = 0;
    private LinearLayout countLayout;
    private LinearLayout gcountLayout;
    private LinearLayout gccountLayout;
    private LinearLayout timeLayout;
    /**
     * Daily records in pager order, read directly by MyRecordDetailViewPageFragmentAdapter.
     * Replacing or re-sorting this list needs a new adapter or notifyDataSetChanged before the
     * pages show the change.
     */
    List<StatisticData> records = null;
    /**
     * Daily orgasm counts from the second query, merged into records by matching data values.
     */
    private List<StatisticData> recordsExtra = null;
    /**
     * Totals from the third query, with the orgasm fields filled in by the fourth; null until the
     * third result arrives.
     */
    StatisticTotalData totalData;
    private int userMode = 0;
    private boolean firstLoad = true;
    private long lastTime = 0;
    /**
     * Data for the date on screen; reset to an empty object whenever a new daily list arrives.
     */
    private StatisticData statisticData = new StatisticData();

    /**
     * Parses a date built by loadDate back to epoch milliseconds, picking the pattern from the
     * default locale's language: Chinese uses the year-month-day character pattern and every other
     * language uses dashes. SimpleDateFormat works in the default time zone, so the result is
     * local midnight; text that does not fit the chosen pattern throws ParseException.
     */
    private long parseDateToMillis(String date) throws ParseException {
        Calendar temp = Calendar.getInstance();
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage())) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            temp.setTime(format.parse(date));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            temp.setTime(format.parse(date));
        }
        return temp.getTimeInMillis();
    }

    /**
     * Builds the header text from the three numbers and the three localized separator strings,
     * then parses it. The separators must yield text that the locale's pattern in
     * parseDateToMillis accepts; numeric fields need no zero padding, so a month of 4 still parses
     * under MM.
     */
    private void loadDate(int year, int month, int day) throws ParseException {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(year)).append(ResourceUtils.getString(this, R.string.hb_statistic_chart_date_year))
                .append(String.valueOf(month)).append(ResourceUtils.getString(this, R.string.hb_statistic_chart_date_month))
                .append(String.valueOf(day)).append(ResourceUtils.getString(this, R.string.hb_statistic_chart_date_day));
        dateString = builder.toString();
        dateMillis = parseDateToMillis(dateString);
    }

    /**
     * Sends four queries for the current user; the two daily ones carry the date in seconds.
     * onDbResult can tell the results apart only through loadStep, so a result lands in its own
     * branch when it is delivered before loadStep is changed for the next query.
     */
    private void loadStatistics(long date) {
        //loadStep 用来在回调里判定是哪一次查询
        //按日期查询使用记录
        loadStep = 0;
        DbManager.getInstance().query(UseRecordDao.QUERY_ID, this, 104, UseRecordDao.DATE_QUERY_TYPE,
                DeviceInfo.getInstance(this).getUserId(), DeviceInfo.getInstance(this).getUserToken(),
                date / 1000);
        //按日期查询高潮次数
        loadStep = 1;
        DbManager.getInstance().query(OrgasmRecordDao.QUERY_ID, this, 104, OrgasmRecordDao.DATE_QUERY_TYPE,
                DeviceInfo.getInstance(this).getUserId(), DeviceInfo.getInstance(this).getUserToken(), date / 1000);
        //useTimes 用于总统计信息
        loadStep = 2;
        DbManager.getInstance().query(UseRecordDao.QUERY_ID, this, 104, UseRecordDao.TOTAL_QUERY_TYPE,
                DeviceInfo.getInstance(this).getUserId(), DeviceInfo.getInstance(this).getUserToken());
        //高潮次数的总统计
        loadStep = 3;
        DbManager.getInstance().query(OrgasmRecordDao.QUERY_ID, this, 104, OrgasmRecordDao.TOTAL_QUERY_TYPE,
                DeviceInfo.getInstance(this).getUserId(), DeviceInfo.getInstance(this).getUserToken());
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the default time zone whatever the locale. After
     * records load, the header therefore uses dashes even where loadDate built a Chinese-style
     * string.
     */
    private String formatDate(long date) {
        String exactDate;
        Date temp = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        exactDate = format.format(temp);
        return exactDate;
    }

    /**
     * Refills the summary rows from totalData and looks the views up again on each call. With no
     * totals every row shows zero; otherwise each value is derived from totalData.useTimes.
     */
    private void updateStatisticsViews() {
        userMode = UserSettings.getInstance(this).getSettingValue();
        timeLayout = (LinearLayout) findViewById(R.id.hb_fragmrnt_statistics_layout_time);
        gcountLayout = (LinearLayout) findViewById(R.id.hb_fragmrnt_statistics_layout_gcount);
        TextView chouciText = (TextView) findViewById(R.id.fragment_statistics_ccnum_total);
        ImageView chouciPinjiaImage = (ImageView) findViewById(R.id.fragment_statistics_ccnum_pinjia);
        TextView chouciChaoyueText = (TextView) findViewById(R.id.fragment_statistics_ccnum_chaoyue);

        TextView chijiuliText = (TextView) findViewById(R.id.fragment_statistics_chijiuli_total);
        ImageView chijiuliPinjiaImage = (ImageView) findViewById(R.id.fragment_statistics_chijiuli_pinjia);
        TextView chijiuliChaoyueText = (TextView) findViewById(R.id.fragment_statistics_chijiuli_chaoyue);

        TextView chongjili = (TextView) findViewById(R.id.fragment_statistics_chongjili_total);
        ImageView chongjiliPinjiaImage = (ImageView) findViewById(R.id.fragment_statistics_chongjili_pinjia);
        TextView chongjiliChaoyueText = (TextView) findViewById(R.id.fragment_statistics_chongjili_chaoyue);

        TextView gnumText = (TextView) findViewById(R.id.fragment_statistics_gnum_total);
        ImageView gnumPinjiaImage = (ImageView) findViewById(R.id.fragment_statistics_gnum_pinjia);
        TextView gnumChaoyueText = (TextView) findViewById(R.id.fragment_statistics_gnum_chaoyue);

        if (totalData == null) {
            chouciText.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            chouciChaoyueText.setText("0%");
            chijiuliText.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            chijiuliChaoyueText.setText("0%");
            chongjili.setText("0" + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times_cjl));
            chongjiliChaoyueText.setText("0%");
            gnumText.setText("0");
            gnumChaoyueText.setText("0%");
        } else {
            //这里是重新给chijiuli赋值
            if (totalData.useTimes >= 297) {
                chijiuliChaoyueText.setText("99%");
            } else {
                chijiuliChaoyueText.setText((totalData.useTimes / 3) + "%");
            }
            // Thresholds on useTimes in seconds: under 60 shows seconds, under 3600 shows whole
            // minutes (e.g. 150 gives 2), and whole hours from 3600 up.
            if (totalData.useTimes == 0) {
                chijiuliText.setText("0");
                chijiuliChaoyueText.setText("0%");
            } else if (totalData.useTimes < 60) {
                chijiuliText.setText(totalData.useTimes + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
            } else if (totalData.useTimes / 60 < 60) {
                chijiuliText.setText(Math.round(totalData.useTimes / 60) + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_minute));
            } else if (totalData.useTimes / 3600 > 0) {
                chijiuliText.setText(Math.round(totalData.useTimes / 3600) + " " + getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_hour));
            }
            //这里是重新给chouci和chongjili赋值
            int chouci = 0;
            int chongjiliCount = 0;
            // Truncated toward zero, e.g. a useTimes of 100 gives 35 and 280 gives 100.
            chouci = (int) (totalData.useTimes / 2.8);
            chouciText.setText(chouci + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
            // Only the ranges 0 to 99 and 101 to 199 set the text; 100, and 200 or more, leave
            // whatever the row already shows. For 35: 35 / 2.2 = 15.9, shown as 15%.
            if (chouci >= 0 && chouci < 100) {
                chouciChaoyueText.setText((int) (chouci / 2.2) + "%");
            } else if (chouci > 100 && chouci < 200) {
                // A random whole number from 1 to 15 is subtracted before truncation, e.g. 150 /
                // 2.2 = 68.18 minus 5 shows 63%.
                int tmp = (int) (Math.random() * (15)) + 1;
                chouciChaoyueText.setText((int) (chouci / 2.2 - tmp) + "%");
            }
            // Casts useTimes to int before dividing by 6.
            chongjiliCount = (int) totalData.useTimes / 6;
            int temp = 0;
            // Guards the division. With a useTimes of 600, chouci is 214 and chongjiliCount is
            // 100, so temp is 2140 / 100 = 21; below 6 the count is 0 and temp stays 0.
            if (chouci * 10 > 0 && chongjiliCount > 0) {
                temp = (chouci * 10) / chongjiliCount;
            }
            chongjili.setText(temp + getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times_cjl));
            // temp and the random 1 to 15 are added as numbers before the percent sign is
            // appended, so a temp of 21 shows 22% to 36%.
            chongjiliChaoyueText.setText(temp + ((int) (Math.random() * (15)) + 1) + "%");

        }
    }


    /**
     * Binds the header, back button, pager and arrow views; onCreate calls it before anything
     * touches dateText or viewPager.
     */
    private void initViews() {
        //绑定返回按键
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        //这里是显示图片的部分
        topImageLayout = (RelativeLayout) findViewById(R.id.hb_fragment_rela_top_image);
        topImageLayout.setOnClickListener(new TopImageClickListener(this));
        lineView = (View) findViewById(R.id.view_line_data4);
        gccountLayout = (LinearLayout) findViewById(R.id.hb_fragmrnt_statistics_layout_gccount);
        //这里是统计的时间部分
        timeLayout = (LinearLayout) findViewById(R.id.hb_fragmrnt_statistics_layout_time);
        countLayout = (LinearLayout) findViewById(R.id.hb_fragmrnt_statistics_layout_count);
        gcountLayout = (LinearLayout) findViewById(R.id.hb_fragmrnt_statistics_layout_gcount);
        //这里是统计的viewpager部分
        viewPager = (ViewPager) findViewById(R.id.hb_fragmrnt_statistics_viewpager);
        nextButton = (ImageView) findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_next);
        previousButton = (ImageView) findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_previous);
        dateText = (TextView) findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_text);

        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
    }

    public StatisticData getStatisticData(){return statisticData;}

    /**
     * Builds the dialog on this activity but reads its message and button labels from the given
     * context; both button listeners receive this activity.
     */
    public void showConfirmDialog(Context context){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(context.getResources().getString(R.string.hb_statistic_chart_message));
        builder.setPositiveButton(context.getResources().getString(R.string.hb_statistic_chart_yes), new PositiveClickListener(this));
        builder.setNegativeButton(context.getResources().getString(R.string.hb_statistic_chart_no), new NegativeClickListener(this));
        builder.create().show();

    }

    //修改正在显示的日期对应的数据
    public void setStatisticData(StatisticData statistic){
        this.statisticData = statistic;
    }
    /**
     * Handles one query result per call, branching on loadStep. A null result is ignored and
     * leaves the views as they are, and branches that return early also skip the summary refresh.
     */
    @Override
    public void onDbResult(Object result) {
        if (result != null) {

                if (loadStep == 0) {
                    records = (List<StatisticData>) result;
                    setStatisticData(new StatisticData());
                    // An empty daily list leaves the header on the date built in onCreate.
                    if (records.size() != 0) {
                        StatisticData data = null;
                        data = records.get(0);
                        dateText.setText(formatDate(data.data));
                    }
                } else if (loadStep == 1) {
                    recordsExtra = (List<StatisticData>) result;
                    // Copies each day's orgasm count onto the use record with an equal data value;
                    // when several extra entries match, the last one wins. records must already
                    // hold the first query's list.
                    for (StatisticData parent:records
                         ) {
                        for (StatisticData child : recordsExtra
                                ) {
                            if (parent.data == child.data){
                                parent.orgasmTimes = child.orgasmTimes;
                            }
                        }
                    }
                    // Sorted before the adapter is built so page positions match list indices; the
                    // pager then opens on the last record.
                    Collections.sort(records,new DateComparator(this));
                    adapter = new MyRecordDetailViewPageFragmentAdapter(this, getSupportFragmentManager());
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(records.size()-1);
                    viewPager.setOnPageChangeListener(this);
                } else if (loadStep == 2) {
                      totalData = (StatisticTotalData) result;
                      if(totalData == null){return;}
                      if (getStatisticData().useTotalLength > 0){

                      }
                      //没有按日期的记录时只显示一页总数据
                      if (recordsExtra.size() > 0){

                      }else {
                          adapter = new MyRecordDetailViewPageFragmentAdapter(this, getSupportFragmentManager());
                          viewPager.setAdapter(adapter);
                          viewPager.setCurrentItem(0);
                          viewPager.setOnPageChangeListener(this);
                      }
                } else if (loadStep == 3) {
                    // 把高潮次数的总统计并入总数据
                    StatisticTotalData time = (StatisticTotalData) result;
                    if(time == null){return;}
                    // totalData must already hold the third query's result; only the two orgasm
                    // fields are copied over.
                    totalData.orgasmNum = time.orgasmNum;
                    totalData.avrgOrgasmNum = time.avrgOrgasmNum;

                }
            updateStatisticsViews();
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                this.finish();
                break;
            case R.id.hb_fragmrnt_statistics_viewpager_date_previous:

                // Already on the first page, so this opens the dialog instead of moving.
                if (viewPager.getCurrentItem() == 0) {
                    showConfirmDialog(this);
                    break;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                // getItemPosition returns POSITION_NONE, so this rebuilds every page from the
                // current data.
                adapter.notifyDataSetChanged();

                break;
            case R.id.hb_fragmrnt_statistics_viewpager_date_next:
                // The records.size() test covers an empty list, where the single page has index 0,
                // so next then opens the dialog too rather than moving.
                if(viewPager.getCurrentItem() == records.size() || viewPager.getCurrentItem() == records.size()-1){
                   showConfirmDialog(this);
                   break;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //查询数据和时间，更新画面
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.hb_fragment_cub_statistics);


        initViews();
        //获取头部时间并且设置
        try {
            // Calendar months start at 0, hence the + 1 for display.
            loadDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Gives the size checks below and the adapter an empty list to work with before the first
        // result arrives.
        records = new ArrayList<>();

        // The first load queries at once; otherwise DelayedLoadTask is posted to this thread's
        // handler 80 ms later.
        if (firstLoad) {
            loadStatistics(dateMillis);
            firstLoad = false;
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new DelayedLoadTask(this), 80);
        }

        //没有记录时显示今天的日期
        if(records.size() == 0){
         dateText.setText(dateString);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * position indexes records directly, since the adapter makes one page per record after
     * sorting.
     */
    @Override
    public void onPageSelected(int position) {
        //这里修改日期滑动viewpager的日期
        StatisticData data = null;
        StatisticData statisticData = new StatisticData();
        data = records.get(position);
        dateText.setText(formatDate(data.data));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
