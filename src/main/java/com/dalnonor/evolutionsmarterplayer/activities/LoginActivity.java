/*
 * Signs a user in to a panel server and moves on to ImportActivity. attemptLogin reads the typed
 * username and password and the hidden server address, and stores them. It then turns the address
 * into a Retrofit base URL and asks PlayerApi for account info in the background. For an
 * authenticated, active account, the callback resolves a user id through AccountStore and clears
 * the movie, series and featured stores when a different username signs in. It also copies the
 * reply into AccountPrefs and AppPreferences, then replaces the task with ImportActivity. A 301 or
 * 302 reply puts the redirect target into et_url and starts another attempt; onCreate must run
 * first because it binds the views and builds the stores the callback uses.
 */
package com.dalnonor.evolutionsmarterplayer.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.api.PlayerApi;
import com.dalnonor.evolutionsmarterplayer.models.AccountInfo;
import com.dalnonor.evolutionsmarterplayer.storage.AccountPrefs;
import com.dalnonor.evolutionsmarterplayer.storage.AccountStore;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.CacheCleaner;
import com.dalnonor.evolutionsmarterplayer.storage.DataWriter;
import com.dalnonor.evolutionsmarterplayer.storage.FavouriteStore;
import com.dalnonor.evolutionsmarterplayer.storage.MovieRepository;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for clicks itself through onClick; focus effects come from the inner FocusAnimator
 * instances attached in onCreate.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Looked up by hand in onCreate rather than bound by ButterKnife; FocusAnimator also recolours
     * its text.
     */
    Button loginButton;

    @BindView(R.id.et_anyname)
    EditText et_anyname;

    @BindView(R.id.et_username)
    EditText et_username;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.et_url)
    EditText et_url;

    /**
     * Normalized address from the latest attempt, always ending in "/"; the callback falls back to
     * it when the server reply has no url.
     */
    String serverUrl = "";
    @BindView(R.id.tv_appname)
    TextView tv_appname;

    /**
     * Maps a username and server url pair to a user id; the callback treats any value of zero or
     * below as not found.
     */
    private AccountStore accountStore;
    /**
     * activity and context both point to this activity once onCreate runs; the anonymous callback
     * uses them because inside it "this" is the Callback.
     */
    Activity activity;
    Context context;
    /**
     * These three stores are cleared when a different username signs in.
     */
    private MovieRepository movieStore;
    private CacheCleaner seriesStore;
    private DataWriter featuredStore;
    private FavouriteStore movieFavourites;
    List<String> items;
    PlayerApi apiService;
    /**
     * True for 2000 ms after a first back press; a second press in that window exits.
     */
    private boolean backPressedOnce = false;

    /**
     * Validates input, saves it and sends the account request; the method returns before any reply
     * arrives, and the result is handled in the Callback below.
     */
    public void attemptLogin() {
        try {
            String anyname = et_anyname.getText().toString();
            String username = et_username.getText().toString();
            String password = et_password.getText().toString();
            // The hidden et_url holds the panel address; a redirect replaces it.
            String url = et_url.getText().toString();
            // Only the first empty field in the order username, password, url is flagged, so
            // cancel being true always means focusView is set.
            EditText focusView = null;
            boolean cancel = false;

            if (username.isEmpty()) {
                focusView = et_username;
                cancel = true;
            } else if (password.isEmpty()) {
                focusView = et_password;
                cancel = true;
            } else if (url.isEmpty()) {
                focusView = et_url;
                cancel = true;
            }

            if (cancel) {
                // Shows the error on that one field; no request is sent.
                focusView.setError("*requried");

            } else {
                // Only the address is checked for spaces; credentials are sent as typed.
                if (url.contains(" ")) {
                    Toast.makeText(activity, "Please Remove whiteSpaces", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The typed values are saved before the network check, so onCreate can prefill
                // them next time even if this attempt fails.
                AccountPrefs.setLoginUrl(url, context);
                AccountPrefs.setLoginUsername(username, context);
                AccountPrefs.setLoginPassword(password, context);

                if(AppUtils.isNetworkAvailable(context)){
                    AppUtils.showSpinner(this);
                    if (url.contains("http://") && !url.endsWith("/")) {
                        serverUrl = url + "/";
                    } else if (url.contains("http://") && url.endsWith("/")) {
                        serverUrl = url;
                    } else if (!url.contains("http://") && url.endsWith("/")) {
                        serverUrl = "http://" + url;
                    } else {
                        serverUrl = "http://" + url + "/";
                    }

                    // Provisional base URL; a successful reply overwrites it with the
                    // server-reported address.
                    AccountPrefs.setBaseUrl(serverUrl, context);

                    // Retrofit needs a base URL ending in "/", which the normalization above
                    // guarantees; a new client is built on every attempt.
                    apiService = new Retrofit.Builder()
                            .baseUrl(serverUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(PlayerApi.class);

                    apiService.getAccountInfo(username, password)
                            .enqueue(new Callback<AccountInfo>() {
                                @Override
                                public void onResponse(@NonNull Call<AccountInfo> call, @NonNull Response<AccountInfo> response) {
                                    // The spinner is dismissed before any branch, so every reply
                                    // clears it.
                                    AppUtils.dismissProgress();
                                    if (response.isSuccessful()) {
                                        assert response.body() != null;

                                        // Requires user info to be present and auth to equal 1;
                                        // anything else is reported as bad credentials.
                                        if (response.body().getUserInfo() != null && response.body().getUserInfo().getAuth().intValue() == 1) {
                                            // user is authenticated

                                            String status = response.body().getUserInfo().getStatus();
                                            // The status is compared without regard to case; any
                                            // status other than "Active" shows the expiry toast
                                            // and stores nothing.
                                            if (status.equalsIgnoreCase("Active")) {
                                                AppPreferences.setLoggedIn("yes", context);

                                                // Compares the replied username with the one saved
                                                // by a previous successful login; on a mismatch, the
                                                // four status flags and the details flag are reset
                                                // to "0" and the three stores are cleared.
                                                String saveUserName = AccountPrefs.getUsername(context);
                                                if (!response.body().getUserInfo().getUsername().equalsIgnoreCase(saveUserName)) {

                                                    AppPreferences.setVodCategoriesStatus("0", context);
                                                    AppPreferences.setVodStreamsStatus("0", context);
                                                    AppPreferences.setSeriesCategoriesStatus("0", context);
                                                    AppPreferences.setSeriesStatus("0", context);

                                                    movieStore.clear();
                                                    seriesStore.clear();
                                                    featuredStore.clear();
                                                    AppPreferences.setDetailsStatus("0", context);
                                                }

                                                // A result of zero or below means the pair is
                                                // unknown, so the account is added and queried
                                                // again; if the second lookup is still not positive,
                                                // the saved user id is left unchanged.
                                                int userId = accountStore.getUserId(response.body().getUserInfo().getUsername(), response.body().getServerInfo().getUrl());
                                                if (userId <= 0) {
                                                    // logging in with a new account
                                                    accountStore.addAccount(response.body().getUserInfo().getUsername(), response.body().getServerInfo().getUrl());
                                                    userId = accountStore.getUserId(response.body().getUserInfo().getUsername(), response.body().getServerInfo().getUrl());
                                                    if(userId > 0) {
                                                        AppPreferences.setUserId(userId, context);
                                                    }
                                                } else {
                                                    // account is already known
                                                    AppPreferences.setUserId(userId, context);
                                                }

                                                // Stays empty unless server info is present, and
                                                // that empty value is what gets saved below.
                                                String baseUrl = "";
                                                if (response.body().getServerInfo() != null) {

                                                    String protocol = response.body().getServerInfo().getServerProtocol();

                                                    if (protocol == null || protocol.equalsIgnoreCase("")) {
                                                        protocol = "http";
                                                    }

                                                    String url = response.body().getServerInfo().getUrl();

                                                    String urlString;

                                                    if (url != null && !url.equalsIgnoreCase("")) {
                                                        urlString = protocol + "://" + url;
                                                    } else {
                                                        urlString = serverUrl;
                                                    }

                                                    String port = response.body().getServerInfo().getPort();
                                                    if (port != null && !port.equalsIgnoreCase("")) {
                                                        baseUrl = urlString + ":" + port + "/";
                                                    } else {
                                                        baseUrl = urlString + "/";
                                                    }
                                                }
                                                // Replaces the provisional base URL saved before the
                                                // request.
                                                AccountPrefs.setBaseUrl(baseUrl, context);


                                                // These keys take the values the server returned,
                                                // while the login keys keep what the user typed.
                                                AccountPrefs.setUsername(response.body().getUserInfo().getUsername(), context);
                                                AccountPrefs.setPassword(response.body().getUserInfo().getPassword(), context);
                                                AccountPrefs.setExpDate(response.body().getUserInfo().getExpDate(), context);
                                                AccountPrefs.setStatus(response.body().getUserInfo().getStatus(), context);
                                                AccountPrefs.setIsTrial(response.body().getUserInfo().getIsTrial(), context);
                                                AccountPrefs.setCreatedAt(response.body().getUserInfo().getCreatedAt(), context);

                                                String Active_connect = response.body().getUserInfo().getActiveCons();
                                                String max_connection = response.body().getUserInfo().getMaxConnections();
                                                // Inside this branch auth's integer value is 1, so
                                                // this string is never "0" and "yes" is stored.
                                                String logged_in_status = String.valueOf(response.body().getUserInfo().getAuth());
                                                String server_url = response.body().getServerInfo().getUrl();
                                                AccountPrefs.setActiveConnections(Active_connect, context);
                                                AccountPrefs.setMaxConnections(max_connection, context);
                                                logged_in_status = logged_in_status.equalsIgnoreCase("0") ? "No" : "yes";
                                                AccountPrefs.setLoggedInStatus(logged_in_status, context);
                                                AccountPrefs.setServerInfoUrl(server_url, context);

                                                // The flags clear the back stack, so Back from
                                                // ImportActivity does not return to this screen.
                                                Intent intent = new Intent(activity, ImportActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                finish();

                                            } else {
                                                AppUtils.showToast(context, "Account Expire");
                                            }

                                        } else {
                                            Toast.makeText(activity, "InValid username and password", Toast.LENGTH_SHORT).show();
                                        }

                                    } else if (response.code() == 404) {
                                        AppUtils.showToast(context, "Invalid Server URL");
                                    } else if (response.code() == 301 || response.code() == 302) {
                                        String location = response.raw().header("Location");

                                        if (location != null) {
                                            String url = location.split("/player_api.php")[0];
                                            AccountPrefs.setBaseUrl(url, context);
                                            et_url.setText(url);
                                            attemptLogin();
                                        } else {
                                            AppUtils.showToast(context, "ERROR Code 301 || 302: Network error occured! Please try again");
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<AccountInfo> call, @NonNull Throwable t) {
                                    // Transport failures land here; only an UnknownHostException
                                    // in the error text is reported as a bad address.
                                    AppUtils.dismissProgress();
                                    if(t!=null){
                                        try {
                                            String errorMessage = t.toString();
                                            if (errorMessage != null && !errorMessage.isEmpty() && errorMessage.contains("java.net.UnknownHostException")) {
                                                AppUtils.showToast(context, "Invalid Server URL");
                                            }else{
                                                AppUtils.showToast(context, "Something went wrong");
                                            }
                                        }catch (Exception e){
                                            AppUtils.showToast(context, "Something went wrong");
                                        }

                                    }
                                }
                            });
                }else{
                    AppUtils.showToast(context, "Please check Your Internet Connection");
                }
            }
        } catch (Exception e) {
            Log.e("loginActivity", "" + e);
            AppUtils.dismissProgress();
            AppUtils.showToast(context, "Something went wrong Please check Url");
        }
    }

    /**
     * Needs two presses within 2000 ms to exit; the first press only arms the flag and shows a
     * toast.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            // sends the task to the background and kills the app process completely
            moveTaskToBack(true);
            Process.killProcess(Process.myPid());
            System.exit(1);
            return;
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The reset is posted to the handler of the thread that created it, which is the main
        // thread here.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Only the login button id is handled; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:

                attemptLogin();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requests landscape on large screens and portrait otherwise, before super.onCreate and
        // again after the theme is applied.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be set before ButterKnife.bind and findViewById, or the lookups find
        // nothing.
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        activity = this;
        context = this;
        loginButton = findViewById(R.id.bt_login);
        loginButton.setOnClickListener(this);

        // The callback in attemptLogin uses these stores, so a login cannot be attempted before
        // this point.
        accountStore = new AccountStore(context);

        items = new ArrayList<>();

        movieStore = new MovieRepository(context);
        seriesStore = new CacheCleaner(this);
        featuredStore = new DataWriter(context);
        movieFavourites = new FavouriteStore(context);

        Typeface myType = Typeface.createFromAsset(getAssets(), "Fonts/CanelaBarkBoldPersonal.ttf");
        tv_appname.setTypeface(myType);

        // prefill the saved credentials on the login screen
        et_password.setText(AccountPrefs.getLoginPassword(context));
        et_username.setText(AccountPrefs.getLoginUsername(context));
        // The address field is hidden and reset to a fixed address on every create, so a redirect
        // target set earlier does not survive a new instance.
        et_url.setVisibility(View.GONE);
        et_url.setText("http://media-portal.example:25461");

        // Only the two credential fields and the login button react to focus; et_anyname and
        // et_url get no animator.
        et_password.setOnFocusChangeListener(new FocusAnimator(et_password));
        et_username.setOnFocusChangeListener(new FocusAnimator(et_username));
        loginButton.setOnFocusChangeListener(new FocusAnimator(loginButton));

        // Username starts focused so keyboard or remote navigation begins there.
        et_username.requestFocus();
        et_username.setFocusableInTouchMode(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The locale is re-applied whenever the stored language is not "en", compared without
        // regard to case.
        String langFromPreferences = AppPreferences.getLanguage(this);
        if (!langFromPreferences.equalsIgnoreCase("en")) {
            AppUtils.applyLocale(this);
        }
    }

    /**
     * Styles one view on focus changes; it acts on the view passed to its constructor rather than
     * the callback parameter, so each instance belongs to a single view.
     */
    private class FocusAnimator implements View.OnFocusChangeListener {

        private final View view;

        public FocusAnimator(View view) {
            this.view = view;
        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(View view, boolean hasFocus) {

            // On gaining focus, a view tagged "4" gets the themed button background and
            // loginButton turns white; other views get the focus shape. Both SDK branches apply
            // the same resources.
            if (hasFocus) {
                animateScaleX(1.0F);
                animateScaleY(1.0F);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (this.view.getTag() != null && this.view.getTag().equals("4")) {
                        this.view.setBackgroundResource(R.drawable.button_acc_to_app_theme);
                        loginButton.setTextColor(getResources().getColor(R.color.colorWhite));
                    } else {
                        this.view.setBackgroundResource(R.drawable.shape_login_focus);
                    }

                } else {
                    if (this.view.getTag() != null && this.view.getTag().equals("4")) {
                        this.view.setBackgroundResource(R.drawable.button_acc_to_app_theme);
                        loginButton.setTextColor(getResources().getColor(R.color.colorWhite));

                    } else {
                        this.view.setBackgroundResource(R.drawable.shape_login_focus);
                    }

                }
            } else if (!hasFocus) {
                // On losing focus, the tagged view returns to the plain button background with
                // black text, and the other views return to the normal field background.
                animateScaleX(1.0F);
                animateScaleY(1.0F);
                animateAlpha(hasFocus);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    if (this.view.getTag() != null && this.view.getTag().equals("4")) {
                        this.view.setBackground(getResources().getDrawable(R.drawable.button_drawable));
                        loginButton.setTextColor(getResources().getColor(R.color.colorBlack));

                    } else {
                        this.view.setBackgroundResource(R.drawable.edit_text_drawable);

                    }


                } else {
                    if (this.view.getTag() != null && this.view.getTag().equals("4")) {
                        this.view.setBackground(getResources().getDrawable(R.drawable.button_drawable));
                        loginButton.setTextColor(getResources().getColor(R.color.colorBlack));

                    } else {
                        this.view.setBackgroundResource(R.drawable.edit_text_drawable);

                    }

                }

            }

        }

        private void animateAlpha(boolean hasFocus) {
            float alpha = 1.0F;
            if (hasFocus) {
                alpha = 0.6F;
            } else {
                alpha = 0.5F;
            }

            if (hasFocus) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "alpha", new float[]{alpha});
                animator.setDuration(150L);
                animator.start();
            }
        }

        /**
         * A single-value ObjectAnimator starts from the view's current scale, so this animates to
         * the given value over 150 ms.
         */
        private void animateScaleX(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "scaleX", new float[]{scale});
            animator.setDuration(150L);
            animator.start();
        }

        private void animateScaleY(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "scaleY", new float[]{scale});
            animator.setDuration(150L);
            animator.start();
        }
    }
}
