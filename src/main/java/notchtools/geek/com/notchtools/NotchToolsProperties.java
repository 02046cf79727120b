/*
 * Holds two static Property values shared across the program, starting at false and 0.
 */
package notchtools.geek.com.notchtools;

import com.duowan.auk.asignal.Property;

public class NotchToolsProperties {

    public static final Property<Boolean> notchSupport = new Property<>(false);

    public static final Property<Integer> notchTop = new Property<>(0);
}
