package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class BaiduPoi extends BABaseVo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean extends BABaseVo {
        private OBJ? addressComponent;
        private String sematic_description;
        private OBJ? location;
        private List<ResultBean.PoisBean> pois;

        public OBJ? getAddressComponent() {
            return addressComponent;
        }

        public String getSematic_description() {
            return sematic_description;
        }

        public OBJ? getLocation() {
            return location;
        }

        public List<ResultBean.PoisBean> getPois() {
            return pois;
        }

        public static class PoisBean extends BABaseVo {
        }
    }
}
