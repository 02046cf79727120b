/*
 * Runs hand segmentation through a native driver and keeps the last mask for the shared detection
 * result. A model is loaded by addSubModelFromAssets or addSubModelConfig, each creating the
 * driver on demand and initialising it with the value 9, which runDriver and uninitDriver in this
 * class also use. detect wraps the frame in an HYDImage with a color code, runs the driver and
 * caches the mask with its region, and buildDetectResult copies that cache into
 * detectInfo.hHandSegImage. removeSubModel and destroy both uninitialise the driver, but only
 * destroy drops the reference.
 */
package com.dallevex.handsegment;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.hyai_api.handsegment.IHYHandSegment;

import java.io.File;

import org.json.JSONObject;

public class HYHandSegDetector extends IHYHandSegment {

	/**
	 * Native driver; null until a model is added and after destroy, and detect returns at once
	 * while it is null.
	 */
	private HYDHuyaDriverNative hydHuyaDriverNative;
	/**
	 * Mask from the last successful run; null after init or when the driver returns no result.
	 */
	private HYSegmentInfo mHandSegment;

	@Override
	public void updateDetectConfig() {
		
	}

	@Override
	public void init(Context context) {
		mContext = context;
		hydHuyaDriverNative = null;
		mHandSegment = null;
	}

	@Override
	public void destroy() {
		if(hydHuyaDriverNative != null)
		{
			// The driver is uninitialised whether or not the function is enabled now, then the
			// reference is dropped.
			hydHuyaDriverNative.uninitDriver(9);
			
			hydHuyaDriverNative = null;
		}
	}

	@Override
	public void detect(byte[] imageData, int imageWidth, int imageHeight, int imageRotateType, HYDetectCommonNative.DataFormatType dataFormatType) {
		if(hydHuyaDriverNative == null)
		{
			// With no driver, the cached mask is left as it was.
			return;
		}
		
		HYDImage imageIn = new HYDImage();
		imageIn.bData = imageData;
		imageIn.nWidth = imageWidth;
		imageIn.nHeight = imageHeight;
		imageIn.nRotateType = imageRotateType;
		// Color code 5 is the default, so NV21 and any format without a case below get 5; for
		// example YUV420P gets 6 and GRAY8 gets 0.
		imageIn.nColor = 5;
		switch (dataFormatType)
		{
		case FORMAT_NV21:
		{
			imageIn.nColor = 5;
		}
		break;
		case FORMAT_YUV420P:
		{
			imageIn.nColor = 6;
		}
		break;
		case FORMAT_RGBA8888:
		{
			imageIn.nColor = 2;
		}
		break;
		case FORMAT_RGB888:
		{
			imageIn.nColor = 1;
		}
		break;
		case FORMAT_BGRA8888:
		{
			imageIn.nColor = 4;
		}
		break;
		case FORMAT_BGR888:
		{
			imageIn.nColor = 3;
		}
		break;
		case FORMAT_GRAY8:
		{
			imageIn.nColor = 0;
		}
		break;
		default:
			break;
		}
		
		// When the function is disabled, the driver is not run and the mask cached from an earlier
		// frame stays in place.
		if(IsEnabled(HYDetectCommonNative.DetectFunction.HAND_SEGMENT_DETECT) && hydHuyaDriverNative != null)
		{
			HYDImage handSemImage = new HYDImage();
			String strResult = hydHuyaDriverNative.runDriver(9, imageIn,
					handSemImage);
			// A null or empty result string means no segmentation, so the cache is cleared.
			if (null == strResult || strResult.isEmpty()) {
				mHandSegment = null;
			} else {
				mHandSegment = new HYSegmentInfo();
				mHandSegment.hWidth = handSemImage.nWidth;
				mHandSegment.hHeight = handSemImage.nHeight;
				// Pixel format 0 is recorded for every mask, and the image array is the one the
				// driver filled.
				mHandSegment.hPixelFormat = 0;
				mHandSegment.hImageData = handSemImage.bData;
				float leuX = handSemImage.x;
				float leuY = handSemImage.y;
				// The region is passed as left, top, right, bottom: a box at x 10 with width 30
				// gives a right edge of 40.
				float leuR = handSemImage.x + handSemImage.w;
				float leuB = handSemImage.y + handSemImage.h;
				mHandSegment.hROIRect = new HYRect(leuX, leuY, leuR, leuB);
			}
		}
	}

