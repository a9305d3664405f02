// Part of the stand-in for the app's backend (tests and start only): the route table, one line per
// path the app posts to, and the few operations that compute more than a find or a change.
package com.lorlerio.huishou.stub;

import static com.lorlerio.huishou.stub.Ops.add;
import static com.lorlerio.huishou.stub.Ops.app;
import static com.lorlerio.huishou.stub.Ops.car;
import static com.lorlerio.huishou.stub.Ops.fail;
import static com.lorlerio.huishou.stub.Ops.find;
import static com.lorlerio.huishou.stub.Ops.groups;
import static com.lorlerio.huishou.stub.Ops.money;
import static com.lorlerio.huishou.stub.Ops.number;
import static com.lorlerio.huishou.stub.Ops.obj;
import static com.lorlerio.huishou.stub.Ops.record;
import static com.lorlerio.huishou.stub.Ops.ok;
import static com.lorlerio.huishou.stub.Ops.rows;
import static com.lorlerio.huishou.stub.Ops.value;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlerio.huishou.stub.BackendServer.Call;
import com.lorlerio.huishou.stub.BackendServer.Op;
import com.lorlerio.huishou.stub.BackendServer.Upload;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * The paths the app posts to (the host is dropped; compared in lower case) and what each does.
 *
 * Collections: users (id), cars, brands, models, chedui, cheliangyongtu, carshop, carvisits,
 * goods, goodskind, goodsvisits, searches, shopcart, goodsorders, orderitems, carorders,
 * addresses, daijinquan (coupon offers), mydaijinquan, wallets, rechargecards, recharges,
 * rechargeoptions, rechargeinfo, paytypes, wxorders, payments, ticheng, tixian, tixianlv, qrcodes,
 * shareinfo, versions, yuyue (bookings), yuyueneirong, weixiu (work orders), weixiuxiangmu,
 * weixiupeijian, shops, gifts, fangjian, chewei, zhusu, zhusumx, tingchemx, nianshen, dianping,
 * gonggao, msgs, chat, czy, topnews, taocan, gundongmsg, yixiangkehu, loginlog, weigui; on the
 * recycling side suliao (plastic supply and demand), gongqiu (waste supply and demand), zichan,
 * zhaobiao, baoming (id), zhipinchang, jixie, zhuji, daicaigou, hangqing, shenling, dingyue (id),
 * relations (favourites, locks, views, browsing) and pics (id; the uploaded files).
 */
final class Routes {

    /** The phone, telephone and poster fields a public detail view leaves out. */
    private static final String[] PHONES = {"shoujihao", "dianhua", "telno"};
    /** The contact block a member view adds to a public detail view. */
    private static final String[] CONTACT = {"gongsimingcheng", "lianxiren", "shoujihao", "dianhua", "dizhi",
            "telno", "chanpin_miaoshu"};

    /** Supply and demand kinds as the screens post them, to the kind stored with a post. */
    private static final Function<String, String> SUPPLY = posted -> {
        switch (posted) {
            case "sale":
            case "gongying":
                return "供应";
            case "buy":
            case "qiugou":
                return "求购";
            default:
                return posted;
        }
    };

    /** Wallets start with no money; their kind and type as the wallet screen shows them. */
    private static final String WALLET_TYPE = "钱袋";
    private static final String WALLET_KIND = "会员卡";

    private final Map<String, Op> table = new HashMap<>();

    private Routes() {
    }

    private void r(String path, Op op) {
        table.put(path.toLowerCase(Locale.ROOT), op);
    }

