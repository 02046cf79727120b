/*
 * Base fragment that logs lifecycle steps under its class name and stays registered on the event
 * bus from onCreate to onDestroy. Subclasses can opt out through needRegisterEventBus(), which is
 * checked at both ends.
 */
package com.dallevex.magics.core.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dallevex.magice.util.EventBusManager;
import com.dallevex.mtp.logwrapper.KLog;

public class BaseFragment extends Fragment {
    public BaseFragment() {
        super();
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate, and onDestroy unregisters after super.onDestroy, so an
        // override of needRegisterEventBus must return the same value both times.
        if (needRegisterEventBus()) {
            EventBusManager.register(this);
        }
        KLog.info(getClassNameTAG(), "onCreate!");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes through to Fragment, which inflates the layout id given to the second constructor
        // or returns null when none was given.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.info(getClassNameTAG(), "onViewCreated!");
    }

    @Override
    public void onStart() {
        super.onStart();
        KLog.info(getClassNameTAG(), "onStart!");
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.info(getClassNameTAG(), "onResume!");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        KLog.info(getClassNameTAG(), "onStop!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needRegisterEventBus()) {
            EventBusManager.unRegister(this);
        }
        KLog.info(getClassNameTAG(), "onDestroy!");
    }

    public String getClassNameTAG() {
        return this.getClass().getName();
    }

    /**
     * Returning false skips both registration and unregistration.
     */
    protected boolean needRegisterEventBus() {
        return true;
    }
}
