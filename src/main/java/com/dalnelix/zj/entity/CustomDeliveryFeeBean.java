/*
 * Pairs a consume amount, held as a double, with a delivery fee held as a String; an unset
 * consume_amount reads as 0.0 and an unset delivery_fee as null.
 */
package com.dalnelix.zj.entity;

public class CustomDeliveryFeeBean {

    /**
     * "consume_amount": 金额,
     */

    private double consume_amount;

    /**
     * "delivery_fee": 快递费
     */

    private String delivery_fee;


    public double getConsume_amount() {
        return consume_amount;
    }

    public void setConsume_amount(double consume_amount) {
        this.consume_amount = consume_amount;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }
}
