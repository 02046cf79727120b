/*
 * Keeps a fixed-size ring of 128 KiB of bytes. write copies data in at nWritePos and read copies
 * it out at nReadPos, and each wraps to index 0 at the end of pBuf. Because equal positions can
 * mean either empty or full, the bEmpty and bFull flags decide which. A write with positive length
 * clears bEmpty, and a read with positive length clears bFull, before any copying. A write that
 * doesn't fit stores what fits and drops the rest, and a read takes what is there, so both return
 * the count actually moved. No method is synchronized.
 */
package com.dallevex.mint.client.base.audio;

import com.dallevex.mint.common.logutils.MintLog;

public class CircleBuffer{
    private static final String TAG = "CircleBuffer";
    private boolean bEmpty = true;
    private boolean bFull = false;

    /**
     * No method changes this size, so the ring stays 131072 bytes for its whole life.
     */
    private int nBufSize = 128 * 1024; // initial buffer length : 128K
    private byte[] pBuf = new byte[nBufSize];

    private int nReadPos = 0;
    private int nWritePos = 0;

    /**
     * Pulls a position past nBufSize back to nBufSize - 1 and logs it with the caller's label. It
     * fixes at most one position per call, checking the write position first. A position exactly
     * equal to nBufSize is left alone.
     */
    public void errorCheck(String strCaller) {
        if (nWritePos > nBufSize) {
            MintLog.error(TAG, "CircleBuffer exception: nWritePos-" + nWritePos + ", nReadPos-" + nReadPos + ", nBufSize-" +nBufSize + "  from " + strCaller);
            nWritePos = nBufSize - 1;
        } else if (nReadPos > nBufSize) {
            MintLog.error(TAG, "CircleBuffer exception: nWritePos-" + nWritePos + ", nReadPos-" + nReadPos + ", nBufSize-" +nBufSize + "  from " + strCaller);
            nReadPos = nBufSize - 1;
        }
    }

    public int write(byte[] buf, int length) {
        if (length <= 0) {
            return 0;
        }
        bEmpty = false;
        // A full buffer accepts nothing. The flag is needed because the positions alone look the
        // same as when the buffer is empty.
        if (bFull) return 0;

        int i;
        int leftcount = 0;
        i = nWritePos;
        // Equal positions here mean empty, since a full buffer returned above. Free space runs
        // from nWritePos to the end and then wraps to the front up to nReadPos.
        if (nReadPos == nWritePos) {
            leftcount = nBufSize - nWritePos;
            if (leftcount > length) {
                System.arraycopy(buf, 0, pBuf, i, length);
                nWritePos = nWritePos + length;
                errorCheck("write:nReadPos == nWritePos && leftcount > count");
                bFull = nWritePos == nReadPos;
                return length;
            } else {
                System.arraycopy(buf, 0, pBuf, i, leftcount);
                // Example with both positions at 131000 and length 100: 72 bytes go to the end,
                // then min(131000, 28) = 28 go to the front. nWritePos becomes 28 and 100 is
                // returned.
                nWritePos = nReadPos > (length - leftcount) ? (length - leftcount) : nReadPos;
                System.arraycopy(buf, leftcount, pBuf, 0, nWritePos);
                errorCheck("write:nReadPos == nWritePos && leftcount <= count");
                bFull = nWritePos == nReadPos;
                return nWritePos + leftcount;
            }
        } else if (nReadPos > nWritePos) {
            leftcount = nReadPos - nWritePos;
            if (leftcount > length) {
                System.arraycopy(buf, 0, pBuf, i, length);
                nWritePos = nWritePos + length;
                errorCheck("write:nReadPos > nWritePos && leftcount > count");
                bFull = nReadPos == nWritePos;
                return length;
            } else {
                System.arraycopy(buf, 0, pBuf, i, leftcount);
                nWritePos = nWritePos + leftcount;
                errorCheck("write:nReadPos > nWritePos && leftcount <= count");
                bFull = nReadPos == nWritePos;
                return leftcount;
            }
        } else {
            leftcount = nBufSize - nWritePos;
            if (leftcount > length) {
                System.arraycopy(buf, 0, pBuf, i, length);
                nWritePos = nWritePos + length;
                errorCheck("write:nReadPos < nWritePos && leftcount > count");
                bFull = nReadPos == nWritePos;
                return length;
            } else {
                System.arraycopy(buf, 0, pBuf, i, leftcount);
                // Example with nReadPos 10, nWritePos 131000 and length 200: 72 bytes go to the
                // end, then min(10, 128) = 10 go to the front. The buffer ends full and 82 is
                // returned.
                nWritePos = nReadPos < (length - leftcount) ? nReadPos : (length - leftcount);
                System.arraycopy(buf, leftcount, pBuf, 0, nWritePos);
                errorCheck("write:nReadPos < nWritePos && leftcount <= count");
                bFull = nReadPos == nWritePos;
                return nWritePos + leftcount;
            }
        }
    }

