package com.duowan.live.livevirtual;

import com.duowan.live.livevirtual.iinterface.IVirtualCropImageProvider;
import com.duowan.live.livevirtual.iinterface.IVirtualInteractProvider;
import com.duowan.live.livevirtual.iinterface.IVirtualLiveLiveModeProvider;
import com.duowan.live.livevirtual.iinterface.IVirtualTopSnack;
import com.duowan.live.livevirtual.iinterface.IVirtualTopSnackFactory;

/**
 * The providers that the host app registers for the virtual module: interaction (PK, UE4
 * messages), live mode switching, top snack bars and image cropping. Each is null until set.
 */
public class VirtualInteractProviderContext {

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

    public static IVirtualLiveLiveModeProvider getLiveLiveModeProvider() {
        return sLiveLiveModeProvider;
    }

    public static void setLiveLiveModeProvider(IVirtualLiveLiveModeProvider provider) {
        sLiveLiveModeProvider = provider;
    }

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

    public static void openPkPanel() {
        if (sProvider != null) {
            sProvider.openPkPanel();
        }
    }
}
