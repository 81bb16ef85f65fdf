/*
 * Enumerates the preset material type constants, including NONE; the enum holds no fields or
 * methods.
 */
package com.syterel.office.drawing;

public enum PresetMaterialType{
    CLEAR,
    DARK_EDGE,
    FLAT,
    LEGACY_MATTE,
    LEGACY_METAL,
    LEGACY_PLASTIC,
    LEGACY_WIREFRAME,
    MATTE,
    METAL,
    PLASTIC,
    POWDER,
    SOFT_EDGE,
    SOFT_METAL,
    TRANSLUCENT_POWDER,
    WARM_MATTE,
    NONE
}
