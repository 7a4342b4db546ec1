// Part of the loopback stand-in for the app's back ends (see BackendServer): stands in for the
// calorie service (api.example / api.apphost.example; com.jalnevia.func.http.IFuncKitService of
// RecipeSDK): GET Api/Food/Index, POST Api/Food/Search (word, sortId, page),
// api/calorie/searchSport (word, page) and Api/Food/Detail (id), worked out from the data file.
// Lists page by the data file's pageSize; info.pageNum is the page count.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class CalorieApi {

    private final BackendData data;

    CalorieApi(BackendData data) {
        this.data = data;
    }

    /** Home: the category tabs and the first page of the first category. */
    Reply index() {
        JsonObject result = new JsonObject();
        JsonArray sortList = new JsonArray();
        for (BackendData.Category category : data.categories) {
            JsonObject item = new JsonObject();
            item.addProperty("id", category.id);
            item.addProperty("name", category.name);
            sortList.add(item);
        }
        result.add("sortList", sortList);
        result.addProperty("imageHost", data.imageHost);
        String firstSort = data.categories.isEmpty() ? "" : String.valueOf(data.categories.get(0).id);
        result.add("foodList", foodPage("", firstSort, 1));
        return Reply.ok(result);
    }

    /** Foods whose name holds word (any case) and, unless sortId is empty or -1, of that category. */
    Reply search(BackendRequest request) {
        String sortId = request.param("sortId");
        if (!sortId.isEmpty() && !"-1".equals(sortId)) {
            try {
                if (data.category(Integer.parseInt(sortId)) == null) {
                    return Reply.fail(0, "分类不存在：" + sortId);
                }
            } catch (NumberFormatException e) {
                return Reply.fail(0, "分类不存在：" + sortId);
            }
        }
        return Reply.ok(foodPage(request.param("word"), sortId, Reply.page(request.param("page"))));
    }

    private JsonObject foodPage(String word, String sortId, int page) {
        List<BackendData.Food> found = new ArrayList<>();
        boolean bySort = !sortId.isEmpty() && !"-1".equals(sortId);
        for (BackendData.Food food : data.foods) {
            if (bySort && !String.valueOf(food.sortId).equals(sortId)) {
                continue;
            }
            if (matches(food.name, word)) {
                found.add(food);
            }
        }
        JsonArray list = new JsonArray();
        for (BackendData.Food food : slice(found, page)) {
            list.add(foodItem(food));
        }
        return listBean(found.size(), list);
    }

    /** Sports whose name holds word; energy for 60 minutes at the reference body weight. */
    Reply searchSport(BackendRequest request) {
        String word = request.param("word");
        List<BackendData.Sport> found = new ArrayList<>();
        for (BackendData.Sport sport : data.sports) {
            if (matches(sport.name, word)) {
                found.add(sport);
            }
        }
        JsonArray list = new JsonArray();
        for (BackendData.Sport sport : slice(found, Reply.page(request.param("page")))) {
            list.add(sportItem(sport));
        }
        return Reply.ok(listBean(found.size(), list));
    }

    Reply detail(BackendRequest request) {
        String id = request.param("id");
        BackendData.Food food = data.food(id);
        if (food == null) {
            return Reply.fail(0, "食物不存在：" + id);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", food.id);
        detail.addProperty("name", food.name);
        detail.addProperty("imageHost", data.imageHost);
        JsonArray cover = new JsonArray();
        cover.add(cover(food.image));
        detail.add("cover", cover);
        detail.addProperty("galories", Reply.number(food.kcal, 1));
        detail.add("quantityHeatDetail", portions(food));
        detail.add("nutrient", nutrients(food));
        JsonObject compare = compare(food);
        if (compare != null) {
            detail.add("compare", compare);
        }
        if (food.gi != null) {
            // glycaemic load of 100 g: GI x carbohydrate grams / 100
            double gl = food.gi * food.carbohydrate / 100.0;
            detail.addProperty("gi", Reply.number(food.gi, 1));
            detail.addProperty("giText", food.gi <= 55 ? "低" : food.gi < 70 ? "中" : "高");
            detail.addProperty("gL", Reply.number(gl, 1));
            detail.addProperty("gLText", gl < 10 ? "低" : gl < 20 ? "中" : "高");
        }
        JsonObject result = new JsonObject();
        result.add("detail", detail);
        return Reply.ok(result);
    }

    private static boolean matches(String name, String word) {
        if (word == null || word.trim().isEmpty()) {
            return true;
        }
        return name.toLowerCase(Locale.ROOT).contains(word.trim().toLowerCase(Locale.ROOT));
    }

    private <T> List<T> slice(List<T> all, int page) {
        int from = (page - 1) * data.pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(all.size(), from + data.pageSize));
    }

    private JsonObject listBean(int count, JsonArray list) {
        JsonObject info = new JsonObject();
        info.addProperty("pageNum", Math.max(1, (count + data.pageSize - 1) / data.pageSize));
        info.addProperty("count", count);
        info.addProperty("imageHost", data.imageHost);
        JsonObject result = new JsonObject();
        result.add("info", info);
        result.add("list", list);
        return result;
    }

    private static JsonObject cover(String url) {
        JsonObject cover = new JsonObject();
        cover.addProperty("url", url);
        return cover;
    }

    private JsonObject foodItem(BackendData.Food food) {
        JsonObject item = new JsonObject();
        item.addProperty("id", food.id);
        item.addProperty("name", food.name);
        item.addProperty("contentType", "food");
        item.add("cover", cover(food.image));
        item.addProperty("galories", Reply.number(food.kcal, 1));
        item.add("quantityHeatDetail", portions(food));
        JsonObject nutrient = new JsonObject();
        nutrient.add("calory", nutrient("热量", food.kcal, "千卡", energyNote(food)));
        nutrient.add("protein", nutrient("蛋白质", food.protein, "克", proteinNote(food)));
        nutrient.add("fat", nutrient("脂肪", food.fat, "克", fatNote(food)));
        nutrient.add("carbohydrate", nutrient("碳水化合物", food.carbohydrate, "克", ""));
        item.add("nutrient", nutrient);
        return item;
    }

    /** n: portion name, c: its grams (or ml), d: its energy in kcal. */
    private static JsonArray portions(BackendData.Food food) {
        JsonArray list = new JsonArray();
        for (BackendData.Unit unit : food.units) {
            JsonObject item = new JsonObject();
            item.addProperty("n", unit.name);
            item.addProperty("c", Reply.number(unit.grams, 1));
            item.addProperty("d", Reply.number(food.kcal * unit.grams / 100.0, 1));
            list.add(item);
        }
        return list;
    }

    private double kcalPerHour(BackendData.Sport sport) {
        return sport.met * data.sportReferenceWeightKg;
    }

    private JsonObject sportItem(BackendData.Sport sport) {
        double perHour = kcalPerHour(sport);
        JsonObject item = new JsonObject();
        item.addProperty("id", sport.id);
        item.addProperty("name", sport.name);
        item.addProperty("contentType", "sport");
        item.add("cover", cover(sport.image));
        item.addProperty("galories", Reply.number(perHour, 1));
        JsonArray portions = new JsonArray();
        for (BackendData.Unit unit : sport.units) {
            JsonObject portion = new JsonObject();
            portion.addProperty("n", unit.name);
            portion.addProperty("c", Reply.number(unit.minutes, 1));
            portion.addProperty("d", Reply.number(perHour * unit.minutes / 60.0, 1));
            portions.add(portion);
        }
        item.add("quantityHeatDetail", portions);
        return item;
    }

    /** n: name, c: amount per 100 g, d: unit, b: note (nutrition claim it qualifies for, or ""). */
    private static JsonObject nutrient(String name, double value, String unit, String note) {
        JsonObject item = new JsonObject();
        item.addProperty("n", name);
        item.addProperty("c", Reply.number(value, 1));
        item.addProperty("d", unit);
        item.addProperty("b", note);
        return item;
    }

    private static JsonObject nutrients(BackendData.Food food) {
        JsonObject nutrient = new JsonObject();
        nutrient.add("calory", nutrient("热量", food.kcal, "千卡", energyNote(food)));
        nutrient.add("protein", nutrient("蛋白质", food.protein, "克", proteinNote(food)));
        nutrient.add("fat", nutrient("脂肪", food.fat, "克", fatNote(food)));
        nutrient.add("carbohydrate", nutrient("碳水化合物", food.carbohydrate, "克", ""));
        nutrient.add("fiber_dietary", nutrient("膳食纤维", food.fiber, "克", fiberNote(food)));
        nutrient.add("natrium", nutrient("钠", food.natrium, "毫克", natriumNote(food)));
        return nutrient;
    }

    // Notes follow the per-100 g (per-100 ml for drinks) thresholds of the common nutrition claims.

    private static String energyNote(BackendData.Food food) {
        return food.kcal <= (food.liquid() ? 20 : 40) ? "低能量" : "";
    }

    private static String proteinNote(BackendData.Food food) {
        return food.protein >= (food.liquid() ? 6 : 12) ? "高蛋白"
                : food.protein >= (food.liquid() ? 3 : 6) ? "蛋白质来源" : "";
    }

    private static String fatNote(BackendData.Food food) {
        return food.fat <= 0.5 ? "无脂" : food.fat <= (food.liquid() ? 1.5 : 3) ? "低脂" : "";
    }

    private static String fiberNote(BackendData.Food food) {
        return food.fiber >= 6 ? "高膳食纤维" : food.fiber >= 3 ? "膳食纤维来源" : "";
    }

    private static String natriumNote(BackendData.Food food) {
        return food.natrium <= 5 ? "无钠" : food.natrium <= 120 ? "低钠" : "";
    }

    /** How many of the reference portion (e.g. apples) 100 g of this food matches in energy. */
    private JsonObject compare(BackendData.Food food) {
        BackendData.Compare with = data.compareWith;
        if (with == null) {
            return null;
        }
        BackendData.Food reference = data.food(with.foodId);
        if (reference == null || reference.kcal <= 0 || with.grams <= 0) {
            return null;
        }
        double portionKcal = reference.kcal * with.grams / 100.0;
        JsonObject compare = new JsonObject();
        compare.addProperty("n", "100" + (food.liquid() ? "毫升" : "克"));
        compare.addProperty("c", Reply.number(food.kcal / portionKcal, 1));
        compare.addProperty("d", with.unit);
        compare.addProperty("b", reference.image);
        return compare;
    }
}
