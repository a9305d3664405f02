/*
 * Models a per-notice state reply as a code plus a DataBean whose AppBean holds two Strings,
 * shoucang and suoding. They are read through getData().getApp(), with a null check at each level,
 * and compared as text.
 */
package com.lorlerio.huishou.mainpage.bean;

/**
 * Reply of the favourite and lock state of one notice for the user; "1" means set.
 */
public class StatusBean {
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
            /**
             * Held as Strings, so a check against "1" needs equals, and a null value never equals
             * it.
             */
            private String shoucang;
            private String suoding;

            public String getShoucang() {
                return shoucang;
            }

            public void setShoucang(String shoucang) {
                this.shoucang = shoucang;
            }

            public String getSuoding() {
                return suoding;
            }

            public void setSuoding(String suoding) {
                this.suoding = suoding;
            }
        }
    }
}
