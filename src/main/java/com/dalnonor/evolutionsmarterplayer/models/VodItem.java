/*
 * Maps one entry with id, title, name, plot, rating, duration, season, image, extension and added
 * values, each from its own JSON key. Some fields are public and can be read or written without
 * the accessors, while the others are private behind getters and setters. Unlike the category and
 * stream models, this class is not Serializable.
 */
package com.dalnonor.evolutionsmarterplayer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VodItem {
    /**
     * id is a String, so Gson turns an id sent as a JSON number into its text and keeps whatever
     * form the reply uses.
     */
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("container_extension")
    private String containerExtension;
    @Expose
    @SerializedName("added")
    private String added;
    @Expose
    @SerializedName("plot")
    public String plot;
    @Expose
    @SerializedName("releasedate")
    private String releaseDate;
    @Expose
    @SerializedName("rating")
    public String rating;
    /**
     * name and title are separate keys, so an entry may fill one without the other, and a reader
     * cannot assume both are set.
     */
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("movie_image")
    private String movieImage;
    /**
     * season is a boxed Integer, so it is null when the key is absent, and a caller must handle
     * null before unboxing it to compare seasons.
     */
    @Expose
    @SerializedName("season")
    private Integer season;
    @Expose
    @SerializedName("duration")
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
