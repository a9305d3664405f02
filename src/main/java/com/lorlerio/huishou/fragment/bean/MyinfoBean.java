/*
 * Plain three-level holder: the reply carries code and message and wraps data, which wraps app,
 * which holds seven string fields. Nothing is checked or defaulted, so data and app may each be
 * null, and a reader must test both before calling getData().getApp().getKind().
 */
package com.lorlerio.huishou.fragment.bean;

/**
 * The signed-in user's profile: data.app holds the member kind, contact and company.
 */
public class MyinfoBean {

    /**
     * code is text, so callers compare it as a string, for example "0".equals(code), and not as a
     * number.
     */
    private String code;
    /**
     * This reply's text field is named message, not msg as in HomeBannerBean; a mapper that
     * matches keys by field name would leave it null if the reply used the other key.
     */
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean only adds one level of nesting, so that the profile is read as data.app.
     */
    public static class DataBean {

        private AppBean app;

        public AppBean getApp() {
            return app;
        }

        public void setApp(AppBean app) {
            this.app = app;
        }

        public static class AppBean {

            /**
             * kind stays a string, and any test of it is left to the caller.
             */
            private String kind;
            private String lianxiren;
            private String shoujihao;
            private String dianhua;
            private String dizhi;
            private String gongsimingcheng;
            /**
             * None of these fields is trimmed or checked for emptiness here.
             */
            private String fanwei;

            public String getKind() {
                return kind;
            }

            public void setKind(String kind) {
                this.kind = kind;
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

            public String getGongsimingcheng() {
                return gongsimingcheng;
            }

            public void setGongsimingcheng(String gongsimingcheng) {
                this.gongsimingcheng = gongsimingcheng;
            }

            public String getFanwei() {
                return fanwei;
            }

            public void setFanwei(String fanwei) {
                this.fanwei = fanwei;
            }
        }
    }
}
