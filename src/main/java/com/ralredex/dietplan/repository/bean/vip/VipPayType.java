package com.ralredex.dietplan.repository.bean.vip;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of POST Api/PayCommodity/PayTypeList: the pay types the VIP screens offer and the notice
 * text shown under them (payResultSucess, spelled as the server sends it). When the request fails
 * PlanAssetLoader.createVipPayTypes builds the same shape locally.
 */
public class VipPayType implements Serializable {

    private String payResultSucess;
    private List<PayTypeConfigBean> payTypeConfig;

    public String getPayResultSucess() {
        return payResultSucess;
    }

    public void setPayResultSucess(String payResultSucess) {
        this.payResultSucess = payResultSucess;
    }

    public List<PayTypeConfigBean> getPayTypeConfig() {
        return payTypeConfig;
    }

    public void setPayTypeConfig(List<PayTypeConfigBean> payTypeConfig) {
        this.payTypeConfig = payTypeConfig;
    }

    /**
     * One pay type: id 1 is WeChat Pay, 2 is Alipay; name is the label shown.
     */
    public static class PayTypeConfigBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
