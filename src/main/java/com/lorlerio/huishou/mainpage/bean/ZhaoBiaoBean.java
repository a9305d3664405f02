/*
 * Holds a two-level result: the outer object carries code, success and message and wraps a
 * DataBeanX, which carries its own code, msg and count plus a list of DataBean records. A caller
 * reaches one record through getData().getData().get(i), and either getData can return null when
 * that level was never set. Every DataBean field is a String with a plain getter and setter,
 * including the amounts and dates, so no parsing or checking happens inside these classes. All
 * three classes implement Serializable.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of the three classes declares a serialVersionUID, so the JVM derives one from each class
 * shape; changing fields or non-private methods makes copies serialized earlier fail to
 * deserialize.
 */
public class ZhaoBiaoBean implements Serializable {

    private String code;
    /**
     * A primitive boolean, so it reads false until set and cannot tell a missing value from false;
     * nothing here keeps it consistent with code.
     */
    private boolean success;
    private String message;
    /**
     * Holds the inner DataBeanX wrapper, not the record list itself; null until setData is called.
     */
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Repeats code and msg at its own level, so a reader must choose which level's code to check;
     * nothing copies values between the two levels.
     */
    public static class DataBeanX implements Serializable {

        private String code;
        private String msg;
        /**
         * A primitive int that defaults to 0; setData does not change it and nothing here ties it
         * to the size of data, so it can differ from data.size().
         */
        private int count;
        private List<DataBean> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the held list itself rather than a copy, so edits made through it change this
         * object; null until setData is called.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record with 25 String fields, each with its own getter and setter; the getters do
         * not follow the field order, so look members up by name.
         */
        public static class DataBean implements Serializable {

            private String pic_url;//图片路径
            private String reco_no;//交易号
            private String gonggao;
            /**
             * Money values such as this one, pinggujia and baoliujia are kept as text, so
             * comparing them as Strings orders by characters, for example "90" sorts after "100";
             * parse them before any arithmetic or comparison.
             */
            private String baozhengjin;//保证金
            /**
             * Stored as plain text, so the allowed states are not enforced here and a caller
             * testing it must match the stored text exactly.
             */
            private String isjiezhi;//是否接标，已接标，未接标
            private String fabu_rq;
            private String jiaoyitiaojian;//交易条件
            private String jingpaixuzhi;//竞拍须知
            private String czy;
            private String zhongyaotishi;//重要提示
            private String shoujihao;
            private String dianhua;
            private String dizhi;
            /**
             * pic_no and pic_url have independent setters, so nothing here keeps the two matched.
             */
            private String pic_no;//图片序号
            private String biaodijieshao;//标的介绍
            /**
             * kaipai_rq and baomingjiezhi_rq are Strings, so ordering or range checks on them
             * compare characters, not time, unless they are parsed first.
             */
            private String kaipai_rq;//开投标日期
            private String lianxiren;
            private String pinggujia;//评估价
            private String leixing;//类型
            private String diqu;//地区
            private String baomingjiezhi_rq;//截止时间
            private String gongsimingcheng;
            private String youxiangoumaiquan;
            private String baoliujia;//起标价
            private String gonggao_mc;

            public String getReco_no() {
                return reco_no;
            }

            public void setReco_no(String reco_no) {
                this.reco_no = reco_no;
            }

            public String getGonggao_mc() {
                return gonggao_mc;
            }

            public void setGonggao_mc(String gonggao_mc) {
                this.gonggao_mc = gonggao_mc;
            }

            public String getFabu_rq() {
                return fabu_rq;
            }

            public void setFabu_rq(String fabu_rq) {
                this.fabu_rq = fabu_rq;
            }

            public String getKaipai_rq() {
                return kaipai_rq;
            }

            public void setKaipai_rq(String kaipai_rq) {
                this.kaipai_rq = kaipai_rq;
            }

            public String getBaomingjiezhi_rq() {
                return baomingjiezhi_rq;
            }

            public void setBaomingjiezhi_rq(String baomingjiezhi_rq) {
                this.baomingjiezhi_rq = baomingjiezhi_rq;
            }

            public String getDiqu() {
                return diqu;
            }

            public void setDiqu(String diqu) {
                this.diqu = diqu;
            }

            public String getBaozhengjin() {
                return baozhengjin;
            }

            public void setBaozhengjin(String baozhengjin) {
                this.baozhengjin = baozhengjin;
            }

            public String getBaoliujia() {
                return baoliujia;
            }

            public void setBaoliujia(String baoliujia) {
                this.baoliujia = baoliujia;
            }

            public String getPinggujia() {
                return pinggujia;
            }

            public void setPinggujia(String pinggujia) {
                this.pinggujia = pinggujia;
            }

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public String getYouxiangoumaiquan() {
                return youxiangoumaiquan;
            }

            public void setYouxiangoumaiquan(String youxiangoumaiquan) {
                this.youxiangoumaiquan = youxiangoumaiquan;
            }

            public String getGongsimingcheng() {
                return gongsimingcheng;
            }

            public void setGongsimingcheng(String gongsimingcheng) {
                this.gongsimingcheng = gongsimingcheng;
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

            public String getCzy() {
                return czy;
            }

            public void setCzy(String czy) {
                this.czy = czy;
            }

            public String getPic_no() {
                return pic_no;
            }

            public void setPic_no(String pic_no) {
                this.pic_no = pic_no;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getGonggao() {
                return gonggao;
            }

            public void setGonggao(String gonggao) {
                this.gonggao = gonggao;
            }

            public String getIsjiezhi() {
                return isjiezhi;
            }

            public void setIsjiezhi(String isjiezhi) {
                this.isjiezhi = isjiezhi;
            }

            public String getZhongyaotishi() {
                return zhongyaotishi;
            }

            public void setZhongyaotishi(String zhongyaotishi) {
                this.zhongyaotishi = zhongyaotishi;
            }

            public String getJingpaixuzhi() {
                return jingpaixuzhi;
            }

            public void setJingpaixuzhi(String jingpaixuzhi) {
                this.jingpaixuzhi = jingpaixuzhi;
            }

            public String getBiaodijieshao() {
                return biaodijieshao;
            }

            public void setBiaodijieshao(String biaodijieshao) {
                this.biaodijieshao = biaodijieshao;
            }

            public String getJiaoyitiaojian() {
                return jiaoyitiaojian;
            }

            public void setJiaoyitiaojian(String jiaoyitiaojian) {
                this.jiaoyitiaojian = jiaoyitiaojian;
            }
        }
    }
}
