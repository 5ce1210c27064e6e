package com.galledex.databese;

import static org.junit.Assert.assertEquals;

import com.galledex.bean.UserInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The userInformation table through DatabaseManager, as its callers reach it. */
@RunWith(RobolectricTestRunner.class)
public class UserInformationDaoTest {

    @Test
    public void queryHandsTheStoredUserToTheCallback() {
        UserInformation user = new UserInformation();
        user.userId = "7";
        user.userName = "Ann";
        user.sex = 1;
        DatabaseManager.getInstance().runAction(UserInformationDao.userInformationTable, null, 101, null, user);
        final UserInformation[] found = new UserInformation[1];
        DatabaseManager.getInstance().runAction(UserInformationDao.userInformationTable, new DbCallback() {
            public void onResult(Object result) {
                found[0] = (UserInformation) result;
            }
        }, 104, "7");
        assertEquals("Ann", found[0].userName);
        assertEquals(1, found[0].sex);
    }
}
