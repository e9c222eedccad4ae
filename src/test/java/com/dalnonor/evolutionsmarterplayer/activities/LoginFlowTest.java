package com.dalnonor.evolutionsmarterplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalnonor.evolutionsmarterplayer.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Test
    public void activeAccountReachesTheDashboardThroughTheImport() throws Exception {
        NewDashboardActivity dashboard = AppFlow.loginAndImport();
        assertNotNull(dashboard);
    }
}
