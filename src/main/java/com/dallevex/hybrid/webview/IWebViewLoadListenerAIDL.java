package com.dallevex.hybrid.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Load events of a HYWebView, as a binder interface so that a web view in another process can
 * report them. Stub is the local implementation.
 */
public interface IWebViewLoadListenerAIDL extends IInterface {
    void onPageStarted(String url) throws RemoteException;

    void onDomContentLoaded(String url) throws RemoteException;

    void onProgressChanged(int newProgress) throws RemoteException;

    void onPageFinished(String url) throws RemoteException;

    void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException;

    abstract class Stub extends Binder implements IWebViewLoadListenerAIDL {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
