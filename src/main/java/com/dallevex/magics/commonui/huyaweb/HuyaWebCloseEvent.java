/*
 * Carries no data; its type alone makes subscribed HuyaWebActivity instances finish.
 */
package com.dallevex.magics.commonui.huyaweb;

public class HuyaWebCloseEvent {
}
