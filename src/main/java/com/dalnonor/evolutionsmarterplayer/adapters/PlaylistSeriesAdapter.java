/*
 * Lists series playlist categories as simple tappable rows and lets the user open, rename or
 * delete them, with LocalDb as the store. Binding sets the title and hides the count. A tap starts
 * PlayListSubCatActivity with the category id and name as extras, and a long press opens a
 * bottom-sheet menu. The rename and delete flows write through LocalDb and, on a positive row
 * count, call the fragment's startLoading to rebuild the list. Unlike PlaylistCategoryAdapter, it
 * always uses the bottom sheet whatever the screen size, and it reads its dialog texts from string
 * resources.
 */
package com.dalnonor.evolutionsmarterplayer.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonor.evolutionsmarterplayer.R;
import com.dalnonor.evolutionsmarterplayer.activities.PlayListSubCatActivity;
import com.dalnonor.evolutionsmarterplayer.fragments.PlaylistSeriesFragment;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;
import com.dalnonor.evolutionsmarterplayer.storage.LocalDb;
import com.dalnonor.evolutionsmarterplayer.utils.AppUtils;

import java.util.ArrayList;

public class PlaylistSeriesAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<VodCategory> categories;
    private PlaylistSeriesFragment fragment;
    /**
     * Created once in the constructor and shared by the rename and delete handlers.
     */
    private LocalDb database;

    public PlaylistSeriesAdapter(ArrayList<VodCategory> categories, Context context, PlaylistSeriesFragment fragment) {
        this.categories = categories;
        this.context = context;
        this.database = new LocalDb(context);
        this.fragment = fragment;
    }

    /**
     * Row views: the title, a count label that binding hides, and the root layout that takes taps
     * and long presses.
     */
    class SeriesViewHolder extends RecyclerView.ViewHolder {

        TextView titleText, countText;
        RelativeLayout rootLayout;

        SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_count);
            titleText = itemView.findViewById(R.id.tv_title);
            rootLayout = itemView.findViewById(R.id.rl_outter);
        }
    }

    /**
     * Confirms, then deletes by id. A result above zero reloads through the fragment and shows a
     * toast, and anything else shows a generic error toast. The dialog closes in both cases, and
     * because it is cancelable, tapping outside closes it without deleting.
     */
    private void confirmDelete(String categoryId) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle(context.getResources().getString(R.string.confirm_to_delete))
                .setIcon(R.drawable.ic_question)
                .setMessage(context.getResources().getString(R.string.do_you_want_to_delete))
                .setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        long isDeleted = database.deleteCategory(categoryId);
                        if (isDeleted > 0) {
                            fragment.startLoading();
                            Toast.makeText(context, context.getResources().getString(R.string.playlist_deleted_successfully), Toast.LENGTH_SHORT).show();
                        } else {
                            AppUtils.showToast(context, "Some error occur");
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Long-press menu. Each entry opens its follow-up before dismissing the sheet, so the rename
     * sheet or delete dialog stands on its own.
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
     * Rename sheet, pre-filled with the current name only when that name is non-null and
     * non-empty.
     */
    private void showRenameSheet(String categoryId, String categoryName) {
        View view = LayoutInflater.from(context).inflate(R.layout.rename_playlits_custom_layout, null);
        BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.SheetDialog);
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
                // The input is trimmed, so a name made only of spaces triggers the field error and
                // the early return keeps the sheet open. A saved name never has outer spaces.
                String text = nameInput.getText().toString().trim();
                if (text.isEmpty()) {
                    nameInput.setError(context.getResources().getString(R.string.please_enter_the_new_playlist_name));
                    return;
                }
                // A result above zero counts as a successful rename and triggers the reload.
                // Otherwise only the error toast appears, and the sheet closes either way.
                long isRenamed = database.renameCategory(text, categoryId);
                if (isRenamed > 0) {
                    fragment.startLoading();
                    Toast.makeText(context, context.getResources().getString(R.string.playlist_renamed_successfull), Toast.LENGTH_SHORT).show();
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

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_catagires, parent, false);
        return new SeriesViewHolder(view);
    }

    /**
     * Binds by the position passed in. Both click handlers below capture that same position and
     * look up the category with it when they fire.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SeriesViewHolder) holder).titleText.setText(categories.get(position).getCategoryName());
        categories.get(position).getCategoryId();
        ((SeriesViewHolder) holder).countText.setVisibility(View.INVISIBLE);
        ((SeriesViewHolder) holder).rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same extra keys as the "more" label in PlaylistCategoryAdapter, so both
                // adapters open PlayListSubCatActivity the same way.
                Intent intent = new Intent(context, PlayListSubCatActivity.class);
                intent.putExtra("CategeoryId", categories.get(position).getCategoryId());
                intent.putExtra("categoryName", categories.get(position).getCategoryName());
                context.startActivity(intent);
            }
        });

        ((SeriesViewHolder) holder).rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long press, so no ordinary click follows it.
            @Override
            public boolean onLongClick(View view) {
                showOptionsSheet(categories.get(position).getCategoryId(), categories.get(position).getCategoryName());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
