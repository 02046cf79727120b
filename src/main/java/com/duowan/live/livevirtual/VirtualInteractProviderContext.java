/*
 * A static registry that the host fills with its providers; the virtual module reads them back
 * through getters that return whatever was last set. The live mode provider is the exception: once
 * one is set, callers get a dispatcher that calls the host's provider first and then the
 * VirtualLiveLiveModeProviderManager method of the same name with the same arguments. openPkPanel
 * is the one entry point that reaches a provider without exposing it.
 */
package com.duowan.live.livevirtual;

import com.duowan.live.livevirtual.iinterface.IVirtualCropImageProvider;
import com.duowan.live.livevirtual.iinterface.IVirtualInteractProvider;
import com.duowan.live.livevirtual.iinterface.IVirtualLiveLiveModeProvider;
import com.duowan.live.livevirtual.iinterface.IVirtualTopSnack;
import com.duowan.live.livevirtual.iinterface.VirtualLiveLiveModeProviderManager;
import com.duowan.live.livevirtual.iinterface.IVirtualTopSnackFactory;
import com.duowan.live.virtual.data.VirtualModel2DConfig;

/**
 * The providers that the host app registers for the virtual module: interaction (PK, UE4
 * messages), live mode switching, top snack bars and image cropping. Each is null until set.
 */
public class VirtualInteractProviderContext {

    /**
     * The static fields live as long as the process; each setter replaces the previous value, and
     * passing null clears it.
     */
    private static IVirtualInteractProvider sProvider;
    private static IVirtualLiveLiveModeProvider sLiveLiveModeProvider;
    private static IVirtualTopSnack sVirtualTopSnack;
    private static IVirtualTopSnackFactory sVirtualTopSnackFactory;
    private static IVirtualCropImageProvider sCropImageProvider;

    public static IVirtualInteractProvider getProvider() {
        return sProvider;
    }

    public static void setProvider(IVirtualInteractProvider provider) {
        sProvider = provider;
    }

    /**
     * The host's live mode provider, wrapped so that every switch also reaches the listeners of
     * VirtualLiveLiveModeProviderManager (the 2D capture consumer, the loading views, the panels);
     * null until the host sets one.
     */
    public static IVirtualLiveLiveModeProvider getLiveLiveModeProvider() {
        // The dispatcher is one shared instance that reads sLiveLiveModeProvider at call time, so
        // a later set changes where its calls go without fetching it again. Its methods use the
        // field without a null check, so a provider must be set at the moment of each call, not
        // only when the getter ran.
        return sLiveLiveModeProvider == null ? null : LIVE_MODE_DISPATCHER;
    }

    /**
     * Every method keeps the same order: the host provider first, then the manager. If the host
     * call throws, the manager is not told.
     */
    private static final IVirtualLiveLiveModeProvider LIVE_MODE_DISPATCHER = new IVirtualLiveLiveModeProvider() {
        @Override
        public void playMotion(String texName) {
            sLiveLiveModeProvider.playMotion(texName);
            VirtualLiveLiveModeProviderManager.playMotion(texName);
        }

        @Override
        public void onUpdate2DModelBkg(String path) {
            sLiveLiveModeProvider.onUpdate2DModelBkg(path);
            VirtualLiveLiveModeProviderManager.onUpdate2DModelBkg(path);
        }

        @Override
        public void onUpdate2DModelName(String modelName) {
            sLiveLiveModeProvider.onUpdate2DModelName(modelName);
            VirtualLiveLiveModeProviderManager.onUpdate2DModelName(modelName);
        }

        @Override
        public void onUpdate2DModelConfig(VirtualModel2DConfig model2DConfig) {
            sLiveLiveModeProvider.onUpdate2DModelConfig(model2DConfig);
            VirtualLiveLiveModeProviderManager.onUpdate2DModelConfig(model2DConfig);
        }

        @Override
        public void onUpdate2DModelTex(String[] paths) {
            sLiveLiveModeProvider.onUpdate2DModelTex(paths);
            VirtualLiveLiveModeProviderManager.onUpdate2DModelTex(paths);
        }

        @Override
        public void onUpdate3DBKPkgPath(String pkgPath) {
            sLiveLiveModeProvider.onUpdate3DBKPkgPath(pkgPath);
            VirtualLiveLiveModeProviderManager.onUpdate3DBKPkgPath(pkgPath);
        }

        @Override
        public void onSwitchToVirtual3DBKMode(String aid, String pkgPath) {
            sLiveLiveModeProvider.onSwitchToVirtual3DBKMode(aid, pkgPath);
            VirtualLiveLiveModeProviderManager.onSwitchToVirtual3DBKMode(aid, pkgPath);
        }

        @Override
        public void onSwitchToVirtual3DMode() {
            sLiveLiveModeProvider.onSwitchToVirtual3DMode();
            VirtualLiveLiveModeProviderManager.onSwitchToVirtual3DMode();
        }

        @Override
        public void onSwitchToVirtual2DMode(String model2DName, String pkgPath, String[] texPaths) {
            // The texture path array reaches both receivers as the same reference, so a change one
            // of them makes to it is seen by the other.
            sLiveLiveModeProvider.onSwitchToVirtual2DMode(model2DName, pkgPath, texPaths);
            VirtualLiveLiveModeProviderManager.onSwitchToVirtual2DMode(model2DName, pkgPath, texPaths);
        }

        // The manager hears of the switch back to camera mode only after the host's call has
        // returned.
        @Override
        public void onSwitchToCameraMode() {
            sLiveLiveModeProvider.onSwitchToCameraMode();
            VirtualLiveLiveModeProviderManager.onSwitchToCameraMode();
        }

        @Override
        public void onUpdateVirtualBackground(String path) {
            sLiveLiveModeProvider.onUpdateVirtualBackground(path);
            VirtualLiveLiveModeProviderManager.onUpdateVirtualBackground(path);
        }
    };

    /**
     * Stores the raw host provider; the getter never returns it, so outside callers reach it only
     * through the dispatcher.
     */
    public static void setLiveLiveModeProvider(IVirtualLiveLiveModeProvider provider) {
        sLiveLiveModeProvider = provider;
    }

    /**
     * The single snack instance and the snack factory are held apart, and neither getter falls
     * back to the other.
     */
    public static IVirtualTopSnack getVirtualTopSnack() {
        return sVirtualTopSnack;
    }

    public static void setVirtualTopSnack(IVirtualTopSnack topSnack) {
        sVirtualTopSnack = topSnack;
    }

    public static IVirtualTopSnackFactory getVirtualTopSnackFactory() {
        return sVirtualTopSnackFactory;
    }

    public static void setVirtualTopSnackFactory(IVirtualTopSnackFactory factory) {
        sVirtualTopSnackFactory = factory;
    }

    public static IVirtualCropImageProvider getCropImageProvider() {
        return sCropImageProvider;
    }

    public static void setCropImageProvider(IVirtualCropImageProvider provider) {
        sCropImageProvider = provider;
    }

    /**
     * Unlike getProvider, which can return null, this guards the call: with no interaction
     * provider set, opening the PK panel does nothing.
     */
    public static void openPkPanel() {
        if (sProvider != null) {
            sProvider.openPkPanel();
        }
    }
}
