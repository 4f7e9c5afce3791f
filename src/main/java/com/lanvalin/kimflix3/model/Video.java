package com.lanvalin.kimflix3.model;

import java.util.Objects;

/**
 * One video of the catalogue, as the data file and the saved favourites hold it. url_video is the
 * Drive file id that play and download append to the Drive address; coins is the download price.
 */
public class Video {

    private String title_video;
    private String description_video;
    private String image_video;
    private String url_video;
    private String categories_video;
    /**
     * Price in coins. Gson leaves it at 0 when a video omits it.
     */
    private int coins;

    public String getTitle_video() {
        return title_video;
    }

    public String getDescription_video() {
        return description_video;
    }

    public String getImage_video() {
        return image_video;
    }

    public String getUrl_video() {
        return url_video;
    }

    public String getCategories_video() {
        return categories_video;
    }

    public int getCoins() {
        return coins;
    }

    /**
     * Two videos are the same when they point at the same Drive file, so a favourite read back
     * from storage matches the video in the list.
     */
    @Override
    public boolean equals(Object o) {
        // Two videos whose url_video is null also count as equal, so they collapse into one
        // favourite match.
        return o instanceof Video && Objects.equals(url_video, ((Video) o).url_video);
    }

    @Override
    public int hashCode() {
        // Must hash the same field that equals compares, or hashed collections miss equal videos.
        return Objects.hashCode(url_video);
    }
}
