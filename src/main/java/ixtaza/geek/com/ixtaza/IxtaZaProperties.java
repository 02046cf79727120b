package ixtaza.geek.com.ixtaza;

import com.duowan.auk.asignal.Property;

/**
 * Shared static state; both values start at their no-notch defaults.
 */
public class IxtaZaProperties {

    public static final Property<Boolean> notchSupport = new Property<>(false);

    public static final Property<Integer> notchTop = new Property<>(0);
}
