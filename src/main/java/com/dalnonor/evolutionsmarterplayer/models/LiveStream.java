/*
 * Maps one live channel entry from the stream list, keeping each JSON key in its own field, with
 * setters and getters for most of them. num and stream_id are boxed Integers, so an absent key
 * shows as null. rating, added, category_id and playlist_cat_id stay strings exactly as received.
 */
package com.dalnonor.evolutionsmarterplayer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStream implements Serializable {
    /**
     * For example, a reply without num makes getNum() return null, not 0. Gson still reads num
     * sent as the string "12" as 12, while a non-numeric string fails the whole list.
     */
    @Expose
    @SerializedName("num")
    private Integer num;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("stream_type")
    private String streamType;
    @Expose
    @SerializedName("stream_id")
    private Integer streamId;
    @Expose
    @SerializedName("stream_icon")
    private String streamIcon;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("added")
    private String added;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("container_extension")
    private String containerExtension;
    @Expose
    @SerializedName("playlist_cat_id")
    private String playlistCatId;
    @Expose
    @SerializedName("playlist_name")
    private String playlistName;
    /**
     * favorite and recentwatch are primitives initialised to 0. Gson runs these initialisers
     * through the implicit no-argument constructor, so the fields stay 0 when the keys are absent
     * and are overwritten only when the reply carries them.
     */
    @Expose
    @SerializedName("favorite")
    private int favorite = 0;
    @Expose
    @SerializedName("recentwatch")
    private int recentWatch = 0;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAdded() {
        return added;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setPlaylistCatId(String playlistCatId) {
        this.playlistCatId = playlistCatId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public String getPlaylistCatId() {
        return playlistCatId;
    }
}
