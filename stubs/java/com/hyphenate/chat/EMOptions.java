// Part of the Hyphenate IM stand-in (see EMClient): the options of EMClient.init. Only autoLogin
// has an effect: with it (the default) init() resumes the session of the last login.
package com.hyphenate.chat;

public class EMOptions {

    boolean autoLogin = true;
    boolean acceptInvitationAlways;
    String appKey;

    public void setAutoLogin(boolean autoLogin) { this.autoLogin = autoLogin; }

    public void setAcceptInvitationAlways(boolean accept) { this.acceptInvitationAlways = accept; }

    public void setAppKey(String appKey) { this.appKey = appKey; }
}
