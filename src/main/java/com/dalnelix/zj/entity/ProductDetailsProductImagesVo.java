/*
 * Wraps a single image string behind a read-only getter.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductDetailsProductImagesVo extends BABaseVo {
    private String image;

    public String getImage() {
        return image;
    }
}