    static Map<String, Op> table(BackendServer server) {
        server.idField("users", "id");
        server.idField("dingyue", "id");
        server.idField("pics", "id");
        server.idField("relations", "id");
        server.idField("baoming", "id");
        Routes t = new Routes();

        // ---- users: codes, register, log in, my info, passwords
        t.r("api/sendcode", sendCode(false));
        t.r("appapi/sendcode", sendCode(true));
        t.r("api/zhuce", register());
        t.r("api/login", loginByPassword());
        t.r("appapi/login", loginByCode());
        t.r("api/myinfo", myInfo());
        t.r("appapi/myinfo", find("users").eq("telno").hide("pwd").rows());
        t.r("appapi/saveusername", find("users").eq("telno").put("name").ok("2002"));
        t.r("appapi/bindkehu", find("cars").eq("kehu_no").eq("che_no").put("telno").ok("1291"));
        t.r("appapi/changepwd", changeWalletPassword());
        t.r("appapi/loginlog", add("loginlog").ok("2002"));
        t.r("appapi/fensicount", fans());
        t.r("appapi/huiyuanlevel1", members(1));
        t.r("appapi/huiyuanlevel2", members(2));
        t.r("api/getshangpubytelno", find("users").eq("telno").hide("pwd").data());
        t.r("api/getchengxinshangjia", find("users").kw("condition").like("leibie", "zhuying").like("diqu", "dizhi").days("riqi", "createdate").page().remember("condition").hide("pwd").pics().rows());

        // ---- pictures and files
        t.r("api/getpic_no", c -> app(obj("pic_no", c.server.serial(c.get("qianzhui")))));
        t.r("api/uploadfile", upload());
        t.r("api/downloadpic", find("pics").opt("kind").eq("list_no").data());
        t.r("api/downloadpicpa", find("pics").opt("kind").eq("list_no").data());
        t.r("appapi/uploadpic", uploadBase64());
        t.r("appapi/downloadpic", find("pics").opt("kind").eq("list_no").data("1000", "2000"));
        t.r("upload/getfiles", find("pics").eq("filetype", "kind").eq("list_no").in("houzhui", "fileExtension").files());
        t.r("appapi/delfile", find("pics").eq("id").drop().ok("2002"));

        // ---- favourites, locks, quotas (recycling side)
        t.r("api/getstatus", status());
        t.r("api/shoucang", relate("shoucang", ""));
        t.r("api/suoding", relate("suoding", "zichan"));
        t.r("api/checkquanxian", checkQuota());
        t.r("api/searchhistory", find("searches").eq("telno").data());

        // ---- plastic supply and demand
        t.r("api/suliaogongqiufabu", add("suliao").now("fabu_rq").set("state", "已发布").set("yuanyin", "").msg());
        t.r("api/suliaogongqiuupdate", find("suliao", "jixie", "zhuji", "gongqiu").eq("reco_no").eq("telno").put().msg());
        t.r("api/suliaogongqiucopy", find("suliao", "daicaigou", "gongqiu").eq("reco_no").eq("telno").copy().msg());
        t.r("api/deleteminesuliaofabu", find("suliao", "daicaigou", "gongqiu").eq("reco_no").eq("telno").drop().msg());
        t.r("api/getsuliaogongqiu", find("suliao").kw("condition").like("leibie").like("diqu").opt("kind", SUPPLY).page().vip().pics().data());
        t.r("api/getsuliaogongqiunew", find("suliao").kw("condition").like("leibie").like("diqu").opt("kind", SUPPLY).page().vip().pics().data());
        t.r("api/getsuliaogongqiubytelno", find("suliao").eq("telno").opt("kind", SUPPLY).page().vip().pics().data());
        t.r("api/getsuliaogongqiubyid", find("suliao").eq("reco_no").mark("liulan", "suliaogongqiu").vip().hide(PHONES).pics().data());
        t.r("api/getsuliaogongqiuqiugoubyid", find("suliao").eq("reco_no").mark("liulan", "suliaogongqiu").vip().hide(PHONES).pics().data());
        t.r("api/getsuliaogongqiubyidvip", find("suliao").eq("reco_no").vip().vipOrHide(PHONES).pics().data());
        t.r("api/getsuliaogongqiubyidall", find("suliao").eq("reco_no").vip().pics().data());
        t.r("api/getsuliaogongqiubyidalljian", find("suliao").eq("reco_no").mark("chakan", "suliaogongqiu").vip().pics().data());
        t.r("api/getsuliaogongqiuqiugoubyidedit", find("suliao", "jixie", "zhuji").eq("reco_no").pics().data());
        t.r("api/getsuliaogongqiushoucang", find("suliao").rel("suliaogongqiu").page().vip().pics().data());
        t.r("api/getsuliaoqiugoudingyue", find("suliao").is("kind", "求购").subs("suliaoqiugou").page().vip().pics().data());

        // ---- waste supply and demand (edits, copies and deletes go to the plastic routes above)
        t.r("api/gongqiufabu", add("gongqiu").now("fabu_rq").set("state", "已发布").set("yuanyin", "").msg());
        t.r("api/getgongqiu", find("gongqiu").kw("condition").like("leibie").like("diqu").opt("kind", SUPPLY).page().vip().pics().data());
        t.r("api/getgongqiubyid", find("gongqiu").eq("reco_no").mark("liulan", "gongqiu").vip().hide(PHONES).pics().data());
        t.r("api/getgongqiubyidvip", find("gongqiu").eq("reco_no").vip().vipOrHide(PHONES).pics().data());
        t.r("api/getgongqiubyidall", find("gongqiu").eq("reco_no").vip().pics().data());
        t.r("api/getgongqiubyidalljian", find("gongqiu").eq("reco_no").mark("chakan", "gongqiu").vip().pics().data());
        t.r("api/getgongqiushoucang", find("gongqiu").rel("gongqiu").page().vip().pics().data());
        t.r("api/getgongqiubytelno", find("gongqiu").eq("telno").opt("kind", SUPPLY).page().vip().pics().data());

        // ---- asset disposal (records with shenhe "0" wait for the audit screen)
        t.r("api/getzichanchuzhi", find("zichan").isNot("shenhe", "0").kw("condition").like("leibie").like("diqu").days("riqi", "fabu_rq").page().remember("condition").pics().data());
        t.r("api/getzichanchuzhibyid", find("zichan").eq("reco_no").mark("liulan", "zichan").hide(CONTACT).pics().data());
        t.r("api/getzichanchuzhibyidall", find("zichan").eq("reco_no").pics().data());
        t.r("api/getzichanchuzhibyidalljian", find("zichan").eq("reco_no").mark("chakan", "zichan").pics().data());
        t.r("api/getzichanchuzhidingyue", find("zichan").isNot("shenhe", "0").subs("zichan").page().pics().data());
        t.r("api/getzichanshoucang", find("zichan").rel("zichan").page().pics().data());
        t.r("api/getzichanshenhe", find("zichan").is("shenhe", "0").page().pics().data());
        t.r("api/shenhetongguo", find("zichan").eq("reco_no").eq("pic_no").set("shenhe", "1").msg());
        t.r("api/delshenhe", find("zichan").eq("pic_no").drop().msg());

        // ---- bidding
        t.r("api/getzhaobiao", find("zhaobiao").kw("condition").like("leibie", "leixing").like("diqu").days("riqi", "fabu_rq").page().remember("condition").pics().data());
        t.r("api/getzhaobiaobyid", find("zhaobiao").eq("reco_no").mark("liulan", "zhaobiao").hide(CONTACT).pics().data());
        t.r("api/getzhaobiaobyidall", find("zhaobiao").eq("reco_no").pics().data());
        t.r("api/getzhaobiaobyidalljian", find("zhaobiao").eq("reco_no").mark("chakan", "zhaobiao").pics().data());
        t.r("api/getzhaobiaodingyue", find("zhaobiao").subs("zhaobiao").page().pics().data());
        t.r("api/getzhaobiaoshoucang", find("zhaobiao").rel("zhaobiao").page().pics().data());
        t.r("api/zhaobiaobaoming", add("baoming").msg());

        // ---- factory purchase, machinery, additives, proxy purchase
        t.r("api/getzhipinchang", find("zhipinchang").kw("condition").like("leibie").like("diqu").days("riqi", "fabu_rq").page().remember("condition").pics().data());
        t.r("api/getzhipinchangbyid", find("zhipinchang").eq("reco_no").mark("liulan", "zhipinchang").hide(PHONES).pics().data());
        t.r("api/getzhipinchangbyidall", find("zhipinchang").eq("reco_no").pics().data());
        t.r("api/getzhipinchangbyidalljian", find("zhipinchang").eq("reco_no").mark("chakan", "zhipinchang").pics().data());
        t.r("api/getzhipinchangdingyue", find("zhipinchang").subs("zhipinchang").page().pics().data());
        t.r("api/getzhipinchangshoucang", find("zhipinchang").rel("zhipinchang").page().pics().data());
        t.r("api/jixiefabu", add("jixie").now("fabu_rq").msg());
        t.r("api/getjixie", find("jixie").kw("condition").like("leibie").like("diqu").days("riqi", "fabu_rq").page().remember("condition").pics().rows());
        t.r("api/getjixiebyid", find("jixie").eq("reco_no").mark("liulan", "jixie").pics().data());
        t.r("api/zhujifabu", add("zhuji").now("fabu_rq").msg());
        t.r("api/getzhuji", find("zhuji").kw("condition").like("leibie").like("diqu").days("riqi", "fabu_rq").page().remember("condition").pics().rows());
        t.r("api/getzhujibyid", find("zhuji").eq("reco_no").mark("liulan", "zhuji").pics().data());
        t.r("api/daicaigoufabu", add("daicaigou").now("fabu_rq").msg());
        t.r("api/daicaigoufabuupdate", find("daicaigou").eq("reco_no").eq("telno").put().msg());
        t.r("api/getdaicaigoubyid", find("daicaigou").eq("reco_no").data());
        t.r("api/getdaicaigoubytelno", find("daicaigou").eq("telno").page().data());

        // ---- quotes, permits, keyword subscriptions, scrolling news
        t.r("api/gethangqing", find("hangqing").opt("kind").page().data());
        t.r("api/getshenling", find("shenling").kw("condition").like("leibie").like("diqu").days("riqi", "createdate").page().remember("condition").data());
        t.r("api/adddingyue", add("dingyue").msg());
        t.r("api/editdingyue", find("dingyue").eq("id").eq("telno").put().msg());
        t.r("api/deldingyue", find("dingyue").eq("id").eq("telno").drop().msg());
        t.r("api/getdingyue", find("dingyue").eq("telno").opt("kind").page().data());
        t.r("api/getgundongmsg", find("gundongmsg").rows());
        t.r("appapi/app_gundong_msg", find("gundongmsg").rows());
        t.r("api/app_ver", find("versions").opt("kind").rows());
        t.r("appapi/androidversiondes", find("versions").rows());

        // ---- my cars
        t.r("appapi/addcar", add("cars").ok("1132"));
        t.r("appapi/updatecar", find("cars").eq("telno").eq("che_no").put().ok("2002"));
        t.r("appapi/mycarlist", find("cars").eq("telno").rows());
        t.r("appapi/cheduilist", find("chedui").rows());
        t.r("appapi/cheliangyongtu", find("cheliangyongtu").rows());
        t.r("appapi/brandlist", find("brands").opt("kind").rows());
        t.r("appapi/modellist", find("models").opt("brand").rows());

        // ---- car shop, intended buyers, car orders
        t.r("appapi/carlist", find("carshop").kw("conditon").opt("pinpai", "vehicle_brand").opt("chexing", "vehicle_model").sort("sortcolumn", "sort").page("pageindex").remember("conditon").rows());
        t.r("appapi/carinfo", find("carshop").eq("vehicle_no").visit("carvisits", "gs_no=vehicle_no", "car_reco_no=reco_no", "gs_name_app=app_name", "gs_price=app_jiage", "pic_url").rows());
        t.r("appapi/carvisit", find("carvisits").eq("telno").page("pageindex").rows());
        t.r("appapi/carsearchhistory", find("searches").eq("telno").data("1000", "2000"));
        t.r("appapi/goodssearchhistory", find("searches").eq("telno").rows());
        t.r("appapi/delgoodssearchhistory", find("searches").eq("telno").drop().ok("2002"));
        t.r("appapi/addyixiangkehu", add("yixiangkehu").serial("list_no", "YX").ok("2002"));
        t.r("appapi/myyixiangkehulist", find("yixiangkehu").eq("telno").rows());
        t.r("appapi/myyixiangkehuche", intendedCars());
        t.r("appapi/cardingdan_tijiao", add("carorders").serial("dingdan_no", "CD").set("status", "待付款").join("addresses", "address_id", "reco_no", "name", "phone", "address", "shengshi").join("carshop", "vehicle_no", "vehicle_no", "car_reco_no=reco_no", "pic_url").reply("dingdan_no").ok("1000"));
        t.r("appapi/cardingdanlist", find("carorders").eq("telno").opt("status").rows());
        t.r("appapi/kehudaochequeren", find("carorders").eq("dingdan_no").put().set("kehuqueren", "1").set("status", "已完成").ok("2002"));

        // ---- parts shop, cart, orders
        t.r("appapi/goodslist", find("goods").kw("condition").opt("gs_kind_name").page("pageindex").rows());
        t.r("appapi/goodskind", find("goodskind").rows());
        t.r("appapi/goodsinfo", find("goods").eq("gs_no").visit("goodsvisits", "gs_no", "gs_name_app", "gs_price", "pic_url").rows());
        t.r("appapi/goodsvisit", find("goodsvisits").eq("telno").page("pageindex").rows());
        t.r("appapi/delgoodsvisit", find("goodsvisits", "carvisits").eq("telno").drop().ok("2002"));
        t.r("appapi/addshopcart", addToCart());
        t.r("appapi/addshopcart2", addToCart());
        t.r("appapi/goodsshopcartlist", find("shopcart").eq("telno").rows());
        t.r("appapi/delshopcart", find("shopcart").eq("telno").in("reco_no", "reco_no").drop().ok("2002"));
        t.r("appapi/shopcartsavegoods", saveCart());
        t.r("appapi/confirmshopcart", confirmCart());
        t.r("appapi/confirmshopcart2", buyNow());
        t.r("appapi/goodsshopcartconfirmlist", find("shopcart").eq("telno").is("isjiesuan", "1").rows());
        t.r("appapi/goodsdingdan_tijiao", submitOrder());
        t.r("appapi/goodsdingdanlist", find("goodsorders").eq("telno").opt("status").nest("gs_mx", "orderitems", "dingdan_no").rows());
        t.r("appapi/goodsdingdaninfo", find("goodsorders").eq("dingdan_no").rows());
        t.r("appapi/goodsdingdanmx", find("orderitems").eq("dingdan_no").rows());
        t.r("appapi/dingdanshouhuo", find("goodsorders").eq("list_no", "dingdan_no").set("status", "待评价").ok("2002"));
        t.r("appapi/goodsdingdansave", find("goodsorders").eq("dingdan_no").put("shouhou_info").ok("2002"));
        t.r("appapi/goodstaocan_tijiao", add("taocan").ok("2002"));
        t.r("appapi/dianping", add("dianping").then(reviewed()).ok("2002"));

        // ---- addresses, coupons
        t.r("appapi/addaddress", add("addresses").then(oneDefault()).ok("2002"));
        t.r("appapi/updateaddress", find("addresses").eq("reco_no").put().then(oneDefault()).ok("2002"));
        t.r("appapi/deladdress", find("addresses").eq("reco_no").eq("telno").drop().ok("2002"));
        t.r("appapi/addresslist", find("addresses").eq("telno").rows());
        t.r("appapi/getdefaultaddress", find("addresses").eq("telno").is("isdefault", "1").rows());
        t.r("appapi/shouyedaijinquan", find("daijinquan").rows());
        t.r("appapi/daijinquanlist", find("daijinquan").rows());
        t.r("appapi/lingdaijinquan", claimCoupon());
        t.r("appapi/mydaijinquanlist", find("mydaijinquan").eq("telno").rows());
        t.r("appapi/weixiuselectdaijinquan", find("weixiu").eq("service_no").put("daijinquan_id").ok("2002"));

        // ---- wallet, payment, commission
        t.r("appapi/addcard", openWallet());
        t.r("appapi/myqiandai", find("wallets").eq("telno").hide("zhifu_password").rows());
        t.r("appapi/updateqiandaikahao", find("wallets").eq("card_no").put("kaihuhang", "yinhangkahao").ok("2002"));
        t.r("appapi/qiandaichongzhi", rechargeByCard());
        t.r("appapi/rechargeonline", rechargeOnline());
        t.r("appapi/rechargeonlinelist", find("rechargeoptions").rows());
        t.r("appapi/rechargeonlineinfo", find("rechargeinfo").rows());
        t.r("appapi/iskaitongzhifu", payTypeEnabled());
        t.r("appapi/prewxpay", prepareWechatPay());
        t.r("appapi/qiandaizhifu_dingdan", walletPay("dingdan_no", "pwd"));
        t.r("appapi/qiandaizhifu_dingjin", walletPay("service_no", "pwd"));
        t.r("appapi/qiandaizhifu_dingdanrecord", add("payments").alias("list_no", "dingdan_no").then(setOn("goodsorders", "dingdan_no", "dingdan_no", "status", "待收货")).ok("2002"));
        t.r("appapi/qiandaizhifu_zhengcherecord", add("payments").alias("list_no", "dingdan_no").then(setOn("carorders", "dingdan_no", "dingdan_no", "status", "待收货")).ok("2002"));
        t.r("appapi/tichengmain", commission());
        t.r("appapi/tichengdetail", find("ticheng").eq("telno").opt("kind").rows());
        t.r("appapi/tiaxianlv", find("tixianlv").rows());
        t.r("appapi/tixianlist", find("tixian").eq("telno").opt("status").rows());
        t.r("appapi/tixianshenqing", withdraw());
        t.r("appapi/qrcode", find("qrcodes").eq("telno").first("1000", "url"));
        t.r("appapi/marketingshareinfo", find("shareinfo").rows());

        // ---- repair booking, rescue, work orders
        t.r("appapi/getyuyueno", number("yuyue_no", "YY"));
        t.r("appapi/yuyueneironglist", find("yuyueneirong").opt("kind").rows());
        t.r("appapi/yywx_tijiao", add("yuyue").alias("yuyue_no", "list_no").set("kind", "预约维修").set("status", "待审核").now("yuyuedate").reply("yuyue_no").ok("1000"));
        t.r("appapi/yyjy_tijiao", add("yuyue").alias("yuyue_no", "list_no").set("kind", "预约救援").set("status", "待审核").now("yuyuedate").reply("yuyue_no").ok("1000"));
        t.r("appapi/jdwx_tijiao", add("yuyue").serial("yuyue_no", "JD").set("kind", "进店维修").set("status", "待审核").now("yuyuedate").join("shops", "cp_no", "cp_no", "cp_name", "cp_address=dept_address", "app_kind", "app_xingji", "zuobiao").reply("yuyue_no").ok("1000"));
        t.r("appapi/yuyueweixiulist", find("yuyue").eq("telno").is("kind", "预约维修").opt("status").rows());
        t.r("appapi/jiuyuanweixiulist", find("yuyue").eq("telno").opt("kind").opt("status").rows());
        t.r("appapi/yywx_gongdanqueren", find("yuyue").eq("gongdan_no", "yuyue_no").set("status", "已确认施工").ok("2002"));
        t.r("appapi/yuyuelistwxxm", find("weixiuxiangmu").eq("service_no").rows());
        t.r("appapi/yuyuelistgoods", find("weixiupeijian").eq("service_no").rows());
        t.r("appapimd/searchlistwxxm", find("weixiuxiangmu").eq("service_no").rows());
        t.r("appapimd/searchlistgoods", find("weixiupeijian").eq("service_no").rows());
        t.r("appapi/weixiumain", find("weixiu").eq("service_no").rows());
        t.r("appapi/getnamebyweixiuno", find("weixiu").eq("service_no").first("1000", "name=cp_name"));
        t.r("appapi/yywx_wangongqueren", find("weixiu").eq("gongdan_no", "service_no").set("status", "完工已确认").ok("2002"));
        t.r("appapi/yywx_jiesuan_check", settleCheck());
        t.r("appapi/yywx_jiesuan", settle());
        t.r("appapi/yywx_zhifu", add("payments").alias("list_no", "gongdan_no").ok("2002"));
        t.r("appapi/yywx_yufudingjin", add("payments").alias("list_no", "gongdan_no").then(setOn("yuyue", "yuyue_no", "gongdan_no", "dingjin_status", "已付")).ok("2002"));
        t.r("appapimd/searchclientgift", find("gifts").eq("list_no").rows());
        t.r("appapi/gongsilist", find("shops").nest("pics", "shoppics", "cp_no").rows());
        t.r("appapi/getpeijianshangchenggongsi", find("shops").rows());

        // ---- parking and lodging, annual inspection, violations
        t.r("appapi/getzhusugongsi", find("shops").opt("app_cp_kind").rows());
        t.r("appapi/getfangjian", find("fangjian").eq("cp_no").rows());
        t.r("appapi/getchewei", find("chewei").eq("cp_no").rows());
        t.r("appapi/getzhusuyuyueno", number("yuyue_no", "ZS"));
        t.r("appapi/yuyuetingchezhusu", bookStay());
        t.r("appapi/getzhusulist", find("zhusu").eq("telno").rows());
        t.r("appapi/getzhusumx", find("zhusumx").eq("yuyue_no").rows());
        t.r("appapi/gettingchemx", find("tingchemx").eq("yuyue_no").rows());
        t.r("appapi/nianshensearch", find("nianshen").eq("telno").rows());
        t.r("appapi/nianshenqueren", find("nianshen").eq("reco_no").set("status", "已确认").ok("2002"));
        t.r("oa/weigui/getweiguidata", find("weigui").eq("telno").rows());

        // ---- notices, messages, chat, push, news
        t.r("appapi/gonggaolist", find("gonggao").opt("leibie").rows());
        t.r("appapi/tongzhileibie", groups("gonggao", "leibie"));
        t.r("appapi/msglist", find("msgs").eq("receiver").opt("receiverkind").rows());
        t.r("appapi/msgcount", find("msgs").eq("receiver").isNot("isread", "1").count());
        t.r("appapi/msgisread", find("msgs").eq("reco_no").set("isread", "1").ok("2002"));
        t.r("appapi/tuisong", add("msgs").set("isread", "0").ok("2002"));
        t.r("appapi/chatrecorder", find("chat").any("user", "sender", "receiver").rows());
        t.r("appapi/app_chat_czy", find("czy").opt("kind").first("1000", "czy"));
        t.r("appapi/topnews", find("topnews").rows());
        t.r("appapi/topnewsdetail", find("topnews").eq("reco_no").rows());
        return t.table;
    }

