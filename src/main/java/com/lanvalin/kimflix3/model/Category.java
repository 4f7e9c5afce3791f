package com.lanvalin.kimflix3.model;

/**
 * One category of the catalogue: its name, which videos carry in categories_video, and its image.
 */
public class Category {

    /**
     * Gson fills these from the categories array of assets/videos.json.
     */
    private String name_cat;
    private String image_cat;

    public String getName_cat() {
        return name_cat;
    }

    public String getImage_cat() {
        return image_cat;
    }
}
