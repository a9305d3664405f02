/*
 * Collects endpoint addresses as string constants, each formed by appending a relative path to one
 * of two hosts, base_url or base_url_hs. Every field is public static final and built only from
 * string literals, so each is a compile-time constant that the compiler inlines into any class
 * reading it. After editing a host or path, those classes must be recompiled too, or they keep the
 * old text. The two host fields must stay above the rest, because a field initializer may not read
 * by simple name a static field declared below it.
 */
package com.lorlerio.huishou.base;

/**
 * Has no explicit constructor, so Java supplies a public no-argument one; an instance carries no
 * state, since every member is static.
 */
public class BaseUrlData {
    /**
     * Ends in a slash and no path below begins with one, so concatenation yields a single
     * separator: base_url plus appapi/login becomes this host followed directly by appapi/login.
     */
    public static final String base_url = "http://service-a.example/";
    /**
     * Fields built on this host mostly use the api/ prefix, with exceptions such as
     * Upload/GetFiles and appapi/delfile; moving a path to base_url or back changes the full
     * address, not just the host.
     */
    public static final String base_url_hs="http://service-b.example/";
    /**
     * 发送验证码URL
     */
    public static final String send_code_url = base_url + "appapi/sendcode";
    /**
     * 登陆URL
     */
    public static final String login_url = base_url + "appapi/login";
    // 登录记录URL
    public static final String login_jilu_url = base_url + "appapi/loginlog";
    /**
     * Its path, appapi/mydaijinquanlist, differs from geting_money_url's appapi/daijinquanlist
     * only by the my prefix, so the two resolve to distinct endpoints.
     */
    public static final String mine_vip_url = base_url + "appapi/mydaijinquanlist";
    /**
     * 选择代金券列表URL
     */
    public static final String zf_daijinquan_url = base_url + "appapi/weixiuselectdaijinquan";
    /**
     * One of four appapi/qiandaizhifu_ paths, with sk_qb_pay_url (qiandaizhifu_dingjin),
     * skqd_pay_jilu (qiandaizhifu_dingdanrecord) and skqd_pay_peijian_url (qiandaizhifu_dingdan);
     * the field names share no common prefix, so search by path to find them all.
     */
    public static final String pay_zhengche_jilu_url = base_url + "appapi/qiandaizhifu_zhengcherecord";
    /**
     * 去领券列表URL
     */
    public static final String get_money_url = base_url + "appapi/lingdaijinquan";
    /**
     * 我的代金券列表URL
     */
    public static final String geting_money_url = base_url + "appapi/daijinquanlist";

    /**
     * 公告信息URL
     */
    public static final String gongao_url = base_url + "appapi/gonggaolist";
    /**
     * 消息条数StringURL
     */
    public static final String msg_num_url = base_url + "appapi/msgcount";
    /**
     * 消息内容URL
     */
    public static final String msg_datas_url = base_url + "appapi/msglist";
    /**
     * Completes the msg set with msg_num_url and msg_datas_url; all three are on base_url under
     * appapi/, with paths msgcount, msglist and msgisread.
     */
    public static final String msg_isread_url = base_url + "appapi/msgisread";
    /**
     * 获取个人信息URL
     */
    public static final String myinfo_url = base_url + "appapi/myinfo";
    /**
     * The getyuyueno path is separate from getzhusuyuyueno, which getzhusuyuyueno_url builds on
     * the same host further down.
     */
    public static final String get_yuyue_order = base_url + "appapi/getyuyueno";
    public static final String qurey_client_or_shop = base_url + "appapi/getnamebyweixiuno";
    /**
     * 获取公司群组URL
     */
    public static final String mine_cargroup_url = base_url + "appapi/cheduilist";
    /**
     * 获取服务订单内容URL
     */
    public static final String qurey_yuyue_order_fuwu = base_url + "appapi/yuyuelistwxxm";
    /**
     * 获取配件订单内容URL
     */
    public static final String qurey_yuyue_order_peijian = base_url + "appapi/yuyuelistgoods";
    /**
     * 获取服务订单内容URL
     */
    public static final String qurey_order_fuwu = base_url + "AppAPIMD/searchlistwxxm";
    /**
     * 获取配件订单内容URL
     */
    public static final String qurey_order_peijian = base_url + "AppAPIMD/searchlistgoods";
    /**
     * 查询订单一般内容URL
     */
    public static final String qurey_order_main_url = base_url + "AppAPI/weixiumain";
    /**
     * 完工确认URL
     */
    public static final String finish_worke_url = base_url + "appapi/yywx_wangongqueren";
    /**
     * 付款接口URL
     */
    public static final String pay_yufu_money_url = base_url + "appapi/yywx_yufudingjin";
    /**
     * Seven base_url paths share the appapi/yywx_ prefix: this one, pay_yufu_money_url,
     * finish_worke_url, pey_all_money, is_keyijiesuan_url, yu_yue_weixiu_url and
     * worker_affirm_url; search by that prefix rather than by field names.
     */
    public static final String baocun_pay_data = base_url + "appapi/yywx_zhifu";
    public static final String sk_qb_pay_url = base_url + "appapi/qiandaizhifu_dingjin";
    public static final String skqd_pay_jilu = base_url + "appapi/qiandaizhifu_dingdanrecord";

