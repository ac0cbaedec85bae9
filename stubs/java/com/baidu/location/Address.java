// Stand-in for the Baidu location SDK's Address (see LocationClient): the public fields the app reads.
package com.baidu.location;

public final class Address {

    public final String city;
    public final String district;
    public final String street;

    Address(String city, String district, String street) {
        this.city = city;
        this.district = district;
        this.street = street;
    }

    @Override
    public String toString() {
        return city + district + street;
    }
}
