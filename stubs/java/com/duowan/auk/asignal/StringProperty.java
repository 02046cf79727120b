/*
 * Stand-in for the Ark framework (com.duowan.auk): a String property that the dynamic config key
 * given here can set.
 */
package com.duowan.auk.asignal;

public class StringProperty extends Property<String> implements DynamicConfigProperty.Keyed {

    private final String mKey;

    public StringProperty(String defaultValue, String key) {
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
            set(value);
        } catch (RuntimeException e) {
            // a value that is no String leaves the property as it is
        }
    }
}
