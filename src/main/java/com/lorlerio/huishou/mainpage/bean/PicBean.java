/*
 * Models the upload reply as a code plus a nested DataBean, whose AppBean holds the single pic_no
 * String. A caller reads it through getData().getApp().getPic_no(), and each step returns null
 * when that level was absent, so the chain needs a null check at every level.
 */
package com.lorlerio.huishou.mainpage.bean;

/**
 * Reply of the picture upload: the picture number that the notice then refers to.
 */
public class PicBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private AppBean app;

        public AppBean getApp() {
            return app;
        }

        public void setApp(AppBean app) {
            this.app = app;
        }

        public static class AppBean {
            private String pic_no;

            public String getPic_no() {
                return pic_no;
            }

            public void setPic_no(String pic_no) {
                this.pic_no = pic_no;
            }
        }
    }
}
