/*
 * Holds a field_type, a collect value and an attention_num, all as Strings, on top of BABaseVo.
 * Counts must be parsed before any arithmetic.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentAttentionCollectVo extends BABaseVo {

    private String field_type;

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    private String collect;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    private String attention_num;

    public String getAttention_num() {
        return attention_num;
    }

    public void setAttention_num(String attention_num) {
        this.attention_num = attention_num;
    }
}
