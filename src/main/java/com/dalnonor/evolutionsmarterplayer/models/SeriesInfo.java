/*
 * Maps a series-level record that combines stream fields, such as stream_type, container_extension
 * and the playlist keys, with descriptive fields like plot, cast, genre and rating. Each JSON key
 * has a private field with a getter and a setter, so an instance can come from Gson or be
 * assembled by hand. movie_series_id is the only numeric field, a boxed Integer that is null when
 * the key is absent. Every other field is a String kept exactly as sent.
 */
package com.dalnonor.evolutionsmarterplayer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or an Integer, both of which are Serializable, so the whole record
 * serializes without custom handling.
 */
public class SeriesInfo implements Serializable {


    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("stream_type")
    private String streamType;
    /**
     * For example, a reply with movie_series_id set to 7 makes getMovieSeriesId() return 7, and
     * one without the key makes it return null. Unboxing that null to int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("movie_series_id")
    private Integer movieSeriesId;
    @Expose
    @SerializedName("movie_series_image")
    private String movieSeriesImage;
    @Expose
    @SerializedName("container_extension")
    private String containerExtension;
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
     * releaseDate uses the capital-D key, like Series, so a reply that sends releasedate leaves
     * this field null.
     */
    @Expose
    @SerializedName("releaseDate")
    private String releaseDate;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;
    @Expose
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;
    /**
     * playlist_cat_id and playlist_name use the same keys as LiveStream's fields of the same name,
     * and like them are plain strings.
     */
    @Expose
    @SerializedName("playlist_cat_id")
    private String playlistCatId;
    @Expose
    @SerializedName("playlist_name")
    private String playlistName;

    public String getName() {
        return name;
    }

    public void setMovieSeriesId(Integer movieSeriesId) {
        this.movieSeriesId = movieSeriesId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public Integer getMovieSeriesId() {
        return movieSeriesId;
    }

    public void setMovieSeriesImage(String movieSeriesImage) {
        this.movieSeriesImage = movieSeriesImage;
    }

    public String getMovieSeriesImage() {
        return movieSeriesImage;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getPlot() {
        return plot;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getCast() {
        return cast;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getDirector() {
        return director;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getGenre() {
        return genre;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRating() {
        return rating;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setPlaylistCatId(String playlistCatId) {
        this.playlistCatId = playlistCatId;
    }

    public String getPlaylistCatId() {
        return playlistCatId;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public String getPlaylistName() {
        return playlistName;
    }
}
