package com.talvinix.ng.learnndebele.model;

/**
 * One row of the word table: the Bini (Ndebele) text, its English meaning, the name of its raw
 * sound resource, whether it is a favourite, and its category type.
 */
public class Word {
    private int id;
    private String bini;
    private String english;
    private String sound;
    private Boolean favourite;
    private String type;

    public Word(int id, String bini, String english, String sound, Boolean favourite, String type) {
        this.id = id;
        this.bini = bini;
        this.english = english;
        this.sound = sound;
        this.favourite = favourite;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getBini() {
        return bini;
    }

    public String getEnglish() {
        return english;
    }

    public String getSound() {
        return sound;
    }

    public Boolean getFavourite() {
        return favourite;
    }

    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    public String getType() {
        return type;
    }
}
