/*
 * Holds one video's title and image address, both fixed at construction.
 */
package com.ai.fa.xinc.entity;

public class VideoEntity {
    private final String title;
    private final String image;

    public VideoEntity(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
