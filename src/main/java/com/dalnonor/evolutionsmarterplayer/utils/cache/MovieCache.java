package com.dalnonor.evolutionsmarterplayer.utils.cache;

import com.dalnonor.evolutionsmarterplayer.models.LiveStream;

import java.util.ArrayList;

/**
 * The favourite movies last read; every change to the favourites sets it to null under one of
 * the names below, so the next reader loads them from the store again.
 */
public class MovieCache {
    private static MovieCache instance;
    private ArrayList<LiveStream> movies;

    public static synchronized MovieCache getInstance() {
        if (instance == null) {
            instance = new MovieCache();
        }
        return instance;
    }

    public ArrayList<LiveStream> getMovies() {
        return movies;
    }

    public void setMovies(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }

    public void setList(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }

    public void setFavourites(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }

    public void invalidate(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }

    public void clear(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }

    public void setData(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }

    public void setItems(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }

    public void update(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }

    public void refresh(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }

    public void notifyChanged(ArrayList<LiveStream> movies) {
        this.movies = movies;
    }
}
