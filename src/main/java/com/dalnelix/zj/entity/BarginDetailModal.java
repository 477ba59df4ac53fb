/*
 * Holds one bargain detail as plain data, with no logic beyond reading and writing fields. The
 * nested BargainBean carries the bargain record itself. The outer class carries values kept next
 * to it: nickname, avatar, counts, flags, ints named end_time and nowTime, a list of
 * KanuserListBean entries and a list of product images. No method validates or derives anything,
 * so calls can come in any order. Every reference field reads null until its setter runs, and
 * numeric and boolean fields read 0, 0.0 or false.
 */
package com.dalnelix.zj.entity;

import java.util.List;

public class BarginDetailModal {

    /**
     * Stays null until setBargain is called, so callers of getBargain must handle a missing
     * bargain before touching its fields.
     */
    private BargainBean bargain;

    public BargainBean getBargain() {
        return bargain;
    }

    public void setBargain(BargainBean bargain) {
        this.bargain = bargain;
    }

    /**
     * Most values that look numeric, such as kan_min, kan_max, qprice, inventory and rank_num, are
     * kept as Strings, so callers must parse them before doing arithmetic. Only original, minimum
     * and kan_total_money are doubles.
     */
    public static class BargainBean {

        private String pigcms_id;
        private String token;
        private String name;
        private String keyword;
        private String wxtitle;
        private String wxpic;
        private String wxinfo;
        private String logoimg1;
        /**
         * The logourl fields are typed Object, unlike the String logoimg fields beside them.
         * Whatever object was stored is returned unchanged, so a caller must check its runtime
         * type before casting.
         */
        private Object logourl1;
        private String logoimg2;
        private Object logourl2;
        private String logoimg3;
        private Object logourl3;
        private String info;
        private String guize;
        /**
         * Kept as separate Strings with no check that kan_min is at most kan_max; any range rule
         * has to be enforced by the code that reads them.
         */
        private String kan_min;
        private String kan_max;
        /**
         * Initialised to 0.0 explicitly, the same as the Java default, so a bean that was never
         * given a price reads 0.0. A caller cannot tell "unset" from a real zero.
         */
        private double original = 0.0;
        private double minimum = 0.0;
        private String qdao;
        private String qprice;
        /**
         * Object here, while KanuserListBean.dao is a String, so the two values cannot be compared
         * or copied without a conversion.
         */
        private Object dao;
        private String pv;
        private String state;
        private String addtime;
        private String product_id;
        private String sku_id;
        private String delete_flag;
        private String is_reg;
        private String is_subhelp;
        private String inventory;
        /**
         * These String times are separate from the starttime field further down and from the int
         * end_time in the outer class. Writing one never changes the others.
         */
        private String start_time;
        private String end_time;
        private String myqprice;
        private String rank_num;
        private String is_new;
        private String is_attention;
        private String logotitle1;
        private String logotitle2;
        private String logotitle3;
        /**
         * A double here, while the outer class has its own String kan_total_money. The two are
         * independent, and setting either leaves the other untouched.
         */
        private double kan_total_money = 0.0;

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }

        /**
         * Reads store_id, which is declared below these accessors. Java resolves fields across the
         * whole class body, so the declaration order has no effect.
         */
        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        private String store_id;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getWxtitle() {
            return wxtitle;
        }

        public void setWxtitle(String wxtitle) {
            this.wxtitle = wxtitle;
        }

        public String getWxpic() {
            return wxpic;
        }

        public void setWxpic(String wxpic) {
            this.wxpic = wxpic;
        }

        public String getWxinfo() {
            return wxinfo;
        }

        public void setWxinfo(String wxinfo) {
            this.wxinfo = wxinfo;
        }

        public String getLogoimg1() {
            return logoimg1;
        }

        public void setLogoimg1(String logoimg1) {
            this.logoimg1 = logoimg1;
        }

        public Object getLogourl1() {
            return logourl1;
        }

        public void setLogourl1(Object logourl1) {
            this.logourl1 = logourl1;
        }

        public String getLogoimg2() {
            return logoimg2;
        }

        public void setLogoimg2(String logoimg2) {
            this.logoimg2 = logoimg2;
        }

        public Object getLogourl2() {
            return logourl2;
        }

        public void setLogourl2(Object logourl2) {
            this.logourl2 = logourl2;
        }

        public String getLogoimg3() {
            return logoimg3;
        }

        public void setLogoimg3(String logoimg3) {
            this.logoimg3 = logoimg3;
        }

