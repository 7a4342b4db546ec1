/*
 * Serializable holders for push message data: PushContent carries a click type and a click URL,
 * and the nested Params carries a title and a URL. Every field starts null, and the setters store
 * values unchanged.
 */
package com.ralredex.dietplan.repository.bean.push;

import java.io.Serializable;

public class PushContent implements Serializable {

    private String click_type;
    private String click_url;

    public String getClick_type() {
        return this.click_type;
    }

    public String getClick_url() {
        return this.click_url;
    }

    public void setClick_type(String str) {
        this.click_type = str;
    }

    public void setClick_url(String str) {
        this.click_url = str;
    }

    @Override
    public String toString() {
        return "PushContent{click_type='" + this.click_type + "', click_url='" + this.click_url + "'}";
    }

    /**
     * A static nested class, so it can be created and serialized without a PushContent; no
     * PushContent field refers to it.
     */
    public static class Params implements Serializable {

        private String title;
        private String url;

        public String getTitle() {
            return this.title;
        }

        public String getUrl() {
            return this.url;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setUrl(String str) {
            this.url = str;
        }

        @Override
        public String toString() {
            return "Params{url='" + this.url + "', title='" + this.title + "'}";
        }
    }
}
