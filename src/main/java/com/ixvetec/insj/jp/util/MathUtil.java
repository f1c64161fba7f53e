/*
 * Converts strings to numbers through BigDecimal, returning a default, zero in the one-argument
 * forms, for null, empty or unparsable text, and does BigDecimal arithmetic on decimal strings
 * rounded half-up to a given scale.
 */
package com.ixvetec.insj.jp.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class MathUtil {


    private MathUtil() { }



    public static int stringToInt(String value) {

        return stringToInt( value, 0);

    }


    public static int stringToInt(String value, int defaultValue) {

        if (TextUtils.isEmpty(value)) {

            return defaultValue;

        }


        try {

            // BigDecimal accepts decimals and exponents, and intValue drops the fraction and keeps
            // only the low 32 bits, so "12.9" gives 12, "1e3" gives 1000, and an out-of-range
            // value wraps instead of failing.
            return new BigDecimal(value).intValue();

        } catch (Exception e) {

            return defaultValue;

        }

    }


    public static long stringToLong(String value) {

        return stringToLong( value, 0L);

    }


    public static long stringToLong(String value, long defaultValue) {

        if (TextUtils.isEmpty(value)) {

            return defaultValue;

        }


        try {

            return new BigDecimal(value).longValue();

        } catch (Exception e) {

            return defaultValue;

        }

    }


    public static float stringToFloat(String value) {

        return stringToFloat( value, 0);

    }


    public static float stringToFloat(String value, float defaultValue) {

        if (TextUtils.isEmpty(value)) {

            return defaultValue;

        }


        try {

            return new BigDecimal(value).floatValue();

        } catch (Exception e) {

            return defaultValue;

        }

    }


    public static double stringToDouble(String value) {

        return stringToDouble( value, 0);

    }


    public static double stringToDouble(String value, double defaultValue) {

        if (TextUtils.isEmpty(value)) {

            return defaultValue;

        }


        try {

            return new BigDecimal(value).doubleValue();

        } catch (Exception e) {

            return defaultValue;

        }

    }




    public static BigDecimal add(String a, String b, int scale) {

        BigDecimal x = new BigDecimal(a);

        BigDecimal y = new BigDecimal(b);

        // Unlike the converters, these methods throw on bad text; adding "1.004" and "0.001" at
        // scale 2 gives 1.005, which rounds half-up to 1.01.
        return x.add(y).setScale(scale, BigDecimal.ROUND_HALF_UP);

    }



    public static BigDecimal subtract(String a, String b, int scale) {

        BigDecimal x = new BigDecimal(a);

        BigDecimal y = new BigDecimal(b);

        return x.subtract(y).setScale(scale, BigDecimal.ROUND_HALF_UP);

    }



    public static BigDecimal multiply(String a, String b, int scale) {

        BigDecimal x = new BigDecimal(a);

        BigDecimal y = new BigDecimal(b);

        return x.multiply(y).setScale(scale, BigDecimal.ROUND_HALF_UP);

    }



    public static BigDecimal divide(String a, String b, int scale) {

        BigDecimal x = new BigDecimal(a);

        BigDecimal y = new BigDecimal(b);

        // Dividing with a scale avoids the exception BigDecimal raises for non-terminating
        // quotients, so "1" over "3" at scale 2 gives 0.33; a zero divisor still throws
        // ArithmeticException.
        return x.divide(y, scale, BigDecimal.ROUND_HALF_UP);

    }



}
