// Stand-in for the Baidu location SDK's PoiRegion (see LocationClient): the area around the fix.
package com.baidu.location;

public final class PoiRegion {

    private final String name;

    PoiRegion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
