/*
 * A LiveListBaseData subtype with no fields, so an instance carries only its type.
 */
package com.dallevex.magics.mint.data;

public class LiveListEmptyItem extends LiveListBaseData {
    public LiveListEmptyItem() {
    }
}