    /**
     * Its path, appapi/myqiandai, shares the qiandai stem with the qiandaizhifu_ paths,
     * skqd_pay_chongzhi_url and updateqiandaikahao_url, although the field name contains none of
     * it.
     */
    public static final String qurey_vip_code = base_url + "appapi/myqiandai";
    /**
     * 上传图片接口
     */
    public static final String up_pic_url = base_url + "appapi/uploadpic";
    /**
     * 下载图片接口
     */
    public static final String down_pic_url = base_url + "appapi/downloadpic";
    /**
     * 提成主界面接口URL
     */
    public static final String tichengmain_url = base_url + "appapi/tichengmain";

    /**
     * 提成明细主界面接口URL
     */
    public static final String tichengdetail_url = base_url + "appapi/tichengdetail";
    /**
     * 调现率主界面接口URL
     */
    public static final String tiaxianlv_url = base_url + "appapi/tiaxianlv";
    /**
     * 提现列表URL
     */
    public static final String tixianlist_url = base_url + "appapi/tixianlist";
    /**
     * 申请提现界面URL
     */
    public static final String tixianshenqing_url = base_url + "appapi/tixianshenqing";
    /**
     * 获取个人信息URL
     */
    public static final String mineinfo_url = base_url_hs + "api/myinfo";
    /**
     * 注册接口URL
     */
    public static final String zhuce_url = base_url_hs + "api/zhuce";
    /**
     * 登陆接口URL
     */
    public static final String getlogin_url = base_url_hs + "api/login";
    /**
     * 修改密码接口URL
     */
    public static final String changepwd_url = base_url + "appapi/changepwd";
    /**
     * 发送验证码接口URL
     */
    public static final String sendcode_url = base_url_hs + "api/sendcode";
    /**
     *查询登陆状态URL
     */
    public static final String getstatus_url = base_url_hs + "api/getstatus";
    /**
     *获取文件接口URL
     */
    public static final String getFiles_url = base_url_hs + "Upload/GetFiles";
    /**
     *下载文件接口URL
     */
    public static final String getdownpic_url = base_url_hs + "api/downloadpic";

    /**
     * Differs from getdownpic_url only by the pa suffix; down_pic_url uses the same downloadpic
     * name but under appapi/ on base_url, so the three download addresses span both hosts.
     */
    public static final String getdownpicpa_url = base_url_hs + "api/downloadpicpa";
    /**
     *删除文件接口URL
     */
    public static final String delfile_url = base_url_hs + "appapi/delfile";
    /**
     *发布供求接口URL
     */
    public static final String gongqiufabu_url = base_url_hs + "api/gongqiufabu";
    /**
     *获取供求接口URL
     */
    public static final String getgongqiu_url = base_url_hs + "api/getgongqiu";
    /**
     * The gongqiu lookups by id come in byid, byidvip and byidalljian variants, plus byidall
     * through getgongqiuallbyid_url; the suliao constants below repeat the same four suffixes.
     */
    public static final String getgongqiubyidalljian_url = base_url_hs + "api/getgongqiubyidalljian";
    public static final String getgongqiubyidvip_url = base_url_hs + "api/getgongqiubyidvip";
    public static final String getgongqiubyid_url = base_url_hs + "api/getgongqiubyid";
    public static final String getgongqiushoucang_url = base_url_hs + "api/getgongqiushoucang";
    /**
     * Each suliao path is the matching gongqiu path with suliao inserted after get, on the same
     * base_url_hs host.
     */
    public static final String getsuliaogongqiubyidalljian_url = base_url_hs + "api/getsuliaogongqiubyidalljian";
    public static final String getsuliaogongqiubyidvip_url = base_url_hs + "api/getsuliaogongqiubyidvip";
    public static final String getsuliaogongqiubyid_url = base_url_hs + "api/getsuliaogongqiubyid";

