package com.galledex.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.galledex.db.OrgasmRecord;
import com.galledex.db.UseRecord;
import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Statistics (issue 14, job 6): the stored use and orgasm records of this user and device make the totals. */
@RunWith(RobolectricTestRunner.class)
public class HBStatisticsActivityTest {

    @Test
    public void storedRecordsShowInTotals() {
        Context app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        session.setDeviceId(1);
        session.setUid("100001");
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

        Activity screen = Robolectric.buildActivity(HBStatisticsActivity.class).setup().get();

        String times = screen.getString(R.string.hb_fragmrnt_statistics_layout_count_times);
        assertEquals("7 " + times, text(screen, R.id.fragment_statistics_timenum_total));
        assertEquals("2 " + times, text(screen, R.id.fragment_statistics_gcnum_total));
        assertEquals("7 " + screen.getString(R.string.hb_fragmrnt_statistics_layout_time_minute),
                text(screen, R.id.fragment_statistics_usetime_total));
    }

    private static void saveUse(String uid, long start, long end, int times) {
        UseRecord record = new UseRecord();
        record.setDeviceId("1");
        record.setUserId(uid);
        record.setStart_time(start);
        record.setEnd_time(end);
        record.setUse_times(times);
        record.save();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
