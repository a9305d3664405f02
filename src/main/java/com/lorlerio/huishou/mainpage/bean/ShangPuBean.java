/*
 * Models a shop profile reply: the outer bean holds a code and a DataBeanX, which holds a count
 * and a list of DataBean rows. Each row carries eleven String fields with paired accessors. Since
 * get(0) on getData().getData() fails on a null list and throws on an empty one, a caller must
 * check both before reading the profile.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of a shop's profile: code "0" with a count and the profile as the first row.
 */
public class ShangPuBean {
    /**
     * There is no message field here, unlike the notice replies, so a failed reply offers only its
     * code.
     */
    private String code;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Kept apart from the list; nothing here makes the two agree, and it is 0 when never set.
         */
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it alter this bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String gongsimingcheng;
            private String jianjie;
            /**
             * years is a String like the rest, so any arithmetic on it needs parsing and a guard
             * for null or non-numeric text.
             */
            private String years;
            private String hangye;
            private String jingyingmoshi;
            private String zhuying;
            private String lianxiren;
            private String shoujihao;
            private String dianhua;
            private String dizhi;
            /**
             * Every field is nullable; a row missing a value leaves that getter returning null, so
             * a caller must supply its own fallback.
             */
            private String email;

            public String getGongsimingcheng() {
                return gongsimingcheng;
            }

            public void setGongsimingcheng(String gongsimingcheng) {
                this.gongsimingcheng = gongsimingcheng;
            }

            public String getJianjie() {
                return jianjie;
            }

            public void setJianjie(String jianjie) {
                this.jianjie = jianjie;
            }

            public String getYears() {
                return years;
            }

            public void setYears(String years) {
                this.years = years;
            }

            public String getHangye() {
                return hangye;
            }

            public void setHangye(String hangye) {
                this.hangye = hangye;
            }

            public String getJingyingmoshi() {
                return jingyingmoshi;
            }

            public void setJingyingmoshi(String jingyingmoshi) {
                this.jingyingmoshi = jingyingmoshi;
            }

            public String getZhuying() {
                return zhuying;
            }

            public void setZhuying(String zhuying) {
                this.zhuying = zhuying;
            }

            public String getLianxiren() {
                return lianxiren;
            }

            public void setLianxiren(String lianxiren) {
                this.lianxiren = lianxiren;
            }

            public String getShoujihao() {
                return shoujihao;
            }

            public void setShoujihao(String shoujihao) {
                this.shoujihao = shoujihao;
            }

            public String getDianhua() {
                return dianhua;
            }

            public void setDianhua(String dianhua) {
                this.dianhua = dianhua;
            }

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }
    }
}
