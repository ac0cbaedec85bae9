/*
 * Declares an empty class; only its type can carry any meaning.
 */
package com.velvodex.shop.activity.ui.profile.beat.event;

public class UpDataEvent {
}
