/*
 * Holds one area's Chinese and English names, its index letter and phone code, plus a comparator
 * that orders areas by English name.
 */
package com.dallevex.magics.login.area;

import java.util.Comparator;

public class AreaBean {
    public String cnName;
    public String enName;
    public String firstSpell;
    public String code;

    public static class ComparatorPY implements Comparator<AreaBean> {
        @Override
        public int compare(AreaBean lhs, AreaBean rhs) {
            // Compares without regard to case, so both beans need a non-null enName.
            return lhs.enName.toUpperCase().compareToIgnoreCase(rhs.enName.toUpperCase());
        }
    }


}