    public static final String getsuliaogongqiu_url = base_url_hs + "api/getsuliaogongqiu";

    /**
     * The path equals getsuliaogongqiu_url's plus a new suffix; both constants stay available, so
     * callers pick one explicitly.
     */
    public static final String getsuliaogongqiunew_url = base_url_hs + "api/getsuliaogongqiunew";

    /**
     * The field name puts all before byid, but the string sent is getsuliaogongqiubyidall; search
     * by the path when tracing this endpoint.
     */
    public static final String getsuliaogongqiuallbyid_url = base_url_hs + "api/getsuliaogongqiubyidall";

    public static final String getsuliaogongqiuqiugoubyid_url = base_url_hs + "api/getsuliaogongqiuqiugoubyid";

    /**
     * The field name reads bqiugouyidedit while the path reads qiugoubyidedit, so the name cannot
     * be used to rebuild the path.
     */
    public static final String getsuliaogongqiubqiugouyidedit_url = base_url_hs + "api/getsuliaogongqiuqiugoubyidedit";

    public static final String getsuliaogongqiushoucang_url = base_url_hs + "api/getsuliaogongqiushoucang";

    /**
     * Other base_url_hs dingyue paths are getdingyue, getzhaobiaodingyue, getzhipinchangdingyue
     * and getzichanchuzhidingyue.
     */
    public static final String getsuliaoqiugoudingyue_url = base_url_hs + "api/getsuliaoqiugoudingyue";

    public static final String suliaogongqiufabu_url = base_url_hs + "api/suliaogongqiufabu";

    /**
     * The path is suliaogongqiuupdate, not suliaogongqiufabu plus update as with
     * daicaigoufabuupdate_url, so sibling names do not predict this one.
     */
    public static final String suliaogongqiuupdate_url = base_url_hs + "api/suliaogongqiuupdate";

    /**
     * The field name says copyminesuliaofabu; the path sent is suliaogongqiucopy.
     */
    public static final String copyminesuliaofabu_url = base_url_hs + "api/suliaogongqiucopy";

    /**
     * Here the path matches the field name, deleteminesuliaofabu, unlike the copy constant above.
     */
    public static final String deleteminesuliaofabu_url = base_url_hs + "api/deleteminesuliaofabu";

    /**
     * As with getsuliaogongqiuallbyid_url, the name puts all before byid while the path is
     * getgongqiubyidall.
     */
    public static final String getgongqiuallbyid_url = base_url_hs + "api/getgongqiubyidall";
    /**
     *订阅供求接口URL
     */
    public static final String getdingyue_url = base_url_hs + "api/getdingyue";
    /**
     *删除订阅URL
     */
    public static final String deldingyue_url = base_url_hs + "api/deldingyue";
    /**
     *添加订阅URL
     */
    public static final String adddingyue_url = base_url_hs + "api/adddingyue";
    /**
     *编辑订阅接口URL
     */
    public static final String editdingyue_url = base_url_hs + "api/editdingyue";

    /**
     *获取配件列表接口URL
     */
    public static final String peijian_shop_list_url = base_url + "appapi/goodslist";

    /**
     *查询配件列表接口URL
     */
    public static final String peijian_info_list_url = base_url + "appapi/goodsinfo";

    /**
     * 获取配件种类接口URL
     */
    public static final String get_peijian_type_url = base_url + "appapi/goodskind";

    /**
     * 获取配件历史浏览记录接口URL
     */
    public static final String peijian_history_data = base_url + "appapi/goodsvisit";

    /**
     * 获取配件历史搜索记录接口URL
     */
    public static final String seek_data_history_data = base_url + "appapi/goodssearchhistory";

