/*
 * Builds the navigation drawer: an app name shown in a custom font and four menu items. Clicks on
 * the items reach onclick through the ButterKnife listeners set up in DrawerFragment_ViewBinding.
 * Settings and account info open their activities. Logout and refresh first ask for confirmation
 * in a dialog. A confirmed refresh calls AppUtils.logoutAndImport with REFRESH_ALL, and a
 * confirmed logout calls AppUtils.logout with the context captured in onCreateView.
 */
package com.dalnonor.evolutionsmarterplayer.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.AccountInfoActivity;
import com.dalnonor.evolutionsmarterplayer.activities.SettingActivity;
import com.dalnonor.evolutionsmarterplayer.utils.AppConstants;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

public class DrawerFragment extends Fragment {

    @BindView(R.id.tv_appname)
    TextView tv_appname;

    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.tv_refesh_movie)
    TextView tv_refesh_movie;

    @BindView(R.id.tv_logout)
    TextView tv_logout;

    @BindView(R.id.tv_account_info)
    TextView tv_account_info;

    /**
     * Captured in onCreateView and used by the logout dialog's positive button.
     */
    Context context;


    public void showRefreshDialog(){
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Refreshing...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Do you want to proceed ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Here the refresh is started before the dialog is dismissed, the opposite
                        // order to the logout dialog in AccountInfoFragment.
                        AppUtils.logoutAndImport(getActivity(), AppConstants.REFRESH_ALL);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void showLogoutDialog(){
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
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
                        // Trigger logout Here
                        AppUtils.logout(context);
                    }
                })
                .show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        ButterKnife.bind(this, view);
        // Assigned after binding; the dialogs themselves are built with getActivity() instead.
        context = getContext();
        // Any failure to load the font asset is swallowed, so the app name keeps its default
        // typeface.
        try {
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "Fonts/CanelaBarkBoldPersonal.ttf");
            tv_appname.setTypeface(typeface);
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * ButterKnife routes clicks from all four ids here through debounced listeners.
     */
    @OnClick({R.id.tv_setting,R.id.tv_refesh_movie, R.id.tv_logout, R.id.tv_account_info})
    public void onclick(View v){
        // Stays null for the logout and refresh cases, which only open dialogs, so only the two
        // navigation cases start an activity.
        Intent intent = null;
        switch (v.getId()){
            case R.id.tv_setting:
                intent = new Intent(getContext(), SettingActivity.class);
                break;
            case R.id.tv_account_info:
                intent = new Intent(getContext(), AccountInfoActivity.class);
                break;
            case R.id.tv_logout:
               showLogoutDialog();
                break;
            case R.id.tv_refesh_movie:
                showRefreshDialog();
                break;
        }
        if (intent != null) startActivity(intent);
    }
}
