/*
 * Wraps one err_msg object, an ErrMsgBean holding text fields and three int counters. The text
 * fields are member_alias, logo, name, two dialogue lines, the product image and name, and two
 * prices. Every field is read-only from outside, so an instance arrives already filled or keeps
 * its defaults.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class NewGuide extends BABaseVo {
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public static class ErrMsgBean extends BABaseVo {
        private String member_alias;
        private String logo;
        private String name;
        private String dialogue1;
        private String dialogue2;
        /**
         * num and now_num are ints while ratio is a string, so this class computes no ratio from
         * the two counts; ratio is kept exactly as stored.
         */
        private int num;
        private int now_num;
        private String ratio;
        private String product_image;
        private String product_name;
        private String original_price;
        private String price;
        /**
         * Primitive int, so an absent value defaults to 0.
         */
        private int show_entry;

        public String getMember_alias() {
            return member_alias;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getDialogue1() {
            return dialogue1;
        }

        public String getDialogue2() {
            return dialogue2;
        }

        public int getNum() {
            return num;
        }

        public int getNow_num() {
            return now_num;
        }

        public String getRatio() {
            return ratio;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPrice() {
            return price;
        }

        public int getShow_entry() {
            return show_entry;
        }
    }
}
