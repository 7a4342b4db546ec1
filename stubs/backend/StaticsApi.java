// Part of the loopback stand-in for the app's back ends (see BackendServer): stands in for the
// statistics service (data.statics.example; com.drarorix.statics.http.IStaticsService): POST
// api/app/event (event_name and any other fields) and api/user/info (push_id) on that host are
// recorded in memory. (The code builds this service's client in AppUtils.initStaticsSdk but sends
// nothing through it yet.)
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StaticsApi {

    private final List<Map<String, String>> events = new ArrayList<>();
    private final List<String> pushIds = new ArrayList<>();

    synchronized Reply event(BackendRequest request) {
        String name = request.param("event_name");
        if (name.isEmpty()) {
            return Reply.fail(0, "缺少 event_name");
        }
        Map<String, String> event = new LinkedHashMap<>(request.params);
        event.remove("data");
        events.add(event);
        JsonObject result = new JsonObject();
        result.addProperty("count", events.size());
        return Reply.ok(result);
    }

    synchronized Reply registerPushId(BackendRequest request) {
        String pushId = request.param("push_id");
        if (pushId.isEmpty()) {
            return Reply.fail(0, "缺少 push_id");
        }
        if (!pushIds.contains(pushId)) {
            pushIds.add(pushId);
        }
        JsonObject result = new JsonObject();
        result.addProperty("push_id", pushId);
        return Reply.ok(result);
    }

    synchronized List<Map<String, String>> events() {
        return new ArrayList<>(events);
    }
}
