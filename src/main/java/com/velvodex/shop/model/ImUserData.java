/*
 * An envelope whose data holds three parts, appUser, user and system, each with its own nickname
 * and phone. A reader tells which kind of account came back by which part is non-null.
 */
package com.velvodex.shop.model;

/**
 * The IM account behind an IM username: an app user, an adviser (user) or the system account.
 */
public class ImUserData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AppUserBean appUser;
        private UserBean user;
        private SystemBean system;

        public AppUserBean getAppUser() {
            return appUser;
        }

        public UserBean getUser() {
            return user;
        }

        public SystemBean getSystem() {
            return system;
        }

        public static class AppUserBean {
            /**
             * Only the app-user part has a numeric id, and it is boxed, so it can be null; the
             * other two parts are keyed by imUsername instead.
             */
            private Long appUserId;
            private String nickName;
            /**
             * Named phone here but phonenumber in UserBean and SystemBean, so code that reads a
             * phone number has to call the getter of whichever part is present.
             */
            private String phone;

            public Long getAppUserId() {
                return appUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class UserBean {
            private String imUsername;
            private String nickName;
            private String phonenumber;

            public String getImUsername() {
                return imUsername;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhonenumber() {
                return phonenumber;
            }
        }

        /**
         * Has the same fields as UserBean but is a separate type, so one method can't take either
         * part without a branch.
         */
        public static class SystemBean {
            private String imUsername;
            private String nickName;
            private String phonenumber;

            public String getImUsername() {
                return imUsername;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhonenumber() {
                return phonenumber;
            }
        }
    }
}
