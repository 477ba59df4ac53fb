/*
 * Groups a product record, an order record, an image list and a seckill record, each of a BABaseVo
 * type, with a quantity string and an is_start int. Getters return the stored objects directly, so
 * a missing section yields null. Callers must check for that before reading nested values such as
 * getSeckillInfo().getEnd_time(). is_start defaults to 0 when it is unset.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class SeckillModal extends BABaseVo {
    private ProductInfoBean productInfo;
    private OrderInfoBean order_info;
    private List<ContentImageAdNavListVo> product_imgs;
    private SeckillInfoBean seckillInfo;
    private String quantity;
    private int is_start;

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public List<ContentImageAdNavListVo> getProduct_imgs() {
        return product_imgs;
    }

    public SeckillInfoBean getSeckillInfo() {
        return seckillInfo;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getIs_start() {
        return is_start;
    }

    /**
     * Carries only order_no, as a string.
     */
    public static class OrderInfoBean extends BABaseVo {
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }
    }

    /**
     * is_self_support is an int here, while price and product_id stay strings.
     */
    public static class ProductInfoBean extends BABaseVo {
        private int is_self_support;
        private String name;
        private String info;
        private String price;
        private String product_id;

        public int getIs_self_support() {
            return is_self_support;
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_id() {
            return product_id;
        }
    }

    /**
     * seckill_price and end_time are kept as text; the class does no parsing.
     */
    public static class SeckillInfoBean extends BABaseVo {
        private String name;
        private String seckill_price;
        private String end_time;

        public String getName() {
            return name;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
