/*
 * Declares one no-argument dismiss operation for implementers to provide.
 */
package com.dallevex.live.beauty.provider.iinterface;

public interface IMenuDialog {
    void dismiss();
}
