/*
 * Pairs a degree_id and a product object with a list of ShopPersonalCenterTgckFrmxDrpDegreeListVo
 * entries. The class does not check that degree_id matches any entry's pigcms_id in the list; that
 * relation, if wanted, is the caller's to enforce.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterTgckFrmxVo extends BABaseVo {
    private String degree_id;
    private ShopPersonalCenterTgckFrmxProductVo product;
    private List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list;

    public String getDegree_id() {
        return degree_id;
    }

    public void setDegree_id(String degree_id) {
        this.degree_id = degree_id;
    }

    public ShopPersonalCenterTgckFrmxProductVo getProduct() {
        return product;
    }

    public void setProduct(ShopPersonalCenterTgckFrmxProductVo product) {
        this.product = product;
    }

    public List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> getDrp_degree_list() {
        return drp_degree_list;
    }

    public void setDrp_degree_list(List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list) {
        this.drp_degree_list = drp_degree_list;
    }
}
