package com.dallevex.downloadmanager;

public final class R {
  private R() {}
}
