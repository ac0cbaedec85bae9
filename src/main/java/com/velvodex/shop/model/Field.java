package com.velvodex.shop.model;

/**
 * One label/value row of a shop detail section; type "header" or "license" changes how it is drawn.
 */
public class Field {
    private String label;
    private String value;
    private String type;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHeader() {
        return "header".equals(type);
    }

    public boolean isLicense() {
        return "license".equals(type);
    }
}