    public int read(byte[] buf, int length) {
        if (length <= 0) {
            return 0;
        }
        bFull = false;
        // An empty buffer yields 0. bFull is cleared even then.
        if (bEmpty) return 0;

        int i;
        int leftcount = 0;
        i = nReadPos;
        // Equal positions here mean full. Data runs from nReadPos to the end and wraps to the
        // front up to nWritePos.
        if (nReadPos == nWritePos) {
            leftcount = nBufSize - nReadPos;
            if (leftcount > length) {
                System.arraycopy(pBuf, i, buf, 0, length);
                nReadPos = nReadPos + length;
                errorCheck("read:nReadPos == nWritePos && leftcount > count");
                bEmpty = (nReadPos == nWritePos);
                return length;
            } else {
                System.arraycopy(pBuf, i, buf, 0, leftcount);
                nReadPos = nWritePos > (length - leftcount) ? (length - leftcount) : nWritePos;
                System.arraycopy(pBuf, 0, buf, leftcount, nReadPos);
                errorCheck("read:nReadPos == nWritePos && leftcount <= count");
                bEmpty = (nReadPos == nWritePos);
                return nReadPos + leftcount;
            }
        } else if (nReadPos < nWritePos) {
            leftcount = nWritePos - nReadPos;
            // Data is the single span up to nWritePos, so the read returns min(length, that span).
            int nRetCount = (leftcount<=length) ? leftcount : length;
            System.arraycopy(pBuf, nReadPos, buf, 0, nRetCount);
            nReadPos = nReadPos + nRetCount;
            if(leftcount > length)
                errorCheck("read:nReadPos < nWritePos && leftcount > count");
            else
                errorCheck("read:nReadPos < nWritePos && leftcount <= count");
            bEmpty = nReadPos == nWritePos;
            return nRetCount;
        } else {
            leftcount = nBufSize - nReadPos;
            if (leftcount > length) {
                System.arraycopy(pBuf, i, buf, 0, length);
                nReadPos = nReadPos + length;
                errorCheck("read:nReadPos > nWritePos && leftcount > count");
                bEmpty = (nReadPos == nWritePos);
                return length;
            } else {
                System.arraycopy(pBuf, i, buf, 0, leftcount);
                // Example with nReadPos 131000, nWritePos 50 and length 100: 72 bytes come from
                // the end, then min(50, 28) = 28 from the front. nReadPos becomes 28 and 100 is
                // returned.
                nReadPos = nWritePos < (length - leftcount) ? nWritePos : (length - leftcount);
                System.arraycopy(pBuf, 0, buf, leftcount, nReadPos);
                errorCheck("read:nReadPos > nWritePos && leftcount <= count");
                bEmpty = (nReadPos == nWritePos);
                return nReadPos + leftcount ;
            }
        }
    }

    public boolean isFull() {
        return bFull;
    }

    public boolean isEmpty() {
        return bEmpty;
    }

    /**
     * Resets only the positions and flags. Old bytes stay in pBuf but can no longer be reached.
     */
    public void setEmpty() {
        nWritePos = 0;
        nReadPos = 0;
        bEmpty = true;
        bFull = false;
    }

    public int getUsedSize() {
        if (bEmpty) {
            return 0;
        } else if (bFull) {
            return nBufSize;
        } else if (nReadPos < nWritePos) {
            return nWritePos - nReadPos;
        } else {
            // Example for the wrapped case: nReadPos 131000 and nWritePos 28 give 72 + 28 = 100
            // bytes held.
            return nBufSize-nReadPos + nWritePos;
        }
    }

    public int getFreeSize() {
        if (bEmpty) {
            return nBufSize;
        } else if (bFull) {
            return 0;
        } else if (nReadPos > nWritePos) {
            return nReadPos - nWritePos;
        } else {
            // Example: nReadPos 28 and nWritePos 131000 give 131072 - 131000 + 28 = 100 bytes
            // free.
            return nBufSize - nWritePos + nReadPos;
        }
    }
}
