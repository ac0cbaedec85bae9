/*
 * Holds the server base address and fixed key strings used by other code.
 */
package com.velvodex.shop.client;

public class Constant {
    //正式环境 (the setting shop.baseUrl points it at another server)
    public static final String BASE_URL = System.getProperty("shop.baseUrl", "http://manager.shop-api.example/prod-api/");
    /**
     * Computed once at class load from BASE_URL, so it follows the shop.baseUrl setting too.
     */
    public static final String RESOURCES_URL = BASE_URL;
    //环信extra 用户信息
    public static final String IMUSERDATA = "IMUserDataMap" ;
    /**
     * Swaps the /prod-api/ segment for a map page path; with the default base the host stays and
     * the path becomes /wmap/index.html, and a base without that segment is left unchanged.
     */
    public static final String BASE_URLMAP = BASE_URL.replace("/prod-api/", "/wmap/index.html");
    /**
     * These two are not final, so any code can reassign them at runtime.
     */
    public static String CONTACT_ADD="contact_add";
    public static String CONTACT_ADD_meg="contact_add_mge";
    //第一次打开需要请求的数据 用于下面的字典接口
    public static final String ONESTART="oneStart";
    //营业状态
    public static final String SHOPJINGINGSTART="shop_business_status";
    //服务项目
    public static final String SHOPYETAI="business";
    //标签
    public static final String SHOPBIAOTQIAN="shop_recommend_tag";
    //经营标签
    public static final String SHOPTAG="shop_tag";
    //楼层
    public static final String SHOPLOUCENG="shop_floor";
    //优势
    public static final String YOUSHI="shop_advantage";
    //周边
    public static final String ZHOUBIAN="shop_peripheral";
    //设备
    public static final String SHOPBEITAOSHEBEI="shop_facility";
    //客源
    public static final String SHOPKEYUAN="shop_passenger_flow";
    //物业
    public static final String SHOPWUYE="shop_business_environment";
    //纠错
    public static final String SHOPJIUCUO="app_user_shop_correction_type";
    //请求方式
    public static final String SHOPTYPE="app_user_shop_request_type";

    //营业执照类型
    public static final String SHOPZHIZHAOLIEXING="shop_business_license_type";
    //营业执照办理信息
    public static final String SHOPZHIZHAOLIEXINGZHUANGTAI="shop_business_license_handle_status";

    /**
     * A key string in the same lowercase style as the shop_ keys above.
     */
    public static final String SHOPLAIYUAN="shop_source";
}
