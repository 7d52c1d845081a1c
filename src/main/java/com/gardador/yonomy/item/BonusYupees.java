/*
 * Pairs a bonus name with its Yupees total, both kept as strings.
 */
package com.gardador.yonomy.item;

public class BonusYupees {
    String onBonusName, totalYupees;

    public BonusYupees(String onBonusName, String totalYupees) {
        this.onBonusName = onBonusName;
        this.totalYupees = totalYupees;
    }

    /**
     * Unlike Banners, these fields have no defaults, so this constructor leaves both null until
     * they are set.
     */
    public BonusYupees() {
    }

    public String getOnBonusName() {
        return onBonusName;
    }

    public String getTotalYupees() {
        return totalYupees;
    }

    public void setOnBonusName(String onBonusName) {
        this.onBonusName = onBonusName;
    }

    public void setTotalYupees(String totalYupees) {
        this.totalYupees = totalYupees;
    }
}
