package com.dallevex.live.utils;

/**
 * The live modules' name for the middle platform's file helpers.
 */
public class FileUtils extends com.dallevex.mtp.utils.FileUtils {
}
