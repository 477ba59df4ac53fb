/*
 * Groups a return_detail object, a list of PersonalCenterWdthXqRLVo entries and an express_lit
 * list. All three are null until set and stored without copying.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdthXqVo extends BABaseVo {

    private PersonalCenterWdthXqRDVo return_detail;
    private List<PersonalCenterWdthXqRLVo> return_list;
    /**
     * The accessors are named after this field, getExpress_lit and setExpress_lit, so renaming it
     * also changes the bean property name express_lit.
     */
    private List<PersonalCenterWdthXqELVo> express_lit;

    public PersonalCenterWdthXqRDVo getReturn_detail() {
        return return_detail;
    }

    public void setReturn_detail(PersonalCenterWdthXqRDVo return_detail) {
        this.return_detail = return_detail;
    }

    public List<PersonalCenterWdthXqRLVo> getReturn_list() {
        return return_list;
    }

    public void setReturn_list(List<PersonalCenterWdthXqRLVo> return_list) {
        this.return_list = return_list;
    }

    public List<PersonalCenterWdthXqELVo> getExpress_lit() {
        return express_lit;
    }

    public void setExpress_lit(List<PersonalCenterWdthXqELVo> express_lit) {
        this.express_lit = express_lit;
    }

}
