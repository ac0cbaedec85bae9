/*
 * Declares a Retrofit multipart POST that uploads one file part to file/upload and expects a
 * string back inside an object response.
 */
package com.velvodex.shop.service;

import com.velvodex.shop.client.ApiCall;
import com.velvodex.shop.response.ObjectResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiFileService {
    @Multipart
    @POST("file/upload")
    ApiCall<ObjectResponse<String>> uploadFile(@Part MultipartBody.Part img);
}
