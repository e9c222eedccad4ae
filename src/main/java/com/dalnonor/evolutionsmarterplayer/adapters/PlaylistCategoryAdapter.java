/*
 * Shows one row per playlist category, each with a horizontal list of that category's items read
 * from PlaylistDatabase2, and lets the user rename or delete a category. onBindViewHolder loads
 * the items for the bound category and wraps a MixedVodAdapter in the animator named in
 * AppPreferences. It records rows that found nothing in emptyPositions, so the shared noDataLayout
 * appears once every row is empty. The option icon or a long press opens a focusable dialog on
 * large screens and a bottom sheet otherwise; both lead to rename and delete flows that write to
 * the database and then call the fragment's startLoading. FocusEffectListener scales and recolours
 * dialog controls as focus moves between them.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.PlayListSubCatActivity;
import com.dalnonor.evolutionsmarterplayer.fragments.PlaylistsFragment;
import com.dalnonor.evolutionsmarterplayer.models.SeriesCategory;
import com.dalnonor.evolutionsmarterplayer.models.SeriesInfo;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.storage.PlaylistDatabase2;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ui.list.animation.adapters.DefaultAnimatorAdapter;
import ui.list.animation.adapters.SlideInLeftAnimatorAdapter;
import ui.list.animation.adapters.SlideInRightAnimatorAdapter;
import ui.list.animation.adapters.WrapperAnimatorAdapter;

public class PlaylistCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<SeriesCategory> categories;
    /**
     * Overwritten on every bind with the items of the category just bound, so it only holds the
     * last bound row's list; each row's list is handed to that row's own MixedVodAdapter.
     */
    private ArrayList<SeriesInfo> playlists;
    /**
     * Also replaced on each bind, so it refers only to the inner adapter of the most recently
     * bound row.
     */
    MixedVodAdapter itemAdapter;
    private PlaylistsFragment fragment;
    private PlaylistDatabase2 database;
    /**
     * optionsDialog is kept as a field because its own click handlers dismiss it and
     * showRenameDialog copies its window attributes; renameDialog is kept so its two buttons can
     * dismiss it.
     */
    private AlertDialog optionsDialog,renameDialog;
    private LinearLayout noDataLayout;
    /**
     * The positions whose rows found no items. noDataLayout is shown once every category is among
     * them.
     */
    Set<Integer> emptyPositions = new HashSet<>();

    /**
     * The database helper is created once here and shared by every bind and every rename or
     * delete. This adapter only ever makes noDataLayout visible and never hides it again.
     */
    public PlaylistCategoryAdapter(ArrayList<SeriesCategory> categories, Context context, PlaylistsFragment fragment, LinearLayout noDataLayout) {
        this.categories = categories;
        this.context = context;
        this.fragment = fragment;
        this.database = new PlaylistDatabase2(context);
        this.noDataLayout = noDataLayout;
    }

    /**
     * Holds one category row: the title, the "more" label, the horizontal inner list, an
     * empty-state text, the outer layout that is collapsed for empty rows, and the option icon.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView titleText, emptyText;
        TextView moreLabel;
        RecyclerView innerList;
        LinearLayout outerLayout;
        ImageView optionButton;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            moreLabel = itemView.findViewById(R.id.tv_more);
            titleText = itemView.findViewById(R.id.tv_title);
            innerList = itemView.findViewById(R.id.recyclerView);
            emptyText = itemView.findViewById(R.id.tv_no_movie_found);
            outerLayout = itemView.findViewById(R.id.ll_outer_movie_cat);
            optionButton = itemView.findViewById(R.id.iv_option);
        }

    }

    /**
     * Asks for confirmation before deleting the category by id. The dialog is cancelable, so
     * tapping outside or pressing back closes it without deleting.
     */
    private void confirmDelete(String categoryId) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Deleting...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Do you want to Delete ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A row count above zero counts as success: the fragment's startLoading is
                        // called and a toast confirms. Zero or less shows a generic error toast,
                        // and the dialog closes in both cases.
                        long isDeleted = database.deleteCategory(categoryId);
                        if (isDeleted > 0) {
                            fragment.startLoading();
                            Toast.makeText(context, R.string.playlist_deleted_successfully, Toast.LENGTH_SHORT).show();
                        } else {
                            AppUtils.showToast(context, "Some error occur");
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Bottom-sheet menu used when the screen is not in the large size class. Each entry starts its
     * follow-up before dismissing the sheet, so the rename sheet or delete dialog stands on its
     * own.
     */
    private void showOptionsSheet(String categoryId, String categoryName) {
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_playlistcat, null);
        BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.SheetDialog);
        LinearLayout renameLayout = view.findViewById(R.id.ll_rename);
        renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRenameSheet(categoryId, categoryName);
                sheet.dismiss();
            }
        });
        LinearLayout deleteLayout = view.findViewById(R.id.ll_delete);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete(categoryId);
                sheet.dismiss();
            }
        });
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheet.dismiss();
            }
        });
        sheet.setContentView(view);
        sheet.show();
    }

    /**
     * Dialog form of the options menu for large screens. It inflates the same layout as the bottom
     * sheet but adds a FocusEffectListener to each entry, and it is not cancelable, so only its
     * entries close it.
     */
    private void showOptionsDialog(String categoryId, String categoryName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox).setCancelable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_playlistcat, null);
        LinearLayout renameLayout = view.findViewById(R.id.ll_rename);
        renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showRenameDialog copies this dialog's window attributes. That works here because
                // this handler only exists once optionsDialog has been created.
                showRenameDialog(categoryId, categoryName);
                if (optionsDialog.isShowing()){
                    optionsDialog.dismiss();
                }
            }
        });
        LinearLayout deleteLayout = view.findViewById(R.id.ll_delete);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete(categoryId);
                if (optionsDialog != null){
                    if (optionsDialog.isShowing()) {
                        optionsDialog.dismiss();
                    }
                }
            }
        });

        // No button is passed, so these entries only get the scale and background effect and never
        // the button colour change.
        renameLayout.setOnFocusChangeListener(new FocusEffectListener(renameLayout, null, context));
        deleteLayout.setOnFocusChangeListener(new FocusEffectListener(deleteLayout, null, context));

        TextView cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optionsDialog != null){
                    if (optionsDialog.isShowing()) {
                        optionsDialog.dismiss();
                    }
                }
            }
        });
        cancelView.setOnFocusChangeListener(new FocusEffectListener(cancelView, null, context));

        builder.setView(view);
        optionsDialog = builder.create();

        // The attributes are copied from the dialog's own window so its other settings are kept;
        // only the width, which fills the screen, and the wrapped height change. They are applied
        // after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(optionsDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        optionsDialog.show();
        optionsDialog.getWindow().setAttributes(layoutParams);
        optionsDialog.setCancelable(false);
    }

    /**
     * Bottom-sheet rename form. The entered text is not trimmed, so input made only of spaces
     * passes the empty check and is saved as typed.
     */
    private void showRenameSheet(String categoryId, String categoryName) {
        View view = LayoutInflater.from(context).inflate(R.layout.rename_playlits_custom_layout, null);
        BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.SheetDialog);
        EditText nameInput = view.findViewById(R.id.et_rename_playlist);
        // The field is pre-filled only when a non-null, non-empty name was passed; otherwise the
        // layout's default text stays.
        if (nameInput != null && categoryName != null && !categoryName.equalsIgnoreCase("")) {
            nameInput.setText(categoryName);
        }
        Button renameButton = view.findViewById(R.id.btn_rename);
        Button cancelButton = view.findViewById(R.id.btn_cancel);
        renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assert nameInput != null;
                String text = nameInput.getText().toString();
                if (text.isEmpty()) {
                    nameInput.setError("Please enter the new playlist name");
                    return;
                }
                // A result above zero counts as success and reloads the list through the fragment;
                // otherwise a generic error toast is shown. The sheet closes in both cases, but
                // stays open on empty input because of the early return above.
                long isRenamed = database.renameCategory(text, categoryId);
                if (isRenamed > 0) {
                    fragment.startLoading();
                    Toast.makeText(context, R.string.playlist_renamed_successfull, Toast.LENGTH_SHORT).show();
                } else {
                    AppUtils.showToast(context, "Some error occur");
                }
                sheet.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheet.dismiss();
            }
        });
        sheet.setContentView(view);
        sheet.show();
    }

    /**
     * Dialog rename form for large screens, with focus effects on both buttons. It reads
     * optionsDialog's window attributes, so it needs showOptionsDialog to have created that dialog
     * first; the options dialog's rename entry is its only caller.
     */
    private void showRenameDialog(String categoryId, String categoryName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogbox);
        View view = LayoutInflater.from(context).inflate(R.layout.rename_playlits_custom_layout, null);
        EditText nameInput = view.findViewById(R.id.et_rename_playlist);
        if (nameInput != null && categoryName != null && !categoryName.equalsIgnoreCase("")) {
            nameInput.setText(categoryName);
        }

        Button renameButton = view.findViewById(R.id.btn_rename);
        Button cancelButton = view.findViewById(R.id.btn_cancel);
        renameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assert nameInput != null;
                // Leading and trailing spaces are trimmed, so "  " is rejected with a field error
                // and the dialog stays open.
                String text = nameInput.getText().toString().trim();
                if (text.isEmpty()) {
                    nameInput.setError("Please enter the new playlist name");
                    return;
                }
                long isRenamed = database.renameCategory(text, categoryId);
                if (isRenamed > 0) {
                    fragment.startLoading();
                    Toast.makeText(context, context.getResources().getString(R.string.playlist_renamed_successfull), Toast.LENGTH_SHORT).show();
                } else {
                    AppUtils.showToast(context, "Some error occur");
                }

                if (renameDialog != null) {
                    if (renameDialog.isShowing()) {
                        renameDialog.dismiss();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (renameDialog != null) {
                    if (renameDialog.isShowing()) {
                        renameDialog.dismiss();
                    }
                }
            }
        });

        // Each button passes itself as the button argument. If it carries tag "1" or "2", its
        // background and text colour switch with focus; otherwise it scales up and gets the
        // focused box background.
        cancelButton.setOnFocusChangeListener(new FocusEffectListener(cancelButton,cancelButton,context));
        renameButton.setOnFocusChangeListener(new FocusEffectListener(renameButton,renameButton,context));

        builder.setView(view);
        renameDialog = builder.create();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(optionsDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        renameDialog.show();
        renameDialog.getWindow().setAttributes(layoutParams);
        renameDialog.setCancelable(false);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is inflated from the same layout; viewType is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_playlist_cat_fragment, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Queries the database for the bound category on every bind, so scrolling back to a row
     * queries again. Rows with items get a fresh inner adapter, while rows without items are
     * collapsed and their position is recorded in emptyPositions.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder holder1 = (CategoryViewHolder) holder;

        String catName = categories.get(position).getCategoryName();
        String catId = categories.get(position).getCategoryId();

        // A null name clears the title. An empty name leaves whatever text the recycled holder
        // already had.
        if (catName != null) {
            if (!catName.equalsIgnoreCase("")) {
                holder1.titleText.setText(catName);
            }
        } else {
            holder1.titleText.setText("");
        }
        playlists = database.getItemsByCategory(catId);
        if (playlists != null && playlists.size() > 0) {
            // A recycled holder may come from a hidden empty row.
            holder1.outerLayout.setVisibility(View.VISIBLE);
            // A position that now has items is dropped from the set, so a row that was empty
            // earlier no longer counts toward the no-data check.
            emptyPositions.remove(position);
            holder1.emptyText.setVisibility(View.GONE);
            holder1.innerList.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and inner adapter are built on each bind rather than
            // reused from the holder.
            holder1.innerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            itemAdapter = new MixedVodAdapter(playlists, context);
            // The stored type picks the wrapper. The two slide names, compared ignoring case,
            // select slide-in from the left or the right, and any other value falls back to
            // DefaultAnimatorAdapter. Each wrapper gets a 1000 ms duration and is then wrapped in
            // WrapperAnimatorAdapter.
            String appAnimationType = AppPreferences.getAnimationType(context);
            if (appAnimationType.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                SlideInLeftAnimatorAdapter slideInLeftAnimatorAdapter = new SlideInLeftAnimatorAdapter(itemAdapter);
                slideInLeftAnimatorAdapter.setDuration(1000);
                slideInLeftAnimatorAdapter.setFirstOnly(false);
                holder1.innerList.setAdapter(new WrapperAnimatorAdapter(slideInLeftAnimatorAdapter));
            } else if (appAnimationType.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                SlideInRightAnimatorAdapter slideInRightAnimatorAdapter = new SlideInRightAnimatorAdapter(itemAdapter);
                slideInRightAnimatorAdapter.setDuration(1000);
                slideInRightAnimatorAdapter.setFirstOnly(false);
                holder1.innerList.setAdapter(new WrapperAnimatorAdapter(slideInRightAnimatorAdapter));
            } else {
                DefaultAnimatorAdapter defaultAnimatorAdapter = new DefaultAnimatorAdapter(itemAdapter);
                defaultAnimatorAdapter.setDuration(1000);
                defaultAnimatorAdapter.setFirstOnly(false);
                holder1.innerList.setAdapter(new WrapperAnimatorAdapter(defaultAnimatorAdapter));
            }

            itemAdapter.notifyDataSetChanged();
        }
        else {
            // The whole row is collapsed instead of showing emptyText.
            holder1.outerLayout.setVisibility(View.GONE);
            emptyPositions.add(position);
        }


        // The category is looked up through getAdapterPosition() when the label is clicked, so the
        // extras match the row's position at click time. PlaylistSeriesAdapter sends the same two
        // extra keys.
        holder1.moreLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String categoryid = categories.get(holder1.getAdapterPosition()).getCategoryId();
                String categoryname = categories.get(holder1.getAdapterPosition()).getCategoryName();
                Intent intent = new Intent(context, PlayListSubCatActivity.class);
                intent.putExtra("CategeoryId", categoryid);
                intent.putExtra("categoryName", categoryname);
                context.startActivity(intent);
            }
        });


        // Once every category has been found empty, the shared no-data view is shown. This row is
        // hidden as well.
        if (categories != null && categories.size()==emptyPositions.size()) {
              // For example, with three categories, once positions 0, 1 and 2 have each bound
              // empty the set holds three entries and this branch runs. If position 1 later binds
              // with items, it is removed and the count drops to two, but noDataLayout stays
              // visible.
              holder1.outerLayout.setVisibility(View.GONE);
              noDataLayout.setVisibility(View.VISIBLE);
        }
        // Large screens get a focusable dialog, others a bottom sheet
        holder1.outerLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The size bits must equal LARGE exactly, so extra-large screens also get the
                // bottom sheet. The id and name come from the position captured when the row was
                // bound.
                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    showOptionsDialog(categories.get(position).getCategoryId(), categories.get(position).getCategoryName());
                }
                else {
                    showOptionsSheet(categories.get(position).getCategoryId(), categories.get(position).getCategoryName());
                }
                return true;
            }
        });


        // Opens the same menu as a long press on the row, chosen by the same screen-size test.
        holder1.optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    showOptionsDialog(categories.get(position).getCategoryId(), categories.get(position).getCategoryName());
                }
                else {
                    showOptionsSheet(categories.get(position).getCategoryId(), categories.get(position).getCategoryName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Focus feedback for controls on key-driven dialogs. A target tagged "1" or "2" is treated as
     * a button: on focus it resets to scale 1 and, if a button was given, turns white on
     * button1_drawable; on blur it gets button2_drawable and the theme's accent text colour. Any
     * other target scales to 1.04 with a focused box background on focus, and returns to scale 1
     * with a blank background on blur.
     */
    private static class FocusEffectListener implements View.OnFocusChangeListener {
        private final View target;
        Button button;
        private Context context;


        public FocusEffectListener(View target, Button button, Context context) {
            this.target = target;
            this.context = context;
            this.button = button;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                Log.e("id is", "" + target.getTag());
                // A tagged target with no button only has its scale reset and returns, leaving the
                // background unchanged.
                if (target != null && target.getTag() != null && (target.getTag().equals("1") || target.getTag().equals("2"))) {
                    animateScaleX(1f);
                    animateScaleY(1f);
                    if (this.button == null) {
                        return;
                    }
                    button.setBackgroundResource(R.drawable.button1_drawable);
                    button.setTextColor(context.getResources().getColor(R.color.colorWhite));
                } else {
                    animateScaleX(1.04f);
                    animateScaleY(1.04f);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        target.setBackgroundResource(R.drawable.shape_box_focused_acc_to_theme);
                    } else {
                        target.setBackgroundResource(R.drawable.shape_navigation_drawer_focused);
                    }
                }
            } else {
                animateScaleX(1f);
                animateScaleY(1f);
                animateAlpha(hasFocus);
                if (target != null && target.getTag() != null && (target.getTag().equals("1") || target.getTag().equals("2"))) {
                    if (this.button == null) {
                        return;
                    }
                    button.setBackgroundResource(R.drawable.button2_drawable);
                    // The theme attribute is resolved to the colour it names.
                    TypedValue accent = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
                    button.setTextColor(accent.data);

                } else {
                    assert target != null;
                    target.setBackgroundResource(R.drawable.shape_card_view_blank_focus);
                }
            }
        }

        /**
         * Animates the target's scaleY from its current value to floatTo over 150 ms; each call
         * starts a separate animator.
         */
        private void animateScaleY(float floatTo) {
            ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(target, "scaleY", floatTo);
            scaleYAnimation.setDuration(150);
            scaleYAnimation.start();
        }

        private void animateAlpha(boolean hasFocus) {
            if (hasFocus) {
                float floatTo = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(target, "alpha", floatTo);
                alphaAnimation.setDuration(150);
                alphaAnimation.start();
            }
        }

        /**
         * Same as animateScaleY for the horizontal scale; the two are always called together, so
         * the target scales evenly.
         */
        private void animateScaleX(float floatTo) {
            ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(target, "scaleX", floatTo);
            scaleXAnimation.setDuration(150);
            scaleXAnimation.start();
        }
    }
}
