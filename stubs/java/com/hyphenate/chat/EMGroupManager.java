// Part of the Hyphenate IM stand-in (see EMClient): groups. The app has no group chats, and the
// IM server here has no groups: loading them finds none.
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
