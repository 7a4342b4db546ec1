/*
 * Holds the payment parameters: pay type, commodity id and price. It is built through the Builder
 * returned by create(). The built object cannot be changed, and isAvailable decides whether it is
 * complete enough to use.
 */
package com.melvetro.pay.base;

import app.common.util.AppUtils;

import com.lanlelin.core.repository.INoProguard;

public class PayPram implements INoProguard
{
    private final PayType payType;
    
    private final String commodityId;
    private final String price;
    
    /**
     * Fields are copied from the builder when build runs, so changing the builder afterwards does
     * not affect an object already built.
     */
    private PayPram(Builder builder)
    {
        payType = builder.payType;
        commodityId = builder.commodityId;
        price = builder.price;
    }
    
    public static class Builder implements INoProguard
    {
        private PayType payType;
        private String commodityId;  //支付商品id
        private String price; //商品价格
        
        public Builder setPayType(PayType payType)
        {
            this.payType = payType;
            return this;
        }

        public Builder setCommodityId(String commodityId)
        {
            this.commodityId = commodityId;
            return this;
        }
        
        public Builder setPrice(String price)
        {
            this.price = price;
            return this;
        }
        
        /**
         * No check is made here, so incomplete parameters still build. Callers need isAvailable on
         * the result.
         */
        public PayPram build()
        {
            return new PayPram(this);
        }
        
        @Override
        public boolean isAvailable()
        {
            // The builder reports itself available no matter which fields are set.
            return true;
        }
    }
    
    public String getCommodityId()
    {
        return commodityId;
    }
    
    public PayType getPayType()
    {
        return payType;
    }
    
    public String getPrice()
    {
        return price;
    }
    
    public static Builder create()
    {
        return new Builder();
    }
    
    @Override
    public boolean isAvailable()
    {
        // The object is usable only when AppUtils.areAllNotEmpty accepts both commodityId and
        // price and payType is non-null.
        return AppUtils.areAllNotEmpty(commodityId,
                                       price)
               && payType != null;
    }
}
