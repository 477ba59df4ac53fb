/*
 * Wraps a single err_msg object. Its nested ErrMsgBean carries member details, two counters and
 * two product lists of the nested ProductsBean type. Reading any value means calling getErr_msg
 * first, which returns null when the field is unset. Every type here is a read-only holder with
 * getters only.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class SharePosterMsg extends BABaseVo {
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    /**
     * now_num and num are ints, so absent values read as 0, while is_member stays a string and is
     * compared as text.
     */
    public static class ErrMsgBean extends BABaseVo {
        private String is_member;
        private String member_alias;
        private int now_num;
        private int num;
        private String description;
        /**
         * products and new_products share the ProductsBean type; each getter returns its own
         * stored list, and nothing merges the two.
         */
        private List<ProductsBean> products;
        private List<ProductsBean> new_products;
        private String avatar;
        private String nickname;

        public String getIs_member() {
            return is_member;
        }

        public String getMember_alias() {
            return member_alias;
        }

        public int getNow_num() {
            return now_num;
        }

        public int getNum() {
            return num;
        }

        public String getDescription() {
            return description;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public List<ProductsBean> getNew_products() {
            return new_products;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Holds price and original_price as separate strings; nothing here compares them or
         * derives one from the other.
         */
        public static class ProductsBean extends BABaseVo {
            private String product_id;
            private String name;
            private String image;
            private String price;
            private String original_price;

            public String getProduct_id() {
                return product_id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }
        }
    }
}
