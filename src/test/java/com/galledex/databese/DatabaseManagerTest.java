package com.galledex.databese;

import static org.junit.Assert.assertEquals;

import com.galledex.bean.DisplayModeList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private final List<Object> results = new ArrayList<Object>();

    private DisplayModeList mode(String userId, String modeId, int pos) {
        DisplayModeList m = new DisplayModeList();
        m.userId = userId;
        m.deviceId = "d1";
        m.modeId = modeId;
        m.posIndex = pos;
        m.isDeviceMode = 1;
        m.modeName = "mode " + modeId;
        return m;
    }

    private List<DisplayModeList> query(String userId) {
        DatabaseManager.getInstance().runAction(DisplayModeTable.displayModeTableName, new DbCallback() {
            @Override
            public void onResult(Object result) {
                results.add(result);
            }
        }, 104, userId, "d1");
        return (List<DisplayModeList>) results.get(results.size() - 1);
    }

    @Test
    public void displayModesAreInsertedQueriedPerUserAndCleared() {
        List<DisplayModeList> modes = new ArrayList<DisplayModeList>();
        modes.add(mode("u1", "11", 0));
        modes.add(mode("u1", "12", 1));
        modes.add(mode("u2", "13", 0));
        DatabaseManager.getInstance().runActionWithList(DisplayModeTable.displayModeTableName, null, 101, modes);

        List<DisplayModeList> rows = query("u1");
        assertEquals(2, rows.size());
        assertEquals("12", rows.get(1).modeId);
        assertEquals(1, rows.get(1).posIndex);
        assertEquals("mode 12", rows.get(1).modeName);

        DatabaseManager.getInstance().runAction(DisplayModeTable.displayModeTableName, null, 102);
        assertEquals(0, query("u1").size());
        assertEquals(0, query("u2").size());
    }
}
