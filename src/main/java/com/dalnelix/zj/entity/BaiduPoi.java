/*
 * Holds one place-lookup result: the province, city and district, a semantic description text, a
 * location of longitude and latitude, and a list of pois. Each poi has a name, an address and an
 * x, y point. All fields are readable only through getters; none has a setter.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class BaiduPoi extends BABaseVo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean extends BABaseVo {
        private AddressComponentBean addressComponent;
        private String sematic_description;
        private LocationBean location;
        private List<PoisBean> pois;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public String getSematic_description() {
            return sematic_description;
        }

        public LocationBean getLocation() {
            return location;
        }

        public List<PoisBean> getPois() {
            return pois;
        }

        public static class AddressComponentBean extends BABaseVo {
            private String province;
            private String city;
            private String district;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }
        }

        /**
         * This LocationBean is a separate type from BaiduAddress's nested class of the same name,
         * though both hold lng and lat doubles.
         */
        public static class LocationBean extends BABaseVo {
            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }

        public static class PoisBean extends BABaseVo {
            private PointBean point;
            private String name;
            private String addr;

            public PointBean getPoint() {
                return point;
            }

            public String getName() {
                return name;
            }

            public String getAddr() {
                return addr;
            }

            /**
             * Each poi's position is an x and y pair of doubles rather than named lng and lat;
             * both are 0.0 until filled.
             */
            public static class PointBean extends BABaseVo {
                private double x;
                private double y;

                public double getX() {
                    return x;
                }

                public double getY() {
                    return y;
                }
            }
        }
    }
}
