/*
 * Stand-in for the Ark framework (com.duowan.auk): a Integer property that the dynamic config key
 * given here can set.
 */
package com.duowan.auk.asignal;

public class IntegerProperty extends Property<Integer> implements DynamicConfigProperty.Keyed {

    private final String mKey;

    public IntegerProperty(Integer defaultValue, String key) {
        super(defaultValue);
        mKey = key;
        DynamicConfigProperty.i().add(this);
    }

    @Override
    public String key() {
        return mKey;
    }

    @Override
    public void setFromConfig(String value) {
        try {
            set(Integer.valueOf(value.trim()));
        } catch (RuntimeException e) {
            // a value that is no Integer leaves the property as it is
        }
    }
}
