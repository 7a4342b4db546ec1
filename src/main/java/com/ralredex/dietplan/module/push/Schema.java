/*
 * Groups deep-link scheme and host string constants into nested interfaces, read as
 * Schema.schema.SCHEME or Schema.host.web_host.
 */
package com.ralredex.dietplan.module.push;

public interface Schema {

    interface schema {
        String SCHEME = "dietplan_app";
        /**
         * push
         */
        String SCHEME_PUSH = "dietplan";
    }

    interface host {
        /**
         * 内部页面
         */
        String native_host = "native";
        /**
         * 外部链接
         */
        String web_host = "web";
        /**
         * 饮水
         */
        String drink_water = "drink_water";
    }
}
