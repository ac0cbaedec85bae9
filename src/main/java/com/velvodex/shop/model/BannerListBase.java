/*
 * Reply envelope for a banner list: a status code and message, plus rows whose image comes from
 * each row's ossObject.echo.
 */
package com.velvodex.shop.model;

import java.util.List;

public class BannerListBase {
    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null until filled, so check it before iterating.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private OssObjectDTO ossObject;

        public OssObjectDTO getOssObject() {
            return ossObject;
        }

        public static class OssObjectDTO {
            private String echo;

            public String getEcho() {
                return echo;
            }
        }
    }
}
