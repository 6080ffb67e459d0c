/*
 * Holds one guide's title, image address and HTML body, all fixed at construction. DataUtils
 * builds these guides, and a tapped guide sends its body to the detail screen.
 */
package com.ai.fa.xinc.entity;

public class GonglueEntity {
    private final String title;
    private final String image;
    private final String content;

    public GonglueEntity(String title, String image, String content) {
        this.title = title;
        this.image = image;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
