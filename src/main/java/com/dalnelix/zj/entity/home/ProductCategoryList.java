/*
 * Declares an empty subclass of BABaseVo that adds no fields or methods of its own.
 */
package com.dalnelix.zj.entity.home;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductCategoryList extends BABaseVo {
}
