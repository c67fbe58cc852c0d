/*
 * Groups integer identifiers for animation resources as constants, looked up by field name rather
 * than through instances.
 */
package com.pnikosis.materialishprogress;

public final class R$anim
{
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$anim() {}
    
    public static final int abc_fade_in = 2130771970;
    public static final int abc_fade_out = 2130771971;
    public static final int abc_slide_in_bottom = 2130771976;
    public static final int abc_slide_in_top = 2130771977;
    public static final int abc_slide_out_bottom = 2130771978;
    public static final int abc_slide_out_top = 2130771979;
}
