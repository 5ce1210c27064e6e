/*
 * Seeds LitePal tables with raw motion samples (ZeroRecord, or GZeroRecord for pressure), runs
 * ZeroRecordToUseRecord once, and checks the UseRecord and OrgasmRecord rows it writes and that it
 * deletes the samples. Rows are found by the device id and user id put in UserSession, so the
 * samples must carry the same device id. run() is called directly on the test thread, so every row
 * exists when it returns.
 */
package com.galledex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galledex.utils.UserSession;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZeroRecordToUseRecordTest {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        // The queries below filter on device 3 and user 42, the values the converter is expected
        // to stamp on its rows.
        UserSession.getInstance(context).setDeviceId(3);
        UserSession.getInstance(context).setUid("42");
    }

    /**
     * Saves one ZeroRecord for device 3 with only the time, gyro X and mode set; all other fields
     * keep their defaults.
     */
    private void sample(long time, int gyroX, String modeId) {
        ZeroRecord r = new ZeroRecord();
        r.setDeviceId("3");
        r.setStartDate(time);
        r.setGyroX(gyroX);
        r.setModeId(modeId);
        r.save();
    }

    @Test
    public void foldsEachModeRunIntoOneUseRecordAndClearsTheSamples() {
        // Mode 1: nine samples alternating around ±80, so 8 sign changes; mode 2: one change, and
        // the 10 is below the noise level.
        for (int i = 0; i < 9; i++) {
            // Times 1000 to 1008, with gyro 80 at even i and -80 at odd i.
            sample(1000 + i, i % 2 == 0 ? 80 : -80, "1");
        }
        sample(1009, 60, "2");
        sample(1010, -60, "2");
        sample(1011, 10, "2");

        // The last argument comes back as mode_way 2 on every row, and "wave" as mode_name.
        new ZeroRecordToUseRecord(context, 1, "wave", 2).run();

        List<UseRecord> rows = DataSupport.where("deviceId=? and userId=?", "3", "42").find(UseRecord.class);
        assertEquals(2, rows.size());
        assertEquals("1", rows.get(0).getMode_id());
        // A run spans its first and last sample: 1000 + 0 to 1000 + 8.
        assertEquals(1000, rows.get(0).getStart_time());
        assertEquals(1008, rows.get(0).getEnd_time());
        assertEquals(2, rows.get(0).getUse_times());
        assertEquals("wave", rows.get(0).getMode_name());
        assertEquals(2, rows.get(0).getMode_way());
        assertEquals("2", rows.get(1).getMode_id());
        assertEquals(1009, rows.get(1).getStart_time());
        assertEquals(0, rows.get(1).getUse_times());
        // Both new rows are stored with flag 0.
        assertEquals(2, DataSupport.where("flag=?", "0").find(UseRecord.class).size());
        // The samples are deleted after folding, and these short runs produce no orgasm record.
        assertTrue(DataSupport.findAll(ZeroRecord.class).isEmpty());
        assertTrue(DataSupport.findAll(OrgasmRecord.class).isEmpty());
    }

    @Test
    public void eachPressureModeRunCountsOnlyItsOwnSqueezes() {
        // Five squeezing samples of mode 1, then seven of mode 2: each run holds one full window
        // of four, so 4 counts, stored as 4 * 0.6 = 2.
        UserSession.getInstance(context).setDeviceId(16);
        for (int i = 0; i < 12; i++) {
            GZeroRecord r = new GZeroRecord();
            r.setDeviceId("16");
            r.setStartDate(3000 + i);
            // i from 0 to 4 gives five mode-1 samples at 3000 to 3004, and i from 5 to 11 gives
            // seven mode-2 samples at 3005 to 3011.
            r.setModeId(i < 5 ? "1" : "2");
            r.setS_pressure1(20);
            r.setS_pressure2(20);
            r.setPressure1(12);
            r.save();
        }

        // The three-argument constructor, which takes no mode way.
        new ZeroRecordToUseRecord(context, 1, "squeeze").run();

        List<UseRecord> rows = DataSupport.where("deviceId=? and userId=?", "16", "42").find(UseRecord.class);
        assertEquals(2, rows.size());
        assertEquals("1", rows.get(0).getMode_id());
        assertEquals(2, rows.get(0).getgPressureNum());
        assertEquals("2", rows.get(1).getMode_id());
        assertEquals(2, rows.get(1).getgPressureNum());
        assertTrue(DataSupport.findAll(GZeroRecord.class).isEmpty());
    }

    @Test
    public void strongShakingThatFadesIsStoredAsAnOrgasm() {
        // 150 strong samples, then weak ones: the last 200 of the buffer hold 4 weak seconds.
        for (int i = 0; i < 302; i++) {
            // i from 0 to 150 are strong (151 samples, times 2000 to 2150); i from 151 to 301 read
            // 10 (times 2151 to 2301).
            sample(2000 + i, i <= 150 ? (i % 2 == 0 ? 80 : -80) : 10, "7");
        }

        new ZeroRecordToUseRecord(context, 1, "wave").run();

        // The range 2000 to 2400 covers every sample time.
        List<OrgasmRecord> rows = DataSupport.where("deviceId=?  and userId=? and orgasm_date between ? and ?",
                "3", "42", "2000", "2400").find(OrgasmRecord.class);
        assertEquals(1, rows.size());
        // The orgasm is dated by the last sample, 2000 + 301.
        assertEquals(2301, rows.get(0).getOrgasm_date());
        assertEquals("7", rows.get(0).getMode_id());
        assertEquals(1, rows.get(0).getOrgasm_times());
    }
}
