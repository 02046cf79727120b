/*
 * Plain payload classes for events that switch between camera, live, split-screen and virtual 2D
 * or 3D modes, and that update a 2D model's name, background or textures. Each nested class holds
 * only public fields, which are filled by constructors, chained setters or direct assignment.
 * Apart from the flag checks and toString, they have no behaviour, so the code that sends or
 * receives them decides what each field means.
 */
package com.dallevex.magics.live.virtual.virtual2d.event;

import com.dallevex.magics.live.virtual.virtual2d.Virtual2DCaptureBus;
import com.dallevex.mint.capture.api.video.IVideoCapture;

import java.util.Arrays;

public class CL2DEvent {

    public static class Update2DModel {

        public String modelItemId;

        public String modelNameEng;

        public String[] virtualTextureArray;
        /**
         * Selects which of the three is* checks returns true. It defaults to 0, so a fresh
         * instance reports isUpdateModelName() until typeUpdate is set to 1 (background) or 2
         * (texture).
         */
        public int typeUpdate = 0;
        /**
         * The initial value -1 is what a reader sees when no hair colour index has been assigned.
         */
        public int modelHairColorIndex = -1;

        public String bkgKey;

        public int modeIndex;

        public Update2DModel() {
        }

        /**
         * Only modeIndex and bkgKey are set here and typeUpdate stays 0, so isUpdateModelName() is
         * true unless the caller changes typeUpdate.
         */
        public Update2DModel(int modeIndex, String bkgKey) {
            this.modeIndex = modeIndex;
            this.bkgKey = bkgKey;
        }

        /**
         * These constants are static but not final, so they can be reassigned. The is* checks
         * compare against whatever values they hold at the time of the call.
         */
        public static int typeUpdateModelName = 0;
        public static int typeUpdateModelBkg = 1;
        public static int typeUpdateModelTex = 2;

        public boolean isUpdateModelName() {
            return typeUpdate == typeUpdateModelName ? true : false;
        }

        public boolean isUpdateModelBkg() {
            return typeUpdate == typeUpdateModelBkg ? true : false;
        }

        public boolean isUpdateModelTex() {
            return typeUpdate == typeUpdateModelTex ? true : false;
        }

        /**
         * Both setters return this so that they can be chained after construction.
         */
        public Update2DModel setModelItemId(String itemId) {
            modelItemId = itemId;
            return this;
        }

        public Update2DModel setModelNameEng(String name) {
            modelNameEng = name;
            return this;
        }

        @Override
        public String toString() {
            // The output leaves out modelItemId, modeIndex and modelHairColorIndex.
            return "Update2DModel{" +
                    "typeUpdate=" + typeUpdate +
                    ", bkgKey='" + bkgKey + '\'' +
                    ", modelNameEng='" + modelNameEng + '\'' +
                    ", virtualTextureArray=" + Arrays.toString(virtualTextureArray) +
                    '}';
        }
    }


    public static class UpdateVirtualMode {

        public int modeIndex;

        public UpdateVirtualMode(int mode) {
            this.modeIndex = mode;
        }
    }

    public static class UpdateVirtualBackground {
        public String bgKey;

        public UpdateVirtualBackground(String bgKey) {
            this.bgKey = bgKey;
        }
    }


    public static class SwitchToVirtual2DMode {
        public String modelNameEng;

        public String modelItemId;

        public String[] virtualTextureArray;
        public String bkgKey;

        public Virtual2DCaptureBus captureImpl;

        /**
         * The extras array is stored by reference, so later writes to the caller's array show
         * through in virtualTextureArray.
         */
        public SwitchToVirtual2DMode(String modelName, String bkg, String[] extras) {
            bkgKey = bkg;
            modelNameEng = modelName;
            virtualTextureArray = extras;
        }

        /**
         * captureImpl stays null unless this chained setter is called.
         */
        public SwitchToVirtual2DMode setCaptureImpl(Virtual2DCaptureBus impl) {
            captureImpl = impl;
            return this;
        }

        @Override
        public String toString() {
            return "SwitchToVirtual2DMode{" +
                    "bkgKey='" + bkgKey + '\'' +
                    ", modelNameEng='" + modelNameEng + '\'' +
                    ", virtualTextureArray=" + Arrays.toString(virtualTextureArray) +
                    '}';
        }
    }

    /**
     * The 3D switch events take no constructor arguments, so captureImpl must be assigned
     * directly.
     */
    public static class SwitchToVirtual3DBKMode {
        public IVideoCapture captureImpl;
    }


    public static class SwitchToVirtual3DMode {
        public IVideoCapture captureImpl;
    }

    /**
     * SwitchToCameraMode, SwitchLiveMode and SwitchSplitScreen carry no data, and the class of the
     * event is the whole message.
     */
    public static class SwitchToCameraMode {
    }

    public static class SwitchLiveMode {
    }

    public static class SwitchSplitScreen {
    }

}
