/*
 * Immutable pair of an image address and a title, set once in the constructor and shown by
 * VideoAdapter.
 */
package com.evrizo.drawing.entity;

public class VideoModel {
    private final String img;
    private final String title;

    public VideoModel(String img, String title) {
        this.img = img;
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
