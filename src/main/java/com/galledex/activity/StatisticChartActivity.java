/*
 * Charts the current user's records for the current device over one day, one week or one month.
 * onCreate works out today's midnight and the Monday that starts this week, then loads today's
 * records. Picking day, week or month calls resetRange, and the previous and next buttons call
 * shiftRange. Both pass a millisecond span to loadRecords, which queries UseRecord and
 * OrgasmRecord rows in seconds and calls buildChartData. buildChartData sums the rows into buckets
 * for the selected tab and range, and pushChartData hands them to the StatisticsView. Tab clicks
 * change dataType and rebuild from the rows already loaded.
 */
package com.galledex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.hackbuteer.R;
import com.galledex.utils.StringResUtils;
import com.galledex.utils.UserSession;
import com.galledex.views.ChartData;
import com.galledex.lib.view.statistics.StatisticsView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 *  统计图表
 */
public class StatisticChartActivity extends SwipeBackActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	// 数据类型：使用时长、使用次数、高潮次数、gPressure次数、冲击力
	private final int modeUseTime = 0;
	/**
	 * These constants name both the data types and, in shiftRange and resetRange, the timeRange
	 * values 0, 1 and 2 (day, week, month). Renumbering them changes which range branch runs.
	 */
	private final int modeUseNum = 1;
	private final int modeOrgasm = 2;
	private final int modeGnum = 3;
	private final int modeChongjili = 4;

	// 上下文
	private Context context = null;
	// 选择时间段
	private RadioGroup dateRadioGroup = null;
	private LinearLayout linearContainer;
	private TextView dateText = null;
	private StatisticsView chartView = null;
	/**
	 * A single ChartData instance is reused. buildChartData clears its values and labels, refills
	 * them, and passes the same object to the view each time.
	 */
	private ChartData chartData = new ChartData();
	// 查询结果表
	private List<UseRecord> useRecords = new ArrayList<>();
	private List<OrgasmRecord> orgasmRecords = new ArrayList<>();
	// 高潮次数标签
	private TextView orgasmText;
	/**
	 * The gPressure and chongjili labels are made visible only when the session device id is 16;
	 * otherwise initViews hides them.
	 */
	private TextView gNumText;
	private TextView chongjiliText;
	// 使用时长标签
	private TextView useTimeText;
	// 使用次数标签
	private TextView useNumText;
    //第二个使用时长的描述
	private TextView useTimeTextFirst,useTimeTextSecond;
	// 图表标题
	private String title = "";
	// 图表数据说明(纵坐标)
	private String ordinateLabel = "";
	// 图表数据说明(横坐标)
	private String abscissaLabel = "";
	// 时间区间(天、周、月)
	private int timeRange = 0;
	// 数据类型(查询使用时长或者高潮记录)
	private int dataType = 0;
	// 时间区间的参考点
	private static int dayOffset = 0;

	// 参考方向，+1表示下一区间，-1表示上一区间
	private int direction = 0;
	// 日月年的Calendar日历类对象
	private Calendar calendar = Calendar.getInstance();
    // 一天的毫秒单位
	private long dayMillis = 24 * 3600 * 1000;
	// 参考时间点(天、周、月)
	private long dayStart = 0;
	/**
	 * Midnight, in milliseconds, of the Monday that starts the current week; computed once in
	 * onCreate and used as the base for week offsets.
	 */
	private long weekStart = 0;
	/**
	 * Today's midnight. resetRange reloads calendar from it, so month mode always restarts from
	 * the current month.
	 */
	private Date selectedDate = null;
	// 是否首次加载图表
	private boolean firstLoad = false;
	// 上次查询的起始时间点(秒)
	private long baseTimeSeconds = 0;
	/**
	 * Chooses how onDataLoaded casts its argument: 0 for a UseRecord list, 1 for an OrgasmRecord
	 * list.
	 */
	private int queryType = 0;
	private int settingValue = 0;


     /**
      * Order matters here: initViews needs dateText before it shows the date, and both labels must
      * be set before loadRecords, because pushChartData copies them into chartData.
      */
     @Override
     protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.hb_activity_statistic_chart_layout);
     linearContainer = (LinearLayout) findViewById(R.id.linear_1);
     settingValue = UserSession.getInstance(this).getSettingValue();


     context = this;
     // dayOffset is static, so it is shared across instances of this activity; resetting it here
     // keeps a new screen from starting at an old offset.
     dayOffset = 0;// 时间段标记为０
     initViews();//初始化一些控件
     // 参考日期(默认为当天)

     SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
			// Builds a "year-month-day" string from the calendar and parses it back, which yields
			// today at 00:00:00.000 in the default time zone. The +1 is needed because
			// Calendar.MONTH is zero-based.
			try {
				selectedDate = dateformat.parse(calendar.get(Calendar.YEAR) +
						"-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Today's midnight in milliseconds; day mode adds dayOffset whole days to this.
			dayStart = selectedDate.getTime();// 获取今天的日期0点时分秒

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weeks here start on
        // Monday. On a Sunday, subtracting 6 days reaches Monday. On a Wednesday (4), the else
        // branch subtracts (4-1-1) = 2 days, which is also Monday.
        if ((calendar.get(Calendar.DAY_OF_WEEK) - 1) == 0) {// 当前星期日
				weekStart = dayStart - (dayMillis * 6);
			} else {// 当前不是星期日
				weekStart = dayStart - (dayMillis * ((calendar.get(Calendar.DAY_OF_WEEK) - 1) - 1));
			}
		// The initial chart shows use time by hour, which matches the defaults dataType 0 and
		// timeRange 0.
		ordinateLabel = StringResUtils.getString(this, R.string.hb_statistic_chart_date_ordinate_second);
		abscissaLabel = StringResUtils.getString(this, R.string.hb_statistic_chart_date_abscissa_hour);

			// Makes the first pushChartData call use setDataLater. Every later call uses
			// setData.
			firstLoad = true;

        // 查询第一时间段
		loadRecords(dayStart, dayStart + dayMillis - 1);
     }

    /**
     * Looks up the views, shows today's date, and picks which statistic tabs are visible from the
     * device id in the session.
     */
    private void initViews() {
			// 返回按钮点击事件监听
			findViewById(R.id.hb_activity_statistic_chart_back)//返回列表
					.setOnClickListener(new StatisticBackClickListener(this));


			dateRadioGroup = (RadioGroup) findViewById(R.id.hb_activity_statistic_chart_select_date_group);//标签
			((RadioButton) dateRadioGroup.getChildAt(0)).setChecked(true);//radiobutton  日周月
			dateText = (TextView) findViewById(R.id.hb_activity_statistic_chart_select_date_text);//显示时间控制的
			showSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        //点击事件
			findViewById(R.id.hb_activity_statistic_chart_select_date_previous)
					.setOnClickListener(this);
			findViewById(R.id.hb_activity_statistic_chart_select_date_next)
					.setOnClickListener(this);
			chartView = (StatisticsView) findViewById(R.id.hb_activity_statistic_chart_view);//显示图表的view
			useTimeText = (TextView) findViewById(R.id.hb_activity_statistic_chart_use_time);//使用时长View
			useNumText = (TextView) findViewById(R.id.hb_activity_statistic_chart_use_num);//使用次数View
			orgasmText = (TextView) findViewById(R.id.hb_activity_statistic_chart_use_orgasm);//高潮次数View
            chongjiliText = (TextView) findViewById(R.id.hb_activity_statistic_chongjili);
        gNumText = (TextView) findViewById(R.id.hb_activity_statistic_chart_gnum);//gPressure次数View
           useTimeTextFirst = (TextView) findViewById(R.id.hb_activity_statistic_chart_use_time1);//使用时长描述
           useTimeTextSecond= (TextView) findViewById(R.id.hb_activity_statistic_chart_use_time2);//使用时长描述
        // For the listed device ids, only the use-time label and its two description views are
        // shown. Every other device shows use time, use count and orgasm count, and hides the
        // descriptions.
        int deviceId = UserSession.getInstance(getApplicationContext()).getDeviceId();
        if(deviceId==17||deviceId==18||deviceId==9||deviceId==3||deviceId==7) {
            useTimeText.setVisibility(View.VISIBLE);//使用时长view
            useNumText.setVisibility(View.GONE);//使用次数view
            orgasmText.setVisibility(View.GONE);//高潮次数view
            useTimeTextFirst.setVisibility(View.VISIBLE);
            useTimeTextSecond.setVisibility(View.VISIBLE);
        }else{
            useTimeText.setVisibility(View.VISIBLE);//使用时长view
            useNumText.setVisibility(View.VISIBLE);//使用次数view
            orgasmText.setVisibility(View.VISIBLE);//高潮次数view
            useTimeTextFirst.setVisibility(View.GONE);
            useTimeTextSecond.setVisibility(View.GONE);
        }

        // This runs after the block above, so for device 16 it overrides that block: it hides the
        // orgasm tab and shows the chongjili and gPressure tabs.
        if (deviceId == 16) {
            chongjiliText.setVisibility(View.VISIBLE);
            orgasmText.setVisibility(View.GONE);
            gNumText.setVisibility(View.VISIBLE);
        } else {
            chongjiliText.setVisibility(View.GONE);
            gNumText.setVisibility(View.GONE);
        }
			// Attached last, so only user changes to the radio group after setup trigger
			// onCheckedChanged.
			dateRadioGroup.setOnCheckedChangeListener(this);
			// Each tab gets its own ChartTabClickListener, which tells the tabs apart by view id.
			useTimeText.setOnClickListener(new ChartTabClickListener());
			useNumText.setOnClickListener(new ChartTabClickListener());
			orgasmText.setOnClickListener(new ChartTabClickListener());
            chongjiliText.setOnClickListener(new ChartTabClickListener());
            gNumText.setOnClickListener(new ChartTabClickListener());
		}

		/**
		 * Each highlight method resets every tab to the normal background and then marks its own
		 * tab.
		 */
		private void highlightUseTime() {
			resetTabHighlights();
			useTimeText.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);//高亮状态
		}
    private void highlightChongjili(){
        resetTabHighlights();
        chongjiliText.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);
    }

		private void highlightUseNum() {
			resetTabHighlights();
			useNumText.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);//高亮
		}

		/**
		 * Marks both the orgasm tab and the chongjili tab. The chongjili tab click also calls this
		 * method.
		 */
		private void highlightOrgasm() {
			resetTabHighlights();
			orgasmText.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);
            chongjiliText.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);
		}
    private void highlightGnum() {
			resetTabHighlights();
        gNumText.setBackgroundResource(R.drawable.ysh_bottom_rbtn_corner_bg);//高亮
		}

		/**
		 * Shows the date as year, month and day, each followed by its localized unit string. The
		 * month passed in must already be 1-based.
		 */
		private void showSelectedDate(int year, int month, int date) {
			StringBuilder builder = new StringBuilder();
			builder.append(String.valueOf(year)).append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_year));
			builder.append(String.valueOf(month)).append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_month));
			builder.append(String.valueOf(date)).append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_day));
			dateText.setText(builder.toString());
		}

		private void resetTabHighlights() {
			useTimeText.setBackgroundResource(R.drawable.ysh_bottom_normal_rbtn_corner_bg);
			useNumText.setBackgroundResource(R.drawable.ysh_bottom_normal_rbtn_corner_bg);
			orgasmText.setBackgroundResource(R.drawable.ysh_bottom_normal_rbtn_corner_bg);
            chongjiliText.setBackgroundResource(R.drawable.ysh_bottom_normal_rbtn_corner_bg);
            gNumText.setBackgroundResource(R.drawable.ysh_bottom_normal_rbtn_corner_bg);
		}

		/**
		 * Shows "start month and day -- end month and day". This method also leaves calendar set
		 * to endDate, and month-mode shiftRange starts from that state.
		 */
		private void showDateRange(long starTime,long endTime) {
            Date startDate = new Date(starTime);
            Date endDate = new Date(endTime);
			/*
			 * 将Date设置给Calendar，并转换到日期的部分内容(MM,dd)
			 */
			calendar.setTime(startDate);
			int startMonth = calendar.get(Calendar.MONTH) + 1;
			int startDay = calendar.get(Calendar.DATE);
			calendar.setTime(endDate);
			int endMonth = calendar.get(Calendar.MONTH) + 1;
			int endDay = calendar.get(Calendar.DATE);
			StringBuilder builder = new StringBuilder();
			builder.append(String.valueOf(startMonth)).append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_month));
			builder.append(String.valueOf(startDay)).append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_day));
			builder.append("--");
			builder.append(String.valueOf(endMonth)).append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_month));
			builder.append(String.valueOf(endDay)).append(StringResUtils.getString(this, R.string.hb_statistic_chart_date_day));
			dateText.setText(builder.toString());
		}

		/**
		 * Sets the x-axis label and timeRange for day, week or month. It then resets the offset to
		 * the current period and reloads through resetRange.
		 */
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
				// 以小时为单位
				case R.id.hb_activity_statistic_chart_select_date_btn_day://点击日，以小时为单位
					abscissaLabel = StringResUtils.getString(this, R.string.hb_statistic_chart_date_abscissa_hour);
					timeRange = 0;//以天为单位
					break;
				// 以星期为单位
				case R.id.hb_activity_statistic_chart_select_date_btn_week://点击周，以星期为单位
					abscissaLabel = StringResUtils.getString(this, R.string.hb_statistic_chart_date_abscissa_week);
					timeRange = 1;//以周为单位
					break;
				// 以月份为单位
				case R.id.hb_activity_statistic_chart_select_date_btn_month://以月为单位
					abscissaLabel = StringResUtils.getString(this, R.string.hb_statistic_chart_date_abscissa_month);
					timeRange = 2;
					break;
				default:
					break;
			}
			// Switching range always returns to the period that contains today, not to the period
			// that was being viewed.
			dayOffset = 0;//表示当前时间横坐标时间点的选取
			resetRange();// 重新计算时间区间
		}

		/**
		 * Moves one period back or forward. direction is read only by the month branch of
		 * shiftRange; day and week use the accumulated dayOffset.
		 */
		@Override
		public void onClick(View v) {
			// 判断当前状态为上一时间段还是下一时间段
			switch (v.getId()) {
				case R.id.hb_activity_statistic_chart_select_date_previous://上一个区间
					dayOffset--;
					direction = -1;//区间减一
					shiftRange();
					break;
				case R.id.hb_activity_statistic_chart_select_date_next://下一个区间
					dayOffset++;
					direction = 1;//区间加一
					shiftRange();
					break;
				default:
					break;
			}
		    }

	  // 上一区间或者下一区间，需要重新计算时间区间
		private void shiftRange() {
			// Works out the new span from the current timeRange. If timeRange has none of the
			// three values, both times stay 0 and the loaded span is the epoch instant.
			long starTime = 0,endTime = 0;
			switch (timeRange) {
				// 天时间段
				case modeUseTime:{long start = dayStart;//返回当天的起点
					// dayOffset counts whole days from today. For example, -2 gives the span from
					// midnight two days ago to one millisecond before the next midnight.
					starTime = start + (dayOffset * dayMillis);
					endTime = starTime + dayMillis - 1;//有-1 仅仅为了得到截至这一天的毫秒数
					Date currentDate = new Date(starTime);
					// Leaves calendar at the start of the shown day, as day mode in resetRange
					// also does.
					calendar.setTime(currentDate);
					showSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
					}break;
				// 周时间段
				case modeUseNum:{
					long start = weekStart;//当周起始毫秒数
					// dayOffset counts whole weeks here. For example, -1 gives the previous Monday
					// through its Sunday at 23:59:59.999.
					starTime = start + (dayOffset * 7 * dayMillis);//7表示一周七天
					endTime = starTime + 7 * dayMillis - 1;//得到这一周的最后一毫秒
					showDateRange(starTime,endTime);
				} break;
				case modeOrgasm:{
					// This relies on calendar sitting at the last millisecond of the shown month,
					// where showDateRange left it. Adding a month can clamp the day (31 becomes 28
					// or 29), but setting DATE to 1 next removes that effect.
					calendar.add(Calendar.MONTH, direction);
					calendar.set(Calendar.DATE, 1);
					// Since calendar's time of day is 23:59:59.999, the 1st of the month at that
					// time minus (dayMillis - 1) is the 1st at 00:00:00.000.
					starTime = calendar.getTime().getTime() - (dayMillis - 1);//获取实际的月的1号的long时间
					// roll changes only the day field and never the month, so rolling the 1st back
					// by one gives the month's last day, still at 23:59:59.999.
					calendar.roll(Calendar.DATE, -1);//得到月末的一天
					endTime = calendar.getTime().getTime();
					showDateRange(starTime, endTime);//starTime是当月的1号时间点的0点，0秒
				}
					break;
				default:
					break;
	}
		// Every branch ends in a reload, so the chart always matches the span shown in dateText.
		loadRecords(starTime,endTime);//区间改变，查询数据库中该区间时间段信息到链表中
		}

	    /**
	     * Rebuilds the span for the period that contains selectedDate. onCheckedChanged calls this
	     * after it resets dayOffset to 0.
	     */
	    private void resetRange() {
			long starTime = 0,endTime = 0;
			// Starting from selectedDate (today at midnight) means the month branch begins at
			// 00:00:00.000.
			calendar.setTime(selectedDate);
			switch (timeRange) {
				case modeUseTime: {//天
					showSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
                    starTime = dayStart;
					endTime = dayStart + dayMillis - 1; }break;
				case modeUseNum: {
					starTime = weekStart;
					endTime = weekStart + 7 * dayMillis - 1;
					showDateRange(starTime,endTime);
                } break;
				case modeOrgasm: {
					// Moves calendar to the 1st of today's month at midnight, which becomes the
					// start of the span.
					calendar.set(Calendar.DATE, 1);
					starTime = calendar.getTime().getTime();
					calendar.roll(Calendar.DATE, -1);
					// After the roll, calendar is on the last day at midnight; adding dayMillis -
					// 1 ends the span at 23:59:59.999. showDateRange then leaves calendar there,
					// which matches what month-mode shiftRange expects.
					endTime = calendar.getTime().getTime() + (dayMillis - 1);
					showDateRange(starTime,endTime);
				}
					break;
				default:break;
			} loadRecords(starTime,endTime);
		 }

	  // 从数据库中加载指定时间区间的数据
		private void loadRecords(long starTime, long endTime) {
			//清除上次
			useRecords = new ArrayList<>();
			useRecords.clear();
			orgasmRecords = new ArrayList<>();
			orgasmRecords.clear();
			// The span start is kept in seconds so that buildChartData and daysInMonth can work
			// out buckets from it without the range.
			baseTimeSeconds = starTime / 1000;
			starTime = starTime / 1000;
			endTime = endTime / 1000;
			// Record times are stored in seconds, so both bounds are divided by 1000. BETWEEN
			// includes both ends, and only rows for the session's device id and user id are
			// returned. Both lists are replaced, and the tab currently selected is rebuilt from
			// them.
			useRecords = DataSupport
					.where("deviceId= ?  and userId=? and start_time between ? and  ? ",""+ UserSession.getInstance(this).getDeviceId(),""+ UserSession.getInstance(this).getUserId(), "" + starTime, "" + endTime)
					.find(UseRecord.class);

			orgasmRecords = DataSupport
					.where("deviceId= ?  and userId=? and orgasm_date between ? and  ?","" + UserSession.getInstance(this).getDeviceId(),""+ UserSession.getInstance(this).getUserId(), "" + starTime, "" + endTime)
					.find(OrgasmRecord.class);


			// Rebuilding here means a range change also redraws the chart for the tab currently
			// selected.
			buildChartData();
		   }

	/**
	 * Accepts a list from outside and casts it by queryType. Only the use-record case rebuilds the
	 * chart; the orgasm case just stores the list. A null argument is ignored.
	 */
	public void onDataLoaded(Object object) {
		if (object != null) {
			if (queryType == 0) {
				useRecords = (List<UseRecord>) object;
		    	buildChartData();
			} else if (queryType == 1) {
				orgasmRecords = (List<OrgasmRecord>) object;
			}
		 }
	  }

	/**
	 * Fills chartData for the pair (dataType, timeRange). Day mode has 8 buckets of 3 hours, week
	 * mode 7 buckets of one day, and month mode 5 buckets of 7 days, all counted from
	 * baseTimeSeconds. An unknown pair leaves chartData empty, and it is still pushed.
	 */
	private void buildChartData() {
		// The lists are cleared first because each case only appends; without this, the old and
		// new series would be joined together.
		chartData.values.clear();
		chartData.labels.clear();
		switch (dataType) {
			// 使用时长
			case modeUseTime:
				switch (timeRange) {
					// 天模式，需要构建3小时为单位的使用时长数据序列
					case 0:
						// 构建时间区间横轴/纵轴数据
						for (int i = 0; i < 8; i++) {
							int totalTime = 0;
							for (UseRecord record : useRecords) {
								// A bucket holds the records whose start is after its lower edge
								// and at or before its upper edge. For i = 2, that is (base +
								// 21,600, base + 32,400] seconds. A record is counted wholly in
								// the bucket where it starts, even if it runs past that bucket.
								if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * 3600 * 3)
										&& record.getStart_time() > (baseTimeSeconds + i * 3600 * 3)) {
									totalTime += (record.getEnd_time() - record.getStart_time());
								}
							}
							chartData.values.add(totalTime);
							// The label is the bucket's end hour, so the labels are 3, 6, ... 24.
							chartData.labels.add(String.valueOf((i + 1) * 3));
						}
						break;

					// 周模式，需要构建以一日为单位的使用时长数据序列
					case 1:
						// 构建时间区间横轴/纵轴数据
						for (int i = 0; i < 7; i++) {
							int totalTime = 0;
							for (UseRecord record : useRecords) {
								// Each bucket here is one day of 86,400 s counted from weekStart's
								// midnight, so i = 0 is Monday.
								if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * dayMillis / 1000)
										&& record.getStart_time() > (baseTimeSeconds + i * dayMillis / 1000)) {
									totalTime += (record.getEnd_time() - record.getStart_time());
								}
							}
							chartData.values.add(totalTime);
							// The week-name array must have at least 7 entries, or weekNames[i]
							// throws once i passes its end.
							String[] weekNames = getResources().getStringArray(R.array.statistic_chart_show_week);
							chartData.labels.add(weekNames[i]);
						}
						break;
					// 月模式，需要查询以一周为单位的使用时长数据序列 :本月第一周、第二周、第三周、第四周、月末
					case 2:
						// 构建时间区间横轴/纵轴数据
						for (int i = 0; i < 5; i++) {
							int totalTime = 0;
							for (UseRecord record : useRecords) {
								// Each bucket is a week, 7 × 86,400 = 604,800 s, so the five
								// buckets span 35 days from the 1st.
								if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * 7 * dayMillis / 1000)
										&& record.getStart_time() > (baseTimeSeconds + i * 7 * dayMillis / 1000)) {
									totalTime += (record.getEnd_time() - record.getStart_time());
								}
							}
							chartData.values.add(totalTime);
							// Buckets 0 to 3 take their labels from this resource array, so it
							// needs at least four entries.
							String[] daysInMonth = getResources().getStringArray(R.array.statistic_chart_show_day);
                            // The fifth bucket runs from day 29 to day 35 after the 1st. It is
                            // labelled with the month's length, for example 30 for a 30-day month,
                            // instead of a fixed string.
                            if(i==4) {
                                chartData.labels.add(String.valueOf(daysInMonth()));
                            }else {
                                chartData.labels.add(daysInMonth[i]);
                            }
						}
						break;
					default:
						break;
				}
				break;
			// 使用次数
			case modeUseNum:
				switch (timeRange) {
					// 天模式，需要构建3小时为单位的使用次数数据序列
					case 0:
						// 构建时间区间横轴/纵轴数据
						for (int i = 0; i < 8; i++) {
							int count = 0;
							for (UseRecord record : useRecords) {
								if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * 3600 * 3)
										&& record.getStart_time() > (baseTimeSeconds + i * 3600 * 3)) {
									// Use count adds each record's use_times, not the number of
									// records, so one record with use_times 3 adds 3 to its
									// bucket.
									count += record.getUse_times();
								}
							}
							chartData.values.add(count);
							chartData.labels.add(String.valueOf((i + 1) * 3));
						}
						break;
					// 周模式，需要构建以1天为单位的使用次数数据序列
					case 1:
						// 构建时间区间横轴/纵轴数据
						for (int i = 0; i < 7; i++) {
							int count = 0;
							for (UseRecord record : useRecords) {
								if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * dayMillis / 1000)
										&& record.getStart_time() > (baseTimeSeconds + i * dayMillis / 1000)) {
									count += record.getUse_times();
								}
							}
							chartData.values.add(count);
							String[] weekNames = getResources().getStringArray(R.array.statistic_chart_show_week);
							chartData.labels.add(weekNames[i]);
						}
						break;
					// 月模式，需要查询以1周为单位的使用次数数据序列
					case 2:
						// 构建时间区间横轴/纵轴数据
						for (int i = 0; i < 5; i++) {
							int count = 0;
							for (UseRecord record : useRecords) {
								if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * 7 * dayMillis / 1000)
										&& record.getStart_time() > (baseTimeSeconds + i * 7 * dayMillis / 1000)) {
									count += record.getUse_times();
								}
							}
							chartData.values.add(count);
							String[] daysInMonth = getResources().getStringArray(R.array.statistic_chart_show_day);
                            if(i==4) {
                                chartData.labels.add(String.valueOf(daysInMonth()));
                            }else {
                                chartData.labels.add(daysInMonth[i]);
                            }
						}
						break;
					default:
						break;
				}
				break;
			// 高潮时刻
			case modeOrgasm:
				switch (timeRange) {
					// 天模式，需要构建3小时为单位的使用次数数据序列
					case 0:
						// 构建时间区间横轴/纵轴数据
						for (int i = 0; i < 8; i++) {
							int count = 0;
							for (OrgasmRecord record : orgasmRecords) {
								// Orgasm records are bucketed by orgasm_date, which is also in
								// seconds, and each adds its orgasm_times.
								if (record.getOrgasm_date() <= (baseTimeSeconds + (i + 1) * 3600 * 3)
										&& record.getOrgasm_date() > (baseTimeSeconds + i * 3600 * 3)) {
									count += record.getOrgasm_times();
								}
							}
							chartData.values.add(count);
							chartData.labels.add(String.valueOf((i + 1) * 3));
						}
						break;
					// 周模式，需要构建以1天为单位的使用次数数据序列
					case 1:
						// 构建时间区间横轴/纵轴数据
						for (int i = 0; i < 7; i++) {
							int count = 0;
							for (OrgasmRecord record : orgasmRecords) {
								if (record.getOrgasm_date() <= (baseTimeSeconds + (i + 1) * dayMillis / 1000)
										&& record.getOrgasm_date() > (baseTimeSeconds + i * dayMillis / 1000)) {
									count += record.getOrgasm_times();
								}
							}
							chartData.values.add(count);
							String[] weekNames = getResources().getStringArray(R.array.statistic_chart_show_week);
							chartData.labels.add(weekNames[i]);
						}
						break;
					// 月模式，需要查询以1周为单位的使用次数数据序列
					//显示的是每周多少高潮
					case 2:
						// 构建时间区间横轴/纵轴数据
						for (int i = 0; i < 5; i++) {
							int count = 0;
							for (OrgasmRecord record : orgasmRecords) {
								if (record.getOrgasm_date() <= (baseTimeSeconds + (i + 1) * 7 * dayMillis / 1000)
										&& record.getOrgasm_date() > (baseTimeSeconds + i * 7 * dayMillis / 1000)) {
									count += record.getOrgasm_times();
								}
							}
							chartData.values.add(count);
							String[] daysInMonth = getResources().getStringArray(R.array.statistic_chart_show_day);
                            if(i==4) {
                                chartData.labels.add(String.valueOf(daysInMonth()));
                            }else {
                                chartData.labels.add(daysInMonth[i]);
                            }
						}
						break;
					default:
						break;
				}
				break;
            case modeChongjili: {
                switch (timeRange) {
                    // 天模式，需要构建3小时为单位的使用次数数据序列
                    case 0:
                        // 构建时间区间横轴/纵轴数据
                        for (int i = 0; i < 8; i++) {

                            int totalTime = 0;
                            int count_1 = 0, count_2 = 0;
                            for (UseRecord record : useRecords) {
                                if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * 3600 * 3)
                                        && record.getStart_time() > (baseTimeSeconds + i * 3600 * 3)) {
                                    totalTime += (record.getEnd_time() - record.getStart_time());
                                    count_1 += record.getUse_times();
                                    count_2 += record.getgPressureNum();
                                }
                            }
                            // A zero duration would make the division below throw, and a bucket
                            // with no counts is 0 anyway, so both cases chart 0.
                            if ((count_1 == 0 && count_2 == 0) || totalTime == 0) {
                                chartData.values.add(0);
                            } else {
                                int sumValue = count_1 + count_2;
                                // This is integer division. For example, use_times 200 plus
                                // gPressureNum 100 over 120 s gives 300 / 120 = 2; any sum smaller
                                // than the duration gives 0.
                                chartData.values.add((sumValue) / totalTime);//冲击力即次数之和除以使用时长
                            }
                            chartData.labels.add(String.valueOf((i + 1) * 3));
                        }
                        break;
                    // 周模式，需要构建以1天为单位的使用次数数据序列
                    case 1:
                        // 构建时间区间横轴/纵轴数据
                        for (int i = 0; i < 7; i++) {

                            int totalTime = 0;
                            int count_1 = 0, count_2 = 0;
                            for (UseRecord record : useRecords) {
                                if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * dayMillis / 1000)
                                        && record.getStart_time() > (baseTimeSeconds + i * dayMillis / 1000)) {
                                    totalTime += (record.getEnd_time() - record.getStart_time());
                                    count_1 += record.getUse_times();
                                    count_2 += record.getgPressureNum();
                                }
                            }
                            if ((count_1 == 0 && count_2 == 0) || totalTime == 0) {
                                chartData.values.add(0);
                            } else {
                                int sumValue = count_1 + count_2;
                                chartData.values.add((sumValue) / totalTime);//冲击力即次数之和除以使用时长
                            }
                            String[] weekNames = getResources().getStringArray(R.array.statistic_chart_show_week);
                            chartData.labels.add(weekNames[i]);
                        }
                        break;
                    // 月模式，需要查询以1周为单位的使用次数数据序列
                    case 2:
                        // 构建时间区间横轴/纵轴数据
                        for (int i = 0; i < 5; i++) {
                            int totalTime = 0;
                            int count_1 = 0, count_2 = 0;
                            for (UseRecord record : useRecords) {
                                if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * 7 * dayMillis / 1000)
                                        && record.getStart_time() > (baseTimeSeconds + i * 7 * dayMillis / 1000)) {
                                    totalTime += (record.getEnd_time() - record.getStart_time());
                                    count_1 += record.getUse_times();
                                    count_2 += record.getgPressureNum();

                                }
                            }

                            if ((count_1 == 0 && count_2 == 0) || totalTime == 0) {
                                chartData.values.add(0);
                            } else {
                                int sumValue = count_1 + count_2;
                                chartData.values.add((sumValue) / totalTime);//冲击力即次数之和除以使用时长
                            }
                            String[] daysInMonth = getResources().getStringArray(R.array.statistic_chart_show_day);
                            if(i==4) {
                                chartData.labels.add(String.valueOf(daysInMonth()));
                            }else {
                                chartData.labels.add(daysInMonth[i]);
                            }
                        }
                        break;
                    default:
                        break;

                }

                break;

            }
            // gPressure次数
            case modeGnum:
                switch (timeRange) {
                    // 天模式，需要构建3小时为单位的使用次数数据序列
                    case 0:
                        // 构建时间区间横轴/纵轴数据
                        for (int i = 0; i < 8; i++) {
                            int count = 0;
                            for (UseRecord record : useRecords) {
                                if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * 3600 * 3)
                                        && record.getStart_time() > (baseTimeSeconds + i * 3600 * 3)) {
                                    // gPressure count adds each record's gPressureNum, bucketed by
                                    // start time in the same way as use count.
                                    count += record.getgPressureNum();
                                }
                            }
                            chartData.values.add(count);
                            chartData.labels.add(String.valueOf((i + 1) * 3));
                        }
                        break;
                    // 周模式，需要构建以1天为单位的使用次数数据序列
                    case 1:
                        // 构建时间区间横轴/纵轴数据
                        for (int i = 0; i < 7; i++) {
                            int count = 0;
                            for (UseRecord record : useRecords) {
                                if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * dayMillis / 1000)
                                        && record.getStart_time() > (baseTimeSeconds + i * dayMillis / 1000)) {
                                    count += record.getgPressureNum();
                                }
                            }
                            chartData.values.add(count);
                            String[] weekNames = getResources().getStringArray(R.array.statistic_chart_show_week);
                            chartData.labels.add(weekNames[i]);
                        }
                        break;
                    // 月模式，需要查询以1周为单位的使用次数数据序列
                    case 2:
                        // 构建时间区间横轴/纵轴数据
                        for (int i = 0; i < 5; i++) {
                            int count = 0;
                            for (UseRecord record : useRecords) {
                                if (record.getStart_time() <= (baseTimeSeconds + (i + 1) * 7 * dayMillis / 1000)
                                        && record.getStart_time() > (baseTimeSeconds + i * 7 * dayMillis / 1000)) {
                                    count += record.getgPressureNum();
                                }
                            }
                            chartData.values.add(count);
                            String[] daysInMonth = getResources().getStringArray(R.array.statistic_chart_show_day);
                            if(i==4) {
                                chartData.labels.add(String.valueOf(daysInMonth()));
                            }else {
                                chartData.labels.add(daysInMonth[i]);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
			default:
				break;
		}
		pushChartData();
	  }

    // 查询起始时间所在月份的天数
    private int daysInMonth(){
        // Uses baseTimeSeconds, so the result is the length of the month in which the loaded span
        // begins. For month spans, that is the shown month.
        Date date = new Date(baseTimeSeconds*1000);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DATE, 1);
        // Moving to the 1st and rolling the day back by one lands on the month's last day. That
        // day's number is the month's length, for example 28 or 29 for February.
        c.roll(Calendar.DATE, -1);
        return (c.get(Calendar.DATE));
    }
	/**
	 * Copies the current axis labels in at push time, so label changes made before a rebuild show
	 * up with the new data.
	 */
	private void pushChartData() {
		chartData.abscissaLabel = abscissaLabel;
		chartData.ordinateLabel = ordinateLabel;
		// The first push hands over the data with setDataLater. After that, setData updates
		// the same chartData object.
		if (firstLoad) {
			chartView.setDataLater(chartData);
			firstLoad = false;
        } else {
			chartView.setData(chartData);
        }
	 }

	/**
	 * Switches the statistic shown. Each case sets the highlight, the y-axis label and dataType,
	 * then rebuilds from the records already loaded without querying again.
	 */
	private class ChartTabClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// 使用时间
				case R.id.hb_activity_statistic_chart_use_time:
					highlightUseTime();
					ordinateLabel = StringResUtils.getString(context, R.string.hb_statistic_chart_date_ordinate_second);
					dataType = modeUseTime;
					// No new query is needed, because loadRecords always fetches both use and
					// orgasm rows for the current span.
					buildChartData();
					break;
				// 使用次数
				case R.id.hb_activity_statistic_chart_use_num:
					highlightUseNum();
					ordinateLabel = StringResUtils.getString(context, R.string.hb_statistic_chart_date_ordinate_num);//次数
					dataType = modeUseNum;
					buildChartData();
					break;
				// 高潮时刻
				case R.id.hb_activity_statistic_chart_use_orgasm:
					highlightOrgasm();
					ordinateLabel = StringResUtils.getString(context, R.string.hb_statistic_chart_date_ordinate_num);
					dataType = modeOrgasm;
					buildChartData();
					break;
                case R.id.hb_activity_statistic_chart_gnum:
                    highlightGnum();
                    ordinateLabel = StringResUtils.getString(context, R.string.hb_statistic_chart_date_ordinate_num);//次数
                    dataType = modeGnum;
                    buildChartData();
                    break;
                case R.id.hb_activity_statistic_chongjili:
                    // This calls highlightOrgasm, which marks the chongjili tab along with the
                    // orgasm tab.
                    highlightOrgasm();
                    ordinateLabel = StringResUtils.getString(context, R.string.hb_fragmrnt_statistics_layout_count_times_cjl);
                    dataType = modeChongjili;
                    buildChartData();
                    break;

            }
		}

	}

}
