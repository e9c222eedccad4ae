package com.dalnonor.evolutionsmarterplayer.models;

import java.io.Serializable;

/**
 * Serializable so that it can be passed whole between components.
 */
public class LiveCategory implements Serializable {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("category_id")
    private String categoryId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("category_name")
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
     * Returns the same raw category name as getCategoryName, with no formatting applied.
     */
    public String getDisplayName(){
        return categoryName;
    }
}
