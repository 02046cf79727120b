/*
 * Finds a top-level box of a given four-character type in a file laid out as ISO/MP4-style boxes
 * and returns its body decoded as UTF-8 text. parseBoxData reads 8-byte headers through a
 * FileContainer, turns each into a BoxHead with parseBoxHead, and skips the body of every box that
 * does not match, so the read position lands on the next header each time. Boxes nested inside
 * other boxes are never searched.
 */
package com.dallevex.mint.decode.vap;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class BoxHelper {

    private static class BoxHead {
        int length;
        String type;
        Long startIndex;
    }


    /**
     * A header is a 4-byte big-endian size that counts the header itself, followed by a 4-byte
     * ASCII type. For example, bytes 00 00 00 10 give length 16, which means an 8-byte body. A
     * buffer that is not exactly 8 bytes, or a size below 8, gives null, and that ends the scan in
     * parseBoxData.
     */
    private static BoxHead parseBoxHead(byte[] boxHead) {
        if (boxHead.length != 8) {
            return null;
        }
        BoxHead head = new BoxHead();
        head.length =
            0
                | (boxHead[0] & 0xFF) << 24
                | (boxHead[1] & 0xFF) << 16
                | (boxHead[2] & 0xFF) << 8
                | (boxHead[3] & 0xFF);
        if (head.length < 8) {
            return null;
        }
        head.type = new String(boxHead, 4, 4, StandardCharsets.US_ASCII);
        return head;
    }

    public static String parseBoxData(File file, String boxType) {
        long index = 0;
        BoxHead selectedBox = null;
        FileContainer fileContainer = new FileContainer(file);
        fileContainer.startRandomRead();
        byte[] buffer = new byte[8];
        while (true) {
            // A short read means end of file or no open source, and it falls through to the final
            // break. On a match, the position is left just after the header, ready for the body
            // read.
            if (fileContainer.read(buffer, 0, buffer.length) == 8) {
                BoxHead boxHead = parseBoxHead(buffer);
                if (boxHead != null) {
                    if (boxType.equals(boxHead.type)) {
                        selectedBox = boxHead;
                        selectedBox.startIndex = index;
                        break;
                    } else {
                        index += boxHead.length;
                        fileContainer.skip(boxHead.length - 8L);
                    }
                    continue;
                }
            }
            break;
        }

        // The body must fit in the rest of the file. A 24-byte box starting at offset 80 of a
        // 100-byte file needs 16 body bytes, but only 12 remain, so an empty string is returned.
        if (selectedBox != null
            && selectedBox.length - 8L <= file.length() - selectedBox.startIndex - 8L) {
            byte[] bytes = new byte[selectedBox.length - 8];
            fileContainer.read(bytes, 0, bytes.length);
            fileContainer.closeRandomRead();
            fileContainer.close();
            return new String(bytes, 0, bytes.length, StandardCharsets.UTF_8);
        }
        fileContainer.closeRandomRead();
        fileContainer.close();
        return "";
    }
}