    // ------------------------------------------------------------------ users

    /** Sends a 4-digit code to nowhere; the tests read it with lastSmsCode. */
    private static Op sendCode(boolean carSide) {
        return c -> {
            String telno = c.get("telno");
            if (telno.isEmpty()) {
                return carSide ? car("1013", "手机号不能为空") : fail("手机号不能为空");
            }
            c.server.sendSmsCode(telno);
            return carSide ? car("1011", "验证码已发送") : ok("验证码已发送");
        };
    }

    /** The user's fields as MyinfoBean reads them (data.app), the password left out. */
    private static Map<String, Object> userInfo(Map<String, String> user, String message) {
        Map<String, String> shown = new LinkedHashMap<>(user);
        shown.remove("pwd");
        Map<String, Object> answer = app(shown);
        answer.put("message", message);
        return answer;
    }

    /** Registers the phone when the code matches and it has no password yet; kind 免费会员. */
    private static Op register() {
        return c -> {
            String telno = c.get("telno");
            if (telno.isEmpty()) {
                return fail("手机号不能为空");
            }
            if (!c.server.smsCodeMatches(telno, c.get("vericode"))) {
                return fail("验证码错误");
            }
            if (c.get("pwd").isEmpty()) {
                return fail("密码不能为空");
            }
            Map<String, String> user = c.server.first("users", "telno", telno);
            if (user != null && !value(user, "pwd").isEmpty()) {
                return fail("该手机号已注册");
            }
            if (user == null) {
                user = c.server.insert("users", record("telno", telno));
            }
            for (String field : new String[]{"pwd", "lianxiren", "dizhi", "gongsimingcheng", "zhuying"}) {
                user.put(field, c.get(field));
            }
            if (value(user, "kind").isEmpty()) {
                user.put("kind", Ops.FREE_MEMBER);
            }
            user.put("shoujihao", telno);
            if (value(user, "dianhua").isEmpty()) {
                user.put("dianhua", telno);
            }
            return ok("注册成功");
        };
    }

