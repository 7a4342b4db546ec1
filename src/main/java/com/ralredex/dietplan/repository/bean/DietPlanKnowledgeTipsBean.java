package com.ralredex.dietplan.repository.bean;

import java.io.Serializable;

/**
 * One fasting-knowledge tip shown on the timer page: title and summary text, a bundled picture
 * (resId), the picture's online address (imageUrl) and the article page opened on tap (url).
 */
public class DietPlanKnowledgeTipsBean implements Serializable {

    private String title;
    private String text;
    private int resId;
    private String imageUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
