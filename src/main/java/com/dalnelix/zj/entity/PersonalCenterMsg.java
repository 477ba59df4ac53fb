/*
 * Holds a personal-center response as a plain mutable bean: an integer err_code beside an
 * ErrMsgBean payload named err_msg. ErrMsgBean groups int switches, strings and further static
 * nested beans for fans, invites, account, menu flags, credit, store config and card data. There
 * is no logic beyond getters, setters and one toString, so values only enter through setters or
 * field access and leave through getters. Nothing is validated or copied: every reference field
 * stays null and every unset int stays 0 until assigned, apart from the explicitly initialized
 * flags in ErrMsgBean.
 */
package com.dalnelix.zj.entity;

/**
 * The snake_case accessors such as getErr_code give bean property names identical to the field
 * names (err_code, err_msg), so renaming a field or an accessor changes the key that any getter-
 * or field-based mapper sees.
 */
public class PersonalCenterMsg {

    /**
     * Starts at 0 and is never read inside this class, so any check of err_code before trusting
     * err_msg has to happen in calling code.
     */
    private int err_code;
    /**
     * Holds the structured ErrMsgBean payload rather than text; it is null until setErr_msg is
     * called, and nothing here ties its presence to the value of err_code.
     */
    private ErrMsgBean err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * A flat mix of int switches, strings and nested bean references; most on/off style values are
     * ints rather than booleans, and show_entry is the only boolean field.
     */
    public static class ErrMsgBean {

        /**
         * Plain int id, left at 0 when nothing sets it; no lookup or range check is done here.
         */
        private int point_store_id;

        /**
         * The only boolean in this bean, false by default; its getter uses the is prefix, which
         * bean introspection still maps to the property name show_entry.
         */
        private boolean show_entry;
        private int is_gift;
        private String fx_name;
        /**
         * This and the other nested bean references below (credit_setting, store_config, wx_card,
         * my_account, user, fans_module, invite_module) are null until set, so readers chaining
         * getters such as getWx_card().getCard_type() need a null check first.
         */
        private WxappMemberContentBean wxapp_member_content;
        private int open_card;
        private int use_tuan;
        private int use_reservation;
        private int fx_store;
        private CreditSettingBean credit_setting;
        private int fx_manage;
        private String invite_code;
        private int is_confirm_pwd;
        private StoreConfigBean store_config;
        private int is_platform_cash_open;
        private WxCardBean wx_card;
        private MyAccountBean my_account;
        private UserBean user;
        private FansModuleBean fans_module;
        private InviteModuleBean invite_module;

        /**
         * Explicitly 0, which equals the Java default, so the initializer only makes the starting
         * value visible; the same holds for the member-benefits and community-group flags below.
         */
        private int hide_myaccount = 0;
        /**
         * Unlike the other flags this starts at 2, so a new ErrMsgBean whose setShow_gift is never
         * called reports 2 from getShow_gift, not 0.
         */
        private int show_gift = 2;
        private int show_member_benfites = 0; // 会员权益开关

        /**
         * Kept exactly as given; no URL format or emptiness check is made.
         */
        private String app_share_url;

        private int open_community_group = 0;   // 社区拼团是否开启
        private int show_community_group = 0;   // 个人中心是否显示社区拼团(小程序)

        /**
         * Every accessor in this bean reads or writes its field directly with no validation, so
         * any int, including negative or unexpected flag values, passes through unchanged.
         */
        public int getHide_myaccount() {
            return hide_myaccount;
        }

