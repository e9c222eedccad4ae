package com.dalnonor.evolutionsmarterplayer.models;

/**
 * A single VOD or episode entry read from JSON, where each field maps to the key named in its
 * annotation.
 */
public class VodItem {
    /**
     * Fields are public and also have accessors, so other code may read either one.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    public String id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    public String title;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("container_extension")
    private String containerExtension;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("added")
    private String added;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("plot")
    public String plot;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("releasedate")
    private String releaseDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("rating")
    public String rating;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("movie_image")
    private String movieImage;
    /**
     * season is an Integer, so it stays null when the key is missing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("season")
    private Integer season;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("duration")
    public String duration;

    public String getMovieImage() {
        return movieImage;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public Integer getSeason() {
        return season;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    /**
     * added can be set but has no getter, so it is only written here.
     */
    public void setAdded(String added) {
        this.added = added;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
