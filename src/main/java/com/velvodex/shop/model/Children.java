/*
 * Declares an empty model class with no fields or behaviour.
 */
package com.velvodex.shop.model;

public class Children {
}
