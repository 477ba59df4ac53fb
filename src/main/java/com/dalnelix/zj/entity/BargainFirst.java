/*
 * Holds a single text value named dao, readable only through getDao.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class BargainFirst extends BABaseVo {
    private String dao;

    public String getDao() {
        return dao;
    }
}
