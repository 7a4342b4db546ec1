// Part of the loopback stand-in for the app's back ends (see BackendServer): the envelope every
// back end of the app answers in, {"code": 1, "msg": "...", "data": ...}, code 1 = success (the
// same for com.ralredex.dietplan.repository.api.CysResponse, com.lanlelin.net.CysResponse and
// com.jalnevia.func.http.FuncKitResponse); plus the number formatting the answers share.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Reply {

    public final int code;
    public final String msg;
    public final JsonElement data;

    public Reply(int code, String msg, JsonElement data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(JsonElement data) {
        return new Reply(1, "success", data);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    public static Reply fail(int code, String msg, JsonElement data) {
        return new Reply(code, msg, data);
    }

    JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("msg", msg);
        object.add("data", data);
        return object;
    }

    /** value rounded half up to at most scale decimals, trailing zeros dropped: 25.50 gives "25.5". */
    public static String number(double value, int scale) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.toPlainString();
    }

    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Whole positive page number from text; 0, negative or unreadable give 1. */
    public static int page(String text) {
        try {
            int page = Integer.parseInt(text.trim());
            return page < 1 ? 1 : page;
        } catch (RuntimeException e) {
            return 1;
        }
    }
}
