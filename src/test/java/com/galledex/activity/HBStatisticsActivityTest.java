/*
 * Robolectric tests that save use and orgasm records under a chosen user and device id, point the
 * UserSession singleton at that device and uid, then open the statistics screens and read the
 * result. They read text views, and the chart view's private data through reflection, to check
 * totals, time buckets, day paging and units. The session and the saved records are the only links
 * between the test code and the screens, so each test sets both before it opens a screen. tearDown
 * ends the screens each test opened through StandIns.
 */
package com.galledex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;
import com.galledex.views.ChartData;
import com.galledex.StandIns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Calendar;

/** Statistics: the stored use and orgasm records of this user and device make the totals. */
@RunWith(RobolectricTestRunner.class)
public class HBStatisticsActivityTest {

    /**
     * Runs after every test, so a screen left open by one test does not carry over into the next,
     * which sets the session again.
     */
    @After
    public void tearDown() {
        StandIns.endScreens();
    }

    /**
     * The session uid 100001 decides which records count. The two records of this user give 3 + 4
     * = 7 times and the other user's 50 is left out. The single orgasm record gives 2. Use time is
     * 120 s + 300 s = 420 s, which shows as 7 minutes.
     */
    @Test
    public void storedRecordsShowInTotals() {
        Context app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        session.setDeviceId(1);
        session.setUid("100001");
        // set() leaves the current milliseconds in place. Dividing by 1000 drops them, and all
        // record times here are whole seconds since the epoch.
        Calendar noon = Calendar.getInstance();
        noon.set(2026, Calendar.JANUARY, 10, 12, 0, 0);
        long day = noon.getTimeInMillis() / 1000;
        saveUse("100001", day, day + 120, 3);
        saveUse("100001", day + 1000, day + 1300, 4);
        saveUse("100002", day, day + 5000, 50); // another user's record is not counted
        OrgasmRecord orgasm = new OrgasmRecord();
        orgasm.setDeviceId("1");
        orgasm.setUserId("100001");
        orgasm.setOrgasm_date(day + 200);
        orgasm.setOrgasm_times(2);
        orgasm.save();

        // setup() takes the screen through its start-up, so the totals are read only after the
        // screen has loaded the stored records.
        Activity screen = StandIns.screen(HBStatisticsActivity.class).setup().get();

        String times = screen.getString(R.string.hb_fragmrnt_statistics_layout_count_times);
        assertEquals("7 " + times, text(screen, R.id.fragment_statistics_timenum_total));
        assertEquals("2 " + times, text(screen, R.id.fragment_statistics_gcnum_total));
        assertEquals("7 " + screen.getString(R.string.hb_fragmrnt_statistics_layout_time_minute),
                text(screen, R.id.fragment_statistics_usetime_total));
    }

