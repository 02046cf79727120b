package com.duowan.Custom;

/**
 * Posted when the sign-up page reports success.
 */
public class SignUpSuccessEvent {
}