    /**
     * 清空历史浏览记录接口URL
     */
    public static final String qingkong_history_jilu = base_url + "appapi/delgoodsvisit";
    /**
     * 清空历史搜索记录接口URL
     */
    public static final String qingkong_history_seek_jilu = base_url + "appapi/delgoodssearchhistory";

    /**
     * 查询商城购物车列表接口URL
     */
    public static final String shop_car_list_data = base_url + "appapi/goodsshopcartlist";

    /**
     * 删除购物车列表SKUkeyURL
     */
    public static final String shop_car_delet_data = base_url + "appapi/delshopcart";

    /**
     * 选择后生成从订单界面到提交订单URL
     */
    public static final String shop_car_ok_jiesuan = base_url + "appapi/confirmshopcart";
    /**
     * Same path as shop_car_ok_jiesuan plus a trailing 2, the scheme add_car_shop_url2 also
     * follows; both pairs live on base_url.
     */
    public static final String shop_car_ok_jiesuan2 = base_url + "appapi/confirmshopcart2";

    /**
     *获取购物车列表URL
     */
    public static final String gouwuche_jiesuan_list = base_url + "appapi/goodsshopcartconfirmlist";

    public static final String yuyue_neirong_selector = base_url + "appapi/yuyueneironglist";

    public static final String pey_all_money = base_url + "appapi/yywx_jiesuan";
    /**
     * The path is pey_all_money's appapi/yywx_jiesuan with _check appended.
     */
    public static final String is_keyijiesuan_url = base_url + "appapi/yywx_jiesuan_check";
    /**
     *加到购物车URL
     */
    public static final String save_shopcar_data = base_url + "appapi/shopcartsavegoods";
    /**
     * Three neighbouring base_url paths are shopcartsavegoods, addshopcart and addshopcart2;
     * confirmshopcart, goodsshopcartlist and delshopcart also sit under appapi/.
     */
    public static final String add_car_shop_url = base_url + "appapi/addshopcart";
    /**
     *加到购物车2URL
     */
    public static final String add_car_shop_url2 = base_url + "appapi/addshopcart2";
    /**
     * Shares the _tijiao suffix with yu_yue_weixiu_url, tijiao_jindian_weixiu, commit_order_url,
     * commit_car_order_url and goodstaocan_tijiao_url.
     */
    public static final String yu_yue_jiuyuan_url = base_url + "appapi/yyjy_tijiao";

    public static final String yu_yue_weixiu_url = base_url + "appapi/yywx_tijiao";

    public static final String come_shop_weixiu_list = base_url + "appapi/gongsilist";

    /**
     * The path is home_banner_url's topnews with detail appended.
     */
    public static final String home_banner_detail_url = base_url + "appapi/topnewsdetail";

    public static final String home_banner_url = base_url + "appapi/topnews";
    /**
     *查询二维码URL qrcode
     */
    public static final String qrcode_url = base_url + "appapi/qrcode";

    /**
     *领取优惠券URL
     */
    public static final String open_money_url = base_url + "appapi/addcard";
    public static final String get_main_dingdan_details = base_url + "appapi/goodsdingdaninfo";
    /**
     * Resolves to exactly the same string as get_main_dingdan_details, appapi/goodsdingdaninfo on
     * base_url; the two are separate constants, so editing one leaves the other unchanged.
     */
    public static final String get_main_dingdan_detailfs = base_url + "appapi/goodsdingdaninfo";

    /**
     *微信支付
     */
    public static final String wechat_pay_url = base_url + "appapi/prewxpay";
    public static final String skqd_pay_peijian_url = base_url + "appapi/qiandaizhifu_dingdan";
    /**
     * The path is qiandaichongzhi, without the zhifu_ segment that skqd_pay_peijian_url's
     * qiandaizhifu_dingdan carries.
     */
    public static final String skqd_pay_chongzhi_url = base_url + "appapi/qiandaichongzhi";

    public static final String commit_order_url = base_url + "appapi/goodsdingdan_tijiao";

    public static final String goodstaocan_tijiao_url = base_url + "appapi/goodstaocan_tijiao";

    public static final String goods_dianping_url = base_url + "appapi/dianping";

    /**
     * goodsdingdansave shares the goodsdingdan stem with goodsdingdaninfo, goodsdingdan_tijiao,
     * goodsdingdanlist and goodsdingdanmx.
     */
    public static final String dansave_url = base_url + "appapi/goodsdingdansave";

