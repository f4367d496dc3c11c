// Stand-in for Epic Fight's 4x4 matrix; mCR is column C, row R, and m30-m32 hold the translation.
package yesman.epicfight.api.utils.math;

public class OpenMatrix4f {
    public float m00 = 1, m01, m02, m03;
    public float m10, m11 = 1, m12, m13;
    public float m20, m21, m22 = 1, m23;
    public float m30, m31, m32, m33 = 1;

    /** Multiplies a translation onto the right: the offset is taken in this matrix's frame. */
    public OpenMatrix4f translate(Vec3f vec) {
        m30 += m00 * vec.x + m10 * vec.y + m20 * vec.z;
        m31 += m01 * vec.x + m11 * vec.y + m21 * vec.z;
        m32 += m02 * vec.x + m12 * vec.y + m22 * vec.z;
        m33 += m03 * vec.x + m13 * vec.y + m23 * vec.z;
        return this;
    }

    /** Multiplies a rotation of angle radians about the axis onto the right. */
    public OpenMatrix4f rotate(float angle, Vec3f axis) {
        float length = (float) Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        float x = axis.x / length, y = axis.y / length, z = axis.z / length;
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle), t = 1 - c;
        OpenMatrix4f rotation = new OpenMatrix4f();
        rotation.set(new float[] {
                t * x * x + c, t * x * y - s * z, t * x * z + s * y, 0,
                t * x * y + s * z, t * y * y + c, t * y * z - s * x, 0,
                t * x * z - s * y, t * y * z + s * x, t * z * z + c, 0,
                0, 0, 0, 1});
        return mul(this, rotation, this);
    }

    /** dest = left × right */
    public static OpenMatrix4f mul(OpenMatrix4f left, OpenMatrix4f right, OpenMatrix4f dest) {
        float[] l = left.rows(), r = right.rows(), out = new float[16];
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++)
                for (int k = 0; k < 4; k++) out[row * 4 + col] += l[row * 4 + k] * r[k * 4 + col];
        if (dest == null) dest = new OpenMatrix4f();
        dest.set(out);
        return dest;
    }

    private float[] rows() {
        return new float[] {m00, m10, m20, m30, m01, m11, m21, m31, m02, m12, m22, m32, m03, m13, m23, m33};
    }

    private void set(float[] rows) {
        m00 = rows[0]; m10 = rows[1]; m20 = rows[2]; m30 = rows[3];
        m01 = rows[4]; m11 = rows[5]; m21 = rows[6]; m31 = rows[7];
        m02 = rows[8]; m12 = rows[9]; m22 = rows[10]; m32 = rows[11];
        m03 = rows[12]; m13 = rows[13]; m23 = rows[14]; m33 = rows[15];
    }
}
