/*
 * Groups three option types as static nested classes; MetaBean itself has no fields.
 * CommercialTypeBean and FloorBean each pair an int value with a label and a select flag that can
 * change, while RingRoadBean has no flag and gives its label to a picker.
 */
package com.velvodex.shop.screen.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Option lists of the "more" screen popup.
 */
public class MetaBean {

    /**
     * Of the three types, only this one has an all-fields constructor, so its options can be built
     * directly in code.
     */
    public static class CommercialTypeBean {
        private int value;
        private String label;
        private boolean select;

        public CommercialTypeBean() {
        }

        public CommercialTypeBean(int value, String label, boolean select) {
            this.value = value;
            this.label = label;
            this.select = select;
        }

        public int getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class FloorBean {
        private int value;
        private String label;
        private boolean select;

        public int getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Implements IPickerViewData, so a picker shows label as the item text while getValue gives
     * the number behind it.
     */
    public static class RingRoadBean implements IPickerViewData {
        private int value;
        private String label;

        public int getValue() {
            return value;
        }

        @Override
        public String getPickerViewText() {
            return label;
        }
    }
}
