/*
 * Checks that the account store hands out one positive id per user and server pair: an unknown
 * pair gives zero or less, and the same user on a second server gets a different id while the
 * first pair's id stays unchanged.
 */
package com.dalnonor.evolutionsmarterplayer.storage;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account store that the login screen keeps its accounts in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void accountStoreGivesOneIdPerUserAndServer() {
        AccountStore accounts = new AccountStore(context);
        assertTrue(accounts.getUserId("alice", "media-portal.example") <= 0);
        accounts.addAccount("alice", "media-portal.example");
        int id = accounts.getUserId("alice", "media-portal.example");
        assertTrue(id > 0);
        // Same user, other server: the new id must differ, and adding it must not disturb the
        // first pair's id.
        accounts.addAccount("alice", "other.example");
        assertTrue(accounts.getUserId("alice", "other.example") != id);
        assertEquals(id, accounts.getUserId("alice", "media-portal.example"));
    }
}
