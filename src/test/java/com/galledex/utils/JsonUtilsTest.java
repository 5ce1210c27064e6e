package com.galledex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galledex.beans.FriendList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void parsesEachElementAndRefusesInvalidJson() {
        List<FriendList> lists = JsonUtils.fromJsonArray(
                "[{\"retCode\":1},{\"retCode\":-2,\"retMessage\":\"no token\"}]", FriendList.class);
        assertEquals(2, lists.size());
        assertEquals(-2, lists.get(1).getRetCode());
        assertEquals("no token", lists.get(1).getRetMessage());
        assertNull(JsonUtils.fromJsonArray("[{\"retCode\":1}", FriendList.class));
    }
}
