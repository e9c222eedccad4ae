/*
 * Shows the signed-in account's stored details on a profile screen and lets the user log out.
 * onCreateView inflates the layout, binds the three header views through ButterKnife, sets the
 * title and hides the search and option icons, then bindViews looks up the detail views and calls
 * populateViews. populateViews reads every value from AccountPrefs and writes it to its view,
 * showing the n_a string for a null or empty value. Expiry and creation values are read as epoch
 * seconds and formatted as dates, and an empty expiry shows the unlimited string. Tapping logout
 * opens a confirmation dialog whose positive button calls AppUtils.logout.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.storage.AccountPrefs;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements View.OnClickListener so that bindViews can register the fragment itself on tv_logout.
 */
public class AccountInfoFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_option)
    ImageView iv_option;
    
    /**
     * These detail views are found by findViewById in bindViews rather than by ButterKnife, so
     * they stay null until onCreateView has run.
     */
    TextView tv_username;

    TextView tv_account_status;

    TextView tv_expriy;

    TextView tv_max_connection;

    TextView tv_active_connection;

    TextView tv_logout;

    TextView tv_istrail;

    TextView tv_created_at;



    /**
     * Each call to populateViews overwrites these with the current AccountPrefs values; the empty
     * initial values are never shown.
     */
    String username="";
    String accountStatus="";
    String expiry="";
    String activeConnection="";
    String maxConnection="";
    String isTrial="";
    String createdAt="";

    /**
     * Set in onCreateView before bindViews, because populateViews and the logout button read
     * resources and preferences through it.
     */
    Context context;

    /**
     * get views ids
     */
    private void bindViews(View view){
        // get views
        tv_username = view.findViewById(R.id.tv_username);
        tv_account_status = view.findViewById(R.id.tv_account_status);
        tv_expriy = view.findViewById(R.id.tv_expriy);
        tv_active_connection = view.findViewById(R.id.tv_active_connection);
        tv_max_connection = view.findViewById(R.id.tv_max_connection);
        tv_istrail = view.findViewById(R.id.tv_istrail);
        tv_created_at = view.findViewById(R.id.tv_created_at);
        tv_logout = view.findViewById(R.id.tv_logout);
        // Only the logout view gets a listener; onClick dispatches on its id.
        tv_logout.setOnClickListener(this);
        // Called last so that every view it writes to has already been looked up.
        populateViews();
    }

    /**
     * populate data fields
     */
    private  void populateViews(){

        username = AccountPrefs.getUsername(context);
        accountStatus = AccountPrefs.getAccountStatus(context);
        expiry = AccountPrefs.getExpiryDate(context);
        activeConnection = AccountPrefs.getActiveConnections(context);
        maxConnection = AccountPrefs.getMaxConnections(context);
        isTrial = AccountPrefs.getIsTrial(context);
        createdAt = AccountPrefs.getCreatedAt(context);

        // A null or empty value falls back to the n_a string. The same pattern repeats for status,
        // both connection counts and the trial flag.
        if (username != null && !username.equalsIgnoreCase("")){
            tv_username.setText(username);
        } else {
            tv_username.setText(context.getResources().getString(R.string.n_a));
        }
        if (accountStatus != null && !accountStatus.equalsIgnoreCase("")){

            tv_account_status.setText(accountStatus);
        } else {
            tv_account_status.setText(context.getResources().getString(R.string.n_a));
        }
        // Only the expiry and created-at views are null-checked, so a layout without the expiry
        // view skips this block silently.
        if (tv_expriy != null){
           if (expiry != null && !expiry.isEmpty()){
               // If the value is not a number, the fallback of 1 second stays and the date shown
               // falls at the start of the Unix epoch, in the device time zone.
               long date = 1;
               try {
                   date = Long.parseLong(expiry);
               } catch (NumberFormatException ignored) {
               }
               // The pattern gives the full month name, the unpadded day and a four-digit year,
               // with US month names whatever the device language.
               SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
               // The stored value is epoch seconds; date is a long, so multiplying by 1000 does
               // not overflow as it would for an int, e.g. 1700000000 * 1000.
               String dateString = simpleDateFormat.format(new Date(date * 1000));
               tv_expriy.setText(dateString);
           } else {
               // An empty expiry is shown as unlimited rather than n_a.
               if (context != null){
                   tv_expriy.setText(context.getResources().getString(R.string.unlimited));
               }

           }
        }
        if (activeConnection != null && !activeConnection.equalsIgnoreCase("")){

            tv_active_connection.setText(activeConnection);
        } else {
            tv_active_connection.setText(context.getResources().getString(R.string.n_a));
        }
        if (maxConnection != null && !maxConnection.equalsIgnoreCase("")){

            tv_max_connection.setText(maxConnection);
        } else {
            tv_max_connection.setText(context.getResources().getString(R.string.n_a));
        }
        if (isTrial != null && !isTrial.equalsIgnoreCase("")){
            tv_istrail.setText(isTrial);
        } else {
            tv_istrail.setText(context.getResources().getString(R.string.n_a));
        }
        // Unlike expiry, an empty created-at value shows n_a. The value is parsed and formatted
        // the same way as expiry, including the fallback of 1.
        if (createdAt != null && !createdAt.equalsIgnoreCase("") && tv_created_at != null){
            if (!createdAt.isEmpty()){
                long date = 1;
                try {
                    date = Long.parseLong(createdAt);
                } catch (NumberFormatException ignored) {
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
                String dateString = simpleDateFormat.format(new Date(date * 1000));
                tv_created_at.setText(dateString);
            }
        } else {
            tv_created_at.setText(context.getResources().getString(R.string.n_a));
        }
    }

    /**
     * The dialog can be cancelled by tapping outside it. Only the positive button logs out, after
     * dismissing the dialog, and uses the context stored in onCreateView.
     */
    public void showLogoutDialog(){
       new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Logout...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        AppUtils.logout(context);
                    }
                })
                .show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // Only the logout id is handled; clicks from any other view do nothing.
        switch (v.getId()){
            case R.id.tv_logout:
              showLogoutDialog();

                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        context = getContext();
        // Must run before the next lines, which use the ButterKnife-bound header views.
        ButterKnife.bind(this, view);

        tv_title.setText(getResources().getString(R.string.profile));
        iv_search.setVisibility(View.GONE);
        iv_option.setVisibility(View.GONE);
        // Runs after context is set, since populateViews needs it for resources and preferences.
        bindViews(view);
        return view;
    }

}
