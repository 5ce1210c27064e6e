package com.galledex.hackbuteer;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayMusicApplicationTest {

    /** The manifest names the Application, and its onCreate sets up what the screens use. */
    @Test
    public void applicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PlayMusicApplication);
        assertSame(RuntimeEnvironment.getApplication(), PlayMusicApplication.getInstance());
        assertTrue(PlayMusicApplication.imageLoader.isInited());
    }
}
