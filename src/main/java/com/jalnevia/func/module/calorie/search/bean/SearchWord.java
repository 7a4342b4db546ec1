package com.jalnevia.func.module.calorie.search.bean;

import com.jalnevia.func.base.repository.IProguard;

/**
 * A word the user searched for. id is the word itself, so searching the same word again gives
 * the same id; updateTime is when it was last searched, in milliseconds.
 */
public class SearchWord implements IProguard {

    public String id;

    public String word;

    public long updateTime;

    @Override
    public boolean isAvailable() {
        return word != null && !word.isEmpty();
    }
}
