// Part of the loopback stand-in for the app's back ends (see BackendServer): stands in for billing:
// the VIP catalogue and pay types (user.dietplan.example; VipApiService: POST
// Api/PayCommodity/PayCommodityList, PayTypeList) and the order service (user.shop.example;
// com.melvetro.pay.net.IPayService: api/pay/orderInfo, getOrderInfo, orderNotify). No money can
// move here: orders are created unpaid with blank merchant ids and no signature (the code's keys
// are blank), and orderNotify answers "not paid" whatever the app reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class PayApi {

    static final int STATUS_UNPAID = 0;
    static final int STATUS_PAID = 1;
    static final int STATUS_CLOSED = 2;

    static final class Order {
        final String orderId;
        final String uuid;
        final List<BackendData.Commodity> items;
        final BigDecimal amount;
        final String payType;
        final boolean contract;
        int status = STATUS_UNPAID;

        Order(String orderId, String uuid, List<BackendData.Commodity> items, BigDecimal amount,
              String payType, boolean contract) {
            this.orderId = orderId;
            this.uuid = uuid;
            this.items = items;
            this.amount = amount;
            this.payType = payType;
            this.contract = contract;
        }
    }

    private final BackendData data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int sequence;

    PayApi(BackendData data) {
        this.data = data;
    }

    synchronized Order order(String orderId) {
        return orders.get(orderId);
    }

    /** The catalogue, filtered by types (a JSON array or list of type ids) and display_flag when sent. */
    Reply commodityList(BackendRequest request) {
        Set<Integer> types = ids(request.param("types"));
        Integer display = null;
        try {
            display = Integer.valueOf(request.param("display_flag"));
        } catch (NumberFormatException ignored) {
            // not sent (or not readable): every screen's goods
        }
        JsonArray list = new JsonArray();
        for (BackendData.Commodity c : data.commodities) {
            if (!types.isEmpty() && !types.contains(c.type)) {
                continue;
            }
            if (display != null && !c.display.isEmpty() && !c.display.contains(display)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", c.id);
            item.addProperty("name", c.name);
            item.addProperty("price", c.price);
            item.addProperty("old_price", c.old_price);
            item.addProperty("price_integral", 0);
            item.addProperty("price_integral_old", 0);
            item.addProperty("description_short", c.description_short);
            item.addProperty("description_short_two", "");
            item.addProperty("description", c.description);
            item.addProperty("attributes_extension", "");
            item.addProperty("expiration_day", c.expiration_day);
            item.addProperty("expiration_day_continuous", 0);
            item.addProperty("serial_number", c.serial_number);
            item.addProperty("type", c.type);
            item.add("image_or_video", new JsonArray());
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("recordCount", list.size());
        result.addProperty("pageTotal", 1);
        result.add("dataCommoditySid", list);
        return Reply.ok(result);
    }

    Reply payTypeList() {
        return Reply.ok(data.payTypes == null ? new JsonObject() : data.payTypes.deepCopy());
    }

    /**
     * Creates an unpaid order for the commodities (commodityId: a JSON array like [3], or ids
     * separated by commas) after checking that price is their total and payType is wxpay or
     * alipay. contract marks getOrderInfo (pay and sign a renewal contract).
     */
    synchronized Reply createOrder(BackendRequest request, boolean contract) {
        String uuid = request.param("uuid");
        if (uuid.isEmpty()) {
            return Reply.fail(0, "无效用户");
        }
        List<BackendData.Commodity> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        String ids = request.param("commodityId");
        for (String id : idList(ids)) {
            BackendData.Commodity commodity = null;
            try {
                commodity = data.commodity(Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
                // reported below
            }
            if (commodity == null) {
                return Reply.fail(0, "商品不存在：" + id);
            }
            items.add(commodity);
            total = total.add(BigDecimal.valueOf(commodity.price));
        }
        if (items.isEmpty()) {
            return Reply.fail(0, "没有商品");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(request.param("price"));
        } catch (NumberFormatException e) {
            return Reply.fail(0, "价格无效");
        }
        if (price.subtract(total).abs().compareTo(new BigDecimal("0.005")) > 0) {
            return Reply.fail(0, "价格与商品不符，应为" + total.stripTrailingZeros().toPlainString());
        }
        String payType = request.param("payType").toLowerCase(Locale.ROOT);
        if (!payType.equals("wxpay") && !payType.equals("alipay")) {
            return Reply.fail(0, "不支持的支付方式：" + payType);
        }
        String orderId = "SO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", ++sequence);
        Order order = new Order(orderId, uuid, items, total, payType, contract);
        orders.put(orderId, order);

        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderId);
        result.addProperty("status", order.status);
        result.addProperty("amount", total.stripTrailingZeros().toPlainString());
        // the merchant's ids and keys are blank in the code: the stand-in signs nothing
        result.addProperty("appid", "");
        if (payType.equals("wxpay")) {
            result.addProperty("partnerid", "");
            result.addProperty("prepayid", "standin-" + orderId);
            result.addProperty("package", "Sign=WXPay");
            result.addProperty("noncestr", Long.toHexString(random.nextLong()));
            result.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            result.addProperty("sign", "");
        } else {
            // Alipay's order string (unsigned)
            result.addProperty("prepayid", "out_trade_no=" + orderId + "&total_amount="
                    + total.setScale(2, RoundingMode.HALF_UP).toPlainString() + "&subject="
                    + items.get(0).name + "&sign=");
        }
        return Reply.ok(result);
    }

    /**
     * The app's report of an order's outcome (status 1 paid, 2 cancelled or failed). The order
     * stays unpaid (no payment ever reaches this stand-in).
     */
    synchronized Reply orderNotify(BackendRequest request) {
        String orderId = request.param("orderId");
        Order order = orders.get(orderId);
        if (order == null || !order.uuid.equals(request.param("uuid"))) {
            return Reply.fail(0, "订单不存在：" + orderId);
        }
        String reported = request.param("status");
        if (order.status == STATUS_UNPAID) {
            if ("2".equals(reported)) {
                order.status = STATUS_CLOSED;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderId);
        result.addProperty("status", order.status);
        if (order.status != STATUS_PAID) {
            return Reply.fail(0, "订单未支付", result);
        }
        return Reply.ok(result);
    }

    private static Set<Integer> ids(String text) {
        Set<Integer> set = new HashSet<>();
        for (String id : idList(text)) {
            try {
                set.add(Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
                // skipped
            }
        }
        return set;
    }

    /** "[1,2]", "1,2" or "1" as a list of id strings. */
    private static List<String> idList(String text) {
        List<String> list = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return list;
        }
        try {
            JsonElement element = JsonParser.parseString(text.trim());
            if (element.isJsonArray()) {
                for (JsonElement item : element.getAsJsonArray()) {
                    list.add(item.getAsString().trim());
                }
                return list;
            }
        } catch (RuntimeException ignored) {
            // not JSON: split below
        }
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }
}
