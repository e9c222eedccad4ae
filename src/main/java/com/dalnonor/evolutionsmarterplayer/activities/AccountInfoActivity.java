package com.dalnonor.evolutionsmarterplayer.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalnonor.evolutionsmarterplayer.fragments.AccountInfoFragment;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

/**
 * Shows the account profile: the screen is AccountInfoFragment, placed as the whole content.
 */
public class AccountInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the fragment is added, so the fragment's views are created
        // with it.
        AppUtils.applyTheme(this);
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // replace, not add, leaves a single fragment in the content view.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AccountInfoFragment())
                    .commit();
        }
    }
}
