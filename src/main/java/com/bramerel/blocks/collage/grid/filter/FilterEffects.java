package com.bramerel.blocks.collage.grid.filter;

import android.graphics.Bitmap;

public class FilterEffects {
    public static Bitmap sepia(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap saturate(Bitmap src, int arg0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap contrast(Bitmap src, int arg0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap sharpen(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap blur(Bitmap src, int arg0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap gamma(Bitmap src, int arg0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap posterize(Bitmap src, int arg0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap invert(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap alpha(Bitmap src, int arg0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap brighten(Bitmap src, int arg0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap boostRed(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap adjust(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap colorShift(Bitmap src, int arg0, int arg1, int arg2) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap expose(Bitmap src, int arg0) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap lomo(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap earlyBird(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap earlyBird2(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap anna1(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap anna2(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap sepia2(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap blueGreen(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap pop1(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap pop2(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap redScale(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap gray(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap toaster(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect1(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect2(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect3(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect4(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect5(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect6(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect7(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect8(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect9(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect10(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect11(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect12(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect13(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect14(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect15(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect16(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect17(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect18(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect19(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect20(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect21(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect22(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect23(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect24(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect25(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect26(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect27(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect28(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect29(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect30(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect31(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect32(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect33(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect34(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect35(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect36(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect37(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect38(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

    public static Bitmap dxEffect39(Bitmap src) {
        throw new UnsupportedOperationException("issue 6");
    }

}