        public void setHide_myaccount(int hide_myaccount) {
            this.hide_myaccount = hide_myaccount;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public int getFx_manage() {
            return fx_manage;
        }

        public void setFx_manage(int fx_manage) {
            this.fx_manage = fx_manage;
        }

        public CreditSettingBean getCredit_setting() {
            return credit_setting;
        }

        public void setCredit_setting(CreditSettingBean credit_setting) {
            this.credit_setting = credit_setting;
        }

        public int getFx_store() {
            return fx_store;
        }

        public void setFx_store(int fx_store) {
            this.fx_store = fx_store;
        }

        public int getUse_reservation() {
            return use_reservation;
        }

        public void setUse_reservation(int use_reservation) {
            this.use_reservation = use_reservation;
        }

        public int getUse_tuan() {
            return use_tuan;
        }

        public void setUse_tuan(int use_tuan) {
            this.use_tuan = use_tuan;
        }

        public int getOpen_card() {
            return open_card;
        }

        public void setOpen_card(int open_card) {
            this.open_card = open_card;
        }

        public WxappMemberContentBean getWxapp_member_content() {
            return wxapp_member_content;
        }

        public void setWxapp_member_content(WxappMemberContentBean wxapp_member_content) {
            this.wxapp_member_content = wxapp_member_content;
        }

        public String getFx_name() {
            return fx_name;
        }

        public void setFx_name(String fx_name) {
            this.fx_name = fx_name;
        }

        public int getIs_gift() {
            return is_gift;
        }

        public void setIs_gift(int is_gift) {
            this.is_gift = is_gift;
        }

        /**
         * Returns 2 on a fresh instance because of the field initializer, even though is_gift, a
         * similar-looking field, starts at 0.
         */
        public int getShow_gift() {
            return show_gift;
        }

        public void setShow_gift(int show_gift) {
            this.show_gift = show_gift;
        }

        /**
         * Boolean getter named with is rather than get; changing it to getShow_entry would keep
         * the same property name but break callers that use isShow_entry.
         */
        public boolean isShow_entry() {
            return show_entry;
        }

        public void setShow_entry(boolean show_entry) {
            this.show_entry = show_entry;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getPoint_store_id() {
            return point_store_id;
        }

        public void setPoint_store_id(int point_store_id) {
            this.point_store_id = point_store_id;
        }

        public int getIs_platform_cash_open() {
            return is_platform_cash_open;
        }

        public void setIs_platform_cash_open(int is_platform_cash_open) {
            this.is_platform_cash_open = is_platform_cash_open;
        }

        public int getIs_confirm_pwd() {
            return is_confirm_pwd;
        }

        public void setIs_confirm_pwd(int is_confirm_pwd) {
            this.is_confirm_pwd = is_confirm_pwd;
        }

        public WxCardBean getWx_card() {
            return wx_card;
        }

        public void setWx_card(WxCardBean wx_card) {
            this.wx_card = wx_card;
        }

        public StoreConfigBean getStore_config() {
            return store_config;
        }

        public void setStore_config(StoreConfigBean store_config) {
            this.store_config = store_config;
        }

        public MyAccountBean getMy_account() {
            return my_account;
        }

        public void setMy_account(MyAccountBean my_account) {
            this.my_account = my_account;
        }

        public FansModuleBean getFans_module() {
            return fans_module;
        }

        public void setFans_module(FansModuleBean fans_module) {
            this.fans_module = fans_module;
        }

        public InviteModuleBean getInvite_module() {
            return invite_module;
        }

        public void setInvite_module(InviteModuleBean invite_module) {
            this.invite_module = invite_module;
        }

        public int getShow_member_benfites() {
            return show_member_benfites;
        }

        public void setShow_member_benfites(int show_member_benfites) {
            this.show_member_benfites = show_member_benfites;
        }

        public String getApp_share_url() {
            return app_share_url;
        }

        public void setApp_share_url(String app_share_url) {
            this.app_share_url = app_share_url;
        }

        public int getOpen_community_group() {
            return open_community_group;
        }

        public void setOpen_community_group(int open_community_group) {
            this.open_community_group = open_community_group;
        }

        public int getShow_community_group() {
            return show_community_group;
        }

        public void setShow_community_group(int show_community_group) {
            this.show_community_group = show_community_group;
        }

        /**
         * The three counts are Strings, not numbers, so arithmetic or comparison needs parsing by
         * the caller, and null or non-numeric text is stored as is.
         */
        public static class FansModuleBean {

            private String fans_num;
            private String today_fans_num;
            private String yesterday_fans_num;

            public String getFans_num() {
                return fans_num;
            }

            public void setFans_num(String fans_num) {
                this.fans_num = fans_num;
            }

            public String getToday_fans_num() {
                return today_fans_num;
            }

            public void setToday_fans_num(String today_fans_num) {
                this.today_fans_num = today_fans_num;
            }

            public String getYesterday_fans_num() {
                return yesterday_fans_num;
            }

            public void setYesterday_fans_num(String yesterday_fans_num) {
                this.yesterday_fans_num = yesterday_fans_num;
            }
        }

        /**
         * Pairs an int show_inviter flag with an InviterBean; nothing enforces a link between
         * them, so inviter may be null whatever show_inviter holds.
         */
        public static class InviteModuleBean {
            private int show_inviter;
            private InviterBean inviter;

            public int getShow_inviter() {
                return show_inviter;
            }

            public void setShow_inviter(int show_inviter) {
                this.show_inviter = show_inviter;
            }

            public InviterBean getInviter() {
                return inviter;
            }

            public void setInviter(InviterBean inviter) {
                this.inviter = inviter;
            }

            /**
             * All three values are Strings; reg_time is stored as text with no date parsing, so
             * its format is whatever was assigned.
             */
            public static class InviterBean {

                private String nickname;
                private String avatar;
                private String reg_time;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getReg_time() {
                    return reg_time;
                }

                public void setReg_time(String reg_time) {
                    this.reg_time = reg_time;
                }
            }
        }

        /**
         * Amounts are held as Strings, so no floating-point rounding occurs here, and also no
         * numeric parsing or validation; is_show is the only int.
         */
        public static class MyAccountBean {

            private String balance;
            private String unbalance;
            private String store_income;
            private int is_show;
            private String msg;

            /**
             * Concatenates every field in declaration order, wrapping String fields in single
             * quotes and leaving is_show bare; a null String prints as 'null'. For balance
             * "12.50", unbalance null, store_income "0", is_show 1 and msg "ok" it yields
             * MyAccountBean{balance='12.50', unbalance='null', store_income='0', is_show=1,
             * msg='ok'}. A new field must be added here by hand to appear.
             */
            @Override
            public String toString() {
                return "MyAccountBean{balance='" + balance + "', unbalance='" + unbalance + "', store_income='"
                        + store_income + "', is_show=" + is_show + ", msg='" + msg + "'}";
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getUnbalance() {
                return unbalance;
            }

            public void setUnbalance(String unbalance) {
                this.unbalance = unbalance;
            }

            public String getStore_income() {
                return store_income;
            }

            public void setStore_income(String store_income) {
                this.store_income = store_income;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }

        /**
         * Eleven int fields, each 0 until set, with one plain getter and setter apiece; the
         * accessors follow a different order from the fields, which has no effect.
         */
        public static class WxappMemberContentBean {

            private int wodeshouhou;
            private int wodeshoucang;
            private int gouwuche;
            private int huiyuanka;
            private int liquan;
            private int lianxikefu;
            private int tuiguangbendian;
            private int shouhuodizhi;
            private int wodeyuyue;
            private int wodepintuan;
            private int daiyanguanli;

            public int getGouwuche() {
                return gouwuche;
            }

            public void setGouwuche(int gouwuche) {
                this.gouwuche = gouwuche;
            }

            public int getLiquan() {
                return liquan;
            }

            public void setLiquan(int liquan) {
                this.liquan = liquan;
            }

            public int getWodeshoucang() {
                return wodeshoucang;
            }

            public void setWodeshoucang(int wodeshoucang) {
                this.wodeshoucang = wodeshoucang;
            }

            public int getWodeshouhou() {
                return wodeshouhou;
            }

            public void setWodeshouhou(int wodeshouhou) {
                this.wodeshouhou = wodeshouhou;
            }

            public int getHuiyuanka() {
                return huiyuanka;
            }

            public void setHuiyuanka(int huiyuanka) {
                this.huiyuanka = huiyuanka;
            }

            public int getLianxikefu() {
                return lianxikefu;
            }

            public void setLianxikefu(int lianxikefu) {
                this.lianxikefu = lianxikefu;
            }

            public int getShouhuodizhi() {
                return shouhuodizhi;
            }

            public void setShouhuodizhi(int shouhuodizhi) {
                this.shouhuodizhi = shouhuodizhi;
            }

            public int getWodeyuyue() {
                return wodeyuyue;
            }

            public void setWodeyuyue(int wodeyuyue) {
                this.wodeyuyue = wodeyuyue;
            }

            public int getTuiguangbendian() {
                return tuiguangbendian;
            }

            public void setTuiguangbendian(int tuiguangbendian) {
                this.tuiguangbendian = tuiguangbendian;
            }

            public int getWodepintuan() {
                return wodepintuan;
            }

            public void setWodepintuan(int wodepintuan) {
                this.wodepintuan = wodepintuan;
            }

            public int getDaiyanguanli() {
                return daiyanguanli;
            }

            public void setDaiyanguanli(int daiyanguanli) {
                this.daiyanguanli = daiyanguanli;
            }
        }

        /**
         * car_support and platform_credit_name are Strings while platform_credit_open is an int,
         * so car_support is compared as text rather than as a number by whoever reads it.
         */
        public static class CreditSettingBean {

            private String car_support;
            private String platform_credit_name;
            private int platform_credit_open;

            public int getPlatform_credit_open() {
                return platform_credit_open;
            }

            public void setPlatform_credit_open(int platform_credit_open) {
                this.platform_credit_open = platform_credit_open;
            }

            public String getPlatform_credit_name() {
                return platform_credit_name;
            }

            public void setPlatform_credit_name(String platform_credit_name) {
                this.platform_credit_name = platform_credit_name;
            }

            public String getCar_support() {
                return car_support;
            }

            public void setCar_support(String car_support) {
                this.car_support = car_support;
            }
        }

        /**
         * The live_code fields are declared below the accessors that use them; Java resolves
         * fields anywhere in the class body, so this order has no effect on behaviour.
         */
        public static class StoreConfigBean {

            /**
             * Stored as a String, unlike the int open_ucenter_show, so its value is compared as
             * text.
             */
            private String open_drp_pulverize;

            public String getLive_code_logo() {
                return live_code_logo;
            }

            public void setLive_code_logo(String live_code_logo) {
                this.live_code_logo = live_code_logo;
            }

            public String getLive_code_title() {
                return live_code_title;
            }

            public void setLive_code_title(String live_code_title) {
                this.live_code_title = live_code_title;
            }

            public String getLive_code_description() {
                return live_code_description;
            }

            public void setLive_code_description(String live_code_description) {
                this.live_code_description = live_code_description;
            }

            private String live_code_logo;
            private String live_code_title;
            private String live_code_description;
            /**
             * Int switch defaulting to 0; applet_fx_button beside it is a String, so the two are
             * read with different comparisons.
             */
            private int open_ucenter_show;
            private String applet_fx_button;

            public int getOpen_ucenter_show() {
                return open_ucenter_show;
            }

            public void setOpen_ucenter_show(int open_ucenter_show) {
                this.open_ucenter_show = open_ucenter_show;
            }

            public String getOpen_drp_pulverize() {
                return open_drp_pulverize;
            }

            public void setOpen_drp_pulverize(String open_drp_pulverize) {
                this.open_drp_pulverize = open_drp_pulverize;
            }

            public String getApplet_fx_button() {
                return applet_fx_button;
            }

            public void setApplet_fx_button(String applet_fx_button) {
                this.applet_fx_button = applet_fx_button;
            }
        }

        /**
         * Holds a single int card_type that is 0 when never set; no set of allowed values is
         * checked here.
         */
        public static class WxCardBean {

            private int card_type;

            public int getCard_type() {
                return card_type;
            }

            public void setCard_type(int card_type) {
                this.card_type = card_type;
            }
        }
    }
}