    public static final String is_kaitong_paytype = base_url + "appapi/iskaitongzhifu";

    public static final String rechargeonline_url = base_url + "appapi/rechargeonline";

    /**
     * rechargeonlineinfo and rechargeonlinelist extend the rechargeonline path by a suffix.
     */
    public static final String rechargeonlineinfo_url = base_url + "appapi/rechargeonlineinfo";

    public static final String rechargeonlinelist_url = base_url + "appapi/rechargeonlinelist";
    /**
     *配件订单列表URL
     */
    public static final String order_list_datas = base_url + "appapi/goodsdingdanlist";
    /**
     *配件订单详细URL
     */
    public static final String order_details_msg_url = base_url + "appapi/goodsdingdanmx";
    /**
     *配件订单确认收货URL
     */
    public static final String queren_shouhuo_url = base_url + "appapi/dingdanshouhuo";
    /**
     *得到默认地址URL
     */
    public static final String get_normal_dizhi = base_url + "appapi/getdefaultaddress";
    /**
     *订单保存地址URL
     */
    public static final String get_huo_adress_url = base_url + "appapi/addaddress";
    /**
     *获取通知 app_gundong_msg
     */
    public static final String home_gundong_msg = base_url + "appapi/app_gundong_msg";
    /**
     *订单修改地址URL
     */
    public static final String edit_shouhuo_dizhi = base_url + "appapi/updateaddress";
    /**
     *订单删除地址URL
     */
    public static final String delet_shouhuo_dizhi = base_url + "appapi/deladdress";
    /**
     *获取收货地址列表URL
     */
    public static final String qurey_adress_list = base_url + "appapi/addresslist";
    public static final String add_new_car_url = base_url + "appapi/addcar";
    public static final String edit_car_url = base_url + "appapi/updatecar";
    /**
     * mycarlist is distinct from carlist, which carshop_carlist_url builds further down.
     */
    public static final String myCar_url = base_url + "appapi/mycarlist";
    /**
     *获取代金券URL
     */
    public static final String get_main_daijinquan_url = base_url + "appapi/shouyedaijinquan";
    /**
     *获取分享的信息 marketingshareinfo
     */
    public static final String marketingshareinfo_url =  base_url + "appapi/marketingshareinfo";
    /**
     *GetWeiGuiData
     */
    public static final String getweiguidata_url = base_url+"oa/weigui/GetWeiGuiData";
    /**
     *获取聊天历史数据
     */
    public static final String chat_msg_history = base_url + "appapi/chatrecorder";
    /**
     *点击接收聊天的消息
     */
    public static final String chat_receiver_msg = base_url + "appapi/app_chat_czy";
    /**
     *点击绑定车辆
     */
    public static final String binding_car_url = base_url + "appapi/bindkehu";
    public static final String edit_client_name_url = base_url + "appapi/saveusername";
    public static final String carshop_carlist_url = base_url + "appapi/carlist";
    public static final String car_details_url = base_url + "appapi/carinfo";
    public static final String add_yixiang_client_url = base_url + "appapi/addyixiangkehu";
    /**
     * myyixiangkehuche here and myyixiangkehulist in mybuy_car_list_url differ only in the last
     * segment and in prefix case.
     */
    public static final String yixiang_cheliang_url = base_url + "appapi/myyixiangkehuche";
    public static final String car_brand_url = base_url + "appapi/brandlist";
    public static final String car_mode_url = base_url + "appapi/modellist";
    /**
     * The prefix is written AppAPI/ in mixed case, as in qurey_order_main_url; nothing here folds
     * case, so the string is sent exactly as written.
     */
    public static final String mybuy_car_list_url = base_url + "AppAPI/myyixiangkehulist";

    public static final String zhengche_order_list = base_url + "appapi/cardingdanlist";

    public static final String zhengche_history_liulan_url = base_url + "appapi/carvisit";

    /**
     * cardingdan_tijiao pairs with cardingdanlist from zhengche_order_list.
     */
    public static final String commit_car_order_url = base_url + "appapi/cardingdan_tijiao";

    public static final String send_tui_msg = base_url + "appapi/tuisong";

    public static final String yu_yue_url = base_url + "appapi/yuyueweixiulist";
    /**
     * Uses the AppAPIMD/ prefix, which qurey_order_fuwu and qurey_order_peijian also use.
     */
    public static final String search_clientgift_url = base_url  + "AppAPIMD/searchclientgift";

