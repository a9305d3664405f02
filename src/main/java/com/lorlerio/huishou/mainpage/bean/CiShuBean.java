package com.lorlerio.huishou.mainpage.bean;

/**
 * Reply of the weekly view-count check: code "0" with the weekly allowance and what is left
 * of it, "101" when the full details may be shown at once, "100" with a message.
 */
public class CiShuBean {
    /**
     * Compare code as text: "0", "101" and "100" each lead to a different branch.
     */
    private String code;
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
             * The weekly allowance comes as text, not a number.
             */
            private String allcishu;
            /**
             * What is left of the allowance is also text, so parse it before comparing it with
             * allcishu.
             */
            private String cishu;

            public String getAllcishu() {
                return allcishu;
            }

            public void setAllcishu(String allcishu) {
                this.allcishu = allcishu;
            }

            public String getCishu() {
                return cishu;
            }

            public void setCishu(String cishu) {
                this.cishu = cishu;
            }
        }
    }
}