    private static Op loginByPassword() {
        return c -> {
            Map<String, String> user = c.server.first("users", "telno", c.get("telno"));
            if (user == null || value(user, "pwd").isEmpty() || !value(user, "pwd").equals(c.get("pwd"))) {
                return fail("手机号或密码错误");
            }
            user.put("cid", c.get("cid"));
            return userInfo(user, "登录成功");
        };
    }

    private static Op myInfo() {
        return c -> {
            Map<String, String> user = c.server.first("users", "telno", c.get("telno"));
            return user == null ? fail("用户不存在") : userInfo(user, "查询成功");
        };
    }

    /**
     * Log in by SMS code (car side). A new phone becomes a user (with toptelno, the phone that
     * shared the app). Cars a shop registered under this phone and not yet bound answer "1000"
     * with those rows, to be bound; otherwise "1023". A wrong code answers "1021".
     */
    private static Op loginByCode() {
        return c -> {
            String telno = c.get("telno");
            if (telno.isEmpty()) {
                return car("1013", "手机号不能为空");
            }
            if (!c.server.smsCodeMatches(telno, c.get("vericode"))) {
                return car("1021", "验证码错误");
            }
            Map<String, String> user = c.server.first("users", "telno", telno);
            if (user == null) {
                String top = c.get("toptelno").equals(telno) ? "" : c.get("toptelno");
                user = c.server.insert("users", record("telno", telno, "shoujihao", telno, "dianhua", telno,
                        "kind", Ops.FREE_MEMBER, "toptelno", top));
            }
            user.put("cid", c.get("cid"));
            List<Map<String, String>> unbound = c.server.select(
                    r -> telno.equals(r.get("che_shouji")) && value(r, "telno").isEmpty(), "cars");
            if (unbound.isEmpty()) {
                return car("1023", "登录成功");
            }
            Map<String, Object> answer = car("1000", "登录成功");
            answer.put("rows", unbound);
            return answer;
        };
    }

