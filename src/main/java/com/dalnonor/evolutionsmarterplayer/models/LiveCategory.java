/*
 * Maps one entry of the live category list to its category_id and category_name keys, both kept as
 * strings.
 */
package com.dalnonor.evolutionsmarterplayer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveCategory implements Serializable {
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("category_name")
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the same value as getCategoryName, so a null name gives a null display name.
     */
    public String getDisplayName(){
        return categoryName;
    }
}
