/*
 * Static integer helpers: a clamped linear falloff from X, and a rule that adds 6 to small values.
 */
package com.zalnevo.exsiliumgladius.math;

public class XYfunction {
    // 定义Y的计算逻辑：Y从360起随X线性递减，最小为1
    public static int calculateY(double x) {


        // 确保X不小于0
        if (x < 0) {
            x = 0;
        } // 防止X为负数
        // Y drops 35 per unit of X, so X=2 gives 290, and any X above about 10.26 hits the floor
        // of 1.
        double y = 360-(((x*350)/10));
        if (y<1) {
            y=1;
        }

        return (int) Math.round(y);
    }
    public static int smokeontheblade(int x) {
        // x不大于6时加6
        if (x-6<=0){
            x=x+6;
        }
        // 四舍五入为最接近的整数
        return Math.round(x);
    }




}
