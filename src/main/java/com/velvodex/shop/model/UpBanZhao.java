/*
 * Write-only request body: six strings set one at a time and never read back here, so it holds
 * exactly what the setters stored, with null for any left unset.
 */
package com.velvodex.shop.model;

/**
 * Body of POST app/license/request (办照); ucall is the contact name.
 */
public class UpBanZhao {
    private String area;
    private String city;
    private String street;
    private String remark;
    private String ucall;
    private String contact;

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUcall(String ucall) {
        this.ucall = ucall;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
