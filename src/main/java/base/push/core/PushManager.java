package base.push.core;

import android.content.Context;

import com.drarorix.push.api.IPushMessageListener;
import com.drarorix.push.entity.MPushMessage;
import com.drarorix.push.entity.PushClientType;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.MobPushReceiver;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The push module's core over MobTech push: init, consent, registration and tags, passing results
 * to the registered IPushMessageListener.
 */
public class PushManager {

    /** setTags type: the given tags replace all tags. */
    public static final int TAGS_SET = 1;
    /** setTags type: the given tags are added. */
    public static final int TAGS_ADD = 2;
    /** setTags type: the given tags are removed. */
    public static final int TAGS_DELETE = 3;

    private static volatile PushManager instance;

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /** Receives every push result; null drops them. */
    public IPushMessageListener pushMessageListener;
    public Context context;

    private final MobPushReceiver receiver = new MobPushReceiver() {
        @Override
        public void onTagsCallback(Context ctx, String[] tags, int operation, int errorCode) {
            IPushMessageListener listener = pushMessageListener;
            if (listener == null) return;
            MPushMessage message = new MPushMessage();
            message.setTags(new HashSet<>(Arrays.asList(tags == null ? new String[0] : tags)));
            message.setErrorCode(errorCode);
            message.setResult(errorCode == 0 ? "success" : "failure");
            listener.onTagOperatorResult(message, PushClientType.MOB);
        }
    };

    private PushManager() {
    }

    public void init(Context context) {
        if (context == null) return;
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        MobSDK.init(this.context);
        MobPush.addPushReceiver(receiver);
    }

    /** Passes on whether the user agreed to the privacy policy; push works only after yes. */
    public void submitPolicyGrantResult(boolean granted) {
        MobSDK.submitPolicyGrantResult(granted);
    }

    /** Asks for this device's registration id; a non-empty one goes to onRegister. */
    public void fetchRegistrationId() {
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String registrationId) {
                IPushMessageListener listener = pushMessageListener;
                if (listener != null && registrationId != null && !registrationId.isEmpty()) {
                    listener.onRegister(registrationId, PushClientType.MOB);
                }
            }
        });
    }

    /** type: TAGS_SET, TAGS_ADD or TAGS_DELETE; the results reach onTagOperatorResult. */
    public void setTags(int type, Set<String> tags) {
        String[] array = tags == null ? new String[0] : tags.toArray(new String[0]);
        switch (type) {
            case TAGS_SET:
                MobPush.cleanTags();
                MobPush.addTags(array);
                break;
            case TAGS_DELETE:
                MobPush.deleteTags(array);
                break;
            default:
                MobPush.addTags(array);
                break;
        }
    }

    public void registerPushMessageListener(IPushMessageListener listener) {
        this.pushMessageListener = listener;
    }
}
