/*
 * Holds two lists of fee ranges. Each range has an id, a lower and an upper bound, and a select
 * flag that setSelect can change after the range is built. Monthly bounds are doubles and transfer
 * bounds are ints.
 */
package com.velvodex.shop.screen.bean;

import java.util.List;

/**
 * Rent and transfer-fee ranges of the screen popup (asset CostBean.json); 0 is an open bound.
 */
public class CostBean {
    /**
     * There is no setter, so this list and transferBean are null until something outside the shown
     * methods fills them.
     */
    private List<MonthlyBean> monthlyBean;
    private List<TransferBean> transferBean;

    public List<MonthlyBean> getMonthlyBean() {
        return monthlyBean;
    }

    public List<TransferBean> getTransferBean() {
        return transferBean;
    }

    public static class MonthlyBean {
        private int id;
        private double costMoneyMin;
        private double costMoneyMax;
        /**
         * The only field of a range that can change; the getters expose the rest read-only.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public double getCostMoneyMin() {
            return costMoneyMin;
        }

        public double getCostMoneyMax() {
            return costMoneyMax;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class TransferBean {
        private int id;
        /**
         * Ints here, unlike the double bounds of MonthlyBean, so a transfer bound can only hold
         * whole amounts.
         */
        private int costMoneyMin;
        private int costMoneyMax;
        private boolean select;

        public int getId() {
            return id;
        }

        public int getCostMoneyMin() {
            return costMoneyMin;
        }

        public int getCostMoneyMax() {
            return costMoneyMax;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
