// Stand-in for Epic Fight's value modifier: a multiplier and an adder.
package yesman.epicfight.api.utils.math;

public record ValueModifier(float multiplier, float adder) {
    public static ValueModifier multiplier(float value) {
        return new ValueModifier(value, 0.0F);
    }

    public static ValueModifier adder(float value) {
        return new ValueModifier(1.0F, value);
    }
}
