/*
 * Holds four text values for the distribution section of a personal-center page. Each is stored
 * and returned as set, with no parsing. The class declares Cloneable but adds no clone method of
 * its own.
 */
package com.dalnelix.zj.entity.membercenter;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterDDVo extends BABaseVo implements Cloneable{
    /**
     * 累计订单数量
     */
    private String fx_order_count;
    /**
     * The balance is text, so no numeric parsing or rounding happens here, and a value like
     * "12.50" keeps its trailing zero.
     */
    private String drp_balance;
    private String drp_team_name;
    /**
     * A count held as text, not tied to fx_order_count or to any other field.
     */
    private String team_num;

    public String getFx_order_count() {
        return fx_order_count;
    }

    public void setFx_order_count(String fx_order_count) {
        this.fx_order_count = fx_order_count;
    }

    public String getDrp_balance() {
        return drp_balance;
    }

    public void setDrp_balance(String drp_balance) {
        this.drp_balance = drp_balance;
    }

    public String getDrp_team_name() {
        return drp_team_name;
    }

    public void setDrp_team_name(String drp_team_name) {
        this.drp_team_name = drp_team_name;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }
}
