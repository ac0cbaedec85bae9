/*
 * A page of menu items, each with a title and two nested objects, one for a PNG and one for a PDF;
 * code, msg and total sit beside rows. The two nested types are separate classes with the same
 * single echo field. As a result, one cannot be passed where the other is expected, even though
 * they look alike.
 */
package com.example.pjhshop.ui.home.base;

import java.util.List;

/**
 * Page of picture/PDF menu items (appMenuPicturePdf/list).
 */
public class BanZhengBase {
    private int code;
    private String msg;
    private List<RowsBean> rows;
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        private String title;
        /**
         * Either nested object stays null when unset, so reach getEcho only after a null check.
         */
        private OssObjectIdPngUrlBean ossObjectIdPngUrl;
        private OssObjectIdPdfUrlBean ossObjectIdPdfUrl;

        public String getTitle() {
            return title;
        }

        public OssObjectIdPngUrlBean getOssObjectIdPngUrl() {
            return ossObjectIdPngUrl;
        }

        public OssObjectIdPdfUrlBean getOssObjectIdPdfUrl() {
            return ossObjectIdPdfUrl;
        }

        public static class OssObjectIdPngUrlBean {
            private String echo;

            public String getEcho() {
                return echo;
            }
        }

        public static class OssObjectIdPdfUrlBean {
            private String echo;

            public String getEcho() {
                return echo;
            }
        }
    }
}
