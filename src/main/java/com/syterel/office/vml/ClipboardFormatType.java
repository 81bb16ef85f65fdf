/*
 * Clipboard format kinds, with NONE as the last of six constants.
 */
package com.syterel.office.vml;

public enum ClipboardFormatType {

	BITMAP, ENHANCED_METAFILE, WINDOWS_METAFILE, PRINTER_PICTURE, SCREEN_PICTURE, NONE

}
