/*
 * Holds one page of fans: a count string, a next_page flag and a list of FansListBean entries,
 * each carrying avatar, nickname and add_time strings.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class Myfans extends BABaseVo {
    private String count;
    /**
     * Primitive boolean, so an absent value reads as false; the list below stays null instead.
     */
    private boolean next_page;
    private List<FansListBean> fans_list;

    public String getCount() {
        return count;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public List<FansListBean> getFans_list() {
        return fans_list;
    }

    public static class FansListBean extends BABaseVo {
        private String avatar;
        private String nickname;
        private String add_time;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
