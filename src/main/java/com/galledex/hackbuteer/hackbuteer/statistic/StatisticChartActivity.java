/*
 * Shows a bar chart of stored records for one day, week or month. A radio group picks the range
 * and previous/next buttons page through it. onCreate works out midnight today and the Monday
 * starting this week, then queries today's records. Range changes go through loadCurrentRange or
 * shiftRange into queryRecords, which runs two DbManager queries with this activity as callback.
 * onResult stores each list, and for use records calls buildChartData, which buckets records into
 * 8, 7 or 5 columns by dataType and passes the result to StatisticsView through refreshChart.
 * Record times are compared in seconds, while ranges are built in milliseconds.
 */
package com.galledex.hackbuteer.hackbuteer.statistic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.bean.OrgasmRecord;
import com.galledex.hackbuteer.hackbuteer.bean.UseRecord;
import com.galledex.hackbuteer.hackbuteer.dao.OrgasmRecordDao;
import com.galledex.hackbuteer.hackbuteer.dao.UseRecordDao;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.util.DeviceInfo;
import com.galledex.lib.util.ResUtils;
import com.galledex.lib.db.DbCallback;
import com.galledex.lib.db.DbManager;
import com.galledex.lib.view.statistics.StatisticsData;
import com.galledex.lib.view.statistics.StatisticsView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StatisticChartActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, DbCallback {

    /**
     * modeDay, modeWeek and modeMonth are the values timeMode takes; being final ints with literal
     * initialisers makes them constants that can serve as switch case labels.
     */
    private final int modeDay = 0;
    private final int modeWeek = 1;
    private final int modeMonth = 2;

    /**
     * Static, so the value is shared across instances and outlives a recreated activity until
     * onCreate sets it back to 0.
     */
    private static int pageOffset = 0; // 页面偏移量

    private LinearLayout rootLayout;

    private TextView useTimeTab;

    private TextView useNumTab;

    private TextView useTimeText1;

    private TextView useTimeText2;

    /**
     * 上下文
     */
    Context context = null;

    /**
     * 日期选择组
     */
    private RadioGroup dateGroup = null;

    /**
     * 显示当前日期
     */
    private TextView dateText = null;

    /**
     * 柱形图显示控件
     */
    private StatisticsView chartView = null;

    /**
     * 数据模型
     */
    private StatisticsData chartData = new StatisticsData();

    /**
     * 动作记录数据模型
     */
    private List<UseRecord> useRecords = null;

    /**
     * 高潮记录列表
     */
    private List<OrgasmRecord> orgasmRecords = null;

    /**
     * 高潮页选项卡
     */
    private TextView orgasmTab = null;

    /**
     * 冲击力页选项卡
     */
    private TextView chongjiliTab = null;

    /**
     * y轴副坐标描述
     */
    private String ordinateLabel = "";  //使用时间  使用次数 高潮次数

    /**
     * y轴副坐标描述
     */
    String ordinateSecond = "";  //二级单位 使用时间：秒

    /**
     * 横坐标描述
     */
    private String abscissaLabel = "";  //横坐标

    /**
     * 当前选择的时间模式
     */
    private int timeMode = 0;  //时间范围

    /**
     * 当前选择的数据模式
     */
    int dataType = 0;  //数据类型

    /**
     * 分页时的步长
     */
    private int pageStep = 0;  //分页

    /**
     * 日历对象
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * 一天的时间(毫秒)
     */
    private long dayMillis = 1000 * 60 * 60 * 24;

    /**
     * 当天开始的时间
     */
    private long dayStart = 0;

    /**
     * 当周开始的时间
     */
    private long weekStart = 0;

    /**
     * 当前选择的日期
     */
    private Date selectedDate = null;

    /**
     * 首次显示页面时的标记
     */
    private boolean firstLoad = false;

    /**
     * 加载出来的时的基准时间(秒)
     */
    private long baseTime = 0;

    /**
     * Set to 0 before the use-record query and to 1 before the orgasm query; onResult reads it to
     * decide which list a result fills, so routing follows its value at the moment each result is
     * delivered.
     */
    private int queryIndex = 0;

    private int userType = 0;


    /**
     * 初始化界面控件
     */
    private void initViews() {
        findViewById(R.id.hb_activity_statistic_chart_back).setOnClickListener(new BackClickListener(this));
        dateGroup = (RadioGroup) findViewById(R.id.hb_activity_statistic_chart_select_date_group);
        ((RadioButton) dateGroup.getChildAt(0)).setChecked(true);
        dateText = (TextView) findViewById(R.id.hb_activity_statistic_chart_select_date_text);
        // calendar still holds the current time here; MONTH is zero-based, hence the +1.
        showDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        findViewById(R.id.hb_activity_statistic_chart_select_date_previous).setOnClickListener(this);
        findViewById(R.id.hb_activity_statistic_chart_select_date_next).setOnClickListener(this);
        chartView = (StatisticsView) findViewById(R.id.hb_activity_statistic_chart_view);
        useTimeTab = (TextView) findViewById(R.id.hb_activity_statistic_chart_use_time);
        useNumTab = (TextView) findViewById(R.id.hb_activity_statistic_chart_use_num);
        orgasmTab = (TextView) findViewById(R.id.hb_activity_statistic_chart_use_orgasm);
        chongjiliTab = (TextView) findViewById(R.id.hb_activity_statistic_chongjili);
        useTimeText1 = (TextView) findViewById(R.id.hb_activity_statistic_chart_use_time1);
        useTimeText2 = (TextView) findViewById(R.id.hb_activity_statistic_chart_use_time2);

        // User type 1 gets the score tab and loses the orgasm tab; every other type gets the
        // reverse, so only one of the two is visible.
        if (UserSettings.getInstance(getApplicationContext()).getUserType() == 1) {
            chongjiliTab.setVisibility(View.VISIBLE);
            orgasmTab.setVisibility(View.GONE);
        } else {
            chongjiliTab.setVisibility(View.GONE);
            orgasmTab.setVisibility(View.VISIBLE);
        }

        dateGroup.setOnCheckedChangeListener(this);
        useTimeTab.setOnClickListener(new TabClickListener(this));
        useNumTab.setOnClickListener(new TabClickListener(this));
        orgasmTab.setOnClickListener(new TabClickListener(this));
        chongjiliTab.setOnClickListener(new TabClickListener(this));
    }

    /**
     * 显示当前日期
     *
     * @param year
     * @param month
     * @param day
     */
    private void showDate(int year, int month, int day) {
        // Builds year, month and day, each followed by its unit string from resources; the caller
        // passes a 1-based month.
        StringBuilder sb = new StringBuilder();

        sb.append(String.valueOf(year)).append("" + ResUtils.getString(this, R.string.hb_statistic_chart_date_year)).
                append(String.valueOf(month)).append("" + ResUtils.getString(this, R.string.hb_statistic_chart_date_month)).
                append(String.valueOf(day)).append("" + ResUtils.getString(this, R.string.hb_statistic_chart_date_day));

        dateText.setText(sb.toString());
    }

    /**
     * 显示日期范围
     *
     * @param start
     * @param end
     */
    private void showDateRange(long start, long end) {
        Date start_d = new Date(start);
        Date end_d = new Date(end);
        // Moves the shared calendar and leaves it on the end date; month paging in shiftRange
        // later adds a month from that position.
        calendar.setTime(start_d);
        int start_month = calendar.get(Calendar.MONTH) + 1;
        int start_date = calendar.get(Calendar.DATE);
        calendar.setTime(end_d);
        int end_month = calendar.get(Calendar.MONTH) + 1;
        int end_date = calendar.get(Calendar.DATE);
        StringBuilder sb = new StringBuilder();
        // Shows only month and day for both ends, with no year.
        sb.append(String.valueOf(start_month)).append("" + ResUtils.getString(this, R.string.hb_statistic_chart_date_month)).
                append(String.valueOf(start_date)).append("" + ResUtils.getString(this, R.string.hb_statistic_chart_date_day)).append("--").
                append(String.valueOf(end_month)).append("" + ResUtils.getString(this, R.string.hb_statistic_chart_date_month)).
                append(String.valueOf(end_date)).append("" + ResUtils.getString(this, R.string.hb_statistic_chart_date_day));
        dateText.setText(sb.toString());
    }

    /**
     * 选择获取时间选项卡
     */
    final void selectUseTimeTab() {
        // Every tab is reset first, so exactly one tab ends up highlighted.
        resetTabBackgrounds();
        useTimeTab.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);
    }

    private void queryRecords(long start, long end) {
        useRecords = new ArrayList<UseRecord>();
        useRecords.clear();
        // Kept in seconds, the same unit as the record timestamps; every bucket boundary in
        // buildChartData is an offset from this value.
        baseTime = start / 1000;
        queryIndex = 0;
        // Both queries pass user id, device id and the range converted to seconds.
        DbManager.getInstance().query(UseRecordDao.QUERY_SQL, this, 104,
                UseRecordDao.QUERY_CODE, DeviceInfo.getInstance(this).getUserId(), DeviceInfo.getInstance(this).getDeviceId(), start / 1000, end / 1000);
        queryIndex = 1;
        DbManager.getInstance().query(OrgasmRecordDao.QUERY_SQL, this, 104,
                OrgasmRecordDao.QUERY_CODE, DeviceInfo.getInstance(this).getUserId(), DeviceInfo.getInstance(this).getDeviceId(), start / 1000, end / 1000);
    }

    /**
     * 选择使用次数选项卡
     */
    final void selectUseNumTab() {
        resetTabBackgrounds();
        useNumTab.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);
    }

    /**
     * 选择高潮选项卡
     */
    final void selectOrgasmTab() {
        resetTabBackgrounds();
        orgasmTab.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);
        // Both the orgasm tab and the score tab are highlighted, since initViews leaves only one
        // of them visible.
        chongjiliTab.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);
    }

    private void resetTabBackgrounds() {
        useTimeTab.setBackgroundResource(R.drawable.ysh_bottom_normal_rbtn_corner_bg);
        useNumTab.setBackgroundResource(R.drawable.ysh_bottom_normal_rbtn_corner_bg);
        orgasmTab.setBackgroundResource(R.drawable.ysh_bottom_normal_rbtn_corner_bg);
        chongjiliTab.setBackgroundResource(R.drawable.ysh_bottom_normal_rbtn_corner_bg);
    }


    /**
     * 时间范围向前、后移动
     */
    private void shiftRange() {
        // Day and week mode page from the fixed dayStart and weekStart using pageOffset, e.g.
        // pageOffset -1 in day mode gives yesterday from 00:00 to 23:59:59.999.
        long start = 0;
        long end = 0;
        switch (timeMode) {
            case modeDay:
                start = dayStart + pageOffset * dayMillis;
                end = start + dayMillis - 1;
                Date date = new Date(start);
                calendar.setTime(date);
                showDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                break;
            case modeWeek:
                start = weekStart + pageOffset * 7 * dayMillis;
                end = start + 7 * dayMillis - 1;
                showDateRange(start, end);
                break;
            case modeMonth:
                //计算上个月或者下个月的开始和结束的时间
                calendar.add(Calendar.MONTH, pageStep);
                calendar.set(Calendar.DATE, 1);
                start = calendar.getTime().getTime() - (dayMillis - 1);
                // roll changes DATE without carrying into MONTH, so rolling day 1 back by one
                // gives the last day of the same month, e.g. 1 March becomes 31 March.
                calendar.roll(Calendar.DATE, -1);
                end = calendar.getTime().getTime();
                showDateRange(start, end);
                break;
        }
        queryRecords(start, end);
    }

    /**
     * 加载当前时间范围内的数据
     */
    private void loadCurrentRange() {
        long start = 0;
        long end = 0;
        // Resets calendar to selectedDate (today at midnight), so month mode always shows the
        // current month here, whatever the paging before.
        calendar.setTime(selectedDate);
        switch (timeMode) {
            case modeDay:
                showDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                start = dayStart;
                end = start + dayMillis - 1;
                break;
            case modeWeek:
                start = weekStart;
                end = start + 7 * dayMillis - 1;
                showDateRange(start, end);
                break;
            case modeMonth:
                calendar.set(Calendar.DATE, 1);
                start = calendar.getTime().getTime();
                calendar.roll(Calendar.DATE, -1);
                // Adding dayMillis - 1 moves end to the last millisecond of the month's last day,
                // e.g. 28 February 23:59:59.999 in a non-leap year.
                end = calendar.getTime().getTime() + (dayMillis - 1);
                showDateRange(start, end);
                break;
        }
        queryRecords(start, end);
    }

    /**
     * 处理时间获取选项卡显示数据
     */
    final void buildChartData() {
        // Both lists are cleared and refilled together, one label per value, so their indexes stay
        // in step.
        chartData.values.clear();
        chartData.labels.clear();
        // dataType 0 sums record durations (endDate - startDate), 1 sums useTimes, 2 sums
        // orgasmTimes from the orgasm list.
        switch (dataType) {
            case 0:  //使用时间
                switch (timeMode) {
                    case modeDay:
                        //总共24小时，分成8段，每段三小时
                        for (int j = 0; j < 8; j++) {
                            int amount = 0;
                            for (UseRecord record : useRecords) {
                                // Each bucket is open at its lower edge and closed at its upper
                                // edge: in day mode bucket j covers (baseTime + 10800·j, baseTime
                                // + 10800·(j+1)]. A record at exactly baseTime + 10800 goes to
                                // bucket 0, labelled "3", and one at exactly baseTime falls in no
                                // bucket.
                                if (record.startDate <= baseTime + (j + 1) * 60 * 60 * 3 && record.startDate > baseTime + j * 60 * 60 * 3)
                                    amount += record.endDate - record.startDate;
                            }
                            chartData.values.add(amount);
                            chartData.labels.add((j + 1) * 3 + "");
                        }
                        break;
                    case modeWeek:
                        for (int j = 0; j < 7; j++) {
                            int amount = 0;
                            for (UseRecord record : useRecords) {
                                if (record.startDate <= baseTime + (j + 1) * dayMillis / 1000 && record.startDate > baseTime + j * dayMillis / 1000)
                                    amount += record.endDate - record.startDate;
                            }
                            chartData.values.add(amount);
                            // The week labels are indexed 0 to 6, so the string array needs at
                            // least seven entries.
                            String[] ss = getResources().getStringArray(R.array.statistic_chart_show_week);
                            chartData.labels.add(ss[j]);
                        }
                        break;
                    case modeMonth:
                        for (int j = 0; j < 5; j++) {
                            int amount = 0;
                            for (UseRecord record : useRecords) {
                                // Seven-day buckets, so five of them cover up to 35 days, the same
                                // as count and orgasm.
                                if (record.startDate <= baseTime + (j + 1) * 7 * dayMillis / 1000 && record.startDate > baseTime + j * 7 * dayMillis / 1000)
                                    amount += record.endDate - record.startDate;
                            }
                            chartData.values.add(amount);
                            String[] ss = getResources().getStringArray(R.array.statistic_chart_show_day);
                            // The last month column is labelled with the real length of the month,
                            // and the first four take their labels from the array.
                            if (j == 4)
                                chartData.labels.add(daysInMonth() + "");
                            else
                                chartData.labels.add(ss[j]);
                        }
                        break;
                }
                break;
            case 1: //使用次数
                switch (timeMode) {
                    case modeDay:
                        //总共24小时，分成8段，每段三小时
                        for (int j = 0; j < 8; j++) {
                            int amount = 0;
                            for (UseRecord record : useRecords) {
                                if (record.startDate <= baseTime + (j + 1) * 60 * 60 * 3 && record.startDate > baseTime + j * 60 * 60 * 3)
                                    amount += record.useTimes;
                            }
                            chartData.values.add(amount);
                            chartData.labels.add((j + 1) * 3 + "");
                        }
                        break;
                    case modeWeek:
                        for (int j = 0; j < 7; j++) {
                            int amount = 0;
                            for (UseRecord record : useRecords) {
                                if (record.startDate <= baseTime + (j + 1) * dayMillis / 1000 && record.startDate > baseTime + j * dayMillis / 1000)
                                    amount += record.useTimes;
                            }
                            chartData.values.add(amount);
                            String[] ss = getResources().getStringArray(R.array.statistic_chart_show_week);
                            chartData.labels.add(ss[j]);
                        }
                        break;
                    case modeMonth:
                        for (int j = 0; j < 5; j++) {
                            int amount = 0;
                            for (UseRecord record : useRecords) {
                                if (record.startDate <= baseTime + (j + 1) * 7 * dayMillis / 1000 && record.startDate > baseTime + j * 7 * dayMillis / 1000)
                                    amount += record.useTimes;
                            }
                            chartData.values.add(amount);
                            String[] ss = getResources().getStringArray(R.array.statistic_chart_show_day);
                            if (j == 4)
                                chartData.labels.add(daysInMonth() + "");
                            else
                                chartData.labels.add(ss[j]);
                        }
                        break;
                }
                break;
            case 2: //高潮
                switch (timeMode) {
                    case modeDay:
                        //总共24小时，分成8段，每段三小时
                        for (int j = 0; j < 8; j++) {
                            int amount = 0;
                            // Needs orgasmRecords to have been set by an earlier onResult before
                            // this loop runs.
                            for (OrgasmRecord record : orgasmRecords) {
                                if (record.orgasmDate <= baseTime + (j + 1) * 60 * 60 * 3 && record.orgasmDate > baseTime + j * 60 * 60 * 3)
                                    amount += record.orgasmTimes;
                            }
                            chartData.values.add(amount);
                            chartData.labels.add((j + 1) * 3 + "");
                        }
                        break;
                    case modeWeek:
                        for (int j = 0; j < 7; j++) {
                            int amount = 0;
                            for (OrgasmRecord record : orgasmRecords) {
                                if (record.orgasmDate <= baseTime + (j + 1) * dayMillis / 1000 && record.orgasmDate > baseTime + j * dayMillis / 1000)
                                    amount += record.orgasmTimes;
                            }
                            chartData.values.add(amount);
                            String[] ss = getResources().getStringArray(R.array.statistic_chart_show_week);
                            chartData.labels.add(ss[j]);
                        }
                        break;
                    case modeMonth:
                        for (int j = 0; j < 5; j++) {
                            int amount = 0;
                            for (OrgasmRecord record : orgasmRecords) {
                                if (record.orgasmDate <= baseTime + (j + 1) * 7 * dayMillis / 1000 && record.orgasmDate > baseTime + j * 7 * dayMillis / 1000)
                                    amount += record.orgasmTimes;
                            }
                            chartData.values.add(amount);
                            String[] ss = getResources().getStringArray(R.array.statistic_chart_show_day);
                            if (j == 4)
                                chartData.labels.add(daysInMonth() + "");
                            else
                                chartData.labels.add(ss[j]);
                        }
                        break;
                }
                break;
        }
        // Called on every rebuild, so the view always gets the data object just refilled.
        refreshChart();
    }

    /**
     * 获取基准时间对应月份的天数
     *
     * @return
     */
    private int daysInMonth() {
        // baseTime is in seconds, hence the multiplication back to milliseconds.
        Date date = new Date(baseTime * 1000);
        // A local Calendar, so the shared calendar used for paging is left untouched.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, 1);
        // Same roll trick as the range methods: a baseTime in April gives 30.
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 刷新图表
     */
    private void refreshChart() {
        chartData.abscissaLabel = abscissaLabel;
        chartData.ordinateSecond = ordinateSecond;
        // Only the first chart update after onCreate goes through setDataLater; every later one
        // uses setData.
        if (firstLoad) {
            chartView.setDataLater(chartData);
            firstLoad = false;
        } else
            chartView.setData(chartData);
    }

    @Override
    public void onResult(Object obj) {
        // A null result is ignored, and the previous lists stay in place.
        if (obj != null) {
            if (queryIndex == 0) {
                useRecords = (List<UseRecord>) obj;
                // Only a use-record result rebuilds the chart; an orgasm result is just stored and
                // drawn at the next rebuild.
                buildChartData();
            } else if (queryIndex == 1) {
                orgasmRecords = (List<OrgasmRecord>) obj;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.hb_activity_statistic_chart_select_date_btn_day:
                abscissaLabel = "" + ResUtils.getString(this, R.string.hb_statistic_chart_date_abscissa_hour);
                timeMode = modeDay;
                break;
            case R.id.hb_activity_statistic_chart_select_date_btn_week:
                abscissaLabel = "" + ResUtils.getString(this, R.string.hb_statistic_chart_date_abscissa_week);
                timeMode = modeWeek;
                break;
            case R.id.hb_activity_statistic_chart_select_date_btn_month:
                abscissaLabel = "" + ResUtils.getString(this, R.string.hb_statistic_chart_date_abscissa_month);
                timeMode = modeMonth;
                break;
        }
        // Changing the range type drops any paging and reloads the range around selectedDate; an
        // unknown id keeps the old mode but still reloads.
        pageOffset = 0;
        loadCurrentRange();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hb_activity_statistic_chart_select_date_previous:
                // Both counters are set: day and week paging read pageOffset, and month paging
                // reads pageStep.
                pageOffset--;
                pageStep = -1;
                shiftRange();
                break;
            case R.id.hb_activity_statistic_chart_select_date_next:
                pageOffset++;
                pageStep = 1;
                shiftRange();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hb_activity_statistic_chart_layout);
        rootLayout = (LinearLayout) this.findViewById(R.id.linear_1);
        userType = UserSettings.getInstance(this).getUserType();

        context = this;
        pageOffset = 0; // 初始化偏移量
        initViews();
        // Parsing the date-only string gives local midnight of today, e.g. "2-3" style
        // single-digit month and day parse fine with "MM" and "dd".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            selectedDate = sdf.parse(String.valueOf(calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dayStart = selectedDate.getTime();
        // DAY_OF_WEEK counts Sunday as 1. A Sunday steps back six days, and any other day steps
        // back (dayOfWeek - 2) days, e.g. Wednesday (4) steps back 2, so weekStart is always that
        // week's Monday.
        if (calendar.get(Calendar.DAY_OF_WEEK) - 1 == 0) {
            weekStart = dayStart - 6 * dayMillis;
        } else {
            weekStart = dayStart - (calendar.get(Calendar.DAY_OF_WEEK) - 1 - 1) * dayMillis;
        }

        ordinateSecond = "" + ResUtils.getString(this, R.string.hb_statistic_chart_date_ordinate_second);
        abscissaLabel = "" + ResUtils.getString(this, R.string.hb_statistic_chart_date_abscissa_hour);
        // Makes the first refreshChart call go through setDataLater.
        firstLoad = true;
        // The first query covers today, matching the day button that initViews checked.
        queryRecords(dayStart, dayStart + dayMillis - 1);
    }
}
