/*
 * Checks the userInformation table through the DatabaseManager singleton by calling runAction with
 * a table, an optional callback, an action code and that code's arguments. store writes a user
 * with sex 1 under code 101. lookUp reads one back by id under code 104. The delete test first
 * sets the user's age in raw SQL and only then runs code 102.
 */
package com.galledex.databese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galledex.bean.UserInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The userInformation table through DatabaseManager, as its callers reach it. */
@RunWith(RobolectricTestRunner.class)
public class UserInformationDaoTest {

    /**
     * Fills in only userId, userName and sex, so age stays unset until a test writes it.
     */
    private static void store(String userId, String userName) {
        UserInformation user = new UserInformation();
        user.userId = userId;
        user.userName = userName;
        user.sex = 1;
        DatabaseManager.getInstance().runAction(UserInformationDao.userInformationTable, null, 101, null, user);
    }

    private static UserInformation lookUp(String userId) {
        // A one-slot array lets the anonymous callback hand its result out; lookUp returns null
        // unless the callback has run before runAction returns.
        final UserInformation[] found = new UserInformation[1];
        DatabaseManager.getInstance().runAction(UserInformationDao.userInformationTable, new DbCallback() {
            public void onResult(Object result) {
                found[0] = (UserInformation) result;
            }
        }, 104, userId);
        return found[0];
    }

    @Test
    public void queryHandsTheStoredUserToTheCallback() {
        store("7", "Ann");
        UserInformation found = lookUp("7");
        assertEquals("Ann", found.userName);
        assertEquals(1, found.sex);
    }

    @Test
    public void deleteBySexAndAgeRemovesTheUsersInThatRange() {
        store("8", "Bea");
        // Writes age 30 straight into the table, since store sets no age.
        DBHelper.getInstance(null, null).getWritableDatabase().execSQL("update userInformation set age = 30 where userId = '8'");
        // Passes sex 1 and the bounds 18 and 40, and age 30 lies between them.
        DatabaseManager.getInstance().runAction(UserInformationDao.userInformationTable, null, 102, 1, 18, 40);
        // The lookup still yields an object after the delete, so the test checks its null name
        // instead of the object.
        assertNull(lookUp("8").userName);
    }
}
