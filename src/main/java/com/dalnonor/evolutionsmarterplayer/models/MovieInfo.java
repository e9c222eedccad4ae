/*
 * Maps the descriptive fields for one title, such as director, plot, cast, rating, genre, duration
 * and image paths, each from its own JSON key. Every field is a String, so values like rating or
 * duration arrive exactly as the server formats them, and any absent key leaves null. Unlike most
 * models here, this class is not Serializable, so it cannot be written through Java serialization.
 */
package com.dalnonor.evolutionsmarterplayer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MovieInfo {
    @Expose
    @SerializedName("director")
    private String director;
    @Expose
    @SerializedName("plot")
    private String plot;
    @Expose
    @SerializedName("cast")
    private String cast;
    @Expose
    @SerializedName("rating")
    private String rating;
    /**
     * The key is releasedate in lower case, whereas Series and SeriesInfo read releaseDate. A
     * reply that uses the other spelling leaves this field null.
     */
    @Expose
    @SerializedName("releasedate")
    private String releaseDate;
    @Expose
    @SerializedName("movie_image")
    private String movieImage;
    @Expose
    @SerializedName("genre")
    private String genre;
    @Expose
    @SerializedName("cover_big")
    private String coverBig;
    @Expose
    @SerializedName("actors")
    private String actors;
    /**
     * description is mapped separately from plot, so a reply may fill either one, both or neither.
     */
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * duration keeps the server's own text, and nothing here parses it into a number, so its
     * format is whatever the reply carries.
     */
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;
    @Expose
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getGenre() {
        return genre;
    }

    public void setMovieImage(String movieImage) {
        this.movieImage = movieImage;
    }

    public String getCoverBig() {
        return coverBig;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getDescription() {
        return description;
    }

    public void setCoverBig(String coverBig) {
        this.coverBig = coverBig;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }
}
