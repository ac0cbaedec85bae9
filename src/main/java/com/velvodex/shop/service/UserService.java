package com.velvodex.shop.service;

import com.velvodex.database.entity.DBUser;
import com.velvodex.shop.client.ApiCall;
import com.velvodex.shop.model.BeatRecordBean;
import com.velvodex.shop.model.CollectionBean;
import com.velvodex.shop.model.LoginBase;
import com.velvodex.shop.model.MsgBean;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.model.YanZhengMaBase;
import com.velvodex.shop.response.ListResponse;
import com.velvodex.shop.response.ObjectResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户相关接口类
 */
public interface UserService {
    //登录
    @FormUrlEncoded
    @POST("app/user/login")
    ApiCall<ObjectResponse<LoginBase>> userLogin(@Field(value = "code") String code,
                                                 @Field(value = "phone") String phone,
                                                 @Field(value = "uuid") String uuid);

    //获取个人信息
    @GET("app/user/info")
    ApiCall<ObjectResponse<UserBase>> userInfo();
    // 修改用户信息
    @FormUrlEncoded
    @POST("user/update")
    ApiCall<ObjectResponse<DBUser>> upUserInfo(@Field(value = "avatarUrl") String avatarUrl,
                                               @Field(value = "nickName") String nickName,
                                               @Field(value = "gender") int gender,
                                               @Field(value = "age") int age);
    //获取验证码
    @GET("captchaSMS/{phone}")
    ApiCall<ObjectResponse<YanZhengMaBase>> getVerifyCode(@Path(value = "phone") String phone);

    //获取收藏列表
    @GET("favorite/list")
    ApiCall<ListResponse<CollectionBean>> getCollection(@Query(value = "page") int page,
                                                        @Query(value = "size") int size);

    //意见反馈
    @FormUrlEncoded
    @POST("app/feedback")
    ApiCall<ObjectResponse<Object>> addEvaluate(@Field(value = "message") String message);

    //浏览记录列表
    @GET("browse/list")
    ApiCall<ListResponse<CollectionBean>> getBrowseList(@Query("page") int page,@Query("size") int size);


    //获取消息列表
    @GET("message/list")
    ApiCall<ListResponse<MsgBean>> getMsgList(@Query("page") int page,@Query("size") int size);

    //获取我的挂租列表
    @GET("selling/list")
    ApiCall<ListResponse<BeatRecordBean>> getMySell(@Query("page") int page,@Query("size") int size);

    //获取我的出租列表
    @GET("rental/list")
    ApiCall<ListResponse<BeatRecordBean>> getMyRental(@Query("page") int page,@Query("size") int size);

    //按状态获取记录列表
    @GET("source/record")
    ApiCall<ListResponse<BeatRecordBean>> getBeatRecord(@Query("status") int statusInt);

}