        public Object getLogourl3() {
            return logourl3;
        }

        public void setLogourl3(Object logourl3) {
            this.logourl3 = logourl3;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getGuize() {
            return guize;
        }

        public void setGuize(String guize) {
            this.guize = guize;
        }

        public double getOriginal() {
            return original;
        }

        public void setOriginal(double original) {
            this.original = original;
        }

        public double getMinimum() {
            return minimum;
        }

        public void setMinimum(double minimum) {
            this.minimum = minimum;
        }

        /**
         * Backs the bean property "starttime", which is distinct from "start_time"
         * (getStart_time). A name-based binder treats them as two properties, and setting one
         * leaves the other null.
         */
        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        private String starttime;

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getQdao() {
            return qdao;
        }

        public void setQdao(String qdao) {
            this.qdao = qdao;
        }

        public String getQprice() {
            return qprice;
        }

        public void setQprice(String qprice) {
            this.qprice = qprice;
        }

        public Object getDao() {
            return dao;
        }

        public void setDao(Object dao) {
            this.dao = dao;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public String getKan_min() {
            return kan_min;
        }

        public void setKan_min(String kan_min) {
            this.kan_min = kan_min;
        }

        public String getKan_max() {
            return kan_max;
        }

        public void setKan_max(String kan_max) {
            this.kan_max = kan_max;
        }

        public String getRank_num() {
            return rank_num;
        }

        public void setRank_num(String rank_num) {
            this.rank_num = rank_num;
        }

        public String getLogotitle1() {
            return logotitle1;
        }

        public void setLogotitle1(String logotitle1) {
            this.logotitle1 = logotitle1;
        }

        public String getLogotitle2() {
            return logotitle2;
        }

        public void setLogotitle2(String logotitle2) {
            this.logotitle2 = logotitle2;
        }

        public String getLogotitle3() {
            return logotitle3;
        }

        public void setLogotitle3(String logotitle3) {
            this.logotitle3 = logotitle3;
        }

        public String getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(String is_attention) {
            this.is_attention = is_attention;
        }

        public String getIs_reg() {
            return is_reg;
        }

        public void setIs_reg(String is_reg) {
            this.is_reg = is_reg;
        }

        public String getIs_subhelp() {
            return is_subhelp;
        }

        public void setIs_subhelp(String is_subhelp) {
            this.is_subhelp = is_subhelp;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getDelete_flag() {
            return delete_flag;
        }

        public void setDelete_flag(String delete_flag) {
            this.delete_flag = delete_flag;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getMyqprice() {
            return myqprice;
        }

        public void setMyqprice(String myqprice) {
            this.myqprice = myqprice;
        }

        public double getKan_total_money() {
            return kan_total_money;
        }

        public void setKan_total_money(double kan_total_money) {
            this.kan_total_money = kan_total_money;
        }
    }

    /**
     * These outer fields are independent of the nested bargain. Several reuse names found inside
     * BargainBean (kan_total_money, end_time, pigcms_id) but hold separate values, sometimes of
     * other types.
     */
    private String nickname;
    private String kan_total_time;
    /**
     * A String here, unlike the double of the same name in BargainBean. Reading one never gives
     * the other.
     */
    private String kan_total_money;
    private String my_kanuser_count;
    /**
     * Explicitly 0 and typed int, while my_kanuser_count next to it is a String. Unset, it reads
     * 0, and the other reads null.
     */
    private int myhelp_kanuser_count = 0;
    private String my_kanuser_id;
    private String avatar;

    public String getKan_total_time() {
        return kan_total_time;
    }

    public void setKan_total_time(String kan_total_time) {
        this.kan_total_time = kan_total_time;
    }

    public String getKan_total_money() {
        return kan_total_money;
    }

    public void setKan_total_money(String kan_total_money) {
        this.kan_total_money = kan_total_money;
    }

    public String getMy_kanuser_count() {
        return my_kanuser_count;
    }

    public void setMy_kanuser_count(String my_kanuser_count) {
        this.my_kanuser_count = my_kanuser_count;
    }

    public int getMyhelp_kanuser_count() {
        return myhelp_kanuser_count;
    }

    public void setMyhelp_kanuser_count(int myhelp_kanuser_count) {
        this.myhelp_kanuser_count = myhelp_kanuser_count;
    }

    public String getMy_kanuser_id() {
        return my_kanuser_id;
    }

    public void setMy_kanuser_id(String my_kanuser_id) {
        this.my_kanuser_id = my_kanuser_id;
    }

    /**
     * An int rather than a boolean. Its getter getIsStar gives the bean property "isStar", so
     * callers compare it numerically instead of testing it as true or false.
     */
    private int isStar;

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    /**
     * Also an int flag. Callers compare against a number, because any nonzero value is not
     * automatically "true" in Java.
     */
    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    private int is_over;

    public int getNum_rate() {
        return num_rate;
    }

    public void setNum_rate(int num_rate) {
        this.num_rate = num_rate;
    }

    private int num_rate;

    /**
     * A boolean getter with the "is" prefix, so the bean property name is "time_interval". It
     * reads false until set.
     */
    public boolean isTime_interval() {
        return time_interval;
    }

    public void setTime_interval(boolean time_interval) {
        this.time_interval = time_interval;
    }

    private boolean time_interval;


    /**
     * Backs "storeId" in the outer class, which is a different property from BargainBean's
     * "store_id". Each must be set on its own object.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String storeId;

    /**
     * This pigcms_id belongs to the outer object. BargainBean and each list entry type carry their
     * own pigcms_id, and none is copied from another.
     */
    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    private String pigcms_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    private String user_token;

    /**
     * This end_time is an int, like nowTime below. Any comparison between the two is therefore
     * integer arithmetic on the caller's side, whereas BargainBean.end_time is a String that would
     * need parsing first.
     */
    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    private int end_time;

    public int getNowTime() {
        return nowTime;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
    }

    private int nowTime;

    private int is_self_support;

    public int getIs_self_support() {
        return is_self_support;
    }

    public void setIs_self_support(int is_self_support) {
        this.is_self_support = is_self_support;
    }

    /**
     * Null until set. The getter returns the exact list passed to the setter, with no copy, so
     * changes made through either reference are seen by both.
     */
    private List<KanuserListBean> kanuser_list;

    public List<KanuserListBean> getKanuser_list() {
        return kanuser_list;
    }

    public void setKanuser_list(List<KanuserListBean> kanuser_list) {
        this.kanuser_list = kanuser_list;
    }

    /**
     * The field is capitalised, but the bean property name taken from getProductImages is
     * "productImages". Binders that go through the accessors use that lower-case name.
     */
    private List<ContentImageAdNavListVo> ProductImages;

    public List<ContentImageAdNavListVo> getProductImages() {
        return ProductImages;
    }

    public void setProductImages(List<ContentImageAdNavListVo> ProductImages) {
        this.ProductImages = ProductImages;
    }

    private boolean is_share_link;

    /**
     * With the doubled "is" prefix the bean property is "is_share_link". It reads false until set.
     */
    public boolean isIs_share_link() {
        return is_share_link;
    }

    public void setIs_share_link(boolean is_share_link) {
        this.is_share_link = is_share_link;
    }

    /**
     * Typed Object and returned exactly as stored, so callers must check what it holds before
     * casting.
     */
    private Object wxuser;

    public Object getWxuser() {
        return wxuser;
    }

    public void setWxuser(Object wxuser) {
        this.wxuser = wxuser;
    }

    /**
     * Three String fields, the same shape as JoinKanuserInfoBean, but the two are separate types.
     * An instance of one cannot be passed where the other is expected.
     */
    public static class MyKnauserInfoBean {
        private String pigcms_id;
        private String addtime;
        private String orderid;

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
    public static class JoinKanuserInfoBean {
        private String pigcms_id;
        private String addtime;
        private String orderid;

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }

    /**
     * Element type of kanuser_list. Every field is a String, including dao and addtime, so any
     * ordering by time or amount needs parsing by the caller.
     */
    public static class KanuserListBean {
        private String pigcms_id;
        private String token;
        private String wecha_id;
        private String bargain_id;
        private String name;
        private String orderid;
        /**
         * A String here, whereas BargainBean.dao is an Object.
         */
        private String dao;
        private String friend;
        private String addtime;

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getWecha_id() {
            return wecha_id;
        }

        public void setWecha_id(String wecha_id) {
            this.wecha_id = wecha_id;
        }

        public String getBargain_id() {
            return bargain_id;
        }

        public void setBargain_id(String bargain_id) {
            this.bargain_id = bargain_id;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFriend() {
            return friend;
        }

        public void setFriend(String friend) {
            this.friend = friend;
        }

        public String getDao() {
            return dao;
        }

        public void setDao(String dao) {
            this.dao = dao;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
