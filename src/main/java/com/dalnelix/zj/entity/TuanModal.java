/*
 * Nests a set of read-only records in one object. TuanModal holds a product, its property and SKU
 * lists, images, a tuan record, configs, teams, a tuan team and a buy list, each typed as a static
 * nested class here or a type from the same package. None of these classes has a setter or value
 * constructor, so every field stays at its default (null, 0 or false) until it is filled from
 * outside. A caller walks from TuanModal through its getters into the nested beans and should
 * null-check each list and object first.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class TuanModal extends BABaseVo {
    private List<PropertyListBean> property_list;
    private List<SkuListBean> sku_list;
    private ProductBean product;
    private List<ContentImageAdNavListVo> product_image_list;
    private List<TuanConfigBean> tuan_config_list;
    private TuanBean tuan;
    private List<TeamListBean> team_list;
    private String title;
    private TuanTeamBean tuan_team;
    private List<BuyListBean> buy_list;
    /**
     * tuan_config holds one TuanConfigBean and tuan_config_list holds several of the same type;
     * the two fields are separate and can differ.
     */
    private TuanConfigBean tuan_config;

    public List<PropertyListBean> getProperty_list() {
        return property_list;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<ContentImageAdNavListVo> getProduct_image_list() {
        return product_image_list;
    }

    public List<TuanConfigBean> getTuan_config_list() {
        return tuan_config_list;
    }

    public TuanBean getTuan() {
        return tuan;
    }

    public List<TeamListBean> getTeam_list() {
        return team_list;
    }

    public String getTitle() {
        return title;
    }

    public TuanTeamBean getTuan_team() {
        return tuan_team;
    }

    public List<BuyListBean> getBuy_list() {
        return buy_list;
    }

    public TuanConfigBean getTuan_config() {
        return tuan_config;
    }

    /**
     * Holds one entry of buy_list; is_leader is a primitive boolean, so a missing value reads as
     * false.
     */
    public static class BuyListBean extends BABaseVo {
        private String avatar;
        private boolean is_leader;
        private String nickname;
        private String add_time_txt;

        public String getAvatar() {
            return avatar;
        }

        public boolean isIs_leader() {
            return is_leader;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAdd_time_txt() {
            return add_time_txt;
        }
    }

    /**
     * Holds the product details. quantity, price, sales and buyer_quota are text, but
     * is_self_support is an int, unlike the string field of the same name in
     * ShopSearchProductListVo.
     */
    public static class ProductBean extends BABaseVo {
        private String buyer_quota;
        private int is_self_support;
        private String product_name;
        private String price;
        private String sales;
        private String info;
        private String quantity;
        private String image;
        private String intro;

        public String getBuyer_quota() {
            return buyer_quota;
        }

        public int getIs_self_support() {
            return is_self_support;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getPrice() {
            return price;
        }

        public String getSales() {
            return sales;
        }

        public String getInfo() {
            return info;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getImage() {
            return image;
        }

        public String getIntro() {
            return intro;
        }
    }

    /**
     * Holds one entry of team_list. user is a nested UserBean and type is an int, while
     * order_number and number are text here but ints in TuanTeamBean, so comparing the two needs a
     * parse.
     */
    public static class TeamListBean extends BABaseVo {
        private String tuan_id;
        private String team_id;
        private String item_id;
        private UserBean user;
        private String end_time_txt;
        private int type;
        private String order_number;
        private String number;

        public String getTuan_id() {
            return tuan_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public UserBean getUser() {
            return user;
        }

        public String getEnd_time_txt() {
            return end_time_txt;
        }

        public int getType() {
            return type;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * Holds the tuan record itself; is_collect is an int, so an absent value reads as 0.
     */
    public static class TuanBean extends BABaseVo {
        private String name;
        private String info;
        private int is_collect;
        private String status_txt;

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getStatus_txt() {
            return status_txt;
        }
    }

    /**
     * Used for both tuan_config and tuan_config_list. grade_type is an int, while price and number
     * are strings.
     */
    public static class TuanConfigBean extends BABaseVo {
        private String item_id;
        private int grade_type;
        private String price;
        private String number;

        public String getItem_id() {
            return item_id;
        }

        public int getGrade_type() {
            return grade_type;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * order_number and number are ints here, so arithmetic on them needs no parsing, and absent
     * values read as 0.
     */
    public static class TuanTeamBean extends BABaseVo {
        private String type_txt;
        private int order_number;
        private int number;

        public String getType_txt() {
            return type_txt;
        }

        public int getOrder_number() {
            return order_number;
        }

        public int getNumber() {
            return number;
        }
    }
}