    /**
     * Four base_url_hs lookups end in bytelno: gongqiu, suliaogongqiu, daicaigou and shangpu.
     */
    public static final String getgongqiubytelnourl = base_url_hs + "api/getgongqiubytelno";

    public static final String getsuliaogongqiubytelnourl = base_url_hs + "api/getsuliaogongqiubytelno";

    public static final String getdaicaigoubytelnourl = base_url_hs + "api/getdaicaigoubytelno";

    public static final String getshangpubytelno_url = base_url_hs + "api/getshangpubytelno";

    /**
     * The path keeps an underscore, getpic_no, exactly as written.
     */
    public static final String getpic_no_url = base_url_hs +  "api/getpic_no";

    /**
     * Built on base_url, unlike the base_url_hs constants around it.
     */
    public static final String gettingchemx_url = base_url +  "appapi/gettingchemx";

    public static final String jixiefabu_url = base_url_hs +  "api/jixiefabu";

    public static final String getjixie_url = base_url_hs +  "api/getjixie";

    public static final String getjixiebyid_url = base_url_hs +  "api/getjixiebyid";

    /**
     * The field name adds get, but the path sent is just api/shoucang; getsuoding_url below
     * likewise maps to api/suoding.
     */
    public static final String getshoucang_url = base_url_hs +  "api/shoucang";

    public static final String getshenling_url = base_url_hs +  "api/getshenling";

    public static final String getsuoding_url = base_url_hs +  "api/suoding";

    public static final String searchhistory_url = base_url_hs +  "api/searchhistory";

    public static final String gethangqing_url = base_url_hs +  "api/gethangqing";

    public static final String zhujifabu_url = base_url_hs +  "api/zhujifabu";

    public static final String getzhuji_url = base_url_hs +  "api/getzhuji";

    public static final String getzhujibyid_url = base_url_hs +  "api/getzhujibyid";

    public static final String getzhaobiao_url = base_url_hs +  "api/getzhaobiao";

    public static final String getzhaobiaobyid_url = base_url_hs +  "api/getzhaobiaobyid";

    /**
     * getzhaobiaobyidall and getzhaobiaobyidalljian have no _url suffix, as do the matching
     * zhipinchang and zichanchuzhi byidall pairs; all still hold full addresses.
     */
    public static final String getzhaobiaobyidall = base_url_hs +  "api/getzhaobiaobyidall";

    public static final String getzhaobiaobyidalljian = base_url_hs +  "api/getzhaobiaobyidalljian";

    public static final String getzhipinchang_url = base_url_hs +  "api/getzhipinchang";

    public static final String getzhipinchangbyid_url = base_url_hs +  "api/getzhipinchangbyid";

    public static final String getzhipinchangbyidall = base_url_hs +  "api/getzhipinchangbyidall";

    public static final String getzhipinchangbyidalljian = base_url_hs +  "api/getzhipinchangbyidalljian";

    /**
     * The field name has an underscore before shoucang, but the path is getzhipinchangshoucang;
     * getzichan_shoucang_url likewise maps to getzichanshoucang.
     */
    public static final String getzhipinchang_shoucang_url = base_url_hs +  "api/getzhipinchangshoucang";

    public static final String getzhipinchangdingyue_url = base_url_hs +  "api/getzhipinchangdingyue";

    public static final String getzichanchuzhi_url = base_url_hs +  "api/getzichanchuzhi";

    public static final String getzichanchuzhibyid_url = base_url_hs +  "api/getzichanchuzhibyid";

    public static final String getzichanchuzhibyidall = base_url_hs +  "api/getzichanchuzhibyidall";

    public static final String getzichanchuzhibyidalljian = base_url_hs +  "api/getzichanchuzhibyidalljian";

    public static final String getzichan_shoucang_url = base_url_hs +  "api/getzichanshoucang";

    public static final String getzichanchuzhidingyue_url = base_url_hs +  "api/getzichanchuzhidingyue";

    /**
     * getzichanshenhe, shenhetongguo and delshenhe share the shenhe stem on base_url_hs.
     */
    public static final String getzichanshenhe = base_url_hs +  "api/getzichanshenhe";