    /** Chart: opened from the statistics header; records fall in 3-hour, weekday and month buckets; previous/next move one day, week or month. */
    @Test
    public void chartBucketsRecordsAndPagesByDayWeekMonth() throws Exception {
        // The chart buckets use durations in seconds as values. The day view has 3-hour buckets
        // labelled by their end hour, the week view has one bucket per weekday, and the month view
        // uses weeks.
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        session.setDeviceId(1);
        session.setUid("100011");
        Calendar c = Calendar.getInstance();
        // Clears the time fields, so today is local midnight and each record's hour comes only
        // from the offset added to it.
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis() / 1000;
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday (2 + 5) % 7 = 0 and Sunday (1 +
        // 5) % 7 = 6, which matches the week view's index order.
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday 0
        // 10:00 falls in bucket 3, so the day view expects 100 seconds at index 3 with label "12".
        saveUse("100011", today + 10 * 3600, today + 10 * 3600 + 100, 5); // today 10:00 -> 9..12 h
        c.add(Calendar.DATE, -1);
        // Calendar months start at 0, hence the + 1. The date text has no zero padding, for
        // example 2026-1-9.
        String yesterday = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
        // 27000 s after midnight is 07:30, which puts 40 seconds in bucket 2 (6..9 h).
        saveUse("100011", c.getTimeInMillis() / 1000 + 27000, c.getTimeInMillis() / 1000 + 27040, 1); // 07:30 -> 6..9 h
        // c holds yesterday. Adding 1 moves to today, minus weekday moves to this Monday, and
        // minus 7 moves to last Monday. For a Wednesday (weekday 2) the shift is 1 - 2 - 7 = -8
        // days.
        c.add(Calendar.DATE, 1 - weekday - 7);
        String lastWeek = (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE) + "--";
        // Six days after last Monday is last Sunday, which closes the "M-D--M-D" range that the
        // week view shows after one step back.
        c.add(Calendar.DATE, 6);
        lastWeek += (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
        // Starts again from today's midnight, because c was moved around for the week range.
        c.setTimeInMillis(today * 1000);
        c.add(Calendar.MONTH, -1);
        // Setting day 2 after add(MONTH, -1) is valid in any month, including one shorter than the
        // current one.
        c.set(Calendar.DATE, 2);
        saveUse("100011", c.getTimeInMillis() / 1000 + 3600, c.getTimeInMillis() / 1000 + 3630, 1);
        c.set(Calendar.DATE, 7); // the month's buckets are weeks: the 7th is in the first
        saveUse("100011", c.getTimeInMillis() / 1000 + 3600, c.getTimeInMillis() / 1000 + 3620, 1);
        // getActualMaximum gives the number of days in last month, so the month range reads from
        // the 1st to its last day.
        String lastMonth = (c.get(Calendar.MONTH) + 1) + "-1--" + (c.get(Calendar.MONTH) + 1) + "-" + c.getActualMaximum(Calendar.DATE);

        Activity stats = StandIns.screen(HBStatisticsActivity.class).setup().get();
        // The header image starts the chart screen. The shadow captures that intent, and the chart
        // screen is then built from it.
        stats.findViewById(R.id.hb_fragment_rela_top_image).performClick();
        Intent open = shadowOf(stats).getNextStartedActivity();
        Activity chart = StandIns.screen(StatisticChartActivity.class, open).setup().get();

        // The chart opens on today's day view, which holds the 10:00 record.
        assertEquals(100, (int) chart(chart).values.get(3));
        assertEquals("12", chart(chart).labels.get(3));
        chart.findViewById(R.id.hb_activity_statistic_chart_select_date_previous).performClick();
        assertEquals(yesterday, text(chart, R.id.hb_activity_statistic_chart_select_date_text));
        assertEquals(40, (int) chart(chart).values.get(2));
        // Next after previous comes back to today and the same bucket.
        chart.findViewById(R.id.hb_activity_statistic_chart_select_date_next).performClick();
        assertEquals(100, (int) chart(chart).values.get(3));

        ((RadioButton) chart.findViewById(R.id.hb_activity_statistic_chart_select_date_btn_week)).setChecked(true);
        // Only today's record falls at index weekday. Yesterday's record is at another index, or
        // in another week when today is Monday.
        assertEquals(100, (int) chart(chart).values.get(weekday));
        assertEquals(chart.getResources().getStringArray(R.array.statistic_chart_show_week)[weekday], chart(chart).labels.get(weekday));
        chart.findViewById(R.id.hb_activity_statistic_chart_select_date_previous).performClick();
        assertEquals(lastWeek, text(chart, R.id.hb_activity_statistic_chart_select_date_text));

        ((RadioButton) chart.findViewById(R.id.hb_activity_statistic_chart_select_date_btn_month)).setChecked(true);
        chart.findViewById(R.id.hb_activity_statistic_chart_select_date_previous).performClick();
        assertEquals(lastMonth, text(chart, R.id.hb_activity_statistic_chart_select_date_text));
        // The 2nd and the 7th share the first week bucket: 30 + 20 = 50 seconds.
        assertEquals(50, (int) chart(chart).values.get(0));
        assertEquals("7", chart(chart).labels.get(0));
    }

    /** Cub statistics: days are paged oldest to newest, the G average spans days, and previous on the first day offers the chart. */
    @Test
    public void cubStatisticsPagesDaysAndOffersChartAtFirstDay() {
        // Device id 16 selects the records that the cub screen reads. Both records are saved under
        // device "16".
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        session.setDeviceId(16);
        session.setUid("100021");
        Calendar noon = Calendar.getInstance();
        noon.set(2026, Calendar.JANUARY, 12, 12, 0, 0);
        long day = noon.getTimeInMillis() / 1000;
        saveUse("16", "100021", day, day + 100, 2, 7);
        // Two days before the 12th is the 10th, so the 11th has no record.
        saveUse("16", "100021", day - 2 * 86400, day - 2 * 86400 + 200, 3, 4);

        Activity screen = StandIns.screen(HBCubStatisticsActivity.class).setup().get();

        String times = screen.getString(R.string.hb_fragmrnt_statistics_layout_count_times);
        // The value 5.5 shows as 5, so the average drops the fraction. This screen puts no space
        // before the unit.
        assertEquals("5" + times, text(screen, R.id.fragment_statistics_g_total)); // (7 + 4) / 2 days
        // Opens on the newest day, with a zero-padded date.
        assertEquals("2026-01-12", text(screen, R.id.hb_fragmrnt_statistics_viewpager_date_text));
        screen.findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_previous).performClick();
        // Previous skips the 11th, which has no record, and lands on the 10th.
        assertEquals("2026-01-10", text(screen, R.id.hb_fragmrnt_statistics_viewpager_date_text));
        // Previous on the oldest day opens a dialog instead of moving. Its positive button leads
        // to the chart, once the main looper has run the posted work.
        screen.findViewById(R.id.hb_fragmrnt_statistics_viewpager_date_previous).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StatisticChartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * 8 minutes of use brings up the kilocalorie title. A 2-hour cub record shows its time in
     * hours.
     */
    @Test
    public void eightMinutesShowTheCalorieTitleAndTwoHoursShowInHours() {
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        session.setDeviceId(1);
        session.setUid("100031");
        Calendar noon = Calendar.getInstance();
        noon.set(2026, Calendar.JANUARY, 14, 12, 0, 0);
        long day = noon.getTimeInMillis() / 1000;
        saveUse("100031", day, day + 8 * 60, 3);

        Activity stats = StandIns.screen(HBStatisticsActivity.class).setup().get();
        assertEquals(stats.getString(R.string.kilocalorie_xi), text(stats, R.id.hb_fragmrnt_statistics_kilocalorie));

        // Switching the session to device 16 after the first screen makes the cub screen read the
        // device "16" record added next: 7200 s is 2 hours.
        session.setDeviceId(16);
        saveUse("16", "100031", day, day + 2 * 3600, 3, 1);
        Activity cub = StandIns.screen(HBCubStatisticsActivity.class).setup().get();
        assertEquals("2 " + cub.getString(R.string.hb_fragmrnt_statistics_layout_time_hour),
                text(cub, R.id.fragment_statistics_chijiuli_total));
    }

    /**
     * Saves under device "1" with no G value. The session's integer device id 1 matches this
     * string.
     */
    private static void saveUse(String uid, long start, long end, int times) {
        saveUse("1", uid, start, end, times, 0);
    }

    /**
     * Each call writes one record that the screens read when they start. The device is a string
     * here, while the session takes an integer.
     */
    private static void saveUse(String device, String uid, long start, long end, int times, int gPressure) {
        UseRecord record = new UseRecord();
        record.setgPressureNum(gPressure);
        record.setDeviceId(device);
        record.setUserId(uid);
        record.setStart_time(start);
        record.setEnd_time(end);
        record.setUse_times(times);
        record.save();
    }

    /**
     * Reads StatisticsView's private field data. The view with the chart id must be a
     * StatisticsView, or Field.get throws IllegalArgumentException.
     */
    private static ChartData chart(Activity chart) throws Exception {
        Field data = com.galledex.lib.view.statistics.StatisticsView.class.getDeclaredField("data");
        data.setAccessible(true);
        return (ChartData) data.get(chart.findViewById(R.id.hb_activity_statistic_chart_view));
    }

    /**
     * The id must belong to a TextView, or the cast throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
