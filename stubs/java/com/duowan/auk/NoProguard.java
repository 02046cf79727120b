/*
 * Stand-in for the Ark framework (com.duowan.auk): marker for classes kept by name.
 */
package com.duowan.auk;

public interface NoProguard {
}
