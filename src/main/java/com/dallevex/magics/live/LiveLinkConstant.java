/*
 * Integer codes for the reply to an invitation: refused or accepted.
 */
package com.dallevex.magics.live;

public class LiveLinkConstant {


  public class InviteStatus{
    public static final int REFUSE=0;
    public static final int ACCEPT=1;
  }
}
