/*
 * Face detection on top of AbsAIDetect, using 106-point detection and optionally the extra-face
 * option. Each frame passed to detectImpl first records whether its format, rotation, width or
 * height differ from the previous frame, then goes to the parent detector. logCost also forwards
 * to the parent and hands the frame's faces to reportData. reportData keeps a rolling
 * once-per-second record of face counts. When the input changed or REPORT_INTERVAL ms have passed,
 * it logs a summary and sends it to ApmTrackerCore, including selected landmark coordinates of the
 * first face. release removes both detect options, destroys the tools and clears the start and
 * extra-face flags.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import android.os.SystemClock;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.DataFormatType;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.DetectFunction;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative.HYResultCode;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.mint.aidetect.api.AbsAIDetect;
import com.dallevex.mint.aidetect.api.DetectInputInfo;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.logutils.MintLog;

public abstract class AbsFaceDetect extends AbsAIDetect {

    // 两次上报数据间隔
    public static long REPORT_INTERVAL = 20000;
    // 每秒记录一次人脸数, 依次拼接
    private String mFaceRecord = "";
    /**
     * uptimeMillis of the last count appended to mFaceRecord; starting at 0 lets the first report
     * append at once.
     */
    private long mLastFaceRecordTime = 0;
    /**
     * uptimeMillis of the last report; reset only when a report is sent.
     */
    private long mLastReportTime = 0;
    /**
     * Set per frame by checkInputIfSame and read by reportData to force a report and to flag it to
     * the tracker.
     */
    private boolean mInputChange = false;
    /**
     * Null until the first frame; afterwards holds the previous frame's format, rotation and size.
     */
    private DetectInputInfo mLastInputInfo = null;

    @Override
    public DetectFunction getDetectFunction() {
        return DetectFunction.FACE_106_DETECT;
    }

    /**
     * Has no effect while mDetectTools is null, e.g. after release.
     */
    @Override
    public void setMaxFaceCount(int maxFaceCount) {
        if (mDetectTools != null) {
            mDetectTools.setDetectParam(HYDetectParamType.HY_DETECT_PARAM_FACELIMIT, maxFaceCount);
        }
    }

    @Override
    public void setEnableExtraFace(boolean enableExtraFace) {
        // Acts only on a real change, so repeated calls never add or remove the extra option
        // twice; with null tools the flag is left as it was.
        if (mDetectTools != null && enableExtraFace != mEnableExtraFace) {
            mEnableExtraFace = enableExtraFace;
            if (mEnableExtraFace) {
                HYResultCode retExtraFace = mDetectTools.addDetectOption(DetectFunction.FACE_EXTRA_DETECT, getDetectSdkType());
                MintLog.info(getTag(), "AI detect start, extraFaceRet=" + retExtraFace);
            } else {
                HYResultCode retExtraFace = mDetectTools.removeDetectOption(DetectFunction.FACE_EXTRA_DETECT);
                MintLog.info(getTag(), "AI detect stop, extraFaceRet=" + retExtraFace);
            }
        }
    }

    @Override
    public void release() {
        // A second call does nothing because the tools were set to null by the first.
        if (mDetectTools != null) {
            HYResultCode ret = mDetectTools.removeDetectOption(getDetectFunction());
            HYResultCode retExtraFace = mDetectTools.removeDetectOption(DetectFunction.FACE_EXTRA_DETECT);
            mDetectTools.destroyDetectTools();
            mDetectTools = null;
            mHasStart = false;
            mEnableExtraFace = false;
            MintLog.info(getTag(), "AI detect release, ret=" + ret + ",retExtraFace=" + retExtraFace);
        }
    }

    @Override
    protected void detectImpl(int handleWhat, HYFaceInfo[] faces, byte[] buffer, DataFormatType formatType, int rotateDegree, int width, int bytesPerRow, int height) {
        // The change check runs before the parent call so mInputChange describes this frame when
        // the report code reads it.
        checkInputIfSame(formatType, rotateDegree, width, height);
        super.detectImpl(handleWhat, faces, buffer, formatType, rotateDegree, width, bytesPerRow, height);
    }

    @Override
    protected boolean needCalculateCostTime() {
        return true;
    }

    @Override
    protected boolean needLogCost(HYDetectInfo detectFrame) {
        // Needs a non-null hFaces array, which may still be empty.
        return detectFrame != null && detectFrame.hFaces != null;
    }

    @Override
    protected void logCost(HYDetectInfo detectFrame, long costTime) {
        super.logCost(detectFrame, costTime);
        // A null frame reaches reportData as null and counts as zero faces.
        reportData(detectFrame == null ? null : detectFrame.hFaces);
    }

    @Override
    public int getAIMode() {
        return 1;
    }

    /* 判断输入宽、高、格式、旋转角是否和上一帧相同 */
    private void checkInputIfSame(DataFormatType formatType, int rotateDegree, int width, int height) {
        // The first frame always counts as changed and creates the holder that later frames
        // compare against.
        if (mLastInputInfo == null) {
            mInputChange = true;
            mLastInputInfo = new DetectInputInfo();
        } else {
            mInputChange = !(mLastInputInfo.formatType == formatType
                    && mLastInputInfo.orientation == rotateDegree
                    && mLastInputInfo.width == width
                    && mLastInputInfo.height == height);
        }
        // Stores this frame's values for comparison with the next frame.
        mLastInputInfo.formatType = formatType;
        mLastInputInfo.orientation = rotateDegree;
        mLastInputInfo.width = width;
        mLastInputInfo.height = height;
    }

    private void reportData(HYFaceInfo[] faces) {

        int faceCount = (faces == null ? 0 : faces.length);
        // Appends at most one entry per second. With counts 1, 1, 2 the record is "112". When the
        // length reaches 20 the first character is dropped, so a record of 19 characters plus "1"
        // becomes 20 and is cut back to 19. A count of 10 or more appends two characters.
        if (SystemClock.uptimeMillis() - mLastFaceRecordTime > 1000) {
            mLastFaceRecordTime = SystemClock.uptimeMillis();
            mFaceRecord += faceCount;
            if (mFaceRecord.length() >= 20) {
                mFaceRecord = mFaceRecord.substring(1);
            }
        }

        // A report is due on input change or after more than REPORT_INTERVAL (20000) ms. The null
        // check only skips the case where no frame has yet gone through detectImpl.
        boolean needReport = mInputChange || (SystemClock.uptimeMillis() - mLastReportTime > REPORT_INTERVAL);
        if (needReport && mLastInputInfo != null) {
            int width = mLastInputInfo.width;
            int height = mLastInputInfo.height;
            DataFormatType formatType = mLastInputInfo.formatType;
            int rotateDegree = mLastInputInfo.orientation;
            String detectData = "faceRecord=" + mFaceRecord + ";faceCount=" + faceCount + ";w=" + width + ";h=" + height
                    + ";format=" + formatType + ";orientation=" + rotateDegree
                    ;
            // Only the first face is sampled. The fixed indices assume hFace106Array holds at
            // least 91 points and the extra array at least 127; coordinates are truncated to int.
            if (faces != null && faces.length > 0) {
                HYPoint2f[] point106 = faces[0].hFace106Array.hFacePoints;
                HYPoint2f[] point134 = faces[0].hFaceExtraFacePoints;
                if (point106 != null) {
                    detectData +=
                            ";face106=" + "0[" + (int) point106[0].x + "," + (int) point106[0].y + "]"
                                    + "," + "16[" + (int) point106[16].x + "," + (int) point106[16].y + "]"
                                    + "," + "32[" + (int) point106[32].x + "," + (int) point106[32].y + "]"
                                    + "," + "33[" + (int) point106[33].x + "," + (int) point106[33].y + "]"
                                    + "," + "37[" + (int) point106[37].x + "," + (int) point106[37].y + "]"
                                    + "," + "38[" + (int) point106[38].x + "," + (int) point106[38].y + "]"
                                    + "," + "42[" + (int) point106[42].x + "," + (int) point106[42].y + "]"
                                    + "," + "52[" + (int) point106[52].x + "," + (int) point106[52].y + "]"
                                    + "," + "55[" + (int) point106[55].x + "," + (int) point106[55].y + "]"
                                    + "," + "58[" + (int) point106[58].x + "," + (int) point106[58].y + "]"
                                    + "," + "61[" + (int) point106[61].x + "," + (int) point106[61].y + "]"
                                    + "," + "46[" + (int) point106[46].x + "," + (int) point106[46].y + "]"
                                    + "," + "84[" + (int) point106[84].x + "," + (int) point106[84].y + "]"
                                    + "," + "90[" + (int) point106[90].x + "," + (int) point106[90].y + "]"
                    ;
                }
                // The extra-point section is added only when the first face carries a non-null
                // extra point array.
                if (point134 != null) {
                    detectData += ";face134="
                            + "44[" + (int) point134[44].x + "," + (int) point134[44].y + "]"
                            + "," + "50[" + (int) point134[50].x + "," + (int) point134[50].y + "]"
                            + "," + "63[" + (int) point134[63].x + "," + (int) point134[63].y + "]"
                            + "," + "67[" + (int) point134[67].x + "," + (int) point134[67].y + "]"
                            + "," + "11[" + (int) point134[11].x + "," + (int) point134[11].y + "]"
                            + "," + "10[" + (int) point134[10].x + "," + (int) point134[10].y + "]"
                            + "," + "32[" + (int) point134[32].x + "," + (int) point134[32].y + "]"
                            + "," + "33[" + (int) point134[33].x + "," + (int) point134[33].y + "]"
                            + "," + "70[" + (int) point134[70].x + "," + (int) point134[70].y + "]"
                            + "," + "78[" + (int) point134[78].x + "," + (int) point134[78].y + "]"
                            + "," + "86[" + (int) point134[86].x + "," + (int) point134[86].y + "]"
                            + "," + "126[" + (int) point134[126].x + "," + (int) point134[126].y + "]"
                    ;
                }
            }

            // Resetting the timestamp restarts the 20-second window. Passing mInputChange lets the
            // tracker tell change-triggered reports from periodic ones.
            if (needReport) {
                mLastReportTime = SystemClock.uptimeMillis();
                MintLog.info(getTag(), "ai face report:" + detectData);
                ApmTrackerCore.getInstance().faceDetectInfo(faceCount, detectData, mInputChange);
            }
        }
    }
}
