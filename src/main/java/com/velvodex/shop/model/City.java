/*
 * A three-level area tree: DataBean is a city, ChildrenBeanX a district under it, and ChildrenBean
 * a street. Each level is reached through the children list of the level above.
 */
package com.velvodex.shop.model;

import java.util.List;

/**
 * The areas tree: city, district, street.
 */
public class City {
    /**
     * The code and msg pair report the outcome; data holds the cities.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Only the city level has a numeric id; districts and streets carry a name alone.
         */
        private int areasId;
        private String name;
        private List<ChildrenBeanX> children;

        public int getAreasId() {
            return areasId;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {
            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Leaf level: it has no children list, so the tree ends here.
             */
            public static class ChildrenBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