	@Override
	public void reset() {
		
	}

	@Override
	public void setDetectParam(HYDetectParamType paramType, float paramValue) {
		
	}

	@Override
	public void setPresetParam(HYPresetParamType paramType, float paramValue) {
		
	}

	@Override
	public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction function, String strAssetModelPath) {
		// Needs mContext from init; the function argument is not used.
		AssetManager assetManager = mContext.getAssets();
		boolean bSucc = false;
		
		// Lazy creation lets either loading method be called first; later calls reuse the same
		// driver.
		if(hydHuyaDriverNative == null)
		{
			hydHuyaDriverNative = new HYDHuyaDriverNative();
		}
			
		if(hydHuyaDriverNative != null)
		{
			HYDInitParamAsset paramAsset = new HYDInitParamAsset();
			paramAsset.strAssetModelPath = strAssetModelPath;
			paramAsset.objAssetManager = assetManager;
			bSucc = hydHuyaDriverNative.initDriverAsset(9,
					paramAsset);
		}
		
		return bSucc;
	}

	@Override
	public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction function, String modeDir, JSONObject jsonObject, boolean isAssetMode) {
		if(isAssetMode){
			AssetManager assetManager = mContext.getAssets();
			boolean bSucc = false;

			if(hydHuyaDriverNative == null)
			{
				hydHuyaDriverNative = new HYDHuyaDriverNative();
			}

			if(hydHuyaDriverNative != null)
			{
				HYDInitParamAsset paramAsset = new HYDInitParamAsset();
				paramAsset.objAssetManager = assetManager;

				// The model file name comes from the seg_hand key; with modeDir models and
				// seg_hand hand.model, the path is models/hand.model on Android.
				String segHandFileName = jsonObject.optString("seg_hand");
				paramAsset.strAssetModelPath = modeDir + File.separator + segHandFileName;
				bSucc = hydHuyaDriverNative.initDriverAsset(9,
						paramAsset);
			}

			return bSucc;
		}

		// Non-asset mode loads from a file path through HYDInitParam, with no AssetManager.
		boolean bSucc = false;
		
		if(hydHuyaDriverNative == null)
		{
			hydHuyaDriverNative = new HYDHuyaDriverNative();
		}
			
		if(hydHuyaDriverNative != null)
		{
			HYDInitParam param = new HYDInitParam();

			String segHandFileName = jsonObject.optString("seg_hand");
			param.strModelPath = modeDir + File.separator + segHandFileName;
			bSucc = hydHuyaDriverNative.initDriver(9,
					param);
		}
		
		return bSucc;
	}

	@Override
	public boolean removeSubModel(HYDetectCommonNative.DetectFunction function) {
		if(hydHuyaDriverNative != null)
		{
			// Returns the driver's uninit result but keeps the reference, so a later add reuses
			// the same driver; the method returns false if no driver was ever created.
			return hydHuyaDriverNative.uninitDriver(9);
		}
		return false;
	}

	@Override
	public void buildDetectResult(HYDetectInfo detectInfo) {
		// Fields are copied into a new HYSegmentInfo, but the image array and rectangle are shared
		// by reference; with no cached mask, hHandSegImage is left as it was.
		if (mHandSegment != null) {
			detectInfo.hHandSegImage = new HYSegmentInfo();
			detectInfo.hHandSegImage.hImageData = mHandSegment.hImageData;
			detectInfo.hHandSegImage.hWidth = mHandSegment.hWidth;
			detectInfo.hHandSegImage.hHeight = mHandSegment.hHeight;
			detectInfo.hHandSegImage.hStride = mHandSegment.hStride;
			detectInfo.hHandSegImage.hPixelFormat = mHandSegment.hPixelFormat;
			detectInfo.hHandSegImage.hROIRect = mHandSegment.hROIRect;
		}
	}
}
