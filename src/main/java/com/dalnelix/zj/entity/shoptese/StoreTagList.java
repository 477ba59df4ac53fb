/*
 * Declares an empty subclass of BABaseVo that adds no fields or methods of its own.
 */
package com.dalnelix.zj.entity.shoptese;

import com.dalnelix.zj.entity.base.BABaseVo;

public class StoreTagList extends BABaseVo {
}
