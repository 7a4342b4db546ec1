package com.drarorix.statics.http;

import d.a.b_2;

import java.util.Map;

import l.c0.c_2;
import l.c0.d_2;
import l.c0.e_2;
import l.c0.o;

public interface IStaticsService {

    @e_2
    @o("api/app/event")
    b_2<Object> sendEvent(@c_2("event_name") String event, @c_2("api") String api);

    /**
     * Posts to the same path as sendEvent, but takes its parameters as one map instead of two
     * named values.
     */
    @e_2
    @o("api/app/event")
    b_2<Object> sendEventMap(@d_2 Map<String, String> params);

    @e_2
    @o("api/user/info")
    b_2<Object> registerPushId(@c_2("push_id") String pushId, @c_2("api") String api);
}
