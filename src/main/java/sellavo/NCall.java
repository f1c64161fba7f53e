/*
 * Binds static native methods to the sellavo library; the I-named ones take an Object array and
 * differ only in return type, while dI, dL and dS keep their argument's type.
 */
package sellavo;

public class NCall {
    static {
        System.loadLibrary("sellavo");
    }

    public static native void IV(Object[] args);

    public static native int II(Object[] args);

    public static native long IJ(Object[] args);

    public static native float IF(Object[] args);

    public static native double ID(Object[] args);

    public static native boolean IZ(Object[] args);

    public static native char IC(Object[] args);

    public static native byte IB(Object[] args);

    public static native short IS(Object[] args);

    public static native Object IL(Object[] args);

    public static native int dI(int value);

    public static native long dL(long value);

    public static native String dS(String str);
}