    /**
     * getchewei and getfangjian are on base_url among base_url_hs neighbours.
     */
    public static final String getchewei_url = base_url +  "appapi/getchewei";

    public static final String getfangjian_url = base_url +  "appapi/getfangjian";

    public static final String zhaobiaobaoming_url = base_url_hs +  "api/zhaobiaobaoming";

    /**
     * The field name ends in gundongmst, but the path is getgundongmsg, separate from
     * home_gundong_msg's appapi/app_gundong_msg on base_url.
     */
    public static final String getgundongmst_url = base_url_hs +  "api/getgundongmsg";

    public static final String getzhaobiaoshoucang_url = base_url_hs +  "api/getzhaobiaoshoucang";

    public static final String getdaicaigoubyid_url = base_url_hs +  "api/getdaicaigoubyid";

    public static final String daicaigoufabu_url = base_url_hs +  "api/daicaigoufabu";

    public static final String daicaigoufabuupdate_url = base_url_hs +  "api/daicaigoufabuupdate";

    public static final String getzhaobiaodingyue_url = base_url_hs +  "api/getzhaobiaodingyue";

    public static final String getchengxinshangjia_url = base_url_hs +  "api/getchengxinshangjia";

    /**
     * The field name adds get; the path is api/checkquanxian.
     */
    public static final String getcheckquanxian_url = base_url_hs +  "api/checkquanxian";

    public static final String worker_affirm_url = base_url +  "appapi/yywx_gongdanqueren";

    public static final String kehu_daoche_queren = base_url +  "appapi/kehudaochequeren";

    public static final String tijiao_jindian_weixiu = base_url + "appapi/jdwx_tijiao";

    public static final String yyjy_and_jdwx_order_list = base_url + "appapi/jiuyuanweixiulist";

    /**
     * The upload path on base_url_hs is api/uploadfile, while up_pic_url uses appapi/uploadpic on
     * base_url.
     */
    public static final String upload_url = base_url_hs + "api/uploadfile";

    public static final String getpeijianshangchenggongsi_url = base_url + "appapi/getpeijianshangchenggongsi";

    /**
     * Four getzhusu paths (list, mx, yuyueno, gongsi) plus yuyuetingchezhusu sit together here,
     * all on base_url.
     */
    public static final String getzhusulist_url = base_url + "appapi/getzhusulist";

    public static final String getzhusumx_url = base_url + "appapi/getzhusumx";

    public static final String getzhusuyuyueno_url = base_url + "appapi/getzhusuyuyueno";

    public static final String getzhusugongsi_url = base_url + "appapi/getzhusugongsi";

    public static final String yuyuetingchezhusu_url = base_url + "appapi/yuyuetingchezhusu";

    public static final String fensicount_url = base_url + "appapi/fensicount";

    public static final String shenhetongguo = base_url_hs + "api/shenhetongguo";

    public static final String delshenhe = base_url_hs + "api/delshenhe";

    public static final String cheliang_yongtu_list = base_url + "appapi/cheliangyongtu";

    /**
     * carsearchhistory parallels goodssearchhistory from seek_data_history_data, and carvisit
     * parallels goodsvisit, all on base_url.
     */
    public static final String zhengche_serach_jilu_url = base_url+"appapi/carsearchhistory";

    public static final String huiyuanlevel1_url = base_url + "appapi/huiyuanlevel1";

    /**
     * huiyuanlevel1 and huiyuanlevel2 differ only in the trailing digit.
     */
    public static final String huiyuanlevel2_url = base_url + "appapi/huiyuanlevel2";

    public static final String nianshensearch_url = base_url + "appapi/nianshensearch";

    /**
     * nianshensearch and nianshenqueren share the nianshen stem.
     */
    public static final String nianshenqueren_url = base_url + "appapi/nianshenqueren";

    public static final String tongzhileibie_url = base_url + "appapi/tongzhileibie";

    /**
     * Shares the qiandai stem with qurey_vip_code's myqiandai.
     */
    public static final String updateqiandaikahao_url = base_url + "appapi/updateqiandaikahao";

    //版本更新
    public static final String update_app_url =  base_url_hs + "api/app_ver";
    /**
     * Built on base_url, while update_app_url just above uses base_url_hs, so the two addresses
     * under that comment come from different hosts.
     */
    public static final String androidversiondes_url =  base_url+"appapi/androidversiondes";

}
