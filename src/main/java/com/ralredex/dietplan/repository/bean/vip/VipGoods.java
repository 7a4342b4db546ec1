/*
 * Holds one page of goods results as plain Serializable data. recordCount and pageTotal describe
 * the whole result set, and dataCommoditySid carries the items as DataCommoditySidBean objects,
 * each with prices, descriptions, expiry counts and an untyped media list. Objects start with zero
 * numbers and null references and are filled only through the setters, which store values without
 * checks. Both classes implement Serializable, so a whole VipGoods graph, lists included, can be
 * written by Java serialization as long as every list and list element is serializable too.
 */
package com.ralredex.dietplan.repository.bean.vip;

import java.io.Serializable;
import java.util.List;

public class VipGoods implements Serializable {
    /**
     * Neither count is checked against the other or against the size of dataCommoditySid, and both
     * stay 0 until set.
     */
    private int recordCount;
    private int pageTotal;
    private List<DataCommoditySidBean> dataCommoditySid;

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object.
     * It is null until setDataCommoditySid is called.
     */
    public List<DataCommoditySidBean> getDataCommoditySid() {
        return dataCommoditySid;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setDataCommoditySid(List<DataCommoditySidBean> dataCommoditySid) {
        this.dataCommoditySid = dataCommoditySid;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    @Override
    public String toString() {
        // Concatenating the list calls each element's toString, so every nested bean is printed in
        // full. A null list prints as null.
        return "VipGoods{" +
                "recordCount=" + recordCount +
                ", pageTotal=" + pageTotal +
                ", dataCommoditySid=" + dataCommoditySid +
                '}';
    }

    /**
     * One goods item whose fields are independent. The setters store whatever they get, and
     * nothing ties price to old_price or price_integral to price_integral_old.
     */
    public static class DataCommoditySidBean implements Serializable {
        private int id;
        private String name;
        /**
         * Prices are double, so decimal amounts such as 0.1 are held only approximately. Round or
         * format them before showing or comparing.
         */
        private double price;
        private double old_price;
        /**
         * The integral prices are int, kept apart from the double prices, and are 0 when never
         * set.
         */
        private int price_integral;
        private int price_integral_old;
        private String description_short;
        private String description_short_two;
        private String description;
        private String attributes_extension;
        private int expiration_day;
        private int expiration_day_continuous;
        private int serial_number;
        private int type;
        /**
         * The element type is unchecked. Serializing this bean fails with NotSerializableException
         * if the list or any element is not Serializable.
         */
        private List<?> image_or_video;

        public String getAttributes_extension() {
            return attributes_extension;
        }

        public String getDescription() {
            return description;
        }

        public String getDescription_short() {
            return description_short;
        }

        public String getDescription_short_two() {
            return description_short_two;
        }

        public int getExpiration_day() {
            return expiration_day;
        }

        public int getExpiration_day_continuous() {
            return expiration_day_continuous;
        }

        public int getId() {
            return id;
        }

        public List<?> getImage_or_video() {
            return image_or_video;
        }

        public String getName() {
            return name;
        }

        public double getOld_price() {
            return old_price;
        }

        public double getPrice() {
            return price;
        }

        public int getPrice_integral() {
            return price_integral;
        }

        public int getPrice_integral_old() {
            return price_integral_old;
        }

        public int getSerial_number() {
            return serial_number;
        }

        public int getType() {
            return type;
        }

        public void setAttributes_extension(String attributes_extension) {
            this.attributes_extension = attributes_extension;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDescription_short(String description_short) {
            this.description_short = description_short;
        }

        public void setDescription_short_two(String description_short_two) {
            this.description_short_two = description_short_two;
        }

        public void setExpiration_day(int expiration_day) {
            this.expiration_day = expiration_day;
        }

        public void setExpiration_day_continuous(int expiration_day_continuous) {
            this.expiration_day_continuous = expiration_day_continuous;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_or_video(List<?> image_or_video) {
            this.image_or_video = image_or_video;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOld_price(double old_price) {
            this.old_price = old_price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPrice_integral(int price_integral) {
            this.price_integral = price_integral;
        }

        public void setPrice_integral_old(int price_integral_old) {
            this.price_integral_old = price_integral_old;
        }

        public void setSerial_number(int serial_number) {
            this.serial_number = serial_number;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers are not. A name that was
            // never set prints as name='null', because concatenating a null reference yields the
            // text null.
            return "DataCommoditySidBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", price=" + price +
                    ", old_price=" + old_price +
                    ", price_integral=" + price_integral +
                    ", price_integral_old=" + price_integral_old +
                    ", description_short='" + description_short + '\'' +
                    ", description_short_two='" + description_short_two + '\'' +
                    ", description='" + description + '\'' +
                    ", attributes_extension='" + attributes_extension + '\'' +
                    ", expiration_day=" + expiration_day +
                    ", expiration_day_continuous=" + expiration_day_continuous +
                    ", serial_number=" + serial_number +
                    ", type=" + type +
                    ", image_or_video=" + image_or_video +
                    '}';
        }
    }
}
