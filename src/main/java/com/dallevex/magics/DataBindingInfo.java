/*
 * Declares an empty class with no fields or methods.
 */
package com.dallevex.magics;

public class DataBindingInfo {
}
