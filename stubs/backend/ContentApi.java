// Part of the loopback stand-in for the app's back ends (see BackendServer): stands in for the
// content service (recipe.dietplan.example; app.network.ApiClient's RecipeApiService and
// ApiService): GET api/food/home, api/food/sortList?sortId=, api/food/subject?sign=,
// api/food/knowledge and api/record/habit, answered from the data file. Foods are shared with the
// calorie service (a recipe dish opens the calorie detail of the same id).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class ContentApi {

    private final BackendData data;

    ContentApi(BackendData data) {
        this.data = data;
    }

    private JsonObject info() {
        JsonObject info = new JsonObject();
        info.addProperty("imageHost", data.imageHost);
        return info;
    }

    /** The recipe tab: categories, recipe plans and the first few knowledge articles. */
    Reply home() {
        JsonObject result = new JsonObject();
        result.add("info", info());
        JsonArray sort = new JsonArray();
        for (BackendData.Category category : data.categories) {
            JsonObject item = new JsonObject();
            item.addProperty("id", category.id);
            item.addProperty("name", category.name);
            item.addProperty("image", category.image);
            sort.add(item);
        }
        result.add("sort", sort);
        JsonArray plans = new JsonArray();
        for (BackendData.Plan plan : data.plans) {
            JsonObject item = new JsonObject();
            item.addProperty("sign", plan.sign);
            item.addProperty("image", plan.image);
            item.addProperty("isVip", plan.isVip);
            plans.add(item);
        }
        JsonObject plan = new JsonObject();
        plan.add("list", plans);
        result.add("plan", plan);
        JsonArray knowledge = new JsonArray();
        int count = Math.min(Math.max(data.homeKnowledgeCount, 0), data.knowledge.size());
        for (int i = 0; i < count; i++) {
            knowledge.add(article(data.knowledge.get(i)));
        }
        result.add("knowledge", knowledge);
        return Reply.ok(result);
    }

    /** The foods of one category, energy per 100 g (or 100 ml). */
    Reply sortList(BackendRequest request) {
        String sortId = request.param("sortId");
        BackendData.Category category;
        try {
            category = data.category(Integer.parseInt(sortId));
        } catch (NumberFormatException e) {
            category = null;
        }
        if (category == null) {
            return Reply.fail(0, "分类不存在：" + sortId);
        }
        JsonArray list = new JsonArray();
        for (BackendData.Food food : data.foods) {
            if (food.sortId != category.id) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", food.id);
            item.addProperty("name", food.name);
            item.addProperty("heat", Reply.number(food.kcal, 0));
            item.addProperty("weight", "100");
            item.addProperty("weightUnit", food.unitOrGram());
            item.addProperty("coverImage", food.image);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("info", info());
        result.add("list", list);
        return Reply.ok(result);
    }

    /** A 7-day recipe plan; each day's energy, macros and energy shares worked out from its dishes. */
    Reply subject(BackendRequest request) {
        String sign = request.param("sign");
        BackendData.Plan plan = data.plan(sign);
        if (plan == null) {
            return Reply.fail(0, "食谱不存在：" + sign);
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", data.plans.indexOf(plan) + 1);
        result.addProperty("name", plan.name);
        result.addProperty("banner", plan.banner);
        result.addProperty("introUrl", plan.introUrl);
        result.add("info", info());
        JsonArray recipe = new JsonArray();
        for (int i = 0; i < plan.days.size(); i++) {
            recipe.add(day(i + 1, plan.days.get(i)));
        }
        result.add("recipe", recipe);
        return Reply.ok(result);
    }

    private JsonObject day(int number, BackendData.Day day) {
        double[] totals = new double[4]; // kcal, protein, fat, carbohydrate
        JsonObject result = new JsonObject();
        result.addProperty("day", number);
        double breakfast = meal(day.breakfast, result, "breakfast", totals);
        double lunch = meal(day.lunch, result, "lunch", totals);
        double dinner = meal(day.dinner, result, "dinner", totals);
        result.addProperty("breakfastHeat", Reply.number(breakfast, 0));
        result.addProperty("lunchHeat", Reply.number(lunch, 0));
        result.addProperty("dinnerHeat", Reply.number(dinner, 0));
        result.addProperty("totalHeat", Reply.number(totals[0], 0));
        result.addProperty("protein", Reply.number(totals[1], 1));
        result.addProperty("fat", Reply.number(totals[2], 1));
        result.addProperty("carbs", Reply.number(totals[3], 1));
        // shares of the energy from the macros: 4 kcal/g protein and carbohydrate, 9 kcal/g fat
        double proteinKcal = totals[1] * 4;
        double fatKcal = totals[2] * 9;
        double carbsKcal = totals[3] * 4;
        double sum = proteinKcal + fatKcal + carbsKcal;
        if (sum > 0) {
            double fatPercent = Reply.round(fatKcal * 100 / sum, 1);
            double carbsPercent = Reply.round(carbsKcal * 100 / sum, 1);
            result.addProperty("fatPercent", Reply.number(fatPercent, 1));
            result.addProperty("carbsPercent", Reply.number(carbsPercent, 1));
            result.addProperty("proteinPercent", Reply.number(100 - fatPercent - carbsPercent, 1));
        } else {
            result.addProperty("fatPercent", "0");
            result.addProperty("carbsPercent", "0");
            result.addProperty("proteinPercent", "0");
        }
        return result;
    }

    /** Adds the meal's dishes under key and its totals to totals; returns its energy. */
    private double meal(List<List<String>> dishes, JsonObject day, String key, double[] totals) {
        JsonArray list = new JsonArray();
        double kcal = 0;
        for (List<String> dish : dishes) {
            if (dish == null || dish.size() < 2) {
                continue;
            }
            BackendData.Food food = data.food(dish.get(0));
            if (food == null) {
                continue;
            }
            double grams = Double.parseDouble(dish.get(1));
            double factor = grams / 100.0;
            double heat = food.kcal * factor;
            kcal += heat;
            totals[0] += heat;
            totals[1] += food.protein * factor;
            totals[2] += food.fat * factor;
            totals[3] += food.carbohydrate * factor;
            JsonObject item = new JsonObject();
            item.addProperty("id", food.id);
            item.addProperty("name", food.name);
            item.addProperty("heat", Reply.number(heat, 0));
            item.addProperty("weight", Reply.number(grams, 0));
            item.addProperty("coverImage", food.image);
            list.add(item);
        }
        day.add(key, list);
        return kcal;
    }

    Reply knowledge() {
        JsonArray list = new JsonArray();
        for (BackendData.Article article : data.knowledge) {
            list.add(article(article));
        }
        JsonObject result = new JsonObject();
        result.add("info", info());
        result.add("list", list);
        return Reply.ok(result);
    }

    private static JsonObject article(BackendData.Article article) {
        JsonObject item = new JsonObject();
        item.addProperty("title", article.title);
        item.addProperty("desc", article.desc);
        item.addProperty("image", article.image);
        item.addProperty("url", article.url);
        return item;
    }

    /** Participant counts of the habits (HabitStatisticConfig: all values as strings). */
    Reply habits() {
        JsonArray list = new JsonArray();
        for (BackendData.Habit habit : data.habits) {
            JsonObject item = new JsonObject();
            item.addProperty("id", habit.id);
            item.addProperty("name", habit.name);
            item.addProperty("memberNum", String.valueOf(habit.memberNum));
            item.addProperty("todayFinish", String.valueOf(habit.todayFinish));
            list.add(item);
        }
        return Reply.ok(list);
    }
}
