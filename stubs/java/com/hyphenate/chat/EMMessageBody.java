// Part of the Hyphenate IM stand-in (see EMClient): a message's content.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
