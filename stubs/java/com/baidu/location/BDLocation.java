// Stand-in for the Baidu location SDK's BDLocation (see LocationClient): the getters the app
// calls. Built by the stand-in client from the shop.location.* system properties.
package com.baidu.location;

public final class BDLocation {

    private final double latitude;
    private final double longitude;
    private final Address address;
    private final PoiRegion poiRegion;

    BDLocation(double latitude, double longitude, Address address, PoiRegion poiRegion) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.poiRegion = poiRegion;
    }

    static BDLocation fromSettings() {
        double lat = Double.parseDouble(System.getProperty("shop.location.lat", "39.9087"));
        double lng = Double.parseDouble(System.getProperty("shop.location.lng", "116.3975"));
        Address address = new Address(System.getProperty("shop.location.city", "北京市"),
                System.getProperty("shop.location.district", "东城区"),
                System.getProperty("shop.location.street", "东长安街"));
        return new BDLocation(lat, lng, address, new PoiRegion(System.getProperty("shop.location.poi", "天安门广场")));
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /** Accuracy radius in metres. */
    public float getRadius() { return 30f; }

    /** Heading in degrees, clockwise from north. */
    public float getDirection() { return 0f; }

    public String getCity() { return address.city; }

    public Address getAddress() { return address; }

    public PoiRegion getPoiRegion() { return poiRegion; }
}