    /** Fans: the users who came by my phone (level 1), and by theirs (level 2). */
    private static List<Map<String, String>> fans(BackendServer server, String telno, int level) {
        List<Map<String, String>> first = server.select(u -> !telno.isEmpty() && telno.equals(u.get("toptelno")), "users");
        if (level == 1) {
            return first;
        }
        List<String> phones = new ArrayList<>();
        for (Map<String, String> u : first) {
            phones.add(value(u, "telno"));
        }
        return server.select(u -> phones.contains(value(u, "toptelno")), "users");
    }

    private static Op fans() {
        return c -> obj("code", "1000", "msg", "查询成功",
                "fensi1count", String.valueOf(fans(c.server, c.get("telno"), 1).size()),
                "fensi2count", String.valueOf(fans(c.server, c.get("telno"), 2).size()));
    }

    private static Op members(int level) {
        return c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> u : fans(c.server, c.get("telno"), level)) {
                out.add(obj("telno", value(u, "telno"), "createdate", value(u, "createdate")));
            }
            return rows(out);
        };
    }

    // ------------------------------------------------------------------ files

    /** Multipart files under the posted kind and list_no. */
    private static Op upload() {
        return c -> {
            if (c.uploads.isEmpty()) {
                return fail("没有上传文件");
            }
            for (Upload upload : c.uploads) {
                String title = upload.fileName;
                String extension = BackendServer.extension(title);
                storePic(c, c.server.storeFile(title, upload.type, upload.bytes),
                        title.substring(0, title.length() - extension.length()), extension);
            }
            return ok("上传成功");
        };
    }

    /** Pictures as URL-encoded base64 data URIs joined by "#": "1141" when stored, "1142" when not readable. */
    private static Op uploadBase64() {
        return c -> {
            List<byte[]> images = new ArrayList<>();
            try {
                for (String part : c.get("imagedata").split("#")) {
                    if (!part.trim().isEmpty()) {
                        String text = java.net.URLDecoder.decode(part.trim(), StandardCharsets.UTF_8);
                        images.add(Base64.getMimeDecoder().decode(text.substring(text.indexOf(',') + 1)));
                    }
                }
            } catch (IllegalArgumentException e) {
                return car("1142", "图片上传失败");
            }
            if (images.isEmpty()) {
                return car("1142", "没有图片");
            }
            for (byte[] image : images) {
                String url = c.server.storeFile("", null, image);
                storePic(c, url, url.substring(url.lastIndexOf('/') + 1), BackendServer.extension(url));
            }
            return car("1141", "图片上传成功");
        };
    }

    private static void storePic(Call c, String url, String title, String extension) {
        c.server.insert("pics", record("kind", c.get("kind"), "list_no", c.get("list_no"), "us_name", c.get("us_name"),
                "fileTitle", title, "fileExtension", extension, "pic_url", url, "url", url));
    }

    // ------------------------------------------------------------------ favourites, locks, quotas

    private static Op status() {
        return c -> {
            String telno = c.get("telno");
            String kind = c.get("kind");
            String id = c.get("reco_no");
            return app(obj("shoucang", Ops.related(c.server, telno, "shoucang", kind, id) ? "1" : "0",
                    "suoding", Ops.related(c.server, telno, "suoding", kind, id) ? "1" : "0"));
        };
    }

    /** type equal to the relation adds it (favourite, lock), any other type removes it. */
    private static Op relate(String rel, String defaultKind) {
        return c -> {
            String telno = c.get("telno");
            if (telno.isEmpty()) {
                return fail("请先登录");
            }
            String kind = c.get("kind").isEmpty() ? defaultKind : c.get("kind");
            String id = c.get("reco_no");
            if (rel.equals(c.get("type"))) {
                Ops.relate(c.server, telno, rel, kind, id);
                return ok("已添加");
            }
            for (Map<String, String> r : Ops.relations(c.server, telno, rel, kind)) {
                if (id.equals(r.get("reco_no"))) {
                    c.server.remove(r);
                }
            }
            return ok("已取消");
        };
    }

    /** The collection holding the posts of a kind as the detail screens name it. */
    private static String collectionOfKind(String kind) {
        switch (kind) {
            case "suliaogongqiu":
                return "suliao";
            default:
                return kind;
        }
    }

    /**
     * Whether the user may see a post's contacts: "101" for the poster, or a post already viewed;
     * "0" with the weekly number of views (the user's <kind>_times) and the ones left this week;
     * "100" when none are left or the user is unknown.
     */
    private static Op checkQuota() {
        return c -> {
            String telno = c.get("telno");
            String kind = c.get("kind");
            String id = c.get("id");
            Map<String, String> user = c.server.first("users", "telno", telno);
            if (user == null || (!value(user, "pwd").isEmpty() && !value(user, "pwd").equals(c.get("pwd")))) {
                return fail("请先登录");
            }
            Map<String, String> post = c.server.first(collectionOfKind(kind), "reco_no", id);
            if ((post != null && telno.equals(post.get("telno"))) || Ops.related(c.server, telno, "chakan", kind, id)) {
                return withCode(ok("可以查看"), "101");
            }
            int all = (int) money(value(user, kind + "_times"));
            Calendar week = Calendar.getInstance();
            week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            week.set(Calendar.HOUR_OF_DAY, 0);
            week.set(Calendar.MINUTE, 0);
            week.set(Calendar.SECOND, 0);
            week.set(Calendar.MILLISECOND, 0);
            if (week.getTimeInMillis() > System.currentTimeMillis()) {
                week.add(Calendar.DAY_OF_MONTH, -7);
            }
            int used = 0;
            for (Map<String, String> view : Ops.relations(c.server, telno, "chakan", kind)) {
                if (Ops.time(value(view, "createdate")) >= week.getTimeInMillis()) {
                    used++;
                }
            }
            int left = all - used;
            if (left <= 0) {
                return fail("本周可用查看次数已用完");
            }
            return app(obj("allcishu", String.valueOf(all), "cishu", String.valueOf(left)));
        };
    }

    private static Map<String, Object> withCode(Map<String, Object> answer, String code) {
        answer.put("code", code);
        return answer;
    }

    // ------------------------------------------------------------------ cars, cart, orders

    /** The cars an intended buyer was entered with (the chemx list posted with the buyer). */
    private static Op intendedCars() {
        return c -> {
            Map<String, String> buyer = c.server.first("yixiangkehu", "list_no", c.get("list_no"));
            if (buyer == null || value(buyer, "chemx").isEmpty()) {
                return rows(new ArrayList<>());
            }
            List<Map<String, Object>> cars = new Gson().fromJson(value(buyer, "chemx"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            return rows(cars == null ? new ArrayList<>() : cars);
        };
    }

    private static void price(Map<String, String> item) {
        item.put("gs_money", money(money(value(item, "gs_price")) * money(value(item, "gs_count"))));
    }

    /** Adds the goods to the user's cart, or raises the count of the goods already there. */
    private static Op addToCart() {
        return c -> {
            String telno = c.get("telno");
            String gsNo = c.get("gs_no");
            if (telno.isEmpty() || gsNo.isEmpty()) {
                return car("2003", "请先登录");
            }
            List<Map<String, String>> held = c.server.select(
                    r -> telno.equals(r.get("telno")) && gsNo.equals(r.get("gs_no")), "shopcart");
            double count = Math.max(1, money(c.get("gs_count")));
            if (!held.isEmpty()) {
                Map<String, String> item = held.get(0);
                item.put("gs_count", money(money(value(item, "gs_count")) + count));
                price(item);
                return car("2002", "添加成功");
            }
            Map<String, String> item = record("telno", telno, "gs_no", gsNo, "gs_name_app", c.get("gs_name_app"),
                    "gs_count", money(count), "gs_price", c.get("gs_price"), "gs_yunfei", c.get("gs_yunfei"),
                    "isjiesuan", "0");
            Map<String, String> goods = c.server.first("goods", "gs_no", gsNo);
            item.put("pic_url", goods == null ? "" : value(goods, "pic_url"));
            price(item);
            c.server.insert("shopcart", item);
            return car("2002", "添加成功");
        };
    }

    /** goods: [{gs_no, shuliang, isjiesuan}] -> the counts and choices of the user's cart. */
    private static Op saveCart() {
        return c -> {
            String telno = c.get("telno");
            List<Map<String, Object>> goods = new Gson().fromJson(c.get("goods").isEmpty() ? "[]" : c.get("goods"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> g : goods) {
                String gsNo = String.valueOf(g.get("gs_no"));
                for (Map<String, String> item : c.server.select(
                        r -> telno.equals(r.get("telno")) && gsNo.equals(r.get("gs_no")), "shopcart")) {
                    if (g.get("shuliang") != null) {
                        item.put("gs_count", String.valueOf(g.get("shuliang")));
                    }
                    if (g.get("isjiesuan") != null) {
                        item.put("isjiesuan", String.valueOf(g.get("isjiesuan")));
                    }
                    price(item);
                }
            }
            return car("2002", "保存成功");
        };
    }

    /** Marks the posted cart records (reco_no, a comma list) as the ones to settle. */
    private static Op confirmCart() {
        return c -> {
            List<String> ids = Ops.list(c.get("reco_no"));
            List<Map<String, String>> cart = c.server.select(r -> c.get("telno").equals(r.get("telno")), "shopcart");
            boolean any = false;
            for (Map<String, String> item : cart) {
                boolean chosen = ids.contains(value(item, "reco_no"));
                item.put("isjiesuan", chosen ? "1" : "0");
                any |= chosen;
            }
            return any ? car("2002", "操作成功") : car("2003", "请选择商品");
        };
    }

    /** Buys one item now: a cart record for it, the only one to settle. */
    private static Op buyNow() {
        return c -> {
            String telno = c.get("telno");
            String gsNo = c.get("gs_no");
            Map<String, String> goods = c.server.first("goods", "gs_no", gsNo);
            if (goods == null) {
                for (String collection : new String[]{"zichan", "zhuji", "suliao", "jixie"}) {
                    if (goods == null) {
                        goods = c.server.first(collection, "reco_no", gsNo);
                    }
                }
            }
            if (telno.isEmpty() || goods == null) {
                return car("2003", "没有找到商品");
            }
            for (Map<String, String> item : c.server.select(r -> telno.equals(r.get("telno")), "shopcart")) {
                item.put("isjiesuan", "0");
            }
            String name = value(goods, "gs_name_app").isEmpty() ? value(goods, "gonggao_mc") : value(goods, "gs_name_app");
            String price = value(goods, "gs_price");
            if (price.isEmpty()) {
                price = value(goods, "chanpin_jiage").isEmpty() ? value(goods, "jiage") : value(goods, "chanpin_jiage");
            }
            Map<String, String> item = record("telno", telno, "gs_no", gsNo, "gs_name_app", name, "gs_count", "1",
                    "gs_price", price, "gs_yunfei", value(goods, "gs_yunfei").isEmpty() ? "0" : value(goods, "gs_yunfei"),
                    "pic_url", value(goods, "pic_url"), "isjiesuan", "1");
            price(item);
            c.server.insert("shopcart", item);
            return car("2002", "操作成功");
        };
    }

    /**
     * An order of the posted cart records (ids): a new dingdan_no, status 待付款, the address
     * copied in; the records move to orderitems. "1492" when they were already ordered.
     */
    private static Op submitOrder() {
        return c -> {
            String telno = c.get("telno");
            List<String> ids = Ops.list(c.get("ids"));
            List<Map<String, String>> items = c.server.select(
                    r -> telno.equals(r.get("telno")) && ids.contains(value(r, "reco_no")), "shopcart");
            if (telno.isEmpty() || items.isEmpty()) {
                return car("1492", "该商品已经提交，请到订单列表查看");
            }
            Map<String, String> order = new LinkedHashMap<>(c.fields);
            order.remove("ids");
            order.remove("reco_no");
            order.put("dingdan_no", c.server.serial("DD"));
            order.put("status", "待付款");
            order.put("createdate1", BackendServer.now());
            double count = 0;
            for (Map<String, String> item : items) {
                count += money(value(item, "gs_count"));
            }
            order.put("sumcount", money(count));
            Map<String, String> address = c.server.first("addresses", "reco_no", c.get("address_id"));
            if (address != null) {
                for (String field : new String[]{"name", "phone", "address", "shengshi", "isdefault"}) {
                    order.put(field, value(address, field));
                }
            }
            order = c.server.insert("goodsorders", order);
            for (Map<String, String> item : items) {
                Map<String, String> line = new LinkedHashMap<>(item);
                line.remove("reco_no");
                line.remove("isjiesuan");
                line.put("dingdan_no", order.get("dingdan_no"));
                c.server.insert("orderitems", line);
                c.server.remove(item);
            }
            useCoupon(c);
            Map<String, Object> answer = car("1000", "订单提交成功");
            answer.put("dingdan_no", order.get("dingdan_no"));
            return answer;
        };
    }

    /** After a review of a received goods order (list_no), the order is done. */
    private static Ops.Hook reviewed() {
        return (c, review) -> {
            for (Map<String, String> order : c.server.select(
                    o -> value(review, "list_no").equals(o.get("dingdan_no")) && "待评价".equals(o.get("status")), "goodsorders")) {
                order.put("status", "已完成");
            }
        };
    }

    /** A default address (isdefault 1) makes the user's other addresses not default. */
    private static Ops.Hook oneDefault() {
        return (c, address) -> {
            if ("1".equals(address.get("isdefault"))) {
                for (Map<String, String> other : c.server.select(
                        a -> a != address && value(address, "telno").equals(a.get("telno")), "addresses")) {
                    other.put("isdefault", "0");
                }
            }
        };
    }

    /** Sets a field on the records of a collection whose key equals the posted field. */
    private static Ops.Hook setOn(String collection, String key, String posted, String field, String value) {
        return (c, record) -> {
            for (Map<String, String> r : c.server.select(x -> c.get(posted).equals(x.get(key)), collection)) {
                r.put(field, value);
            }
        };
    }

    /** A coupon offer (quan_reco_no) becomes one of the user's coupons, once. */
    private static Op claimCoupon() {
        return c -> {
            String telno = c.get("telno");
            Map<String, String> offer = c.server.first("daijinquan", "reco_no", c.get("quan_reco_no"));
            if (telno.isEmpty() || offer == null) {
                return car("2003", "没有找到代金券");
            }
            if (!c.server.select(q -> telno.equals(q.get("telno")) && c.get("quan_reco_no").equals(q.get("quan_reco_no")),
                    "mydaijinquan").isEmpty()) {
                return car("2003", "已领取过该代金券");
            }
            Map<String, String> mine = new LinkedHashMap<>(offer);
            mine.remove("reco_no");
            mine.remove("createdate");
            mine.put("telno", telno);
            mine.put("quan_reco_no", c.get("quan_reco_no"));
            mine.put("isused", "0");
            c.server.insert("mydaijinquan", mine);
            return car("2002", "领取成功");
        };
    }

    private static void useCoupon(Call c) {
        Map<String, String> coupon = c.server.first("mydaijinquan", "reco_no", c.get("daijinquan_id"));
        if (coupon != null) {
            coupon.put("isused", "1");
        }
    }

    /** {model, zhusudetail[], tingchedetail[]}: a booking (status 待支付) and its lines. */
    private static Op bookStay() {
        return c -> {
            Map<String, Object> body = c.json == null ? null
                    : new Gson().fromJson(c.json, new TypeToken<Map<String, Object>>() { }.getType());
            if (body == null || !(body.get("model") instanceof Map)) {
                return car("2003", "预约内容为空");
            }
            Map<String, String> booking = texts((Map<?, ?>) body.get("model"));
            booking.put("status", "待支付");
            Map<String, String> shop = c.server.first("shops", "cp_no", value(booking, "cp_no"));
            if (shop != null) {
                for (String field : new String[]{"cp_name", "app_kind", "app_xingji", "zuobiao", "dept_reserve"}) {
                    booking.put(field, value(shop, field));
                }
                booking.put("cp_address", value(shop, "dept_address"));
            }
            c.server.insert("zhusu", booking);
            String[][] parts = {{"zhusudetail", "zhusumx"}, {"tingchedetail", "tingchemx"}};
            for (String[] part : parts) {
                if (body.get(part[0]) instanceof List) {
                    for (Object line : (List<?>) body.get(part[0])) {
                        if (line instanceof Map) {
                            Map<String, String> record = texts((Map<?, ?>) line);
                            record.put("yuyue_no", value(booking, "yuyue_no"));
                            c.server.insert(part[1], record);
                        }
                    }
                }
            }
            return car("2002", "预约成功");
        };
    }

    private static Map<String, String> texts(Map<?, ?> map) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object v = e.getValue();
            String text = v instanceof Double && (Double) v == Math.rint((Double) v)
                    ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
            out.put(String.valueOf(e.getKey()).toLowerCase(Locale.ROOT), v == null ? "" : text);
        }
        return out;
    }

    // ------------------------------------------------------------------ wallet and payment

    private static Map<String, String> wallet(Call c, String cardField) {
        String card = c.get(cardField);
        Map<String, String> wallet = card.isEmpty() ? null : c.server.first("wallets", "card_no", card);
        return wallet != null ? wallet : c.server.first("wallets", "telno", c.get("telno"));
    }

    /** Opens the user's wallet: a new card number, balance and score 0. "1231" when opened. */
    private static Op openWallet() {
        return c -> {
            String telno = c.get("telno");
            if (telno.isEmpty()) {
                return car("2003", "请先登录");
            }
            if (c.server.first("wallets", "telno", telno) != null) {
                return car("1232", "钱包已开通");
            }
            if (c.get("zhifu_password").isEmpty()) {
                return car("2003", "请输入支付密码");
            }
            Map<String, String> wallet = new LinkedHashMap<>(c.fields);
            wallet.put("card_no", c.server.serial("QD"));
            wallet.put("card_type", WALLET_TYPE);
            wallet.put("card_kind", WALLET_KIND);
            wallet.put("card_leftmoney", "0");
            wallet.put("card_leftscore", "0");
            c.server.insert("wallets", wallet);
            return car("1231", "开通成功");
        };
    }

    private static Op changeWalletPassword() {
        return c -> {
            Map<String, String> wallet = wallet(c, "cardno");
            if (wallet == null) {
                return car("2003", "钱包未开通");
            }
            if (!value(wallet, "zhifu_password").equals(c.get("oldpwd"))) {
                return car("1341", "原密码不正确");
            }
            if (c.get("newpwd").isEmpty() || !c.get("newpwd").equals(c.get("newpwd2"))) {
                return car("2003", "两次输入的新密码不一致");
            }
            wallet.put("zhifu_password", c.get("newpwd"));
            return car("2002", "修改成功");
        };
    }

    private static void credit(Map<String, String> wallet, double amount) {
        wallet.put("card_leftmoney", money(money(value(wallet, "card_leftmoney")) + amount));
    }

    /** A recharge card (rechargecards: chongzhino, chongzhipwd, jine) tops up the wallet once. */
    private static Op rechargeByCard() {
        return c -> {
            List<Map<String, String>> cards = c.server.select(r -> c.get("chongzhino").equals(r.get("chongzhino"))
                    && c.get("chongzhipwd").equals(r.get("chongzhipwd")) && !"1".equals(r.get("used")), "rechargecards");
            if (cards.isEmpty()) {
                return car("1252", "充值卡账号或密码不正确");
            }
            Map<String, String> wallet = wallet(c, "card_no");
            if (wallet == null) {
                return car("2003", "钱包未开通");
            }
            Map<String, String> card = cards.get(0);
            credit(wallet, money(value(card, "jine")));
            card.put("used", "1");
            c.server.insert("recharges", record("telno", c.get("telno"), "card_no", value(wallet, "card_no"),
                    "chongzhi_je", value(card, "jine"), "chongzhino", c.get("chongzhino")));
            return car("2002", "充值成功");
        };
    }

    /** After a paid online recharge: the wallet gains chongzhi_je. */
    private static Op rechargeOnline() {
        return c -> {
            Map<String, String> wallet = wallet(c, "cardno");
            if (wallet == null) {
                return car("2003", "钱包未开通");
            }
            credit(wallet, money(c.get("chongzhi_je")));
            c.server.insert("recharges", record("telno", c.get("telno"), "card_no", value(wallet, "card_no"),
                    "zhifu_je", c.get("zhifu_je"), "chongzhi_je", c.get("chongzhi_je")));
            return car("2002", "充值成功");
        };
    }

    /** kaitong "True" when paytypes holds the posted way of paying (and not kaitong False). */
    private static Op payTypeEnabled() {
        return c -> {
            Map<String, String> type = c.server.first("paytypes", "zhifufangshi", c.get("zhifufangshi"));
            String open = type == null ? "False" : value(type, "kaitong").isEmpty() ? "True" : value(type, "kaitong");
            return obj("code", "1000", "msg", "查询成功", "kaitong", open);
        };
    }

    /** The WeChat pay request's fields for the order (kept in wxorders); the SDK then pays nothing. */
    private static Op prepareWechatPay() {
        return c -> {
            // The prepay id is made here as "wx" plus a local serial, whereas WeChat Pay issues it
            // from its unified-order call. The sign below is an MD5 of only noncestr, package,
            // prepayid and timestamp. WeChat's app-pay signature also covers appid and partnerid
            // and appends the merchant key before hashing.
            String prepayId = "wx" + c.server.serial("");
            String nonce = c.server.randomHex(32);
            String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("noncestr=" + nonce + "&package=Sign=WXPay&prepayid=" + prepayId + "&timestamp=" + timeStamp);
            Map<String, String> order = new LinkedHashMap<>(c.fields);
            order.put("prepayid", prepayId);
            order.put("noncestr", nonce);
            order.put("timestamp", timeStamp);
            order.put("paysign", sign);
            c.server.insert("wxorders", order);
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(obj("prepayId", prepayId, "nonceStr", nonce, "timeStamp", timeStamp, "paySign", sign));
            return rows(rows);
        };
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the money from the wallet: "1341" for a wrong password, "1343" when the balance is
     * short; then a payment record and the coupon used.
     */
    private static Map<String, Object> charge(Call c, Map<String, String> wallet, String pwdField, String amountField,
                                              String listNo) {
        if (wallet == null) {
            return car("2003", "钱包未开通");
        }
        if (!value(wallet, "zhifu_password").equals(c.get(pwdField))) {
            return car("1341", "支付密码不正确");
        }
        double amount = money(c.get(amountField));
        if (amount > money(value(wallet, "card_leftmoney"))) {
            return car("1343", "余额不足");
        }
        credit(wallet, -amount);
        c.server.insert("payments", record("telno", c.get("telno"), "list_no", listNo, "jine", money(amount),
                "card_no", value(wallet, "card_no"), "zhifu_fangshi", WALLET_TYPE));
        useCoupon(c);
        return null;
    }

    private static Op walletPay(String orderField, String pwdField) {
        return c -> {
            Map<String, Object> refused = charge(c, wallet(c, "card_no"), pwdField, "money", c.get(orderField));
            return refused != null ? refused : car("2002", "支付成功");
        };
    }

    /** Before settling a work order: "1212" not completed by the shop, "1211" not confirmed. */
    private static Map<String, Object> unsettled(Map<String, String> order) {
        if (order == null) {
            return car("2003", "没有找到维修单");
        }
        if (value(order, "work_complete_date").isEmpty()) {
            return car("1212", "服务顾问未确认完工");
        }
        if (!"完工已确认".equals(value(order, "status"))) {
            return car("1211", "客户未确认完工");
        }
        return null;
    }

    private static Op settleCheck() {
        return c -> {
            Map<String, Object> refused = unsettled(c.server.first("weixiu", "service_no", c.get("service_no")));
            return refused != null ? refused : car("2002", "可以结算");
        };
    }

    /** Settles a work order, from the wallet when a card is given; the order becomes 已结算. */
    private static Op settle() {
        return c -> {
            Map<String, String> order = c.server.first("weixiu", "service_no", c.get("service_no"));
            Map<String, Object> refused = unsettled(order);
            if (refused == null && !c.get("card_no").isEmpty()) {
                refused = charge(c, wallet(c, "card_no"), "card_pwd", "jine", c.get("service_no"));
            } else if (refused == null) {
                c.server.insert("payments", record("telno", c.get("telno"), "list_no", c.get("service_no"),
                        "jine", c.get("jine"), "zhifu_fangshi", c.get("zhifu_fangshi")));
                useCoupon(c);
            }
            if (refused != null) {
                return refused;
            }
            order.put("status", "已结算");
            order.put("work_balancedate", BackendServer.now());
            order.put("daijinquan_id", c.get("daijinquan_id"));
            return car("2002", "结算成功");
        };
    }

    /** Totals of the user's commission records (ticheng) and withdrawals (tixian). */
    private static Op commission() {
        return c -> {
            String telno = c.get("telno");
            String[] parts = {"qiandai_je", "peijian_je", "car_je", "taocan_je", "yuyue_jindian_je", "jindian_je",
                    "yuyue_jiuyuan_je", "bianlidian_je"};
            double total = 0;
            double[] sums = new double[parts.length];
            for (Map<String, String> t : c.server.select(r -> telno.equals(r.get("telno")), "ticheng")) {
                total += money(value(t, "ticheng_je"));
                for (int i = 0; i < parts.length; i++) {
                    sums[i] += money(value(t, parts[i]));
                }
            }
            double paid = 0;
            double asked = 0;
            for (Map<String, String> w : c.server.select(r -> telno.equals(r.get("telno")), "tixian")) {
                String status = value(w, "status");
                if (status.equals("已通过") || status.equals("已提现")) {
                    paid += money(value(w, "tixian_je"));
                }
                if (!status.equals("未通过")) {
                    asked += money(value(w, "tixian_je"));
                }
            }
            Map<String, Object> row = obj("tblXuHao", "1", "reco_no", "", "telno", telno, "zong_je", money(total));
            for (int i = 0; i < parts.length; i++) {
                row.put(parts[i], money(sums[i]));
            }
            row.put("yitixian_je", money(paid));
            row.put("weitixian_je", money(total - asked));
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(row);
            return rows(rows);
        };
    }

    /** A withdrawal request (status 申请中), no more than max_tixian_je. */
    private static Op withdraw() {
        return c -> {
            double amount = money(c.get("tixian_je"));
            if (amount <= 0) {
                return car("2003", "请输入提现金额");
            }
            if (amount > money(c.get("max_tixian_je"))) {
                return car("2003", "超出可提现金额");
            }
            Map<String, String> request = new LinkedHashMap<>(c.fields);
            request.put("status", "申请中");
            c.server.insert("tixian", request);
            return car("2002", "申请成功");
        };
    }
}
