/*
 * Gives one point of a parametric curve for angle t in radians: x=4cos t−3cos Kt and y=4sin t−3sin
 * Kt, each cast to float.
 */
package com.zalnevo.exsiliumgladius.math;

public class fuhezhengdang {
    public static float calculateX(double angle, double K) {
        return (float) (4 * Math.cos(angle) - 3 * Math.cos(K * angle));
    }

    public static float calculateY(double angle, double K) {
        return (float) (4 * Math.sin(angle) - 3 * Math.sin(K * angle));
    }
}
