/*
 * Empty class with no fields or methods, so instances carry only their type.
 */
package com.dallevex.magics.login.api.event;

public class SingOffEvent {
}
