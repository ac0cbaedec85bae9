/*
 * A three-level tree of counts. data is a list of top-level nodes, each with a count and children.
 * Each child has a name, a count, coordinates and its own children, and those leaves have a name,
 * count and coordinates but no further level. The nested types fix the depth at three, so a deeper
 * tree in the reply has nowhere to go. Counts are strings and must be parsed before any
 * arithmetic.
 */
package com.example.pjhshop.ui.map;

import java.util.List;

/**
 * Shop counts per city, district and street (system/areas/tree/shop/count).
 */
public class MapDataBase {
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
         * Top-level nodes carry only a count, with no name or coordinates.
         */
        private String count;
        private List<ChildrenBeanX> children;

        public String getCount() {
            return count;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {
            private String name;
            private String count;
            /**
             * Doubles default to 0.0 when unset, and 0.0 is a real coordinate, so an unset
             * position cannot be told apart from one at 0,0.
             */
            private double lat;
            private double lon;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public String getCount() {
                return count;
            }

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {
                private String name;
                private String count;
                private double lat;
                private double lon;

                public String getName() {
                    return name;
                }

                public String getCount() {
                    return count;
                }

                public double getLat() {
                    return lat;
                }

                public double getLon() {
                    return lon;
                }
            }
        }
    }
}
