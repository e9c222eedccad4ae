/*
 * Maps one entry of the series list: its number, name, series_id and descriptive strings such as
 * cover, plot, cast and rating. Every field has a setter as well as a getter, so a Series can be
 * built field by field as well as decoded by Gson. Being Serializable, a Series can be passed
 * along intact through Java serialization.
 */
package com.dalnonor.evolutionsmarterplayer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Series implements Serializable {
    /**
     * num and seriesId are primitive ints, so an absent key leaves 0. A series whose id reads 0
     * therefore cannot be told apart from one with no series_id, unlike the null that LiveStream's
     * Integer fields give.
     */
    @Expose
    @SerializedName("num")
    private int num;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("series_id")
    private int seriesId;

    @Expose
    @SerializedName("cover")
    private String cover;

    @Expose
    @SerializedName("plot")
    private String plot;

    @Expose
    @SerializedName("cast")
    private String cast;

    @Expose
    @SerializedName("director")
    private String director;

    @Expose
    @SerializedName("genre")
    private String genre;

    /**
     * The key is releaseDate with a capital D, matching SeriesInfo but not MovieInfo's
     * releasedate. A reply using the lower-case form leaves this field null.
     */
    @Expose
    @SerializedName("releaseDate")
    private String releaseDate;

    /**
     * last_modified is kept as the raw string sent by the server, with no conversion to a time
     * value.
     */
    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @Expose
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    @Expose
    @SerializedName("category_id")
    private String categoryId;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCover() {
        return cover;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getPlot() {
        return plot;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getCast() {
        return cast;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getDirector() {
        return director;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getGenre() {
        return genre;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getRating() {
        return rating;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getBackdropPath() {
        return backdropPath;
    }
}
