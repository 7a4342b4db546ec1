// Part of the loopback stand-in for the app's back ends (see BackendServer): the stand-in's
// database, read from the data file that ships with it (backend-data.json beside this class):
// food categories, foods with energy and nutrients per 100 g and portion units, sports with MET
// values, 7-day recipe plans, eating-knowledge articles, habits with participant counts, the VIP
// catalogue and the pay types.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BackendData {

    /** System property naming a data file to use instead of the shipped one. */
    public static final String DATA_PROPERTY = "dietplan.backend.data";
    /** Where the shipped data file sits, on the class path and under the repository root. */
    public static final String RESOURCE = "backend/backend-data.json";
    static final String SOURCE_FILE = "stubs/" + RESOURCE;

    public static final class Category {
        public int id;
        public String name;
        public String image;
    }

    public static final class Unit {
        public String name;
        public double grams;
        public double minutes;
    }

    public static final class Food {
        public String id;
        public int sortId;
        public String name;
        /** "g" (values per 100 g) or "ml" (per 100 ml). */
        public String unit;
        public double kcal;
        public double protein;
        public double fat;
        public double carbohydrate;
        public double fiber;
        /** Sodium, mg per 100 g. */
        public double natrium;
        /** Glycaemic index; null when it does not apply (no carbohydrate to speak of). */
        public Double gi;
        public String image;
        public List<Unit> units = new ArrayList<>();

        public String unitOrGram() {
            return unit == null || unit.isEmpty() ? "g" : unit;
        }

        public boolean liquid() {
            return "ml".equals(unit);
        }
    }

    public static final class Sport {
        public String id;
        public String name;
        public double met;
        public String image;
        public List<Unit> units = new ArrayList<>();
    }

    public static final class Plan {
        public String sign;
        public String name;
        public int isVip;
        public String image;
        public String banner;
        public String introUrl;
        public List<Day> days = new ArrayList<>();
    }

    /** One day of a plan: dishes as [foodId, grams]. */
    public static final class Day {
        public List<List<String>> breakfast = new ArrayList<>();
        public List<List<String>> lunch = new ArrayList<>();
        public List<List<String>> dinner = new ArrayList<>();
    }

    public static final class Article {
        public String title;
        public String desc;
        public String image;
        public String url;
    }

    public static final class Habit {
        public String id;
        public String name;
        public long memberNum;
        public long todayFinish;
    }

    public static final class Commodity {
        public int id;
        public int type;
        /** The display_flag values (screens) that list it. */
        public List<Integer> display = new ArrayList<>();
        public int serial_number;
        public String name;
        public double price;
        public double old_price;
        public String description_short;
        public String description;
        public int expiration_day;
    }

    public static final class Compare {
        public String foodId;
        public String unit;
        public double grams;
    }

    public String imageHost;
    public int pageSize = 10;
    public int homeKnowledgeCount = 3;
    public int verifyCodeLength = 6;
    public int verifyCodeTtlSeconds = 300;
    public double sportReferenceWeightKg = 60;
    public Compare compareWith;
    public List<Category> categories = new ArrayList<>();
    public List<Food> foods = new ArrayList<>();
    public List<Sport> sports = new ArrayList<>();
    public List<Plan> plans = new ArrayList<>();
    public List<Article> knowledge = new ArrayList<>();
    public List<Habit> habits = new ArrayList<>();
    public List<Commodity> commodities = new ArrayList<>();
    /** Sent as it is: payResultSucess and payTypeConfig[]{id, name}. */
    public JsonObject payTypes;

    public Food food(String id) {
        for (Food food : foods) {
            if (food.id.equals(id)) {
                return food;
            }
        }
        return null;
    }

    public Category category(int id) {
        for (Category category : categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    public Plan plan(String sign) {
        for (Plan plan : plans) {
            if (plan.sign.equals(sign)) {
                return plan;
            }
        }
        return null;
    }

    public Commodity commodity(int id) {
        for (Commodity commodity : commodities) {
            if (commodity.id == id) {
                return commodity;
            }
        }
        return null;
    }

    /**
     * Reads the data: the file at path when given, else the file the system property
     * dietplan.backend.data names, else backend/backend-data.json on the class path, else
     * stubs/backend/backend-data.json under the working directory or one of its parents.
     */
    public static BackendData load(String path) throws IOException {
        if (path == null || path.trim().isEmpty()) {
            path = System.getProperty(DATA_PROPERTY);
        }
        if (path != null && !path.trim().isEmpty()) {
            try (InputStream in = new FileInputStream(path.trim())) {
                return parse(in);
            }
        }
        InputStream resource = BackendData.class.getClassLoader() == null ? null
                : BackendData.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (resource != null) {
            try (InputStream in = resource) {
                return parse(in);
            }
        }
        File dir = new File(System.getProperty("user.dir", ".")).getAbsoluteFile();
        for (int i = 0; i < 5 && dir != null; i++, dir = dir.getParentFile()) {
            File file = new File(dir, SOURCE_FILE);
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    return parse(in);
                }
            }
        }
        throw new IOException("backend data not found: pass a path, set -D" + DATA_PROPERTY
                + " or put " + RESOURCE + " on the class path");
    }

    static BackendData parse(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            BackendData data = new Gson().fromJson(reader, BackendData.class);
            if (data == null) {
                throw new IOException("empty backend data");
            }
            if (data.pageSize < 1) {
                data.pageSize = 10;
            }
            return data;
        } catch (RuntimeException e) {
            throw new IOException("bad backend data: " + e.getMessage(), e);
        }
    }
}
