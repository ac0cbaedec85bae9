// Part of the Hyphenate IM stand-in (see EMClient): the text of a message. Every message here has
// one (a custom message carries its data in ext() and its "text" here, often empty).
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message == null ? "" : message;
    }

    public String getMessage() {
        return message;
    }
}
