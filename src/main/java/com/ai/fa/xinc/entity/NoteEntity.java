/*
 * A stored note: LitePalSupport gives it save, update and delete, and Serializable lets it travel
 * as an intent extra. Its id is never set here; it is filled from the row id on save or read, and
 * stays 0 for a new note.
 */
package com.ai.fa.xinc.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

public class NoteEntity extends LitePalSupport implements Serializable {
    private int id;
    private String title;
    private String content;
    private String timeString;

    /**
     * The no-argument constructor lets find create a row object by reflection before filling its
     * fields.
     */
    public NoteEntity() {
    }

    public NoteEntity(String title, String content, String timeString) {
        this.title = title;
        this.content = content;
        this.timeString = timeString;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }
}
