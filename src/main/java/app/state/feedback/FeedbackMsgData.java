/*
 * Value class whose equals treats every FeedbackMsgData as equal, because it compares null with
 * null. Its hashCode is always 0, which keeps the two consistent.
 */
package app.state.feedback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackMsgData {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof FeedbackMsgData) {
            return Intrinsics.areEqual((Object) null, null);
        } else return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "FeedbackMsgData(id=null, isRead=false)";
    }
}
